/*
 * Merges feed groups in consecutive batches into single groups, joining their three movie and show
 * lists in order.
 */
package com.zenverex.max.util;

import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.MovieListBean;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /** Joins every n consecutive banner groups into one group, keeping the order of their titles. */
    public static List<FeedResponse.DataBeanX.DataBean> regroup(List<FeedResponse.DataBeanX.DataBean> list, int n) {
        List<FeedResponse.DataBeanX.DataBean> result = new ArrayList<>();
        // Works in batches of n. For example, 7 groups with n = 3 give 3 groups, built from items
        // 0-2, 3-5 and 6. n must be positive for the loop to advance.
        for (int i = 0; i < list.size(); i += n) {
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> a20 = new ArrayList<>();
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies20 = new ArrayList<>();
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> tvshows = new ArrayList<>();
            for (FeedResponse.DataBeanX.DataBean item : list.subList(i, Math.min(i + n, list.size()))) {
                // Null lists are skipped. Each merged group gets all three lists, possibly empty,
                // and only these three lists are set on it.
                if (item.getA20() != null) a20.addAll(item.getA20());
                if (item.getMovies_20() != null) movies20.addAll(item.getMovies_20());
                if (item.getTvshow_info() != null) tvshows.addAll(item.getTvshow_info());
            }
            FeedResponse.DataBeanX.DataBean group = new FeedResponse.DataBeanX.DataBean();
            group.setA20(a20);
            group.setMovies_20(movies20);
            group.setTvshow_info(tvshows);
            result.add(group);
        }
        return result;
    }
}
