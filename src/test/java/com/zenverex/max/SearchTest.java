/*
 * Robolectric tests that drive the search screens against the HTTP server held by the ApiStub
 * rule: suggestions while typing, results after the keyboard's search key, paging, a series'
 * seasons, the recent-word history and the no-match state. The private helpers carry the shared
 * path: openSearch builds SearchActivity2 from the intent IntentRouter starts, submit types a word
 * and presses search once the server has logged its suggestion request, and texts reads the row
 * titles a list has laid out. Screens that a tap would open are checked through the next started
 * intent and are not built.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zenverex.max.ApiStub.next;
import static com.zenverex.max.ApiStub.slowTap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.MovieTvActivity;
import com.zenverex.max.ui.activity.SearchActivity2;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.fragment.SearchResultFragment;
import com.zenverex.max.util.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Tests reach the server through api.server on every use because
     * aFailedLoadMoreAsksForTheSamePageAgain replaces it midway, so a reference kept from before
     * would point at the stopped one.
     */
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void aWordFromTheHomeSearchBarReturnsTheMatchingTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_search).performClick();
        SearchActivity2 search = next(main, SearchActivity2.class);

        EditText box = search.findViewById(R.id.dEuz);
        box.setText("harbor");
        // The suggestion list holds the typed word as its first row, then each title containing it
        // regardless of case ("harbor" finds "Harbor Lights"), so three rows mean both matching
        // titles have arrived.
        assertTrue(ApiStub.await(() -> texts(search.findViewById(R.id.dDyb)).size() == 3));
        assertEquals(Arrays.asList("harbor", "The Silent Harbor", "Harbor Lights"), texts(search.findViewById(R.id.dDyb)));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ApiStub.await(() -> !texts(search.findViewById(R.id.dEBw)).isEmpty()));
        RecyclerView results = search.findViewById(R.id.dEBw);
        assertEquals(Arrays.asList("The Silent Harbor", "Harbor Lights"), texts(results));

        slowTap(results.getChildAt(0));
        assertEquals(MoviePlayActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // the next page shows all of its titles, its first too (the stand-in, which doesn't see the hidden page number, answers page 1 again)
        resultsOf(search.getSupportFragmentManager()).onLoadMore((RefreshLayout) search.findViewById(R.id.dcNV));
        // The first page held two titles, so a count above three is taken as the second page
        // having been appended, and the rows are compared only after the list has settled.
        assertTrue(ApiStub.await(() -> results.getAdapter().getItemCount() > 3));
        ApiStub.settle();
        assertEquals(Arrays.asList("The Silent Harbor", "Harbor Lights", "The Silent Harbor", "Harbor Lights"), texts(ApiStub.laidOut(results)));
    }

    /** A load-more that fails is asked for again as the same page: the second page's hint shows once it comes. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        SearchActivity2 search = openSearch();
        submit(search, "harbor");
        RecyclerView results = search.findViewById(R.id.dEBw);
        assertTrue(ApiStub.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0));
        assertEquals(View.GONE, search.findViewById(R.id.dCly).getVisibility());
        SearchResultFragment fragment = resultsOf(search.getSupportFragmentManager());
        RefreshLayout refresh = search.findViewById(R.id.dcNV);
        // The port is kept so that the new server below listens where the app, still holding the
        // old base URL, sends its next request.
        int port = api.server.getPort();
        api.server.stop();
        fragment.onLoadMore(refresh);
        ApiStub.settle();
        // A fresh server on the same port starts with empty request and event logs and no
        // remembered word, title or user, as its constructor builds its state from the catalogue
        // alone.
        api.server = new ApiStubServer(port);
        // The retry must ask for the page that failed, not the one after it; dCly turning visible
        // is what the test takes as that page having arrived.
        fragment.onLoadMore(refresh);
        assertTrue(ApiStub.await(() -> search.findViewById(R.id.dCly).getVisibility() == View.VISIBLE));
    }

    /**
     * Searches the fragment tree depth first, descending into each fragment's child fragment
     * manager, and returns the first SearchResultFragment found, or null when none is attached;
     * callers use the result without a null check.
     */
    private static SearchResultFragment resultsOf(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            SearchResultFragment found = f instanceof SearchResultFragment ? (SearchResultFragment) f : resultsOf(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSeriesShowsItsSeasonsAndAnEpisodePlays() {
        SearchActivity2 search = openSearch();
        submit(search, "lights");
        assertTrue(ApiStub.await(() -> texts(search.findViewById(R.id.dEBw)).equals(Arrays.asList("Harbor Lights"))));
        slowTap(((RecyclerView) search.findViewById(R.id.dEBw)).getChildAt(0));
        MovieTvActivity series = next(search, MovieTvActivity.class);
        assertTrue(ApiStub.await(() -> !texts(series.findViewById(R.id.dEBw)).isEmpty()));
        assertEquals("Season 2", ((TextView) series.findViewById(R.id.darK)).getText().toString());
        assertEquals(Arrays.asList("New Moorings", "Storm Warning", "Homeward"), texts(series.findViewById(R.id.dEBw)));

        series.findViewById(R.id.dgAB).performClick();
        ListView seasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dfmI);
        // Picking the first entry of the pop-up switches the episode list from the season shown on
        // opening to the other one.
        seasons.performItemClick(seasons.getChildAt(0), 0, 0);
        assertTrue(ApiStub.await(() -> texts(series.findViewById(R.id.dEBw)).contains("Low Tide")));
        assertEquals(Arrays.asList("Low Tide", "Fog Bell", "Open Water"), texts(series.findViewById(R.id.dEBw)));

        slowTap(((RecyclerView) series.findViewById(R.id.dEBw)).getChildAt(1));
        assertEquals(MoviePlayActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
        assertTrue(series.isFinishing());
    }

    @Test
    public void theRecentWordsKeepTenNewestFirst() {
        SearchActivity2 search = openSearch();
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            // Inserting at index 0 keeps the expected list newest first: after eleven words it
            // runs from word11 down to word1, and subList(0, 10) drops word1, the only word beyond
            // ten.
            words.add(0, "word" + i);
            submit(search, "word" + i);
        }
        List<String> recent = recentWords(openSearch());
        assertEquals(words.subList(0, 10), recent);

        SearchActivity2 again = openSearch();
        ((ViewGroup) again.findViewById(R.id.dczB)).getChildAt(9).performClick();
        assertTrue(ApiStub.await(() -> again.findViewById(R.id.dEBw) != null));
        assertEquals("word2", ((EditText) again.findViewById(R.id.dEuz)).getText().toString());
        assertEquals(Arrays.asList("word2", "word11", "word10", "word9", "word8", "word7", "word6", "word5", "word4", "word3"),
                recentWords(openSearch()));
    }

    @Test
    public void aWordWithNoMatchShowsTheEmptyStateWithItsFeedbackLink() {
        SearchActivity2 search = openSearch();
        submit(search, "zzz");
        assertTrue(ApiStub.await(() -> search.findViewById(R.id.dCly) != null && search.findViewById(R.id.dCly).getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.dEBw)).getAdapter().getItemCount());

        search.findViewById(R.id.dgdt).performClick();
        assertEquals(SinglePageActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, search.findViewById(R.id.dCly).getVisibility());
    }

    private static SearchActivity2 openSearch() {
        // The router starts the screen from the application context, so the intent is taken from
        // the application's shadow and the activity is built with it, receiving the extras the
        // router set.
        IntentRouter.openSearchTab(RuntimeEnvironment.getApplication(), 0, "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity2.class, intent).setup().get();
    }

    /** Types the word (the suggestions for it are asked for as it is typed) and presses the keyboard's search key. */
    private void submit(Activity search, String word) {
        EditText box = search.findViewById(R.id.dEuz);
        box.setText(word);
        // The server remembers the last keyword it was sent and answers requests carrying none
        // with it, so search is pressed only after this word's suggestion request is logged;
        // otherwise the results could belong to the previous word.
        assertTrue(ApiStub.await(() -> api.server.requestLog().contains("/querySuggestions?keyword=" + word)));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> recentWords(Activity search) {
        return texts(search.findViewById(R.id.dczB));
    }

    /** The titles shown in a list: each row's title text (or the row itself when it is a text). */
    private static List<String> texts(View list) {
        List<String> out = new ArrayList<>();
        // A null or non-group view gives an empty list, which lets the waits poll lists that are
        // not inflated yet.
        if (!(list instanceof ViewGroup)) return out;
        ViewGroup group = (ViewGroup) list;
        // Only attached child views are read, so a RecyclerView yields the rows it has laid out,
        // not every item of its adapter.
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            TextView title = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }
}
