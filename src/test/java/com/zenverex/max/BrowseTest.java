package com.zenverex.max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenverex.max.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public ApiStub stub = new ApiStub();

    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiStub.await(() -> false);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(Integer.getInteger("tab", 0));
        ApiStub.await(() -> false);
        ((androidx.viewpager.widget.ViewPager) main.getSupportFragmentManager().getFragments().get(Integer.getInteger("tab", 0)).getView().findViewById(R.id.dfbG)).setCurrentItem(Integer.getInteger("inner", 0));
        ApiStub.await(() -> false);
        for (String s : stub.server.requestLog()) System.out.println("REQ " + s);
        dump(main.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
