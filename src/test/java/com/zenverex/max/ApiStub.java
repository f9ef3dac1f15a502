package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/** Runs the API stand-in on this machine for a test and points the app's server setting at it; the user's steps the tests share. */
public class ApiStub extends ExternalResource {
    public ApiStubServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiStubServer(0);
        SpUtil.putString(RuntimeEnvironment.getApplication(), StringConstants.KEY_SERVER_URL, server.getBaseUrl());
    }

    @Override
    protected void after() {
        settle();
        server.stop();
    }

    /** Lets the requests under way finish (about a second of the main looper). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's requests go over the network. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** A user's tap; the app handles it before the next one. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap on a title or link: ClickGuard drops one within 500 ms (of the wall clock) of the one before. */
    public static void slowTap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Lays a list out at phone width, as tall as its rows need (some rows set their text once they have a width). */
    public static View laidOut(View list) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /** The screen the given one starts next (once it has started it), checked to be of the type, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    /** As next(), with the screen's controller, for a test that closes it. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /** The home showing the given tab. */
    public static ActivityController<MainActivity> home(int tab) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) home.get().findViewById(R.id.main_pager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The player opened on a title the way the app's lists open it. */
    public MoviePlayActivity play(String titleId) {
        return player(titleId).get();
    }

    /** As play(), with the player's controller, for a test that closes it. */
    public ActivityController<MoviePlayActivity> player(String titleId) {
        server.setCurrentTitle(titleId);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.playVideo(list, titleId, "", "", 9, 1, "", 5, "", "", false, false);
        return nextController(list, MoviePlayActivity.class);
    }

    /** The user mira (uid 9001) logged in, as a log-in saves her. */
    public static void logIn() {
        UserResponse login = new UserResponse();
        login.data = new UserResponse.DataBean();
        login.data.uid = "9001";
        UserInfo mira = new UserInfo();
        mira.uid = "9001";
        mira.user_name = "mira";
        AccountSyncManager.saveAccount(login, mira);
    }
}
