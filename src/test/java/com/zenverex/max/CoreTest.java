/*
 * Robolectric tests of shared helpers: main-pager tabs that load only when first shown, two
 * preference stores that read each other's values, bold spans, player and calendar time formats,
 * and CountdownTimer's timer and interval lifetimes. The ApiStub rule serves the tab loads; the
 * lazy-tab test stops that server to show that revisiting a tab sends no new request.
 */
package com.zenverex.max;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.CountdownTimer;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpanUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.TimeFormatUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Rule
    public ApiStub stub = new ApiStub();

    @Test
    public void aLazyTabLoadsOnceWhenFirstShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_pager);
        List<View> loading = new ArrayList<>();
        List<View> retry = new ArrayList<>();
        // Shows tabs 1 and 2 in turn so each loads once while the server is up.
        for (int tab : new int[]{1, 2}) {
            pager.setCurrentItem(tab);
            ApiStub.settle();
            // instantiateItem hands back the fragment the pager already holds for that position,
            // so the page's own views are checked.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            loading.add(page.findViewById(R.id.dcLI));
            retry.add(page.findViewById(R.id.dCKp));
            assertTrue(ApiStub.await(() -> page.findViewById(R.id.dcLI).getVisibility() == View.GONE));
        }
        // With the server stopped, any reload on revisiting would fail and show a loading or retry
        // view, which the checks below rule out.
        stub.server.stop();
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        ApiStub.settle();
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, loading.get(i).getVisibility());
            assertEquals(View.GONE, retry.get(i).getVisibility());
        }
    }

    @Test
    public void aPreferenceKeepsItsValueAcrossTheStores() {
        Context app = RuntimeEnvironment.getApplication();
        // Written through one helper and read through the other, in both directions.
        SharedPrefsHelper.putPreference(app, "core_test_flag", Boolean.TRUE);
        assertTrue(SpUtil.getBoolean(app, "core_test_flag", false));
        SpUtil.putString(app, "core_test_word", "kept");
        assertEquals("kept", SharedPrefsHelper.getPreference(RuntimeEnvironment.getApplication(), "core_test_word", ""));

        // a stored value that can't be read as an object comes back as none
        SharedPrefsHelper.putPreference(app, "core_test_object", 5);
        // The "unset" sentinel tells a callback that passed null apart from one that never ran.
        Object[] read = {"unset"};
        SharedPrefsHelper.getObjectAsync("core_test_object", String.class, value -> read[0] = value);
        assertTrue(ApiStub.await(() -> read[0] == null));
    }

    @Test
    public void aPatternIsBoldWhereverItMatches() {
        // "harbor" occurs twice in the text, so two StyleSpans are expected.
        SpannableString text = SpanUtil.boldAndColorSpan(Color.RED, "harbor lights over the harbor", "harbor");
        assertEquals(2, text.getSpans(0, text.length(), StyleSpan.class).length);
    }

    @Test
    public void playerAndCalendarTimesFormat() {
        // Under an hour the format is mm:ss; 3605 s is 1 h 0 min 5 s, so it becomes 01:00:05.
        assertEquals("00:59", TimeFormatUtil.formatTime(59));
        assertEquals("05:07", TimeFormatUtil.formatTime(307));
        assertEquals("01:00:05", TimeFormatUtil.formatTime(3605));

        // Fixing the default zone makes the formatted date and time independent of the machine;
        // the setting stays for the rest of the JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds are 0 when the five values are
        // set.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 9, 7, 5);
        long millis = calendar.getTimeInMillis();
        assertEquals("2024-03-09", DateUtil.formatDate(millis));
        assertEquals("07:05", DateUtil.formatTime(millis));
        assertEquals("2024-03-09 07:05", DateUtil.format(millis));
    }

    /** A timer that fires ends only itself, so an interval started meanwhile keeps ticking; one stop ends every interval. */
    @Test
    public void aFiredTimerEndsOnlyItselfAndAStopEndsEveryInterval() {
        // One counter each: the first interval, the 100 ms timer, and a second interval started
        // after the timer.
        int[] ticks = new int[3];
        CountdownTimer.interval(20, t -> ticks[0]++);
        CountdownTimer.timer(100, t -> ticks[1]++);
        CountdownTimer.interval(20, t -> ticks[2]++);
        // The timer fires once after 100 ms.
        assertTrue(ApiStub.await(() -> ticks[1] == 1));
        int first = ticks[0], second = ticks[2];
        // Both intervals must keep ticking after the timer has fired, the second included.
        assertTrue(ApiStub.await(() -> ticks[0] > first + 2 && ticks[2] > second + 2));

        // After dispose, one settle lets ticks already under way land before the snapshot; a
        // second settle must then add none.
        CountdownTimer.dispose();
        ApiStub.settle();
        int[] stopped = ticks.clone();
        ApiStub.settle();
        assertArrayEquals(stopped, ticks);
    }
}
