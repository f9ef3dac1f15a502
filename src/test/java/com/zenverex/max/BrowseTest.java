package com.zenverex.max;

import android.content.Intent;
import android.os.Looper;

import com.zenverex.max.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public ApiStub stub = new ApiStub();

    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.zenverex.max.network.ApiRequests.postThirtyDays("", "", new com.zenverex.max.network.StatusListener() {
            public void onEvent(int c, String m) { System.out.println("EVENT " + c + " " + m); }
            public void onNotice(int c, String m) { System.out.println("NOTICE " + m.substring(0, 300)); }
        });
        ApiStub.await(() -> false);
        for (String s : stub.server.requestLog()) System.out.println("REQ " + s);
    }
}
