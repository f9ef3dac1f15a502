/*
 * Tests MoviePlayActivity against ApiStub's server: opening a title from search and resuming it
 * from watch history, switching episodes in the EpisodePanel popup, the episode row's EventBus
 * registration, following, the Premium gate past the preview, and sharing. The screen's ExoPlayer
 * is reached by reflection on its private player field. playing() compares the current media URI
 * with the server's HLS path for an episode id, so a wait passes only for the right episode. Each
 * test first deletes every WatchHistory and SubscribeMovie row, so the resume and follow
 * assertions start from an empty database.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.litesuits.orm.LiteOrm;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.SearchActivity2;
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.ui.popwindow.EpisodePanel;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Robolectric decodes no media: "plays" here is ExoPlayer preparing the stand-in's stream, reaching READY and moving
 * its position as the test moves the clock, with the player screen's time bar following it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Before
    public void noHistoryNorFollowsYet() {
        LiteOrm db = DatabaseManager.getDatabase();
        db.delete(db.query(WatchHistory.class));
        db.delete(db.query(SubscribeMovie.class));
    }

    @Test
    public void aTitleFromSearchPlaysAndItsPositionReachesTheWatchHistoryOnLeaving() {
        // MainActivity is built directly, so LaunchActivity never runs here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_search).performClick();
        SearchActivity2 search = ApiStub.next(main, SearchActivity2.class);
        EditText box = search.findViewById(R.id.dEuz);
        box.setText("silent");
        // onEditorAction with IME_ACTION_SEARCH runs the box's search handler as the keyboard's
        // search key would, without any key event.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results list dEBw is polled until it exists and holds a row, which makes
        // getChildAt(0) below non-null.
        assertTrue(ApiStub.await(() -> search.findViewById(R.id.dEBw) != null && ((RecyclerView) search.findViewById(R.id.dEBw)).getChildCount() > 0));
        // the player gets the title under a hidden extra name that collides with the others: the stand-in answers
        // its detail request for the title the user tapped
        api.server.setCurrentTitle("101");
        ApiStub.slowTap(((RecyclerView) search.findViewById(R.id.dEBw)).getChildAt(0));

        // The tap only queues an intent. Building the player from it here gives the test a
        // controller, so it can later drive pause, stop and destroy itself.
        Intent open = shadowOf(search).getNextStartedActivity();
        ActivityController<MoviePlayActivity> player = Robolectric.buildActivity(MoviePlayActivity.class, open).setup();
        MoviePlayActivity screen = player.get();
        // Ready and playing are both required, because STATE_READY alone still holds while
        // playWhenReady is false.
        assertTrue(ApiStub.await(() -> exo(screen) != null && exo(screen).getPlaybackState() == Player.STATE_READY && exo(screen).isPlaying()));
        assertEquals("The Silent Harbor", ((TextView) ReflectionHelpers.getField(screen, "tv_title")).getText().toString());
        assertEquals(Uri.parse(api.server.getBaseUrl() + "media/hls/101/index.m3u8"), exo(screen).getCurrentMediaItem().localConfiguration.uri);
        // dCyC shows the total length: 600_000 ms formats as 10:00, and the same duration is
        // expected below as totalPlayProgress.
        assertEquals("10:00", ((TextView) screen.findViewById(R.id.dCyC)).getText().toString());

        // The main looper's clock moves 75 seconds and the player's position follows it. The bar
        // should then reach 75_000 ms, and dfqg should start with 01:15 (75 s is 1 min 15 s); only
        // its first five characters are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        SeekBar bar = screen.findViewById(R.id.dcBK);
        assertTrue(ApiStub.await(() -> bar.getProgress() >= 75_000));
        assertEquals("01:15", ((TextView) screen.findViewById(R.id.dfqg)).getText().toString().substring(0, 5));

        // The history row is read only after the full teardown, so the test does not depend on
        // which lifecycle step writes it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        player.pause().stop().destroy();
        WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(ReflectionHelpers.getField(screen, "movie_id"));
        assertEquals("The Silent Harbor", history.title);
        assertEquals("101", history.listId);
        assertTrue(history.playProgress >= 75_000);
        // totalPlayProgress is the 600_000 ms duration; playProgress is at least the 75_000 ms
        // reached before leaving.
        assertEquals(600_000, history.totalPlayProgress);

        // A second player built from the same intent must resume: once it is READY, its position
        // is at least the saved playProgress.
        MoviePlayActivity again = Robolectric.buildActivity(MoviePlayActivity.class, open).setup().get();
        assertTrue(ApiStub.await(() -> exo(again) != null && exo(again).getPlaybackState() == Player.STATE_READY));
        assertTrue(exo(again).getCurrentPosition() >= history.playProgress);
    }

    @Test
    public void theEpisodePanelPlaysTheChosenEpisode() {
        // Title 201 starts on episode id 20121, so the wait passes only once that episode's HLS
        // stream is the current item.
        MoviePlayActivity screen = api.play("201");
        assertTrue(ApiStub.await(() -> playing(screen, "20121")));

        screen.findViewById(R.id.dCYo).performClick();
        // The panel is a PopupWindow found through the application shadow. Its list is measured
        // and laid out by hand at 1000 x 1000 px, so its rows exist as child views before they are
        // counted.
        RecyclerView episodes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dEBw);
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 1000);
        assertEquals(3, episodes.getChildCount());
        assertEquals("Storm Warning", ((TextView) episodes.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is the second of the three episodes; clicking it should switch the stream to id
        // 20122.
        episodes.getChildAt(1).performClick();

        assertTrue(ApiStub.await(() -> playing(screen, "20122")));
        // The title's watch-history row now records the new episode id in listId.
        assertEquals("20122", MovieTaskManager.getInstance().findHistoryByMovieId(ReflectionHelpers.getField(screen, "movie_id")).listId);

        // a title with no seasons, and none watched, opens an empty panel
        new EpisodePanel(screen, "299").show("", new ArrayList<>(), new HashMap<>(), new ArrayList<>(), null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The details list's episode row listens for download news while its screen lives, and no longer. */
    @Test
    public void theEpisodeRowStopsListeningWhenThePlayerCloses() {
        ActivityController<MoviePlayActivity> player = api.player("201");
        MoviePlayActivity screen = player.get();
        assertTrue(ApiStub.await(() -> playing(screen, "20121")));
        // laidOut forces a layout, so the details list has child views whose holders can be
        // inspected.
        RecyclerView details = (RecyclerView) ApiStub.laidOut(screen.findViewById(R.id.dBkF));
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < details.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = details.getChildViewHolder(details.getChildAt(i));
            // The holder is matched by its simple class name. When several match the last one is
            // kept, and when none match row stays null.
            if (holder.getClass().getSimpleName().equals("EpsHolder")) row = holder;
        }
        assertTrue(EventBus.getDefault().isRegistered(row));
        player.pause().stop().destroy();
        // The same holder is registered while the player lives and is gone from EventBus once
        // destroy has run.
        assertFalse(EventBus.getDefault().isRegistered(row));
    }

    @Test
    public void followTogglesOnAndOffWithItsIcon() {
        MoviePlayActivity screen = api.play("202");
        assertTrue(ApiStub.await(() -> playing(screen, "20211")));
        View follow = screen.findViewById(R.id.damv);
        ImageView icon = screen.findViewById(R.id.dfDJ);
        // The icon's source resource id is recorded before any click, and each toggle is compared
        // with it rather than with a named drawable.
        int notFollowing = shadowOf(icon.getDrawable()).getCreatedFromResId();
        assertFalse(followed("The Quiet Engineers"));

        // Each click changes the follow state at once: DownloadManager2's subscribe list and the
        // icon are checked with no wait in between.
        follow.performClick();
        assertTrue(followed("The Quiet Engineers"));
        assertNotEquals(notFollowing, shadowOf(icon.getDrawable()).getCreatedFromResId());

        follow.performClick();
        assertFalse(followed("The Quiet Engineers"));
        assertEquals(notFollowing, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLockedTitleAsksAFreeUserForPremiumPastItsPreview() {
        // The count is written before the player opens, so the value is in place when the screen
        // starts.
        SpUtil.putInt(RuntimeEnvironment.getApplication(), StringConstants.NEW_USER_FREE_AD_COUNT, 0);
        MoviePlayActivity screen = api.play("107");
        assertTrue(ApiStub.await(() -> playing(screen, "107")));
        SeekBar bar = screen.findViewById(R.id.dcBK);
        assertTrue(ApiStub.await(() -> bar.getMax() == 600_000));
        // cacheSeconds is in seconds and is turned into ms to match the bar, whose max is 600_000.
        // For example, 120 s gives 120_000, so the first seek goes to 110_000 and the second to
        // 130_000.
        int preview = SessionManager2.getInstance().cacheSeconds * 1000;
        bar.setProgress(preview - 10_000);
        // setProgress from code does not seek by itself. The test calls onStopTrackingTouch as the
        // end of a drag would, then waits for the player's position to follow.
        screen.onStopTrackingTouch(bar);
        assertTrue(ApiStub.await(() -> exo(screen).getCurrentPosition() >= preview - 10_000 && bar.getProgress() >= preview - 10_000));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);

        bar.setProgress(preview + 10_000);
        screen.onStopTrackingTouch(bar);
        // Past the preview the SubscriptionDialog shows and playWhenReady turns false, so playback
        // is held while the dialog is up.
        assertTrue(ApiStub.await(() -> ShadowDialog.getLatestDialog() instanceof SubscriptionDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(exo(screen).getPlayWhenReady());

        ShadowDialog.getLatestDialog().findViewById(R.id.dgQE).performClick();
        // The dialog's dgQE control starts VipActivity.
        assertEquals(VipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingSendsTheTitlesLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentRouter.openVideoDetail(main, "201", "", "", 9, 1, "Harbor Lights", 5, "", "", false);
        MoviePlayActivity player = ApiStub.next(main, MoviePlayActivity.class);
        // The expected share text is built from the title the screen holds once it is non-empty,
        // not from the name passed to openVideoDetail.
        assertTrue(ApiStub.await(() -> !TextUtils.isEmpty((String) ReflectionHelpers.getField(player, "title"))));
        String title = ReflectionHelpers.getField(player, "title");

        player.findViewById(R.id.dfUM).performClick();
        // A one-slot array lets the lambda keep the intent it polled, because a lambda can capture
        // only effectively final locals.
        Intent[] chooser = new Intent[1];
        assertTrue(ApiStub.await(() -> (chooser[0] = shadowOf(player).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message so a mismatch prints it. The prefix carries
        // the title and the server's share path; the suffix carries para3 with spaces turned into
        // underscores, so Harbor Lights must end in para3=Harbor_Lights.
        assertTrue(text, text.startsWith("Unlock " + title + " with me\n" + api.server.getBaseUrl() + "web/share/"));
        assertTrue(text, text.endsWith("para3=" + title.replace(" ", "_")));
    }

    private static boolean followed(String title) {
        // Scans DownloadManager2's subscribe list for an exact title match; equals is called on
        // the argument, so entries with a null title never match.
        for (SubscribeMovie movie : DownloadManager2.getInstance().getSubscribeList()) {
            if (title.equals(movie.title)) return true;
        }
        return false;
    }

    /** Whether the player is playing the stand-in's stream of this episode. */
    private boolean playing(MoviePlayActivity screen, String episodeId) {
        ExoPlayer exo = exo(screen);
        // Comparing the URI ties the check to one episode, so a player still playing the previous
        // episode fails it.
        return exo != null && exo.isPlaying() && exo.getCurrentMediaItem().localConfiguration.uri.equals(Uri.parse(api.server.getBaseUrl() + "media/hls/" + episodeId + "/index.m3u8"));
    }

    private static ExoPlayer exo(MoviePlayActivity screen) {
        // The private player field stays null until the screen creates its wrapper, so await
        // conditions can call this before playback has started.
        com.android.player.ExoPlayerWrapper wrapper = ReflectionHelpers.getField(screen, "player");
        return wrapper == null ? null : wrapper.getExoPlayer();
    }
}
