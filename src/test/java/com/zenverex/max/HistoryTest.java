package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.activity.HistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public ApiStub api = new ApiStub();

    private static void watched(String id, String title, int position, int duration) {
        WatchHistory history = new WatchHistory();
        history.movieId = id;
        history.title = title;
        history.videofrom = 3;
        history.listId = id + "1";
        MovieTaskManager.getInstance().addHistory(history, true, false);
        history = MovieTaskManager.getInstance().findHistoryByMovieId(id);
        history.playProgress = position;
        history.totalPlayProgress = duration;
        MovieTaskManager.getInstance().saveHistory(history, false, false);
    }

    static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    static void dumpRv(View v) {
        if (v instanceof RecyclerView) System.out.println("RV " + ((RecyclerView) v).getAdapter() + " n=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) + " shown " + v.isShown() + " kids " + ((RecyclerView) v).getChildCount());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpRv(((android.view.ViewGroup) v).getChildAt(i));
    }

    @Test
    public void favScratch() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.zenverex.max.util.IntentRouter.playVideo(host, "201", "", "", 9, 1, "Harbor Lights", 5, "", "", false, false);
        android.content.Intent next = shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.zenverex.max.ui.activity.MoviePlayActivity> pc = Robolectric.buildActivity(com.zenverex.max.ui.activity.MoviePlayActivity.class, next).setup();
        com.zenverex.max.ui.activity.MoviePlayActivity p = pc.get();
        boolean ok = ApiStub.await(() -> org.robolectric.util.ReflectionHelpers.getField(p, "movieTVHomeBean") != null);
        System.out.println("DETAIL " + ok + " hist " + MovieTaskManager.getInstance().getHistory().size());
        ApiStub.await(() -> MovieTaskManager.getInstance().getHistory().size() > 0);
        for (WatchHistory h : MovieTaskManager.getInstance().getHistory()) System.out.println("H " + h.movieId + " " + h.title + " " + h.videofrom + " " + h.playProgress + "/" + h.totalPlayProgress);
        View fav = p.findViewById(R.id.dDxI);
        System.out.println("FAVBTN " + fav + " " + (fav == null ? "" : fav.isShown()));
        fav.performClick();
        try {
            com.zenverex.max.data.bean.FavoriteBean fb = new com.zenverex.max.data.bean.FavoriteBean();
            fb.movieId = "x3"; fb.title = "t"; fb.videofrom = 3;
            com.zenverex.max.dservice.mservice.DownloadManager2.getInstance().saveFavorite(fb, true, false);
        } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("FAVS " + com.zenverex.max.dservice.mservice.DownloadManager2.getInstance().getFavorites().size());
        for (com.zenverex.max.data.bean.FavoriteBean f : com.zenverex.max.dservice.mservice.DownloadManager2.getInstance().getFavorites()) System.out.println("F " + f.movieId + " " + f.title + " " + f.postUrl);
        pc.pause().stop().destroy();
        ApiStub.await(() -> false);
        for (WatchHistory h : MovieTaskManager.getInstance().getHistory()) System.out.println("H2 " + h.movieId + " " + h.title + " " + h.videofrom + " " + h.playProgress + "/" + h.totalPlayProgress);
        com.zenverex.max.ui.activity.CollectionActivity c = Robolectric.buildActivity(com.zenverex.max.ui.activity.CollectionActivity.class).setup().get();
        RecyclerView list = (RecyclerView) find(c.getWindow().getDecorView(), R.id.dape);
        System.out.println("LIST " + list);
        ApiStub.await(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("COUNT " + list.getAdapter().getItemCount() + " kids " + list.getChildCount());
        for (String s : api.server.requestLog()) System.out.println("REQ " + s);
    }

    @Test
    public void scratch() throws Exception {
        watched("201", "Harbor Lights", 30000, 120000);
        Thread.sleep(5);
        watched("202", "Second", 60000, 120000);
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView anime = a.findViewById(R.id.dfGY);
        ApiStub.await(() -> anime.getAdapter().getItemCount() == 2);
        anime.measure(1000, 1000);
        anime.layout(0, 0, 1000, 1000);
        System.out.println("COUNT " + anime.getAdapter().getItemCount() + " children " + anime.getChildCount());
        for (int i = 0; i < anime.getChildCount(); i++) {
            View c = anime.getChildAt(i);
            System.out.println("ROW " + ((TextView) c.findViewById(R.id.ddTA)).getText() + " | " + ((TextView) c.findViewById(R.id.dhiF)).getText());
        }
        System.out.println("MOVIES " + ((RecyclerView) a.findViewById(R.id.dcuG)).getAdapter().getItemCount() + " TV " + ((RecyclerView) a.findViewById(R.id.dcrf)).getAdapter().getItemCount());
    }
}
