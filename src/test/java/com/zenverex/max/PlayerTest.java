package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.SearchActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Robolectric decodes no media: "plays" here is ExoPlayer preparing the stand-in's stream, reaching READY and moving
 * its position as the test moves the clock, with the player screen's time bar following it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void aTitleFromSearchPlaysAndItsPositionReachesTheWatchHistoryOnLeaving() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_search).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.dEuz);
        box.setText("silent");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ApiStub.await(() -> ((RecyclerView) search.findViewById(R.id.dEBw)).getChildCount() == 1));
        // the player gets the title under a hidden extra name that collides with the others: the stand-in answers
        // its detail request for the title the user tapped
        api.server.setCurrentTitle("101");
        Thread.sleep(510);
        ((RecyclerView) search.findViewById(R.id.dEBw)).getChildAt(0).performClick();

        ActivityController<MoviePlayActivity> player = Robolectric.buildActivity(MoviePlayActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        MoviePlayActivity screen = player.get();
        assertTrue(ApiStub.await(() -> exo(screen) != null && exo(screen).getPlaybackState() == Player.STATE_READY && exo(screen).isPlaying()));
        assertEquals("The Silent Harbor", ((TextView) ReflectionHelpers.getField(screen, "tv_title")).getText().toString());
        assertEquals(Uri.parse(api.server.getBaseUrl() + "media/hls/101/index.m3u8"), exo(screen).getCurrentMediaItem().localConfiguration.uri);
        assertEquals("10:00", ((TextView) screen.findViewById(R.id.dCyC)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        SeekBar bar = screen.findViewById(R.id.dcBK);
        assertTrue(ApiStub.await(() -> bar.getProgress() >= 75_000));
        assertEquals("01:15", ((TextView) screen.findViewById(R.id.dfqg)).getText().toString().substring(0, 5));

        screen.onBackPressed();
        player.pause().stop().destroy();
        WatchHistory history = MovieTaskManager.getInstance().getHistory().get(0);
        assertEquals("The Silent Harbor", history.title);
        assertEquals("101", history.listId);
        assertTrue(history.playProgress >= 75_000);
        assertEquals(600_000, history.totalPlayProgress);
    }

    private static ExoPlayer exo(MoviePlayActivity screen) {
        com.android.player.ExoPlayerWrapper wrapper = ReflectionHelpers.getField(screen, "player");
        return wrapper == null ? null : wrapper.getExoPlayer();
    }
}
