/*
 * Hosts five tab fragments in a ViewPager bound to a TabLayout, with a search bar and a gift icon
 * above them. onCreate builds the tab list once, wires the adapter and click listeners, and fills
 * the search hint. It also registers a refresh broadcast receiver that recreates the activity and
 * subscribes to the event bus; onDestroy undoes both registrations. The starting intent and later
 * ones pass through handleIntent, which picks a push message, the first tab or the download list.
 * Other screens switch tabs through openMovieOrTv and onFirstCodeActivated.
 */
package com.zenverex.max.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.PushMessage;
import com.zenverex.max.data.event.UriEvent;
import com.zenverex.max.ui.fragment.HomeTabFragment;
import com.zenverex.max.ui.fragment.NewsMomentsFragment;
import com.zenverex.max.ui.fragment.SubscriptionFragment;
import com.zenverex.max.ui.fragment.TabPageFragment;
import com.zenverex.max.ui.notifications.NotificationConstants;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FlagActionDispatcher;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ThemeHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.github.leonhover.theme.a;

/** The tabbed home: the home feed, movies, TV, premium and the Me tab, under a search bar. */
public class MainActivity extends BaseActivity2 {
    /**
     * Action of the broadcast that recreates this activity; on API 33 and later the receiver is
     * registered as not exported, so other apps cannot deliver it.
     */
    public static final String Refresh_UI = "com.zenverex.max.Refresh_UI";
    /**
     * Pager positions that match the order in which onCreate adds the tabs: home 0, movies 1, TV
     * 2.
     */
    private static final int TAB_MOVIES = 1;
    private static final int TAB_TV = 2;

    private ViewPager pager;
    private TextView searchBar;
    private ImageView giftView;
    /**
     * Order is home, movies, TV, subscription, news moments; pager positions and the titles array
     * both index into it.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    /**
     * Grows by one on every changeSearchTags call and is taken modulo the tag count, so repeated
     * calls cycle the hint through the words.
     */
    private int searchTagIndex;
    // The server's search word shown in the bar: the search page's default word ("" while the bar shows its placeholder)
    private String searchTag = "";

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recreating builds new fragments and registers this receiver again in the new
            // instance, while the old instance unregisters in onDestroy.
            recreate();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = findViewById(R.id.main_pager);
        searchBar = findViewById(R.id.main_search);
        giftView = findViewById(R.id.main_gift);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabs.add(HomeTabFragment.newInstance(true));
        tabs.add(TabPageFragment.newInstance(0, false));
        tabs.add(TabPageFragment.newInstance(1, false));
        tabs.add(SubscriptionFragment.newInstance(false, 0, ""));
        tabs.add(new NewsMomentsFragment());
        final String[] titles = getResources().getStringArray(R.array.main_tabs);
        // A limit equal to the tab count keeps every tab's fragment alive, so switching tabs never
        // rebuilds one.
        pager.setOffscreenPageLimit(tabs.size());
        // Returns the prebuilt instances from tabs; the titles array needs at least as many
        // entries as tabs, or getPageTitle throws.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(pager);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the word shown in the hint, or "" while the placeholder shows.
                IntentRouter.openSearchTab(MainActivity.this, 0, searchTag);
            }
        });
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With five tabs this selects position 3, the subscription tab.
                pager.setCurrentItem(tabs.size() - 2);
            }
        });
        // Must come after searchBar is bound, because it sets the hint.
        changeSearchTags();
        IntentFilter filter = new IntentFilter(Refresh_UI);
        // From Android 13 a runtime receiver must state whether it is exported; older releases
        // only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, filter);
        }
        EventBus.getInstance().register(this);
        // Handles the intent that started the activity; any later intent arrives through
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /** The taps of notifications and deep links that open the home. */
    private void handleIntent(Intent intent) {
        if (intent == null) return;
        // Routes are checked in order and the first match wins, so a push route beats the action
        // route and the notification action. A missing int extra reads as 0.
        int pushRoute = intent.getIntExtra(StringConstants.EXTRA_PUSH_ROUTE, 0);
        if (pushRoute == NotificationConstants.ROUTE_NOTIFICATION) {
            Object message = intent.getSerializableExtra(StringConstants.EXTRA_PUSH_MESSAGE);
            // A missing extra, or one of the wrong type, is skipped without an error.
            if (message instanceof PushMessage) {
                FlagActionDispatcher.dispatchNotificationBean(this, (PushMessage) message);
            }
        } else if (intent.getIntExtra(StringConstants.EXTRA_ACTION_ROUTE, 0) == NotificationConstants.ROUTE_MAIN) {
            pager.setCurrentItem(0);
        } else if (StringConstants.NOTIFICATION_ACTION.equals(intent.getAction())) {
            DownloadListActivity.startMyActivity(this, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUriEvent(UriEvent event) {
        // Events without a URI are ignored; MAIN thread mode delivers on the UI thread, so the
        // router can start activities directly.
        if (event.uri != null) {
            IntentRouter.openWithData(this, null, event.uri);
        }
    }

    /** Shows the next of the search words the server configured as the search bar's hint. */
    public void changeSearchTags() {
        List<List<String>> tagLists = SessionManager2.getInstance().getTabLists();
        // A missing or empty level of the nested list falls back to the placeholder and clears
        // searchTag, so search opens with no default word.
        if (tagLists == null || tagLists.isEmpty() || tagLists.get(0) == null || tagLists.get(0).isEmpty()) {
            searchBar.setHint(R.string.main_search_hint);
            searchTag = "";
            return;
        }
        List<String> tags = tagLists.get(0);
        // Example: with three tags and searchTagIndex 4, index 4 % 3 = 1 picks the second tag and
        // the counter becomes 5.
        searchTag = tags.get(searchTagIndex++ % tags.size());
        searchBar.setHint(searchTag);
    }

    public void openMovieOrTv(int type) {
        // 0 selects the movies tab; any other value selects TV.
        pager.setCurrentItem(type == 0 ? TAB_MOVIES : TAB_TV);
    }

    /** The gift of a redeemed code shows while the code's premium is active. */
    public void showCodeGift() {
        // Visible only while premium is active, hidden otherwise.
        giftView.setVisibility(SessionManager2.getInstance().isVipActive() ? View.VISIBLE : View.GONE);
    }

    public void onFirstCodeActivated() {
        showCodeGift();
        pager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two calls must stay matched.
        unregisterReceiver(refreshReceiver);
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
