/*
 * Robolectric tests of the Me tab's settings: cache clearing with its storage bar, theme choice
 * and its persistence, and both feedback forms. Before each test, a PostRecorder is installed as
 * the xUtils HttpManager. It copies every asynchronous POST body's values into posted and hands
 * each call on to the saved real manager, so requests still reach the ApiStub server. After each
 * test the real manager is put back. background() reads the theme's background colour so theme
 * changes can be compared with the day and night colours.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenverex.max.ApiStub.home;
import static com.zenverex.max.ApiStub.next;
import static com.zenverex.max.ApiStub.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.data.bean.FeedbackOption;
import com.zenverex.max.data.bean.StyleBean;
import com.zenverex.max.ui.activity.FragmentHostActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.StyleDetailActivity;
import com.zenverex.max.ui.activity.ThemeSelectActivity;
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.adapter.OptionAdapter;
import com.zenverex.max.util.ExoCacheManager;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ThemeHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.github.leonhover.theme.d;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public ApiStub api = new ApiStub();

    /** The values of each POST the app hands to xUtils (the stand-in never sees those under hidden names). */
    private final List<List<String>> posted = new CopyOnWriteArrayList<>();
    /**
     * Saved before the recorder replaces it, then used both for delegation and for restoring the
     * manager after the test.
     */
    private HttpManager realHttp;

    @Before
    public void recordPosts() {
        realHttp = x.http();
        // Installed before any test builds an activity, so posts sent while a screen starts up are
        // recorded too.
        x.Ext.setHttpManager(new PostRecorder());
    }

    @After
    public void restoreHttp() {
        x.Ext.setHttpManager(realHttp);
    }

    /**
     * Resolves the attribute with resolveRefs true, so tv.data holds the final colour value rather
     * than a reference.
     */
    private static int background(Activity activity) {
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.theme_m_background_color, tv, true);
        return tv.data;
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 100 blocks with 40 free and 40 available means (100-40)/100 = 60% used, the progress the
        // storage bar must show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40);
        MainActivity main = home(4).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.dDVD).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ddKT).getVisibility());
        assertEquals(60, ((ProgressBar) main.findViewById(R.id.dCXy)).getProgress());

        tap(main, R.id.dfap);
        Activity settings = next(main, SinglePageActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.dCkb).getVisibility()); // the log-in area
        // A file is placed in the player's cache directory so the clear has something to remove.
        File cacheDir = new File(settings.getExternalCacheDir(), ExoCacheManager.CACHE_DIR_NAME);
        File piece = new File(cacheDir, "video/0.1.v3.exo");
        piece.getParentFile().mkdirs();
        assertTrue(piece.createNewFile());

        tap(settings, R.id.dHhy);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Dismissing with dAll closes the dialog and must leave the cached file in place.
        tap(confirm.findViewById(R.id.dAll));
        assertFalse(confirm.isShowing());
        assertTrue(piece.exists());

        tap(settings, R.id.dHhy);
        // Confirming with dGfb empties the cache directory without deleting it, since list() still
        // returns an array, and shows the success toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dGfb));
        assertEquals(0, cacheDir.list().length);
        assertEquals(main.getString(R.string.setting_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeChoicePersists() {
        MainActivity main = home(4).get();
        int night = ContextCompat.getColor(main, R.color.theme_background_night);
        int day = ContextCompat.getColor(main, R.color.theme_background);
        // The app starts in night mode.
        assertEquals(night, background(main));

        tap(main, R.id.dfEw);
        Activity themes = next(main, ThemeSelectActivity.class);
        // Choosing dDus switches the running MainActivity to the day colour. A newly built
        // MainActivity shows that the choice was saved.
        tap(themes, R.id.dDus);
        assertEquals(0, d.l());
        assertEquals(day, background(main));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(day, background(restarted));

        tap(themes, R.id.dgNv);
        assertEquals(night, background(Robolectric.buildActivity(MainActivity.class).setup().get()));

        // vp "1" marks this style as one that, by the assertions below, sends the user to
        // VipActivity instead of applying it.
        StyleBean premium = new StyleBean();
        premium.id = "7";
        premium.title = "Velvet";
        premium.style = "3";
        premium.vp = "1";
        premium.link = "velvet";
        premium.preview = Collections.singletonList(api.server.getBaseUrl() + "media/cover/7.png");
        ThemeHelper.saveStyle(premium);
        Activity list = Robolectric.buildActivity(ThemeSelectActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.dEGm);
        // Measuring and laying out gives the list view holders. Without that,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((android.view.ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Activity detail = next(list, StyleDetailActivity.class);
        tap(detail, R.id.dGWQ);
        assertEquals(VipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, d.l());
        // Opening the premium style must not select it in the saved style list.
        assertFalse(ThemeHelper.getStyleList().get(0).isSelect);
    }

    @Test
    public void feedbackPostsItsReasonAndText() {
        MainActivity main = home(4).get();
        IntentRouter.openInstallFeedback(main);
        Activity form = next(main, FragmentHostActivity.class);
        RecyclerView reasons = form.findViewById(R.id.dEGm);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        // Reason 1 is clicked through its row view, and the adapter's data must then mark it
        // selected.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        FeedbackOption reason = ((OptionAdapter) reasons.getAdapter()).getDatas().get(1);
        assertTrue(reason.isSelect);
        ((EditText) form.findViewById(R.id.dGUd)).setText("Could not find the tools app");
        ((EditText) form.findViewById(R.id.ddvW)).setText("mira@example.com");
        // The server log size is taken before submitting, so exactly one new request is expected.
        int requests = api.server.requestLog().size();
        tap(form, R.id.dAfc);

        // The form finishing marks a completed submit, and the wait covers the asynchronous post.
        assertTrue(ApiStub.await(form::isFinishing));
        assertEquals(main.getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(requests + 1, api.server.requestLog().size());
        List<String> values = postsWith("mira@example.com").get(0);
        String message = null;
        for (String v : values) {
            if (v.endsWith("-Could not find the tools app")) message = v;
        }
        // The posted message must end with the reason's desc, then two dashes, then the text.
        // Requiring it to be longer than that tail means something comes before the reason.
        String tail = reason.desc + "-" + "-Could not find the tools app";
        assertTrue(message != null && message.endsWith(tail) && message.length() > tail.length());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        MainActivity main = home(4).get();
        // This form, opened from the Me tab, checks the advice first and then the email.
        tap(main, R.id.dfli);
        Activity form = next(main, SinglePageActivity.class);
        tap(form, R.id.dAfc);
        assertEquals(main.getString(R.string.please_enter_your_advice), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.dGUd)).setText("Playback stutters");
        tap(form, R.id.dAfc);
        assertEquals(main.getString(R.string.please_enter_your_email), ShadowToast.getTextOfLatestToast());

        IntentRouter.openInstallFeedback(main);
        Activity reasons = next(main, FragmentHostActivity.class);
        ((EditText) reasons.findViewById(R.id.ddvW)).setText("mira@example.com");
        // The install-feedback form refuses a missing advice even when an email is given.
        tap(reasons, R.id.dAfc);
        assertEquals(main.getString(R.string.please_enter_your_advice), ShadowToast.getTextOfLatestToast());
        // Waits for pending work so a late post would show up in posted before the check.
        ApiStub.settle();
        assertTrue(postsWith("mira@example.com").isEmpty() && postsWith("Playback stutters").isEmpty());
        assertFalse(form.isFinishing() || reasons.isFinishing());
    }

    /**
     * Matches whole values exactly, not substrings.
     */
    private List<List<String>> postsWith(String value) {
        List<List<String>> found = new ArrayList<>();
        for (List<String> values : posted) {
            if (values.contains(value)) found.add(values);
        }
        return found;
    }

    /**
     * Only post and request with POST are recorded. Every other call, including all sync variants,
     * is handed on unrecorded.
     */
    private class PostRecorder implements HttpManager {
        private void record(RequestParams params) {
            List<String> values = new ArrayList<>();
            // Only values are kept, because keys are dropped, and a missing value becomes an empty
            // string.
            for (KeyValue kv : params.getBodyParams()) values.add(kv.getValueStrOrEmpty());
            posted.add(values);
        }

        @Override
        public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
            return realHttp.get(params, callback);
        }

        @Override
        public <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback) {
            record(params);
            return realHttp.post(params, callback);
        }

        @Override
        public <T> Callback.Cancelable request(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) {
            if (method == HttpMethod.POST) record(params);
            return realHttp.request(method, params, callback);
        }

        @Override
        public <T> T getSync(RequestParams params, Class<T> cls) throws Throwable {
            return realHttp.getSync(params, cls);
        }

        @Override
        public <T> T postSync(RequestParams params, Class<T> cls) throws Throwable {
            return realHttp.postSync(params, cls);
        }

        @Override
        public <T> T requestSync(HttpMethod method, RequestParams params, Class<T> cls) throws Throwable {
            return realHttp.requestSync(method, params, cls);
        }

        @Override
        public <T> T requestSync(HttpMethod method, RequestParams params, Callback.TypedCallback<T> callback) throws Throwable {
            return realHttp.requestSync(method, params, callback);
        }
    }
}
