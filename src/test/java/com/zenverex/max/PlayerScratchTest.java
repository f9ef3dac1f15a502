package com.zenverex.max;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.util.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerScratchTest {
    @Rule public ApiStub api = new ApiStub();

    @Test
    public void scratch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentRouter.playVideo(host, "201", "", "", 9, 1, "Harbor Lights", 5, "", "", false, false);
        Intent next = shadowOf(host).getNextStartedActivity();
        System.out.println("INTENT " + next + " " + next.getExtras());
        ActivityController<MoviePlayActivity> c = Robolectric.buildActivity(MoviePlayActivity.class, next).setup();
        ApiStub.await(() -> false);
        System.out.println("REQ " + api.server.requestLog());
    }
}
