package com.zenverex.max;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.zenverex.max.ui.activity.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseScratchTest {
    @Rule
    public ApiStub stub = new ApiStub();

    @Test
    public void scratch() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiStub.await(() -> false);
        int tab = Integer.getInteger("tab", 0);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(tab);
        ApiStub.await(() -> false);
        Fragment host = main.getSupportFragmentManager().getFragments().get(tab);
        for (String in : System.getProperty("inner", "0").split(",")) {
            int i = Integer.parseInt(in);
            ((ViewPager) host.getView().findViewById(R.id.dfbG)).setCurrentItem(i);
            ApiStub.await(() -> false);
            Fragment page = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dfbG + ":" + i);
            System.out.println("PAGE " + i + " " + page);
            if (page != null && page.getView() != null) dump(page.getView(), "");
        }
        for (String s : stub.server.requestLog()) System.out.println("REQ " + s);
    }

    static void dump(View v, String ind) {
        if (Boolean.getBoolean("all") || v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("DUMP " + ind + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
