/*
 * Lists the downloaded episodes of one title, showing each one's cover, its title and the size on
 * disk of the folder that holds its file. Outside edit mode, a tap plays the episode if its file
 * exists and otherwise hands it to the activity's sendTryStart. In edit mode, a tap flips the
 * episode's isSelect flag. sendDeleteFileInfo asks DownloadService to remove the item, deletes its
 * stored record and drops the row in a posted Runnable. Every tap, in either mode, also tells the
 * listener.
 */
package com.zenverex.max.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.storage.FileSizeCalculator;
import com.zenverex.max.ui.activity.RecoveryListActivity;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The finished episodes of one title: a tap plays the episode from the device, or selects it in edit mode. */
public class RecoveryListAdapter extends RecyclerView.Adapter<RecoveryListAdapter.EpisodeHolder> {

    private final RecoveryListActivity activity;
    private List<DownloadEpisode> datas = new ArrayList<>();
    /**
     * Read on every bind and tap; setEditType does not notify, so the caller must redraw for the
     * select icons to show or hide.
     */
    private boolean editType;
    private ItemClickListener listener;

    public RecoveryListAdapter(RecoveryListActivity activity) {
        this.activity = activity;
    }

    public void setDatas(List<DownloadEpisode> datas) {
        // Stores the list without notifying.
        this.datas = datas;
    }

    public void setEditType(boolean editType) {
        this.editType = editType;
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the episode's status, file name, url, id and path into a new service item; videoFrom
     * is set to 2 for every item built here.
     */
    private MovieDownloadItem toItem(DownloadEpisode d) {
        MovieDownloadItem item = new MovieDownloadItem();
        item.status = d.downStatus;
        item.name = d.fileName;
        item.url = d.downUrl;
        item.movieId = d.getTvId();
        item.path = d.path;
        item.videoFrom = 2;
        return item;
    }

    public void sendDeleteFileInfo(final DownloadEpisode d) {
        // the screens call this while going through the list itself: the row goes once they are done
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                // Removes the bean itself from the list, then redraws all rows because the
                // positions after it shift.
                datas.remove(d);
                notifyDataSetChanged();
            }
        });
        // The service request and the record deletion are issued right after the post, whether or
        // not the row has gone yet; the record is found by the episode's id and address.
        DownloadAdapter.sendToService(activity, DownloadService.ACTION_REMOVE, toItem(d));
        DownloadAdapter.deleteRecord(DownloadEpisode.class, d.id, d.getAddress());
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(activity).inflate(R.layout.item_download_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        DownloadEpisode d = datas.get(position);
        // Falls back to the file name when the episode has no title.
        holder.titleText.setText(d.getTitle() == null ? d.getFileName() : d.getTitle());
        ImageLoader.loadImage(activity, holder.coverImage, d.downPosterUrl, R.drawable.b23diplomats_page);
        // Select icons show only in edit mode, and the icon drawn follows isSelect.
        holder.selectIcon.setVisibility(editType ? View.VISIBLE : View.GONE);
        holder.selectIcon.setMyImageDrawable(d.isSelect ? 88 : 96);
        // Measures the folder holding the file rather than the file alone, on every bind; an
        // episode with no address shows a size of 0.
        long size = d.getAddress() == null ? 0 : FileSizeCalculator.getDirSize(new File(d.getAddress()).getParentFile());
        holder.statusText.setText(FileUtils.formatFileSize(activity, size));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EpisodeHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class EpisodeHolder extends RecyclerView.ViewHolder {
        IconView selectIcon;
        ImageView coverImage;
        TextView titleText;
        TextView statusText;

        EpisodeHolder(View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.iv_select);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            statusText = itemView.findViewById(R.id.tv_status);
            // The shared download-task layout's progress bar, progress text and tip are hidden for
            // these finished episodes.
            itemView.findViewById(R.id.pb_progress).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_progress).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_tip).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time; -1 or an index past the end does nothing.
                    int position = getLayoutPosition();
                    if (position < 0 || position >= datas.size()) {
                        return;
                    }
                    DownloadEpisode d = datas.get(position);
                    if (editType) {
                        d.isSelect = !d.isSelect;
                        notifyItemChanged(position);
                    } else if (d.getAddress() != null && new File(d.getAddress()).exists()) {
                        IntentRouter.playVideo(activity, d.getList_id(), "", "", 9, 1, d.listTitle, 5, "", "", false, false);
                    } else {
                        activity.sendTryStart(toItem(d));
                    }
                    // Called after either branch, including edit-mode toggles.
                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
