/*
 * Renders each pending download from DownloadMovie records and sends commands to DownloadService
 * as MovieDownloadItem extras. A tap either toggles selection, in edit mode, or asks the service
 * to prioritize the task. Deletion touches three places, in order: the row is removed on a later
 * main-thread turn, the service is told to remove the task, and the database row and file folder
 * are dropped on a background thread before MovieTaskManager refreshes its list. The edit and
 * showPop flags are read at bind time, so changing them only shows after a rebind.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.zenverex.max.R;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The unfinished downloads: progress and state per task; a tap starts that task first, or selects it in edit mode. */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.TaskHolder> {

    private final Context context;
    private List<DownloadMovie> datas = new ArrayList<>();
    private boolean editType;
    private boolean showPop;
    private ItemClickListener listener;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list; nothing redraws until some later notify call.
     */
    public void setDatas(List<DownloadMovie> datas) {
        this.datas = datas;
    }

    public void setEditType(boolean editType) {
        this.editType = editType;
    }

    /**
     * Unlike setEditType, this redraws at once, since the tip row depends on it.
     */
    public void setIsShowPop(boolean showPop) {
        this.showPop = showPop;
        notifyDataSetChanged();
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the task by List.indexOf, that is by equals, and redraws only that row. A task not in
     * the list is ignored.
     */
    public void upItemData(DownloadMovie task) {
        int position = datas.indexOf(task);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private static boolean isMovie(DownloadMovie d) {
        return d.videofrom == 0;
    }

    /**
     * Copies the fields the service needs. videoFrom is normalized: a videofrom of 0 stays 0, and
     * any other value becomes 2.
     */
    private MovieDownloadItem toItem(DownloadMovie d) {
        MovieDownloadItem item = new MovieDownloadItem();
        item.status = d.downStatus;
        item.name = d.fileName;
        item.url = d.downUrl;
        item.movieId = d.getTvId();
        item.path = d.path;
        item.videoFrom = isMovie(d) ? 0 : 2;
        return item;
    }

    /**
     * From Android O on, a background start must use startForegroundService; older versions use
     * startService.
     */
    static void sendToService(Context context, String action, MovieDownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void sendDeleteFileInfo(final DownloadMovie d) {
        // the screens call this while going through the list itself: the row goes once they are done
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                datas.remove(d);
                notifyDataSetChanged();
            }
        });
        // The service is told before the database row is dropped, and the record's table follows
        // the source: DownloadMovie for movies, DownloadEpisode otherwise.
        sendToService(context, DownloadService.ACTION_REMOVE, toItem(d));
        deleteRecord(isMovie(d) ? DownloadMovie.class : DownloadEpisode.class, d.id, d.getAddress());
    }

    /** Drops a task's row and the folder of its file, then refreshes the task list (on a background thread). */
    static void deleteRecord(final Class<?> table, final long id, final String address) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getDatabase().delete(new WhereBuilder(table, "id=?", new String[]{id + ""}));
                // With no address, only the database row is removed and files are left in place.
                if (address != null) {
                    File file = new File(address);
                    // The whole parent folder is removed, not just the file. For example, an
                    // address of /a/b/ep1.mp4 deletes /a/b.
                    if (file.getParent() != null) {
                        FileUtils.deleteDirectory(file.getParent());
                    }
                }
                // The refresh runs after the delete on the same background thread, so it sees the
                // row already gone.
                MovieTaskManager.getInstance().refreshList();
            }
        });
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_download_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        DownloadMovie d = datas.get(position);
        // A null title falls back to the file name.
        holder.titleText.setText(d.title == null ? d.fileName : d.title);
        ImageLoader.loadImage(context, holder.coverImage, d.downPosterUrl, R.drawable.b23diplomats_page);
        holder.selectIcon.setVisibility(editType ? View.VISIBLE : View.GONE);
        holder.selectIcon.setMyImageDrawable(d.isSelect ? 88 : 96);
        // The tip shows only on the first row, and only while showPop is set.
        holder.tipText.setVisibility(showPop && position == 0 ? View.VISIBLE : View.GONE);
        holder.progressBar.setProgress(d.getProgress());
        holder.progressText.setText(d.getProgress() + "%");
        // Only status 2 shows a live speed. Statuses 300 and 800 share one label, 16, 500 and 700
        // share another, and every other status gets a third.
        int status = d.getDownStatus();
        if (status == 2) {
            holder.statusText.setText(ResourceUtils.formatSpeed(d.getSpeed()));
        } else if (status == 300 || status == 800) {
            holder.statusText.setText(StringDecoder.getInstance().getString(293));
        } else if (status == 16 || status == 500 || status == 700) {
            holder.statusText.setText(StringDecoder.getInstance().getString(557));
        } else {
            holder.statusText.setText(StringDecoder.getInstance().getString(481));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TaskHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class TaskHolder extends RecyclerView.ViewHolder {
        IconView selectIcon;
        ImageView coverImage;
        TextView titleText;
        TextView statusText;
        TextView progressText;
        TextView tipText;
        ProgressBar progressBar;

        TaskHolder(View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.iv_select);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            statusText = itemView.findViewById(R.id.tv_status);
            progressText = itemView.findViewById(R.id.tv_progress);
            tipText = itemView.findViewById(R.id.tv_tip);
            progressBar = itemView.findViewById(R.id.pb_progress);
            tipText.setText(StringDecoder.getInstance().getString(771));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // This guards against -1 or a position past the end after rows were removed
                    // between the layout and the tap.
                    if (position < 0 || position >= datas.size()) {
                        return;
                    }
                    DownloadMovie d = datas.get(position);
                    // Edit mode only flips the selection. Outside it, a task already in status 2
                    // is left alone, and any other status is sent as a prioritize request.
                    if (editType) {
                        d.isSelect = !d.isSelect;
                        notifyItemChanged(position);
                    } else if (d.getDownStatus() != 2) {
                        sendToService(context, DownloadService.ACTION_PRIORITIZE, toItem(d));
                    }
                    // The listener fires after either branch, even when nothing was sent, and it
                    // carries no item.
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
