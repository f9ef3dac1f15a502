/*
 * Robolectric tests that drive the main screen's home tab, a list page, a search list page and the
 * TV tab against the ApiStub rule's local server, which a test may stop and rebuild on the same
 * port to make requests fail. Views are found by walking the hierarchy with collect, which never
 * descends into a view that is not VISIBLE, so shown and find report only what is on screen. page
 * looks up a home-tab pager page by the tag FragmentPagerAdapter gives it. Tests wait for
 * asynchronous loads with ApiStub.await and drain pending work with ApiStub.settle before
 * asserting on texts, started intents, pager positions, adapter counts and refresh states.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenverex.max.ApiStub.next;
import static com.zenverex.max.ApiStub.slowTap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.zenverex.max.data.event.LevelEvent;
import com.zenverex.max.data.event.PositionEvent;
import com.zenverex.max.mvc.view.LoadMoreFooter;
import com.zenverex.max.ui.activity.DetailActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.ui.fragment.HomeTabFragment;
import com.zenverex.max.util.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The rule supplies the server; tests that restart it assign a new ApiStubServer to its server
     * field so later steps and the request log use the live one.
     */
    @Rule
    public ApiStub stub = new ApiStub();

    @Test
    public void homeTabListsTheStandInsTitles() {
        // setup() carries the activity through create, start and resume, so its fragments,
        // including the home tab, exist before homeTab searches for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment homeTab = homeTab(main);
        View home = homeTab.getView();
        // page(homeTab, 0) is null until the pager has created its first page, so the check comes
        // before shown; the title only appears after the asynchronous load.
        assertTrue(ApiStub.await(() -> page(homeTab, 0) != null && shown(page(homeTab, 0), R.id.tv_title).contains("The Silent Harbor")));

        List<String> tabs = new ArrayList<>();
        TabLayout tabLayout = home.findViewById(R.id.dCMT);
        // Tab texts are read in order; String.valueOf turns a tab without text into "null" rather
        // than throwing.
        for (int i = 0; i < tabLayout.getTabCount(); i++) tabs.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        // Later tests rely on these positions: 2 is Drama, 4 All movies, 6 Schedule and 7 For you.
        assertEquals(Arrays.asList("Movies", "Series", "Drama", "Action", "All movies", "Collections", "Schedule", "For you"), tabs);
        // the Movies tab: a row per genre of the catalogue's movies, the series stay on their own tab
        List<String> titles = shown(page(homeTab, 0), R.id.tv_title);
        // Row headings share the tv_title id with item titles, so the first text found on the
        // Movies page is the first genre heading.
        assertEquals("Drama", titles.get(0));
        assertTrue(titles.containsAll(Arrays.asList("The Silent Harbor", "The Last Cartographer", "The Iron Orchard")));
        // Harbor Lights is a series, so it must stay off the Movies page.
        assertFalse(titles.contains("Harbor Lights"));

        // find returns the parent of a tv_title, so the tap lands on the item view rather than on
        // its label.
        slowTap(find(home, R.id.tv_title, "The Silent Harbor"));
        // getNextStartedActivity removes the intent it returns, so the following check sees only
        // the activity started by the "See all" tap.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MoviePlayActivity.class.getName(), play.getComponent().getClassName());

        slowTap(find(home, R.id.tv_more, "See all"));
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the filter icon lists the tabs; picking one shows it
        slowTap(home.findViewById(R.id.ddgn));
        // The filter icon's picker is the most recent dialog Robolectric recorded.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Idling lets the picker's grid lay out; findViewHolderForAdapterPosition returns null for
        // a grid that has not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = picker.findViewById(R.id.dHKg);
        // The picker's grid holds one entry per tab, eight in all.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Entry 2 is Drama, so the pager below must move to page 2 and load that page's titles.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.dfbG)).getCurrentItem());
        assertTrue(ApiStub.await(() -> shown(page(homeTab, 2), R.id.tv_title).contains("Night Market")));
    }

    @Test
    public void listPagePagesToItsSecondPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main).getView();
        // Waits for a visible "See all" link, which appears only once the home data has loaded.
        assertTrue(ApiStub.await(() -> !shown(home, R.id.tv_more).isEmpty()));
        slowTap(find(home, R.id.tv_more, "See all"));
        DetailActivity list = next(main, DetailActivity.class);
        View page = list.getWindow().getDecorView();
        // The first page of the list holds exactly 20 titles.
        assertTrue(ApiStub.await(() -> shown(page, R.id.tv_title).size() == 20));

        // a load-more that fails is asked for again: the next one is page 2 once more
        int port = stub.server.getPort();
        stub.server.stop();
        // With the server stopped, this load-more fails; settle lets the failure be handled before
        // the server returns.
        list.onLoadMore((RefreshLayout) list.findViewById(R.id.dcNV));
        ApiStub.settle();
        stub.server = new ApiStubServer(port);
        // After the failure the app must request page 2 again, not page 3, so 20 + 5 = 25 titles
        // are expected.
        list.onLoadMore((RefreshLayout) list.findViewById(R.id.dcNV));
        assertTrue(ApiStub.await(() -> shown(page, R.id.tv_title).size() == 25));
        List<String> titles = shown(page, R.id.tv_title);
        // All 25 titles being distinct shows that the retried page did not repeat page 1's rows.
        assertEquals(25, titles.stream().distinct().count());
        assertTrue(titles.containsAll(Arrays.asList("The Silent Harbor", "Border Patrol North")));
        // The request log confirms a /movieList request with page=2 reached the new server.
        assertTrue(stub.server.requestLog().stream().anyMatch(r -> r.startsWith("/movieList?") && r.contains("page=2")));
    }

    @Test
    public void aMovieOrSeriesListPageLoadsItsTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the search list through its static starter, with Movies arguments, from the main
        // activity.
        SearchActivity.startMyActivity(main, "1", "Movies", "movie", "1", "1", "Movies");
        SearchActivity list = next(main, SearchActivity.class);
        View page = list.getWindow().getDecorView();
        assertTrue(ApiStub.await(() -> !shown(page, R.id.tv_title).isEmpty()));
        // On this list page the dcnd view stays GONE once its titles have loaded.
        assertEquals(View.GONE, list.findViewById(R.id.dcnd).getVisibility());
    }

    @Test
    public void retryViewShowsWithTheServerDownAndRetryRecovers() throws Exception {
        // The server is stopped before the main activity is built, so the first home request
        // fails.
        int port = stub.server.getPort();
        stub.server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main).getView();
        View retry = home.findViewById(R.id.dCKp);
        TabLayout tabs = home.findViewById(R.id.dCMT);
        // With the home request failed, the retry view shows and no tabs are created.
        assertTrue(ApiStub.await(retry::isShown));
        assertEquals(0, tabs.getTabCount());

        // an answer without the home's data shows the retry button again
        String[] answer = {"{\"status\":200}"};
        // Binds the freed port on the loopback address, where the app sends its requests.
        HttpServer noData = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        noData.createContext("/", ex -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so the response is sent with that fixed length.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noData.start();
        // A reply carrying only a status and no data must bring the retry view back.
        slowTap(retry);
        assertTrue(ApiStub.await(retry::isShown));
        // a feature page whose page data is missing is taken without it
        answer[0] = "{\"status\":200,\"data\":{\"flag\":\"3\"},\"\":{}}";
        slowTap(retry);
        // The loading view dcLI must go away, showing this page was taken even without its page
        // data.
        assertTrue(ApiStub.await(() -> !home.findViewById(R.id.dcLI).isShown()));
        // stop(0) releases the port at once so the rebuilt ApiStubServer can bind it.
        noData.stop(0);

        stub.server = new ApiStubServer(port);
        slowTap(retry);
        // With real data, all eight tabs appear and both the retry and loading views hide.
        assertTrue(ApiStub.await(() -> tabs.getTabCount() == 8));
        assertFalse(retry.isShown());
        assertFalse(home.findViewById(R.id.dcLI).isShown());
    }

    /** Reloading the schedule shows each of its days once. */
    @Test
    public void aReloadedScheduleShowsEachDayOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment homeTab = homeTab(main);
        ViewPager pager = homeTab.getView().findViewById(R.id.dfbG);
        // The adapter is null until the home data arrives, so both checks are needed before a page
        // can be selected.
        assertTrue(ApiStub.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8));
        // Position 6 is the Schedule tab.
        pager.setCurrentItem(6);
        assertTrue(ApiStub.await(() -> page(homeTab, 6) != null && days(homeTab) > 0));
        int days = days(homeTab);
        // Tapping the schedule page's retry view reloads it while its days are already shown.
        page(homeTab, 6).findViewById(R.id.dCKp).performClick();
        ApiStub.settle();
        // An equal count shows the reload replaced the days instead of appending them again.
        assertEquals(days, days(homeTab));
    }

    /**
     * Counts the rows of the schedule page's dAfh list; a list with no adapter yet counts as 0, so
     * await can poll before the page is wired.
     */
    private static int days(Fragment homeTab) {
        RecyclerView.Adapter<?> days = ((RecyclerView) page(homeTab, 6).findViewById(R.id.dAfh)).getAdapter();
        return days == null ? 0 : days.getItemCount();
    }

    /** A failed load-more on a home list ends its spinner (For you, Drama and All movies tabs, and the TV tab's Browse list). */
    @Test
    public void aFailedLoadMoreOnAHomeListEndsItsSpinner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment homeTab = homeTab(main);
        ViewPager pager = homeTab.getView().findViewById(R.id.dfbG);
        assertTrue(ApiStub.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8));
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1);
        // The main pager's fragments carry the same android:switcher tag format as the home tab's
        // pages.
        Fragment tvTab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":1");
        assertTrue(ApiStub.await(() -> tvTab.getView() != null && ((ViewPager) tvTab.getView().findViewById(R.id.dfbG)).getAdapter() != null));
        ((ViewPager) tvTab.getView().findViewById(R.id.dfbG)).setCurrentItem(3);
        int port = stub.server.getPort();
        // Each host pairs with the position at the same index: home pages 7, 2 and 4, then the TV
        // tab's page 3.
        Fragment[] hosts = {homeTab, homeTab, homeTab, tvTab};
        int[] positions = {7, 2, 4, 3};
        for (int k = 0; k < hosts.length; k++) {
            Fragment host = hosts[k];
            int position = positions[k];
            if (host == homeTab) pager.setCurrentItem(position);
            // The list must already hold items so that a load-more is possible.
            assertTrue(ApiStub.await(() -> page(host, position) != null && list(host, position).getAdapter() != null
                    && list(host, position).getAdapter().getItemCount() > 0));
            // Stopping the server makes the load-more below fail.
            stub.server.stop();
            SmartRefreshLayout refresh = page(host, position).findViewById(R.id.dcNV);
            refresh.setRefreshFooter(new LoadMoreFooter(main)); // the app's footer, which these layouts leave out
            // settle lets the new footer attach before load-more starts.
            ApiStub.settle();
            refresh.autoLoadMore();
            Set<RefreshState> seen = EnumSet.noneOf(RefreshState.class);
            // At most 30 rounds of 50 ms of main-looper time plus a 30 ms real sleep for
            // background threads; the loop ends early once some state has been seen and the layout
            // is back to None.
            for (int i = 0; i < 30 && (seen.isEmpty() || refresh.getState() != RefreshState.None); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                seen.add(refresh.getState());
                Thread.sleep(30);
            }
            // The spinner ended only if the layout passed through LoadFinish and came to rest at
            // None; the message names the tab and every state seen.
            assertTrue("tab " + position + " " + seen, seen.contains(RefreshState.LoadFinish) && refresh.getState() == RefreshState.None);
            // A new server on the same port is needed for the next host's list to load.
            stub.server = new ApiStubServer(port);
        }
    }

    /** A removed entry leaves the shown list at once, and a list whose page has closed takes no more removals. */
    @Test
    public void aRemovedEntryLeavesTheShownListAndAClosedListTakesNoMore() {
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment homeTab = homeTab(home.get());
        ViewPager pager = homeTab.getView().findViewById(R.id.dfbG);
        assertTrue(ApiStub.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8));
        List<RecyclerView.Adapter<?>> lists = new ArrayList<>();
        // Loads Drama (2) and For you (7) and keeps each list's adapter.
        for (int position : new int[]{2, 7}) {
            pager.setCurrentItem(position);
            assertTrue(ApiStub.await(() -> page(homeTab, position) != null && list(homeTab, position).getAdapter() != null
                    && list(homeTab, position).getAdapter().getItemCount() > 0));
            lists.add(list(homeTab, position).getAdapter());
        }
        RecyclerView.Adapter<?> forYou = lists.get(1);
        // A one-element array lets the observer, an inner class, count changes.
        int[] changes = {0};
        // onChanged fires only for full data-set changes, not for item-range notifications.
        forYou.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        int before = forYou.getItemCount();
        // LevelEvent(0) must take one entry out of For you and tell the adapter with exactly one
        // full change.
        EventBus.getInstance().post(new LevelEvent(0));
        ApiStub.settle();
        assertEquals(before - 1, forYou.getItemCount());
        assertEquals(1, changes[0]);

        RecyclerView.Adapter<?> drama = lists.get(0);
        int rows = drama.getItemCount();
        // Destroying the activity closes every page, so later events must not reach their lists.
        home.pause().stop().destroy();
        // PositionEvent(0) posted after the destroy must leave the Drama list's count as it was.
        EventBus.getInstance().post(new PositionEvent(0));
        ApiStub.settle();
        assertEquals(rows, drama.getItemCount());
    }

    /**
     * The page's dEBw list; page must already exist, or the call throws a NullPointerException.
     */
    private static RecyclerView list(Fragment homeTab, int position) {
        return page(homeTab, position).findViewById(R.id.dEBw);
    }

    /**
     * Returns the first HomeTabFragment in the main activity's fragment manager, and fails the
     * test if there is none.
     */
    private static Fragment homeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) return f;
        }
        throw new AssertionError("no home tab");
    }

    /** The view of a home tab's page (FragmentPagerAdapter tags its pages by pager id and position). */
    private static View page(Fragment homeTab, int position) {
        // Returns null both before the page fragment exists and before its view is created.
        Fragment page = homeTab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.dfbG + ":" + position);
        return page == null ? null : page.getView();
    }

    /**
     * Returns the first visible TextView with the id whose text equals the given text exactly; for
     * tv_title it returns the parent, the clickable item, and for any other id the text view
     * itself.
     */
    private static View find(View root, int id, String text) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) return (View) (id == R.id.tv_title ? v.getParent() : v);
        }
        throw new AssertionError("not shown: " + text);
    }

    /**
     * Texts come back in depth-first order of the hierarchy, visible views only.
     */
    private static List<String> shown(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) texts.add(String.valueOf(((TextView) v).getText()));
        return texts;
    }

    /**
     * A view that is INVISIBLE or GONE is skipped along with all of its children; matching views
     * are added before their own children are visited.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
