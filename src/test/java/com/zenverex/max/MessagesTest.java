/*
 * Robolectric tests of the message centre and push notifications, against the ApiStub server.
 * Before each test, every notice cached by CacheManager is deleted through its RxJava observables,
 * which are blocked on, so counts start at zero. The tests store a notice and follow its tap into
 * MainActivity, show a new-episode push whose image fails, and show a continue-watching push built
 * from saved history. The last test also checks that the same title is not pushed again.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zenverex.max.api.CacheManager;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.data.bean.PushMessage;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.service.PushMessageService;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MessageCenterActivity;
import com.zenverex.max.ui.notifications.NotificationConstants;
import com.zenverex.max.ui.notifications.NotificationHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public ApiStub api = new ApiStub();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetNoticesEarlierTestsFetched() {
        CacheManager cache = CacheManager.getInstance();
        // The first emitted list is deleted. lastOrDefault blocks until the delete completes and
        // doesn't fail when nothing is emitted.
        cache.deleteNotices(cache.loadNotices().toBlocking().first()).toBlocking().lastOrDefault(null);
    }

    @Test
    public void storedMessageOpensItsTargetAndIsMarkedRead() {
        ActionBean.DataBean stored = new ActionBean.DataBean();
        stored.setId("m1");
        stored.setJobid("m1");
        stored.setTitle("New season");
        stored.setContent("Harbor Lights is back");
        stored.setFlag(com.zenverex.max.receiver.StringConstants.encodedString22); // the home flag (flags are hidden, so all come out alike)
        CacheManager.getInstance().saveNotices(Collections.singletonList(stored)).toBlocking().first();

        MainActivity main = ApiStub.home(4).get();
        main.findViewById(R.id.dDSl).performClick(); // the Me tab's messages shortcut
        MessageCenterActivity centre = ApiStub.next(main, MessageCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.dCSi);
        // Notices load asynchronously, so the test waits for the single stored one before laying
        // out the list.
        assertTrue(ApiStub.await(() -> list.getAdapter().getItemCount() == 1));
        // Layout is needed before findViewHolderForAdapterPosition can return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New season", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        SpUtil.putString(app, StringConstants.KEY_CURRENT_UID, "9001"); // the app sends its events only with a user id
        int events = api.server.eventLog().size();
        row.performClick();
        // Reading the notice again shows the tap marked it read, with unread set to 1.
        assertTrue(ApiStub.await(() -> CacheManager.getInstance().loadNotices().toBlocking().first().get(0).getUnread() == 1));
        assertTrue(ApiStub.await(() -> api.server.eventLog().size() > events)); // the tap's event reached the server
        Intent target = shadowOf(centre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        // The target starts in a new task, so the check reads the intent's flags.
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A new-episode push still shows, under its episode id, when its image can't be loaded. */
    @Test
    public void aNewEpisodePushShowsWithoutItsImage() {
        PushMessage message = new PushMessage();
        message.setEid("77");
        message.setTTname("'Harbor Lights' 3");
        // The path is served with no image, so loading the picture fails.
        message.setUrl(api.server.getBaseUrl() + "media/none/77.png");
        NotificationHelper.getInstance(app).showEidNotification(message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the episode id, 77.
        assertTrue(ApiStub.await(() -> shadowOf(manager).getNotification(77) != null));
    }

    @Test
    public void continueWatchingPushShowsItsNotificationAndItsTapHandsTheTitleToTheHome() {
        WatchHistory watched = new WatchHistory();
        watched.movieId = "201";
        watched.listId = "1";
        watched.title = "Harbor Lights";
        watched.eName = "Fog Bell";
        watched.eps_cnts = "20112";
        // 400000 of 1000000 is the saved position and duration for the title the push refers to.
        watched.playProgress = 400000;
        watched.totalPlayProgress = 1000000;
        MovieTaskManager.getInstance().saveHistory(watched, false, false);

        Bundle data = new Bundle();
        data.putString("", "9"); // ctype 9; the data keys are hidden strings, which come out empty
        Robolectric.buildService(PushMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the movie id, 201, once the history entry has been
        // read.
        assertTrue(ApiStub.await(() -> shadowOf(manager).getNotification(201) != null));
        Notification notification = shadowOf(manager).getNotification(201);
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // The title is wrapped in angle brackets and followed by two spaces and the episode name.
        assertEquals("<Harbor Lights>  Fog Bell", ((TextView) shown.findViewById(R.id.dHgq)).getText().toString());

        // Clicking degz fires the view's pending intent, and the app records the MainActivity
        // start with the route and the message.
        shown.findViewById(R.id.degz).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(NotificationConstants.ROUTE_NOTIFICATION, tap.getIntExtra(StringConstants.EXTRA_PUSH_ROUTE, 0));
        PushMessage message = (PushMessage) tap.getSerializableExtra(StringConstants.EXTRA_PUSH_MESSAGE);
        // The message carries the movie id from history as its mid.
        assertEquals("201", message.getMid());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertNotNull(shadowOf(home).getNextStartedActivity()); // the home dispatched the message's flag

        // the same title is not pushed twice in a row
        manager.cancelAll();
        Robolectric.buildService(PushMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The key must read as an empty string rather than the default "x", so it has been written
        // by the second push.
        assertTrue(ApiStub.await(() -> SpUtil.getString(app, StringConstants.KEY_LAST_CONTINUE_MOVIE, "x").isEmpty()));
        ApiStub.settle();
        // After waiting for pending work, no notification has been posted for the repeated push.
        assertEquals(0, shadowOf(manager).size());
    }
}
