/*
 * Walks one long path through the app on a 360 x 740 dp screen. It builds LaunchActivity, advances
 * the main looper two seconds so it moves on to MainActivity, and then taps through the home,
 * search, Movies, Premium and Me tabs. ApiStub.next turns the intent the current screen has just
 * started into the next live activity, so each step depends on the screen the step before left
 * open. Each screen opened along the way is closed with its back control or finish() before the
 * walk moves to the next tab.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.ui.activity.DetailActivity;
import com.zenverex.max.ui.activity.LaunchActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MessageCenterActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.SearchActivity2;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.ThemeSelectActivity;

import io.github.leonhover.theme.d;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The ways in from the app's start on a phone of 360 x 740 dp, each control tapped where it is drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void eachWayInFromTheStartTakesATouch() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = ApiStub.next(launch, MainActivity.class);
        Walk.settle();

        // home: a channel, a row's "See all", a poster
        Walk.tap(Walk.tab(R.id.dCMT, 1));
        // Switching to tab 1 and back to tab 0 leaves the rest of the home steps on the first
        // channel.
        Walk.tap(Walk.tab(R.id.dCMT, 0));
        Walk.tap(R.id.tv_more);
        // "See all" opens DetailActivity; back() closes it before the poster in rv_list is tapped.
        back(ApiStub.next(main, DetailActivity.class), R.id.dcrX);
        Walk.tap(((ViewGroup) Walk.find(R.id.rv_list)).getChildAt(0));
        MoviePlayActivity player = ApiStub.next(main, MoviePlayActivity.class);
        Walk.settle();
        // dcRz is tapped only while ddti is not shown, so the tap on dAAo below happens with ddti
        // on screen either way.
        if (!Walk.find(R.id.ddti).isShown()) Walk.tap(R.id.dcRz);
        Walk.tap(R.id.dAAo);
        player.finish();

        // search
        Walk.tap(R.id.main_search);
        SearchActivity2 search = ApiStub.next(main, SearchActivity2.class);
        Walk.tap(R.id.dEuz);
        search.finish();

        // the Movies tab's own tabs, a Premium plan, the log-in page
        Walk.tap(Walk.tab(R.id.main_tabs, 1));
        // The TabLayout dCMT gets its second tab only some time after the tab switch, so the test
        // polls for it before it taps tab 1.
        assertTrue(ApiStub.await(() -> ((TabLayout) Walk.find(R.id.dCMT)).getTabCount() > 1));
        Walk.tap(Walk.tab(R.id.dCMT, 1));
        Walk.tap(Walk.tab(R.id.main_tabs, 3));
        // The test waits until dgmk is shown. scrolledTo then brings dgmk and dbzN into view, so
        // each tap lands where the control is drawn.
        assertTrue(ApiStub.await(() -> Walk.find(R.id.dgmk).isShown()));
        Walk.tap(Walk.scrolledTo(R.id.dgmk));
        Walk.tap(Walk.scrolledTo(R.id.dbzN));
        Activity logIn = ApiStub.next(main, AccountLoginActivity.class);
        Walk.tap(R.id.dDQN);
        Walk.tap(R.id.dEiX);
        back(logIn, R.id.dcrX);

        // the Me tab: sign-in, settings, feedback, themes, messages
        Walk.tap(Walk.tab(R.id.main_tabs, 4));
        Walk.tap(R.id.ddKT);
        Activity signUp = ApiStub.next(main, AccountRegisterActivity.class);
        Walk.tap(R.id.dcsm);
        Walk.tap(R.id.daGp);
        back(signUp, R.id.dcrX);
        Walk.tap(R.id.dfap);
        // The settings and feedback screens are both SinglePageActivity. They are told apart only
        // by the control that started them, so each is closed before the next one opens.
        Activity settings = ApiStub.next(main, SinglePageActivity.class);
        Walk.tap(R.id.dHhy);
        Walk.tap(R.id.dAll);
        back(settings, R.id.dcrX);
        Walk.tap(R.id.dfli);
        Activity feedback = ApiStub.next(main, SinglePageActivity.class);
        Walk.tap(R.id.dAfc);
        back(feedback, R.id.dcrX);
        Walk.tap(R.id.dfEw);
        Activity themes = ApiStub.next(main, ThemeSelectActivity.class);
        Walk.tap(R.id.dgNv);
        Walk.tap(R.id.dFEa);
        assertEquals(2, d.l());
        back(themes, R.id.dcrX);
        Walk.tap(R.id.dDSl);
        // The walk ends on MessageCenterActivity without closing it.
        ApiStub.next(main, MessageCenterActivity.class);
        Walk.tap(R.id.dhCZ);
        Walk.tap(R.id.dhLP);
    }

    /** The screen's back control closes it. */
    private static void back(Activity screen, int backId) {
        // The tap is made on a view of the given screen, not the current one. isFinishing() then
        // shows that this tap closed the screen.
        Walk.tap(screen.findViewById(backId));
        assertTrue(screen.isFinishing());
    }
}
