package com.zenverex.max.util;

import android.text.TextUtils;

import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.data.bean.WatchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ListUtils {

    /** Newest first by savedate (entries without a date last). */
    private static int newestFirst(Date a, Date b) {
        long ta = a == null ? Long.MIN_VALUE : a.getTime();
        long tb = b == null ? Long.MIN_VALUE : b.getTime();
        return Long.compare(tb, ta);
    }

    /** Sorts the watch history newest first. */
    public static void sort(ArrayList<WatchHistory> list) {
        Collections.sort(list, new Comparator<WatchHistory>() {
            @Override
            public int compare(WatchHistory a, WatchHistory b) {
                return newestFirst(a.savedate, b.savedate);
            }
        });
    }

    /** Sorts the downloaded movies newest first. */
    public static void sortByDateDesc(ArrayList<FavoriteBean> list) {
        Collections.sort(list, new Comparator<FavoriteBean>() {
            @Override
            public int compare(FavoriteBean a, FavoriteBean b) {
                return newestFirst(a.savedate, b.savedate);
            }
        });
    }

    /** The history entries a notification can be built from: with a movie id and a save date. */
    public static ArrayList<WatchHistory> filterHistory(ArrayList<WatchHistory> list) {
        if (list == null) {
            return null;
        }
        ArrayList<WatchHistory> result = new ArrayList<>();
        for (WatchHistory history : list) {
            if (history != null && !TextUtils.isEmpty(history.movieId) && history.savedate != null) {
                result.add(history);
            }
        }
        return result;
    }

    /** A copy of the list (null stays null). */
    public static ArrayList<WatchHistory> toArrayList(ArrayList<WatchHistory> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /** Each title as its own banner group, as the feed rows read bannerData. */
    public static List<FeedResponse.DataBeanX.DataBean> toDataBeans(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<FeedResponse.DataBeanX.DataBean> result = new ArrayList<>();
        for (MovieListBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
            FeedResponse.DataBeanX.DataBean group = new FeedResponse.DataBeanX.DataBean();
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> a20 = new ArrayList<>();
            a20.add(movie);
            group.setA20(a20);
            result.add(group);
        }
        return result;
    }
}
