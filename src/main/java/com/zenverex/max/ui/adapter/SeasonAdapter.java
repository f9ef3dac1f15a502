/*
 * Shows a series' seasons as chips, drawing the chip of the season whose isPlaying flag is set as
 * selected. A tap on another season moves isPlaying to that season alone, redraws the list and
 * hands the season's num to the OnSeasonClickListener. setDatas does not notify, so the caller
 * refreshes the adapter after giving it data.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.SeasonItem;
import com.zenverex.max.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/** The season chips of a series; a tap marks the season and reports it. */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonHolder> {

    private final Context context;
    private List<SeasonItem> datas = new ArrayList<>();
    private OnSeasonClickListener listener;

    /**
     * The source argument is not stored.
     */
    public SeasonAdapter(Context context, String source) {
        this.context = context;
    }

    public void setDatas(List<SeasonItem> datas) {
        // A null list is replaced by an empty one, so getItemCount and the click checks never meet
        // null.
        this.datas = datas == null ? new ArrayList<SeasonItem>() : datas;
    }

    public void setLister(OnSeasonClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonHolder holder, int position) {
        SeasonItem item = datas.get(position);
        holder.titleText.setText(item.num);
        holder.titleText.setSelected(item.isPlaying);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SeasonHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class SeasonHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        SeasonHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Drops taps with no layout position, taps whose position is past the current
                    // list, and fast repeat taps.
                    if (position < 0 || position >= datas.size() || ClickGuard.isFastClick()) {
                        return;
                    }
                    SeasonItem chosen = datas.get(position);
                    // Tapping the season that is already marked does nothing, so the listener only
                    // hears real changes.
                    if (chosen.isPlaying) {
                        return;
                    }
                    // Compares by identity, so exactly one item ends up marked even if two seasons
                    // share a num. The full refresh then redraws both the old chip and the new
                    // one.
                    for (SeasonItem item : datas) {
                        item.isPlaying = item == chosen;
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSeasonClick(chosen.num);
                    }
                }
            });
        }
    }

    public interface OnSeasonClickListener {
        void onSeasonClick(String season);
    }
}
