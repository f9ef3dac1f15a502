/*
 * Robolectric tests of the launch screen: a normal start that finishes on MainActivity with its
 * five tabs, and a start that shows a dialog and, whichever of its two buttons is pressed, opens
 * an ACTION_VIEW intent for the app's package and finishes without reaching the home.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.ui.activity.LaunchActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.StringConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchEndsOnTheHomeShowingItsTabs() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(LaunchActivity.startAPTime > 0);
        // Advances the main looper's clock two seconds so that delayed launch work runs; only
        // after that is the launch screen finishing and the home started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launch.get().isFinishing());
        MainActivity main = ApiStub.next(launch.get(), MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Home", String.valueOf(tabs.getTabAt(0).getText()));
    }

    @Test
    public void aSignatureNotOnTheStoredListShowsTheBlockingDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hdl.m3u8.f.b.f(app, StringConstants.encodedText113, Collections.singletonList("0A:1B:2C:3D"));
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        // Registers an activity that answers ACTION_VIEW with the default category, so the view
        // intent started by either button resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, view);

        for (int button : new int[]{R.id.dEiX, R.id.dEiQ}) {
            // Each button gets a freshly built launch screen, since the first pass finishes its
            // own.
            ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent opened = shadowOf(launch.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertTrue(opened.getDataString().endsWith(app.getPackageName()));
            assertTrue(launch.get().isFinishing());
            // getNextStartedActivity removes the intent it returns, so this second call sees only
            // starts after the view intent; null means nothing else, such as the home, was
            // started.
            assertFalse(shadowOf(launch.get()).getNextStartedActivity() != null); // the home never opens
        }
    }
}
