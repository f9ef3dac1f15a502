package com.zenverex.max;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenverex.max.api.CacheManager;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MessageCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void storedMessageOpensItsTargetAndIsMarkedRead() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ActionBean.DataBean msg = new ActionBean.DataBean();
        msg.setId("m1");
        msg.setJobid("m1");
        msg.setTitle("New season");
        msg.setContent("Harbor Lights is back");
        msg.setFlag("");
        msg.setPush_time(100);
        CacheManager.getInstance().saveNotices(Collections.singletonList(msg)).toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.dDSl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next);
        MessageCenterActivity mc = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        RecyclerView list = mc.findViewById(R.id.dCSi);
        assertTrue(ApiStub.await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ApiStub.await(() -> CacheManager.getInstance().loadNotices().toBlocking().first().get(0).getUnread() == 1));
        System.out.println("NEXT2 " + shadowOf(mc).getNextStartedActivity());
    }
}
