/*
 * Starts a video file download for an episode that is already in the local database and records
 * where the file will be stored. downloadVideo loads the episode row by tvId, cleans names with a
 * pattern and fills in URL, type and format. When external storage is mounted, it creates a folder
 * for the episode and sends a MovieDownloadItem to DownloadService as an ACTION_ADD intent. The
 * row is then written back with replace-on-conflict and an event is posted; any exception is shown
 * as a toast.
 */
package com.zenverex.max.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.DownTag;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.event.Constants;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class VideoDownloader {
    private Context context;
    DownloadManager downloadManager;

    private VideoDownloader(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The result of mkdirs is not checked here; downloadVideo checks whether the folder exists
     * afterwards.
     */
    private void ensureDirectory(String newPath) {
        File file = new File(newPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private static volatile VideoDownloader instance;

    /**
     * Double-checked locking on the volatile field creates one instance; the Context of the first
     * call is kept, and contexts passed on later calls are ignored.
     */
    public static VideoDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Downloads are allowed when either of two stored flags is true: one read through SpUtil, the
     * other through getPreference with a Boolean default.
     */
    public static boolean isDownloadAllowed(Context context) {
        return SpUtil.getBoolean(context, StringConstants.encodedText21, false)
                || (boolean) SharedPrefsHelper.getPreference(
                context,
                StringConstants.encodedText7, false);
    }

    private static void startDownloadService(Context activity, MovieDownloadItem fileDownloadInfo) {
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileDownloadInfo);
        intent.setAction(DownloadService.ACTION_ADD);
        // From Android O on, a service started from the background has to be started as a
        // foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }


    private void updateVideo(DownloadEpisode video) {
        DatabaseManager.getDatabase()
                .update(video, ConflictAlgorithm.Replace);
    }

    private void updateEpisode(DownloadEpisode video) {
        DatabaseManager.getDatabase()
                .update(video, ConflictAlgorithm.Replace);
    }

    /**
     * Matches an existing row by YouTube id and copies its id and error info, so the Replace
     * update overwrites that row instead of adding a new one.
     */
    private void saveYoutubeVideo(DownTag downTag) {
        DataBase database = DatabaseManager.getDatabase();
        ArrayList<DownTag> as = database.query(DownTag.class);
        for (int i = 0; i < as.size(); i++) {
            DownTag downTag1 = as.get(i);
            if (downTag1.getYoutubeId().equals(downTag.getYoutubeId())) {
                downTag.id = downTag1.id;
                downTag.error_Analytical_Info = downTag1.error_Analytical_Info;
                break;
            }
        }
        database.update(downTag, ConflictAlgorithm.Replace);
    }

    public void downloadVideo(final Context context, String title, final String tvId, final String videoType, String downUrl) {
        try {
            DataBase dataBase = DatabaseManager.getDatabase();
            dataBase.query(QueryBuilder.create(DownloadEpisode.class)
                    .whereIn("", tvId));

            ArrayList<DownloadEpisode> downloadTasks = dataBase
                    .query(QueryBuilder.create(DownloadEpisode.class)
                            .whereIn("", tvId));

            // If no row matches tvId, get(0) throws IndexOutOfBoundsException, and the catch at
            // the end shows it as a toast.
            DownloadEpisode downloadTask = downloadTasks.get(0);
            String videoTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
            Pattern p = Pattern.compile("");
            String fileName = title;
            title = p.matcher(fileName).replaceAll("");
            downloadTask.listTitle = p.matcher(downloadTask.listTitle).replaceAll("");
            String dirName = p.matcher(fileName).replaceAll("");
            // The file name is the cleaned title with videoType as its extension, e.g. Ep1 and mp4
            // give Ep1.mp4.
            String filePrefix = title + "." + videoType;
            if (videoType != null) {
                // The upper-cased type goes into the folder name, e.g. mp4 becomes MP4.
                videoTypeString = videoType.toUpperCase();
            }

            downloadTask.setFileName(fileName);

            if (tvId != null) {
                downloadTask.setTvId(tvId);
            }
            if (videoType != null) {
                downloadTask.setVideoType(videoType);
            }
            downloadTask.setDownUrl(downUrl + "");
            downloadTask.type = 3;
            downloadTask.videoFormat = 1;

            //文件储存路径2级目录
            String fullPath = "/" + dirName + "_" + videoTypeString + "/";
            if (StorageUtil.isExternalStorageMounted()) {
                // e.g. list title Show, folder name Ep1 and type mp4 give <external data
                // path>/Show/Ep1_MP4/.
                fullPath = StorageUtil.getExternalDataPath(context) + "/"
                        + downloadTask.listTitle + fullPath;
                File tempFile = new File(fullPath);
                ensureDirectory(tempFile.getAbsolutePath());
                // If the folder could not be created, the method returns before starting the
                // service and before saving the row.
                if (!tempFile.exists()) {
                    return;
                }
                MovieDownloadItem fileDownloadInfo = new MovieDownloadItem();
                fileDownloadInfo.url = downUrl;
                fileDownloadInfo.path = tempFile.getAbsolutePath();
                // Joins list id, tvId, list title and file name with "&&", e.g.
                // 12&&345&&Show&&Ep1.mp4; the same string is the file name inside path.
                fileDownloadInfo.name = downloadTask.getList_id() + "&&" + downloadTask.getTvId() + "&&" + downloadTask.listTitle + "&&" + filePrefix;
                fileDownloadInfo.movieId = downloadTask.getTvId();
                fileDownloadInfo.isAudio = false;
                fileDownloadInfo.videoType = downloadTask.getVideoType();
                fileDownloadInfo.type = 3;
                fileDownloadInfo.videoFrom = 1;
                fileDownloadInfo.posterUrl = downloadTask.downPosterUrl;
                // The stored address is the folder plus that joined name, matching the path and
                // name given to the service.
                downloadTask.setAddress(fileDownloadInfo.path + "/" + fileDownloadInfo.name);
                downloadTask.path = fileDownloadInfo.path;
                startDownloadService(context, fileDownloadInfo);
            }
            // Runs whether or not storage was mounted; when it was not, the row is saved without
            // path or address, and no download starts.
            updateEpisode(downloadTask);
            // Posted only after the row is saved.
            EventBus.getInstance().post(Constants.keyTwo);

        } catch (Exception e) {
            // Every failure, including a missing row, ends here as a toast with the exception
            // message, and nothing is rethrown.
            ToastUtil.showToast(ResourceUtils.getContext(), e.getMessage());
        }
    }

}
