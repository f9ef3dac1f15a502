/*
 * Robolectric tests of the comment list on the player screen, run against the ApiStub server:
 * posting, being asked to log in, deleting, empty input, replies and likes, loading more, and the
 * landscape side panel. api.play opens the player for a title id, and tests that need a logged-in
 * user call ApiStub.logIn first. write taps an opener, types into the CommentInputDialog and taps
 * send, idling the main looper after each tap. shows measures and lays the dBkF list out 20000 px
 * tall so its rows are bound before searching their text; row relies on this to return the child
 * that holds a given text.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.fragment.MovieCommentFragment;
import com.zenverex.max.ui.popwindow.comment.CommentInputDialog;
import com.zenverex.max.ui.popwindow.comment.LoginPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void aPostedCommentShowsInTheList() {
        ApiStub.logIn();
        MoviePlayActivity screen = api.play("101");
        // Waits for a comment the server already holds, so the list has loaded before writing.
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        write(screen, "A harbour worth the wait.");
        assertTrue(ApiStub.await(() -> shows(screen, "A harbour worth the wait.")));
        // and so does the comment tab the player keeps for landscape
        assertTrue(has(ApiStub.laidOut(tab(screen).getView().findViewById(R.id.dETK)), "A harbour worth the wait."));
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInBeforeCommenting() {
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        // The log size is noted so only requests made after this point are checked.
        int before = api.server.requestLog().size();
        write(screen, "Let me in.");
        // Robolectric records the latest popup shown through the application, which must be the
        // login popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof LoginPopup && popup.isShowing());
        // No request after the write may carry the typed text.
        assertFalse(api.server.requestLog().subList(before, api.server.requestLog().size()).toString().contains("Let me in"));
    }

    @Test
    public void deletingOnesOwnCommentRemovesIt() {
        ApiStub.logIn();
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "Quiet and beautiful.")));
        // The row's dEVE view opens a popup whose dAsi entry asks to delete.
        row(screen, "Quiet and beautiful.").findViewById(R.id.dEVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dAsi).performClick();
        // Idling lets the confirmation dialog show before its ddTT button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddTT).performClick();
        // checked before the app's page-1 reload: the delete request's parameter names are hidden, so the stand-in
        // cannot tell which comment went
        assertFalse(shows(screen, "Quiet and beautiful."));
        // Only the deleted comment leaves; the other stays listed.
        assertTrue(shows(screen, "The ending got me."));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        ApiStub.logIn();
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        // Input of spaces only counts as empty.
        write(screen, "   ");
        ApiStub.settle();
        // The input dialog stays open when the text is not sent.
        assertTrue(input(screen).getDialog().isShowing());
        // No request to /comment? may appear anywhere in the log.
        assertFalse(api.server.requestLog().toString().contains("/comment?"));
    }

    @Test
    public void aReplyShowsUnderItsCommentAndALikeCountsUpThenBack() {
        ApiStub.logIn();
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        // Using the comment row's dDic view as the opener turns the written text into a reply to
        // that comment.
        write(screen, row(screen, "The ending got me.").findViewById(R.id.dDic), "Same here.");
        // the reply's text goes under hidden parameter names, so the stand-in's answer can't echo it: its row shows
        assertTrue(ApiStub.await(() -> row(screen, "The ending got me.").findViewById(R.id.dDQa).getVisibility() == View.VISIBLE));
        // A comment without replies keeps its dfsR view GONE.
        assertEquals(View.GONE, row(screen, "Quiet and beautiful.").findViewById(R.id.dfsR).getVisibility());

        // The dbbH tap is a toggle: the first tap brings the count to 1, the second brings it back
        // to 0.
        row(screen, "Quiet and beautiful.").findViewById(R.id.dbbH).performClick();
        assertTrue(ApiStub.await(() -> likes(screen, "Quiet and beautiful.").equals("1")));
        row(screen, "Quiet and beautiful.").findViewById(R.id.dbbH).performClick();
        assertTrue(ApiStub.await(() -> likes(screen, "Quiet and beautiful.").equals("0")));
    }

    @Test
    public void moreCommentsLoadAtTheEndOfTheList() {
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        RecyclerView list = screen.findViewById(R.id.dBkF);
        int rows = list.getAdapter().getItemCount();
        SmartRefreshLayout refresh = screen.findViewById(R.id.dcNV);
        // The refresh layout is given an exact 1080 by 1500 size and laid out, so autoLoadMore has
        // a measured layout to work with.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1500);
        refresh.autoLoadMore();
        // Two seconds of main-looper time let the load-more animation run and its request start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the page number goes under a hidden name, so the stand-in answers with the first page again
        assertTrue(ApiStub.await(() -> list.getAdapter().getItemCount() > rows));
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheCommentPanelOpensBesideThePlayerAndCloses() {
        MoviePlayActivity screen = api.play("101");
        assertTrue(ApiStub.await(() -> shows(screen, "The ending got me.")));
        // The dBoo view opens the side panel.
        screen.findViewById(R.id.dBoo).performClick();
        View window = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // Two measure, layout and idle rounds, so views made visible during the first round get
        // sizes in the second.
        for (int pass = 0; pass < 2; pass++) {
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, width, height);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View panel = screen.findViewById(R.id.daqJ);
        assertTrue(panel.isShown() && panel.getWidth() > 0);
        // The panel's left edge meets the player view's right edge, which is what places it beside
        // the player.
        assertEquals(screen.findViewById(R.id.dEhb).getRight(), panel.getLeft());
        assertTrue(has(tab(screen).getView().findViewById(R.id.dETK), "The ending got me."));
        // The tab's dCkt view closes the panel; a second of looper time lets the closing finish
        // before the check.
        tab(screen).getView().findViewById(R.id.dCkt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Returns null when no laid-out child holds the text; callers that go on to findViewById would
     * then throw.
     */
    private static View row(MoviePlayActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.dBkF);
        shows(screen, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Writes a new top-level comment through the screen's dcIj opener.
     */
    private static void write(MoviePlayActivity screen, String text) {
        write(screen, screen.findViewById(R.id.dcIj), text);
    }

    /**
     * Idling after the tap commits the dialog fragment, so input can find it and its view exists.
     */
    private static void write(MoviePlayActivity screen, View opener, String text) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View view = input(screen).getView();
        ((EditText) view.findViewById(R.id.comment_input)).setText(text);
        view.findViewById(R.id.comment_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the like count shown in the row's dhkH text.
     */
    private static String likes(MoviePlayActivity screen, String comment) {
        return ((TextView) row(screen, comment).findViewById(R.id.dhkH)).getText().toString();
    }

    /**
     * Returns the last CommentInputDialog in the activity's fragment list, or null when none is
     * attached.
     */
    private static CommentInputDialog input(MoviePlayActivity screen) {
        CommentInputDialog input = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentInputDialog) input = (CommentInputDialog) f;
        }
        return input;
    }

    /**
     * Returns the first MovieCommentFragment in the activity's fragment list, or null.
     */
    private static MovieCommentFragment tab(MoviePlayActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MovieCommentFragment) return (MovieCommentFragment) f;
        }
        return null;
    }

    private static boolean shows(MoviePlayActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.dBkF);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return has(list, text);
    }

    /**
     * Matches any TextView whose text contains the given string, searching depth-first; unlike the
     * visibility walk in BrowseTest it also looks inside views that are not shown.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
