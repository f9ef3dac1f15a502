/*
 * Robolectric tests that drive the watch-history and favourites screens through their real views,
 * with the ApiStub rule serving the app's requests. Each test starts from empty history and
 * favourite tables and a freshly built MainActivity, from which the history and collection screens
 * are launched. History entries are stored the same way the player stores them, through
 * MovieTaskManager. Lists are then read by binding adapter rows directly, and the results are
 * checked against the database through MovieTaskManager and DownloadManager2.
 */
package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenverex.max.ApiStub.next;
import static com.zenverex.max.ApiStub.slowTap;
import static com.zenverex.max.ApiStub.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.LiteOrm;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.BigCardBean;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.activity.CollectionActivity;
import com.zenverex.max.ui.activity.HistoryActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.dialogs.MediaDialog;
import com.zenverex.max.ui.popwindow.MovieListPopupWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public ApiStub api = new ApiStub();

    private MainActivity main;

    /**
     * Both tables are emptied before the activity is built, so each count and list asserted later
     * holds only what the test itself stores.
     */
    @Before
    public void startTheAppWithNoRecords() {
        LiteOrm db = DatabaseManager.getDatabase();
        db.delete(db.query(WatchHistory.class));
        db.delete(db.query(FavoriteBean.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void watchedTitlesShowInTheirRowsNewestFirstWithTheirProgressAndDeletingOneKeepsTheOthers() {
        // Progress is position over duration: 30000/120000 shows 25%, 60000/120000 shows 50% and
        // 10000/40000 shows 25%. By the assertions, videofrom 3 lands in the anime row and
        // videofrom 2 in the tv row.
        watched("201", "Harbor Lights", 3, 30000, 120000);
        watched("204", "Night Market", 2, 10000, 40000);
        watched("202", "The Quiet Engineers", 3, 60000, 120000);
        HistoryActivity history = openHistory();
        RecyclerView anime = history.findViewById(R.id.dfGY);
        RecyclerView tv = history.findViewById(R.id.dcrf);
        RecyclerView movies = history.findViewById(R.id.dcuG);
        // The rows fill after the activity opens, so the test waits for both anime items before
        // reading any row. Newest first puts "The Quiet Engineers", saved last, ahead of "Harbor
        // Lights".
        assertTrue(ApiStub.await(() -> anime.getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("The Quiet Engineers|50%", "Harbor Lights|25%"), rows(anime));
        assertEquals(Arrays.asList("Night Market|25%"), rows(tv));
        assertEquals(0, movies.getAdapter().getItemCount());

        // Row 1 is "Harbor Lights", and tapping it must launch the player.
        slowTap(row(anime, 1).itemView);
        assertEquals(MoviePlayActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // The delete control on row 0, "The Quiet Engineers", opens a confirmation dialog rather
        // than deleting at once.
        tap(row(anime, 0).itemView.findViewById(R.id.dAED));
        Dialog asked = ShadowDialog.getLatestDialog();
        tap(asked.findViewById(R.id.dbaq)); // its cancel bar closes it and deletes nothing
        assertFalse(asked.isShowing());
        assertEquals(2, anime.getAdapter().getItemCount());
        tap(row(anime, 0).itemView.findViewById(R.id.dAED));
        // Confirming removes 202 from the list and from storage, which leaves 201 and 204 in
        // sorted order, while the tv row is untouched.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dfpG));
        assertEquals(Arrays.asList("Harbor Lights|25%"), rows(anime));
        assertEquals(Arrays.asList("Night Market|25%"), rows(tv));
        assertEquals(Arrays.asList("201", "204"), storedHistory());
    }

    @Test
    public void deletingARowAsksFirstAndEmptiesOnlyThatRow() {
        watched("201", "Harbor Lights", 3, 30000, 120000);
        watched("202", "The Quiet Engineers", 3, 60000, 120000);
        watched("204", "Night Market", 2, 10000, 40000);
        HistoryActivity history = openHistory();
        RecyclerView anime = history.findViewById(R.id.dfGY);
        assertTrue(ApiStub.await(() -> anime.getAdapter().getItemCount() == 2));

        // The row-level delete asks first, and dismissing with dAll keeps all three stored entries
        // and leaves dGmc visible.
        tap(history.findViewById(R.id.dfZf));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.dAll));
        assertEquals(3, storedHistory().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.dGmc).getVisibility());

        tap(history.findViewById(R.id.dfZf));
        // Confirming with dGfb deletes both anime entries and hides dGmc. The tv entry 204
        // survives in storage and on screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dGfb));
        assertEquals(Arrays.asList("204"), storedHistory());
        assertEquals(View.GONE, history.findViewById(R.id.dGmc).getVisibility());
        assertEquals(Arrays.asList("Night Market|25%"), rows(history.findViewById(R.id.dcrf)));
    }

    @Test
    public void thePlayersFavouriteButtonAddsTheTitleAndATapMoreRemovesIt() {
        // The player opens for 201, and the test waits until its detail list has bound the title
        // before tapping.
        MoviePlayActivity player = api.play("201");
        RecyclerView details = player.findViewById(R.id.dBkF);
        assertTrue(ApiStub.await(() -> "Harbor Lights".equals(((TextView) ApiStub.laidOut(details).findViewById(R.id.ddTA)).getText().toString())));
        View favourite = player.findViewById(R.id.dDxI);

        // The button toggles: a first tap stores the title and selects dcVg, and a second tap
        // removes the title and deselects it.
        tap(favourite);
        assertEquals(Arrays.asList("Harbor Lights"), favourites());
        assertTrue(player.findViewById(R.id.dcVg).isSelected());
        tap(favourite);
        assertTrue(favourites().isEmpty());
        assertFalse(player.findViewById(R.id.dcVg).isSelected());
    }

    @Test
    public void aFavouriteAddedShowsInTheFavouritesListAndRemovingItEmptiesTheList() {
        BigCardBean card = new BigCardBean();
        card.setId("201");
        card.setTitle("Harbor Lights");
        card.setCover(api.server.getBaseUrl() + "media/cover/201.png");
        // A 4x4 bitmap gives the dialog an image without loading the cover URL, and tapping deaO
        // stores the card as a favourite.
        MediaDialog dialog = new MediaDialog(main, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), card);
        dialog.show();
        tap(dialog.findViewById(R.id.deaO));

        CollectionActivity.startActivity(main);
        CollectionActivity collection = next(main, CollectionActivity.class);
        // Only the shown list with id dape is taken, so a hidden list with the same id can't be
        // picked.
        RecyclerView favourites = visibleList(collection);
        assertTrue(ApiStub.await(() -> favourites.getAdapter().getItemCount() == 1));
        RecyclerView.ViewHolder item = row(favourites, 0);
        assertEquals("Harbor Lights", ((TextView) item.itemView.findViewById(R.id.ddTA)).getText().toString());

        slowTap(item.itemView);
        assertEquals(MoviePlayActivity.class.getName(), shadowOf(collection).getNextStartedActivity().getComponent().getClassName());

        // Removing from the collection needs the dialog's confirm (dfpG). The adapter and the
        // stored favourites must then both be empty.
        tap(item.itemView.findViewById(R.id.dhdl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dfpG));
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void aListCardsStarShowsItsSavedFavouriteAndASecondTapRemovesIt() {
        MovieListBean.DataBeanX.DataBean.Movies20Bean movie = new MovieListBean.DataBeanX.DataBean.Movies20Bean();
        movie.setId("201");
        movie.setTitle("Harbor Lights");
        MovieListPopupWindow popup = new MovieListPopupWindow(main, "More like this");
        popup.setTitleClickListener(position -> { });
        popup.setMovies(Arrays.asList(movie));
        RecyclerView list = popup.getContentView().findViewById(R.id.dEBw);

        // The star on the single card saves the movie as a favourite.
        tap(row(list, 0).itemView.findViewById(R.id.dhdl));
        assertEquals(Arrays.asList("Harbor Lights"), favourites());
        // row() returns a freshly bound holder, so the star is fetched again to see the tag set
        // from the saved favourite (1) rather than the state of the tapped view.
        View star = row(list, 0).itemView.findViewById(R.id.dhdl);
        assertEquals(1, star.getTag());
        tap(star);
        assertTrue(favourites().isEmpty());
    }

    /** What the player stores: the entry when an episode starts, then the position when the user leaves. */
    private static void watched(String id, String title, int videofrom, int position, int duration) {
        // listId is the id followed by "01", so 201 gets "20101".
        WatchHistory history = new WatchHistory();
        history.movieId = id;
        history.title = title;
        history.videofrom = videofrom;
        history.listId = id + "01";
        // The entry must exist before progress can be saved, so it is added first and then re-read
        // by movie id for the update.
        MovieTaskManager.getInstance().addHistory(history, true, false);
        history = MovieTaskManager.getInstance().findHistoryByMovieId(id);
        history.playProgress = position;
        history.totalPlayProgress = duration;
        MovieTaskManager.getInstance().saveHistory(history, false, false);
        try {
            // Without a gap, saves in quick succession could share a time and the newest-first
            // order asserted by the tests would not be fixed.
            Thread.sleep(5); // each title its own save time
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private HistoryActivity openHistory() {
        HistoryActivity.startActivity(main);
        return next(main, HistoryActivity.class);
    }

    /**
     * Searches the whole window for shown dape lists and returns the first one found. If none is
     * shown, lists.get(0) throws IndexOutOfBoundsException.
     */
    private static RecyclerView visibleList(Activity activity) {
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        return (RecyclerView) lists.get(0);
    }

    /**
     * Depth-first and parent before children. A view counts only if it and all its ancestors are
     * visible, which is what isShown checks.
     */
    private static void collect(View v, List<View> out) {
        if (v.getId() == R.id.dape && v.isShown()) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The row's item at the position, as the adapter binds it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A new holder is created and bound on every call, so the list needs no measure or layout.
        // Clicks on the returned view still run the adapter's listeners.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Each item of a history row as "title|progress". */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i).itemView;
            // Progress text is trimmed so surrounding spaces in the view don't change the
            // "title|progress" string.
            out.add(((TextView) item.findViewById(R.id.ddTA)).getText() + "|" + ((TextView) item.findViewById(R.id.dhiF)).getText().toString().trim());
        }
        return out;
    }

    /**
     * Titles come in the order getFavorites returns them.
     */
    private static List<String> favourites() {
        List<String> titles = new ArrayList<>();
        for (FavoriteBean f : DownloadManager2.getInstance().getFavorites()) titles.add(f.title);
        return titles;
    }

    private static List<String> storedHistory() {
        List<String> ids = new ArrayList<>();
        for (WatchHistory h : MovieTaskManager.getInstance().getHistory()) ids.add(h.movieId);
        // Sorting with a null comparator uses natural String order, so assertions don't depend on
        // the order storage returns rows in.
        ids.sort(null);
        return ids;
    }
}
