/*
 * Lists watch-history entries with a cover, a title and a progress bar, plus a tick icon shown
 * only in select mode. The selectType flag decides what a tap does: in select mode it flips the
 * entry's isSelect and redraws that row, otherwise it resumes the title through
 * IntentRouter.playVideo. After either path, both registered callbacks hear the current mode, so
 * the host can update its counts or buttons. The host reads the ticks back through getDatas.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Watched titles with their progress. In select mode a tap ticks or unticks the title and tells the
 * callback; otherwise a tap resumes the title in the player.
 */
public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.HistoryHolder> {

    private final Context context;
    private List<WatchHistory> datas = new ArrayList<>();
    private boolean selectType;
    private SelectionCallback selectionCallback;
    private ClickCallback clickCallback;

    public SelectableAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the held list itself, so isSelect changes made by taps are visible to the caller.
     */
    public List<WatchHistory> getDatas() {
        return datas;
    }

    public void setDatas(List<WatchHistory> datas) {
        this.datas = datas;
    }

    /**
     * Does not notify; the caller refreshes the list so the tick icons appear or hide.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }

    /**
     * The two overloads are chosen by the argument's interface type. Each callback is kept in its
     * own field, and both are called on every tap.
     */
    public void setClickCallBack(SelectionCallback callback) {
        this.selectionCallback = callback;
    }

    public void setClickCallBack(ClickCallback callback) {
        this.clickCallback = callback;
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        WatchHistory item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader.loadImage(context, holder.coverImage, item.postUrl, R.drawable.i18insertion_conspired);
        // A max of at least 1 keeps the bar usable when totalPlayProgress is 0. ProgressBar clamps
        // progress to its range, so a total of 0 with progress 30 shows a full bar.
        holder.progressBar.setMax(Math.max(item.totalPlayProgress, 1));
        holder.progressBar.setProgress(item.playProgress);
        holder.selectIcon.setVisibility(selectType ? View.VISIBLE : View.GONE);
        // Chooses between the two icon codes by whether the entry is ticked.
        holder.selectIcon.setMyImageDrawable(item.isSelect ? 88 : 96);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HistoryHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;
        ProgressBar progressBar;
        IconView selectIcon;

        HistoryHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            progressBar = itemView.findViewById(R.id.pb_progress);
            selectIcon = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0 || position >= datas.size()) {
                        return;
                    }
                    WatchHistory item = datas.get(position);
                    // Select-mode taps are not fast-click guarded, so each quick tap flips the
                    // tick; notifyItemChanged redraws only this row.
                    if (selectType) {
                        item.isSelect = !item.isSelect;
                        notifyItemChanged(position);
                    } else if (!ClickGuard.isFastClick()) {
                        // Resumes by movieId and videofrom with the entry's title; the other
                        // arguments are the same for every history entry.
                        IntentRouter.playVideo(context, item.movieId, "", "", 5, item.videofrom, item.title, 5, "", "", false, false);
                    }
                    // Both callbacks fire for every tap that passes the bounds check, including a
                    // normal-mode tap that the fast-click guard dropped.
                    if (selectionCallback != null) {
                        selectionCallback.onSelectionChanged(selectType);
                    }
                    if (clickCallback != null) {
                        clickCallback.onItemClick(selectType);
                    }
                }
            });
        }
    }

    public interface SelectionCallback {
        void onSelectionChanged(boolean isSelectMode);
    }

    public interface ClickCallback {
        void onItemClick(boolean isSelectMode);
    }
}
