/*
 * Robolectric tests of the download path: DownloadManager2 writes a DownloadMovie record,
 * DownloadService is started with ADD intents carrying a MovieDownloadItem, and DownloadManager3
 * runs the mp4 or HLS task whose progress lands in that LiteOrm record. Downloaded files are
 * compared byte for byte with what the ApiStub server serves, and holdMediaAfter with releaseMedia
 * lets a test keep a task part-way through. Further tests cover the notification's route to the
 * download list and deletion there, the Me tab's delete button, folder sizing past two gigabytes,
 * the failed state, and the detail page's episode tap for paid and free users. Before each test
 * the records and engine task lists are cleared, leftover HLS tasks are cancelled and the paid
 * flag is reset.
 */
package com.zenverex.max;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.DownloadManager3;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.M3u8DownloadTask;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.storage.FileSizeCalculator;
import com.zenverex.max.ui.activity.DownloadListActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MovieDetailActivity;
import com.zenverex.max.ui.adapter.DownloadAdapter2;
import com.zenverex.max.ui.dialogs.ItemActionDialog;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public ApiStub api = new ApiStub();

    /**
     * The application context shared by the helpers, preferences and service intents below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, because the database and DownloadManager3's static task lists
     * outlive a single test.
     */
    @Before
    public void forgetEarlierTestsRecords() {
        LiteOrm db = DatabaseManager.getDatabase();
        db.delete(db.query(DownloadMovie.class));
        db.delete(db.query(DownloadEpisode.class));
        // an engine task an earlier test left running would hold the engine's one slot and call back into its service
        for (M3u8DownloadTask task : new ArrayList<>(DownloadManager3.m3u8Tasks)) task.cancel();
        // The loop walks a copy, so it stays valid even if cancel changes the engine's list; the
        // lists are cleared afterwards.
        DownloadManager3.m3u8Tasks.clear();
        DownloadManager3.httpTasks.clear();
        // Tests start as a free user; the paid test turns the flag on itself.
        SharedPrefsHelper.put(app, StringConstants.svipKey, false);
    }

    @Test
    public void mp4AndHlsTitlesDownloadToFilesMatchingTheStandIn() throws Exception {
        MovieDownloadItem mp4 = queue("101", "media/video/101.mp4");
        MovieDownloadItem hls = queue("102", "media/hls/102/index.m3u8");
        // The mp4 task starts the service with start id 1; the HLS task is added to the same
        // service as start id 2.
        ServiceController<DownloadService> service = start(mp4);
        service.withIntent(addIntent(hls)).startCommand(0, 2);

        // Both records must reach type 6 before their files are compared.
        assertTrue(ApiStub.await(() -> record("101").type == 6 && record("102").type == 6));
        assertEquals(8, record("101").getDownStatus());
        assertArrayEquals(fetch("media/video/101.mp4"), read(new File(mp4.getCashFilePath())));
        assertSegmentsMatch(new File(hls.getCashFilePath()), "102");
    }

    /** The pause is the engine's stop, which the service's pause commands call (their hidden action names all read as ADD). */
    @Test
    public void pausedDownloadResumesToACompleteFile() throws Exception {
        // The server holds media responses after two, which keeps the HLS task running part-way.
        api.server.holdMediaAfter(2);
        MovieDownloadItem hls = queue("103", "media/hls/103/index.m3u8");
        ServiceController<DownloadService> service = start(hls);
        // Segments are written into a folder named after the download path plus "_ts"; 0.ts is the
        // first one.
        File firstSegment = new File(hls.getDownloadFilePath() + "_ts", "0.ts");
        assertTrue(ApiStub.await(firstSegment::isFile));

        DownloadManager3.stopTask("103");
        // Media is released only after the stop, so the resumed task can fetch the rest.
        api.server.releaseMedia();
        assertFalse(DownloadManager3.isTaskRunning("103"));
        // After the stop no file exists at the download path and the record is back at type 1.
        assertFalse(new File(hls.getDownloadFilePath()).exists());
        assertEquals(1, record("103").type);

        // Adding the same title again resumes it through the service until the record reaches type
        // 6.
        service.withIntent(addIntent(hls)).startCommand(0, 2);
        assertTrue(ApiStub.await(() -> record("103").type == 6));
        assertSegmentsMatch(new File(hls.getCashFilePath()), "103");
    }

    @Test
    public void deletingFromTheListTheNotificationOpensRemovesRecordAndFiles() throws Exception {
        api.server.holdMediaAfter(2);
        MovieDownloadItem hls = queue("104", "media/hls/104/index.m3u8");
        start(hls);
        File folder = new File(hls.path);
        assertTrue(ApiStub.await(() -> new File(hls.getDownloadFilePath() + "_ts", "0.ts").isFile()));
        DownloadManager3.stopTask("104");

        // The running download posted a notification; its content intent is the one a user's tap
        // would send.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Launching the main activity with that intent leads on to the download list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        DownloadListActivity list = ApiStub.next(main, DownloadListActivity.class);
        RecyclerView rows = list.findViewById(R.id.dEBw);
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.dcBw).performClick();
        // measure(0, 0) leaves the size unspecified; the layout then binds the rows so child 0
        // exists to tap.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // The tap sequence is dcBw, then the first row, then dAsi, which deletes the chosen
        // download.
        list.findViewById(R.id.dAsi).performClick();

        // Both the download folder and the record must go.
        assertTrue(ApiStub.await(() -> !folder.exists()));
        assertTrue(DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", "104")).isEmpty());
    }

    /** A finished series on the Me tab's download card opens the delete dialog from its delete button, as a finished film does. */
    @Test
    public void aFinishedSeriesCardsDeleteButtonAsksToDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadMovie series = new DownloadMovie();
        // videofrom 1 marks this record as a series on the card.
        series.videofrom = 1;
        series.setMovie_id("201");
        series.setTitle("Harbor Lights");
        series.setAddress(new File(app.getFilesDir(), "201").getPath());
        DownloadAdapter2 card = new DownloadAdapter2(main);
        card.setDatas(new ArrayList<>(Arrays.asList(series)));
        // A throwaway FrameLayout serves as the parent for inflating the row.
        RecyclerView.ViewHolder row = card.onCreateViewHolder(new FrameLayout(main), card.getItemViewType(0));
        card.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.dGEd).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ItemActionDialog);
    }

    /** A finished download's size counts a file past two gigabytes whole. */
    @Test
    public void aFolderHoldingAFileOverTwoGigabytesMeasuresItWhole() throws IOException {
        File folder = Files.createTempDirectory("size").toFile();
        try (RandomAccessFile part = new RandomAccessFile(new File(folder, "part"), "rw")) {
            // 3L << 30 is 3,221,225,472 bytes, more than Integer.MAX_VALUE, so a size summed in an
            // int would overflow.
            part.setLength(3L << 30);
        }
        assertEquals(3L << 30, FileSizeCalculator.getDirSize(folder));
    }

    /** 500 is the failed state the list shows; a failure message always passes the hidden-text check that leads there. */
    @Test
    public void downloadWhoseUrlFailsEndsInTheErrorState() {
        // A path the server does not serve, so the request fails.
        MovieDownloadItem missing = queue("105", "media/none/105.mp4");
        start(missing);
        assertTrue(ApiStub.await(() -> record("105").getDownStatus() == 500));
        assertFalse(DownloadManager3.isTaskRunning("105"));
        // A failed task leaves no file at its cache path.
        assertFalse(new File(missing.getCashFilePath()).exists());
    }

    /** The premium branch of the same tap: the episode is queued in the local store (the route then stops in VideoDownloader, see README). */
    @Test
    public void paidUserTappingAnEpisodeOnTheDetailPageQueuesIt() {
        // Paid users get the download route; the free test leaves the flag at false from the
        // setup.
        SharedPrefsHelper.put(app, StringConstants.svipKey, true);
        tapFirstEpisodeOnTheDetailPageOf("201");

        assertTrue(ApiStub.await(() -> !DatabaseManager.getDatabase().query(DownloadEpisode.class).isEmpty()));
    }

    @Test
    public void freeUserTappingAnEpisodeOnTheDetailPageIsOfferedThePartnerAppNotADownload() {
        tapFirstEpisodeOnTheDetailPageOf("201");

        // For a free user a dialog shows instead, and no episode record is written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(DatabaseManager.getDatabase().query(DownloadEpisode.class).isEmpty());
    }

    @Test
    public void theDetailPageLoadsAgainWhenItsRetryIsTappedAfterAFailure() throws Exception {
        int port = api.server.getPort();
        // With the server stopped, the detail page's first load fails and its retry view shows.
        api.server.stop();
        Activity from = Robolectric.buildActivity(Activity.class).get();
        MovieDetailActivity.StartMyActivity(from, "201");
        MovieDetailActivity detail = ApiStub.next(from, MovieDetailActivity.class);
        assertTrue(ApiStub.await(() -> detail.findViewById(R.id.dCKp).getVisibility() == View.VISIBLE));

        // The new server on the same port lets the retry load all three episodes.
        api.server = new ApiStubServer(port);
        detail.findViewById(R.id.dCKp).performClick();
        assertTrue(ApiStub.await(() -> showsItsThreeEpisodes(detail)));
    }

    /**
     * Opens the detail page for the id, waits for its three episodes, lays the list out so rows
     * exist, and taps the first.
     */
    private void tapFirstEpisodeOnTheDetailPageOf(String id) {
        Activity from = Robolectric.buildActivity(Activity.class).get();
        MovieDetailActivity.StartMyActivity(from, id);
        MovieDetailActivity detail = ApiStub.next(from, MovieDetailActivity.class);
        assertTrue(ApiStub.await(() -> showsItsThreeEpisodes(detail)));
        RecyclerView episodes = detail.findViewById(R.id.dEBw);
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 2000);
        episodes.getChildAt(0).performClick();
    }

    /**
     * findViewById can return null before the content is set, which this check allows for while
     * await polls.
     */
    private static boolean showsItsThreeEpisodes(MovieDetailActivity detail) {
        RecyclerView episodes = detail.findViewById(R.id.dEBw);
        return episodes != null && episodes.getAdapter().getItemCount() == 3;
    }

    /** A title queued the way the Me tab queues it, and the task the service is handed for its record. */
    private MovieDownloadItem queue(String id, String path) {
        DownloadMovie movie = new DownloadMovie();
        movie.setMovie_id(id);
        movie.setFileName("Title " + id);
        movie.setTitle("Title " + id);
        // The video type becomes the extension of the task's file name below.
        movie.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // startTask writes the record; movie.path is read only after this call.
        DownloadManager2.getInstance().startTask(movie, app);
        MovieDownloadItem item = new MovieDownloadItem();
        item.url = api.server.getBaseUrl() + path;
        item.path = movie.path;
        // The file name is the record's file name, a dot, and its video type.
        item.name = movie.getFileName() + "." + movie.getVideoType();
        item.movieId = id;
        return item;
    }

    /** The ADD command with a new copy of the task, as the app sends it (a parcelled intent holds a copy). */
    private Intent addIntent(MovieDownloadItem item) {
        // A separate copy, so the service never shares the test's own item.
        MovieDownloadItem task = new MovieDownloadItem(item.name, item.url, item.path);
        task.movieId = item.movieId;
        Intent intent = new Intent(app, DownloadService.class).setAction(DownloadService.ACTION_ADD);
        return intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
    }

    private ServiceController<DownloadService> start(MovieDownloadItem item) {
        // Creates the service and delivers the first ADD with start id 1.
        return Robolectric.buildService(DownloadService.class, addIntent(item)).create().startCommand(0, 1);
    }

    /**
     * Returns the first record whose mid equals the id, assuming it exists; with none, get(0)
     * throws.
     */
    private static DownloadMovie record(String id) {
        return DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", id)).get(0);
    }

    /** The local playlist names as many segments as the stand-in's, each holding the stand-in's bytes. */
    private void assertSegmentsMatch(File playlist, String id) throws IOException {
        List<String> remote = segments(Arrays.asList(new String(fetch("media/hls/" + id + "/index.m3u8"), "UTF-8").split("\n")));
        List<String> local = segments(Files.readAllLines(playlist.toPath()));
        assertEquals(remote.size(), local.size());
        for (int i = 0; i < local.size(); i++) {
            assertArrayEquals(fetch("media/hls/" + id + "/" + remote.get(i)), read(new File(playlist.getParentFile(), local.get(i))));
        }
    }

    /**
     * Playlist lines that are empty or start with "#" are tags, not segments, and are dropped.
     */
    private static List<String> segments(List<String> lines) {
        List<String> segments = new ArrayList<>();
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) segments.add(line);
        }
        return segments;
    }

    /**
     * Reads the whole body of a path on the server into memory.
     */
    private byte[] fetch(String path) throws IOException {
        try (InputStream in = new URL(api.server.getBaseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream; it returns 0 only for an empty buffer, so the > 0
            // test ends the loop correctly.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static byte[] read(File file) throws IOException {
        // A missing file fails with its path in the message instead of an I/O exception.
        assertTrue(file + " missing", file.isFile());
        return Files.readAllBytes(file.toPath());
    }
}
