/*
 * Shows saved movie downloads in a RecyclerView, one row per DownloadMovie, and lets the user
 * open, play or delete each one. onBindViewHolder passes each row to setHolder_DownloadMovie,
 * which resets the row's optional views and then applies the finished layout when the record has a
 * movie id, or the in-progress layout when it does not. Deleting goes through setDeleteItem's
 * dialog, whose onDelete removes the row from the shared datas list and calls sendDeleteFileInfo
 * to drop database rows, delete files and send a remove request to DownloadService. setDatas does
 * not notify the adapter, so callers must trigger the redraw themselves.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.zenverex.max.R;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.DeleteChoice;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.ui.activity.RecoveryListActivity;
import com.zenverex.max.ui.activity.DownloadListActivity;
import com.zenverex.max.ui.dialogs.ItemActionDialog;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.storage.FileSizeCalculator;
import com.zenverex.max.core.thread.ThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; positions handed to binding and click handlers are indexes into this
     * list, and setDatas replaces its contents as a whole.
     */
    private List<DownloadMovie> datas = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Set through setisOnResume; while true, the first-run tip stays hidden on in-progress rows
     * even on the bind that just showed it.
     */
    private boolean isonresume = false;

    /**
     * The context may be null here; onCreateViewHolder then falls back to the parent view's
     * context.
     */
    public DownloadAdapter2(Context context) {
        this.context = context;
    }


    // Counts every stored task whose type is not 6 (finished).
    private int getDowlingNum() {
        // Both tables are queried fresh on every call, and each in-progress row bind makes one
        // call, so every such bind runs two full queries.
        List<DownloadEpisode> downloadTVEpisodes = DatabaseManager.getDatabase().query(DownloadEpisode.class);
        List<DownloadMovie> downloadEpisodes = DatabaseManager.getDatabase().query(DownloadMovie.class);
        int dowling = 0;
        for (int i = 0; i < downloadTVEpisodes.size(); i++) {
            DownloadEpisode downloadEpisode = downloadTVEpisodes.get(i);
            if (downloadEpisode.type != 6) {
                dowling++;
            }
        }

        for (int i = 0; i < downloadEpisodes.size(); i++) {
            DownloadMovie downloadEpisode = downloadEpisodes.get(i);
            if (downloadEpisode.type != 6) {
                dowling++;
            }
        }
        return dowling;
    }

    /**
     * Counts the episodes of one movie, found through MovieTaskManager.findEpisodes, whose type is
     * 6. For episodes typed 6, 6 and 2 it returns 2, which is the number shown on a finished
     * series row.
     */
    private int getEndTTNum(String movieId) {
        List<DownloadEpisode> downloadEpisodes = MovieTaskManager.getInstance().findEpisodes(movieId);
        int end = 0;
        for (int i = 0; i < downloadEpisodes.size(); i++) {
            DownloadEpisode downloadEpisode = downloadEpisodes.get(i);
            if (downloadEpisode.type == 6) {
                end++;
            }
        }
        return end;
    }

    /**
     * Builds the removal payload for a single-file movie. The name wraps the file name between the
     * movie id and decoded fragments, and videoFrom is fixed at 0.
     */
    private MovieDownloadItem getFileMovieInfo(DownloadMovie d) {
        MovieDownloadItem info = new MovieDownloadItem();
        info.status = d.downStatus;
        info.name = d.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{}) + d.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        info.url = d.downUrl;
        info.movieId = d.getMovie_id();
        info.path = d.path;
        info.videoFrom = 0;
        return info;
    }

    /**
     * Episode counterpart of getFileMovieInfo: the episode's TV id becomes movieId, and videoFrom
     * keeps its default.
     */
    private MovieDownloadItem getFileMovieTVInfo(DownloadEpisode downloadEpisode) {
        MovieDownloadItem info = new MovieDownloadItem();
        info.status = downloadEpisode.downStatus;
        info.name = downloadEpisode.fileName;
        info.url = downloadEpisode.downUrl;
        info.movieId = downloadEpisode.getTvId();
        info.path = downloadEpisode.path;
        return info;
    }


    /**
     * On a background thread, deletes the movie's database row by id, then its files. For
     * videofrom 0 it removes the parent directories of the cache and video paths, plus two
     * title-based files under the external download directory. For other sources it deletes every
     * episode row of the movie and their directories, and sends one ACTION_REMOVE per episode. An
     * exception ends the remaining steps of that run.
     */
    private void sendDeleteFileInfo(final DownloadMovie d) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getDatabase().delete(new WhereBuilder(DownloadMovie.class, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{d.id + ""}));
                try {
                    if (d.videofrom == 0) {
                        File cache = new File(d.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (cache.exists()) {
                            FileUtils.deleteDirectory(cache.getParent());
                        }
                        File videoCache = new File(d.getAddress());
                        if (videoCache.exists()) {
                            FileUtils.deleteDirectory(videoCache.getParent());
                        }
                        File externalPath = new File(StorageUtil.getExternalFilesDownloadPath(context) + "/" + d.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (externalPath.exists()) {
                            FileUtils.deleteFile(externalPath.getPath());
                        }
                        File apath = new File(StorageUtil.getExternalFilesDownloadPath(context) + "/" + d.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (apath.exists()) {
                            FileUtils.deleteFile(apath.getPath());
                        }
                        System.out.println();
                    } else {
                        List<DownloadEpisode> downloadEpisodes = MovieTaskManager.getInstance().findEpisodes(d.getMovie_id());
                        DatabaseManager.getDatabase().delete(downloadEpisodes);
                        for (int i = 0; i < downloadEpisodes.size(); i++) {
                            DownloadEpisode downloadEpisode = downloadEpisodes.get(i);
                            File cache = new File(downloadEpisode.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (cache.exists()) {
                                FileUtils.deleteDirectory(cache.getParent());
                            }
                            File videoCache = new File(downloadEpisode.getAddress());
                            if (videoCache.exists()) {
                                FileUtils.deleteDirectory(videoCache.getParent());
                            }
                            MovieDownloadItem info = getFileMovieTVInfo(downloadEpisode);
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.setAction(DownloadService.ACTION_REMOVE);
                            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                            // On API 26 and above a plain startService from the background is
                            // restricted, so the foreground variant is used there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                        System.out.println();
                    }
                } catch (Exception e) {

                }
            }
        });
        // This movie-level ACTION_REMOVE is sent on the calling thread right after the background
        // work is queued, so it can reach DownloadService before the rows and files are gone.
        MovieDownloadItem info = getFileMovieInfo(d);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_REMOVE);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    private void setDeleteItem(final DownloadMovie d, final int position) {
        boolean isFinish = false;
        // Status 8 becomes the dialog's last argument, isFinish.
        if (d.getDownStatus() == 8) {
            isFinish = true;
        } else {
            isFinish = false;
        }

        // The dialog title falls back to the file name when the title is null.
        final ItemActionDialog dialog = new ItemActionDialog(context, d.getMovie_id(),
                d.title == null ? d.fileName : d.title, 0, 0, isFinish);

        dialog.setListener(new ItemActionDialog.Listener() {
            @Override
            public void onSelect(DeleteChoice deleteChoice) {

            }

            @Override
            public void onConfirm() {


            }


            @Override
            public void onDelete() {
                // position was captured when the row was bound; notifyDataSetChanged rebinds every
                // row, so the remaining delete listeners get fresh positions rather than stale
                // ones.
                datas.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(d);
                EventReporter.reportSearch(4, 1, "");
            }
        });
        dialog.show();
    }

    /**
     * Hides progress views and shows size and delete. For videofrom 0, the size is the total of
     * the parent directory when the address contains a decoded marker, or the single file's size
     * otherwise, and actionView is shown. For other sources the address is treated as a directory,
     * and the finished-episode count and playView are shown. Which of those two views is visible
     * later gates the delete click.
     */
    private void setDownFileType_finish(final DownloadMovie d, DownloadHolder holder) {
        holder.nameText.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.GONE);
        File file = new File(d.getAddress());
        // This plain file length is replaced by one of the calculator results in both branches
        // below.
        long size = file.length();
        if (d.videofrom == 0) {
            if (d.getAddress().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                size = FileSizeCalculator.getDirSize(file.getParentFile());
            } else {
                size = FileSizeCalculator.getFileSize(file);
            }
            holder.actionView.setVisibility(View.VISIBLE);
        } else {
            size = FileSizeCalculator.getDirSize(file);
            holder.episodeCountText.setVisibility(View.VISIBLE);
            holder.episodeCountText.setText(getEndTTNum(d.getMovie_id()) + "");
            holder.playView.setVisibility(View.VISIBLE);
        }


        String fmsize = FileUtils.formatFileSize(App.getAppContext(), size);
        holder.sizeText.setText(fmsize);


    }

    /**
     * Lays out an unfinished row: a progress bar, a percent text, and a speed text or status label
     * chosen from type and downStatus.
     */
    private void setDownFileType_progress(final DownloadMovie d, DownloadHolder holder) {


        holder.downloadingCountText.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.GONE);
        // Counts all unfinished tasks across both tables, not just this row, and shows that count
        // on the row.
        int i = getDowlingNum();
        holder.downloadingCountText.setText(i + "");
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.GONE);
        holder.nameText.setVisibility(View.VISIBLE);
        holder.titleText.setText(StringDecoder.getInstance().getString(18));
        long current = d.getLoadingLength();

        long total = d.getTotalSize();
        holder.statusLabel.setTextColor(ResourceUtils.getColor(R.color.abF));
        // Example: current 512 and total 1024 give 50.0. With total 0 and current above 0 the
        // double division gives Infinity, which passes the first test and shows 100%. With both 0
        // it gives NaN and falls to the stored progress. With total -100 and current 50, the abs
        // gives 50, but total < 0 still picks the stored progress.
        double base = Math.abs(((double) current / total)) * 100;
        if (base >= 100) {
            holder.progressText.setText("100%");
        } else if (total == 0 || total < 0) {
            holder.progressText.setText(d.getProgress() + "%");
        } else {
            holder.progressText.setText(StringFormatter.format("", (Double) base) + "%");
        }


        // The bar uses the stored progress, not the ratio computed above.
        holder.progressBar.setProgress(d.getProgress());


        // Type 0 shows text 481 in speedText. Types 1 to 3 depend on downStatus. Types 4 and 5
        // show text 557, and type 7 shows text 293. Any other type, 6 included, leaves the label
        // and speed hidden as the reset in setHolder_DownloadMovie left them.
        switch (d.type) {

            case 0:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(StringDecoder.getInstance().getString(481));
                break;
            case 1:
            case 2:
            case 3:
                // Status 2 shows the live speed, formatted by ResourceUtils.
                if (d.getDownStatus() == 2) {

                    holder.speedText.setVisibility(View.VISIBLE);
                    long speed = d.getSpeed();
                    holder.speedText.setText(ResourceUtils.formatSpeed(speed) + "");
                    holder.speedText.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
                } else {
                    // For types 1 and 2, statuses 0, 111 and 1 show text 481 and any other status
                    // shows text 293. Type 3 checks statuses 1 and 111, 300, 500, and 16 or 700,
                    // and leaves every other status blank.
                    if (d.type == 2 || d.type == 1) {

                        if (d.getDownStatus() == 0 || d.getDownStatus() == 111 || d.getDownStatus() == 1) {
                            holder.speedText.setVisibility(View.VISIBLE);
                            holder.speedText.setText(StringDecoder.getInstance().getString(481));

                        } else {
                            holder.statusLabel.setVisibility(View.VISIBLE);
                            holder.statusLabel.setText(StringDecoder.getInstance().getString(293));

                        }
                    } else {

                        if (d.getDownStatus() == 1 || d.getDownStatus() == 111) {
                            holder.speedText.setVisibility(View.VISIBLE);
                            holder.speedText.setText(StringDecoder.getInstance().getString(481));
                        } else if (d.getDownStatus() == 300) {
                            holder.statusLabel.setVisibility(View.VISIBLE);
                            holder.statusLabel.setText(StringDecoder.getInstance().getString(293));
                        } else if (d.getDownStatus() == 500) {
                            holder.statusLabel.setVisibility(View.VISIBLE);
                            holder.statusLabel.setText(StringDecoder.getInstance().getString(748));
                        } else if (d.getDownStatus() == 16 || d.getDownStatus() == 700) {

                            // The label turns to the error color before one of two texts is
                            // chosen: 752 when the error info contains the decoded marker, 557
                            // otherwise or when it is empty.
                            holder.statusLabel.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_color_bg3));
                            if (!TextUtils.isEmpty(d.error_Analytical_Info)) {

                                if (d.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    holder.statusLabel.setVisibility(View.VISIBLE);
                                    holder.statusLabel.setText(StringDecoder.getInstance().getString(752));
                                } else {
                                    holder.statusLabel.setVisibility(View.VISIBLE);
                                    holder.statusLabel.setText(StringDecoder.getInstance().getString(557));

                                }
                            } else {
                                holder.statusLabel.setVisibility(View.VISIBLE);
                                holder.statusLabel.setText(StringDecoder.getInstance().getString(557));

                            }
                        }
                    }
                }
                break;
            case 4:
            case 5:
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.statusLabel.setText(StringDecoder.getInstance().getString(557));
                break;
            case 7:
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.statusLabel.setText(StringDecoder.getInstance().getString(293));

                break;
        }

    }

    /**
     * Reports the click and opens DownloadListActivity with argument 0, whichever row was tapped.
     */
    private void setProgressClick(final DownloadMovie d, int position) {
        EventReporter.reportDownloadingClick(3);
        DownloadListActivity.startMyActivity(context, 0);
    }

    /**
     * A source-0 movie only reports the play click with code 4. Other sources report code 5 and
     * open RecoveryListActivity for the movie id and title.
     */
    private void setEndClick(DownloadMovie d) {


        if (d.videofrom == 0) {

            EventReporter.reportPlayClick(4, d.getMovie_id(), d.title);

        } else {
            EventReporter.reportPlayClick(5, d.getMovie_id(), d.title);
            RecoveryListActivity.startMyActivity(context, d.getMovie_id(), d.title, 0);
        }


    }

    private void setHolder_DownloadMovie(final DownloadHolder holder, final int position) {
        final DownloadMovie d = datas.get(position);

        // When the title splits into exactly four items, the fourth is written back into d.title
        // on the shared object, so later binds start from the shortened title.
        List<String> lt = MovieTaskManager.getInstance().splitItems(d.title);
        if (lt.size() == 4) {
            d.title = lt.get(3);
        }
        // d.title must be non-null by this point; otherwise replace throws NullPointerException.
        String titleName = d.title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        holder.titleText.setText(titleName);
        holder.nameText.setText(titleName);
        ImageLoader.loadImage(ResourceUtils.getContext(), holder.posterView, d.downPosterUrl, R.drawable.b23diplomats_page);
        // Holders are recycled, so every optional view is reset to GONE before the chosen layout
        // turns some back on; otherwise a row would keep views from the row it last showed.
        holder.badgeIcon.setVisibility(View.GONE);
        holder.statusLabel.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        holder.downloadingCountText.setVisibility(View.GONE);
        holder.episodeCountText.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.actionView.setVisibility(View.GONE);
        holder.playView.setVisibility(View.GONE);


        // The delete listener is rebound on every bind with this row's d and position. It only
        // acts when actionView or playView is visible, which only the finished layout sets, so
        // taps on in-progress rows do nothing.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.actionView.getVisibility() == View.VISIBLE || holder.playView.getVisibility() == View.VISIBLE) {
                    setDeleteItem(d, position);
                }


            }
        });

        // A non-empty movie id selects the finished layout; a null or empty id selects the
        // in-progress one.
        if (!TextUtils.isEmpty(d.getMovie_id())) {
            holder.tipLayout.setVisibility(View.GONE);
            setDownFileType_finish(d, holder);
        } else {


            // The tip is shown only once, the first time this flag is unset.
            boolean enable = (boolean) SharedPrefsHelper.get(context, StringConstants.encodedText69, false);
            // The flag is stored as true at once, so every later bind skips this branch.
            if (!enable) {
                holder.tipLayout.setVisibility(View.VISIBLE);
                SharedPrefsHelper.put(context, StringConstants.encodedText69, true);
            }
            if (isonresume) {
                holder.tipLayout.setVisibility(View.GONE);
            }
            setDownFileType_progress(d, holder);
        }
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Falls back to the parent's context when the constructor was given null.
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.c20pompous_mode, viewGroup, false);
        return new DownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DownloadHolder) {
            setHolder_DownloadMovie((DownloadHolder) viewHolder, i);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);

    }


    /**
     * The caller's elements are copied into this adapter's own list, so later changes to the
     * caller's list do not affect it. No notify call is made here.
     */
    public void setDatas(List<DownloadMovie> list) {
        datas.clear();
        datas.addAll(list);
    }


    public void setisOnResume(boolean onResume) {
        isonresume = onResume;
    }

    /**
     * Copies the new data into the first row and redraws only position 0. datas must not be empty,
     * or get(0) throws IndexOutOfBoundsException.
     */
    public void upItemData(DownloadMovie downLoadData) {
        DownloadMovie downLoadDataOld = datas.get(0);
        downLoadDataOld.setData(downLoadData);
        notifyItemChanged(0);
    }



    /**
     * Looks up the row views once. The play and root listeners are set once here and read the row
     * at click time through getLayoutPosition, unlike the delete listener, which is rebound on
     * every bind.
     */
    private class DownloadHolder extends RecyclerView.ViewHolder {
        ImageView posterView;
        ImageView badgeIcon;
        ImageView statusIcon;
        TextView titleText;
        TextView statusLabel;
        TextView speedText;
        ProgressBar progressBar;
        TextView sizeText;
        RelativeLayout deleteButton;
        LinearLayout progressLayout;
        TextView nameText;
        TextView progressText;
        TextView episodeCountText;
        TextView downloadingCountText;
        View actionView;
        View playView;
        private final View rootView;
        LinearLayout tipLayout;
        TextView hintText;

        public DownloadHolder(View itemView) {
            super(itemView);
            posterView = (ImageView) itemView.findViewById(R.id.dgLf);
            statusIcon = (ImageView) itemView.findViewById(R.id.ddcl);
            titleText = (TextView) itemView.findViewById(R.id.dEUQ);
            badgeIcon = (ImageView) itemView.findViewById(R.id.dEOY);
            statusLabel = (TextView) itemView.findViewById(R.id.dAMw);
            speedText = (TextView) itemView.findViewById(R.id.dgjv);
            progressText = (TextView) itemView.findViewById(R.id.daeT);
            progressBar = (ProgressBar) itemView.findViewById(R.id.dCXy);
            sizeText = (TextView) itemView.findViewById(R.id.dcZT);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.dGEd);
            progressLayout = (LinearLayout) itemView.findViewById(R.id.dfDS);
            nameText = (TextView) itemView.findViewById(R.id.dDJI);
            downloadingCountText = (TextView) itemView.findViewById(R.id.dgso);
            episodeCountText = (TextView) itemView.findViewById(R.id.dEMS);
            actionView = itemView.findViewById(R.id.dEtg);
            playView = itemView.findViewById(R.id.dHJL);
            rootView = itemView;
            tipLayout = (LinearLayout) itemView.findViewById(R.id.dCnZ);
            hintText = (TextView) itemView.findViewById(R.id.dGtr);
            // The hint text is set once when the holder is created, not on each bind.
            hintText.setText(StringDecoder.getInstance().getString(771));
            setClickListeners();
        }

        private void setClickListeners() {
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps a recycled holder pointed at the
                    // row it currently shows.
                    int position = getLayoutPosition();
                    final DownloadMovie d = datas.get(position);
                    // Status 8 marks a finished download.
                    if (d.getDownStatus() == 8) {
                        setEndClick(d);
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished rows (status 8) go to setEndClick; all other rows open the download
                    // list.
                    int position = getLayoutPosition();
                    final DownloadMovie d = datas.get(position);
                    if (d.getDownStatus() == 8) {
                        setEndClick(d);
                    } else {
                        setProgressClick(d, position);
                    }
                }
            });
        }
    }
}
