/*
 * Holds the fields a poster card shows, the id, title, cover, rate and label, along with the bean
 * the card was made from. Static builders turn the app's various title beans and lists into
 * Posters. Each list builder returns a new list, empty for a null input, and otherwise one Poster
 * per element in input order.
 */
package com.zenverex.max.ui.adapter;

import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.InterestStacksResponse;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.data.bean.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/** One title as the poster cards of the list adapters show it; keeps the bean it was made from. */
class Poster {
    final String id;
    final String title;
    final String cover;
    final String rate;
    final String label;
    /**
     * Kept as Object, so a click handler gets the original bean back by casting to its known type.
     */
    final Object bean;

    Poster(String id, String title, String cover, String rate, String label, Object bean) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.rate = rate;
        this.label = label;
        this.bean = bean;
    }

    static Poster of(MovieListBean.DataBeanX.DataBean.Movies20Bean m) {
        // This builder puts the quality in the label slot; MovieListAdapter2 builds its own
        // Posters and puts the rank there instead.
        return new Poster(m.getId(), m.getTitle(), m.getCover(), m.getRate(), m.getQuality(), m);
    }

    static Poster of(SearchResponse.SearchMovieDetailBean2 m) {
        return new Poster(m.id, m.title, m.cover, null, null, m);
    }

    static List<Poster> ofMovies(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<Poster> posters = new ArrayList<>();
        if (movies != null) {
            for (MovieListBean.DataBeanX.DataBean.Movies20Bean m : movies) {
                posters.add(of(m));
            }
        }
        return posters;
    }

    /** The titles of a featured banner's groups. */
    static List<Poster> ofBanner(List<FeedResponse.DataBeanX.DataBean> banner) {
        List<Poster> posters = new ArrayList<>();
        if (banner != null) {
            for (FeedResponse.DataBeanX.DataBean group : banner) {
                // Each group adds its three lists in this fixed order, and a null list adds
                // nothing; two groups holding 2, 0 and 1 titles give 3 + 3 = 6 posters, the first
                // group's coming first.
                posters.addAll(ofMovies(group.getA20()));
                posters.addAll(ofMovies(group.getMovies_20()));
                posters.addAll(ofMovies(group.getTvshow_info()));
            }
        }
        return posters;
    }

    static List<Poster> ofSearch(List<SearchResponse.SearchMovieDetailBean2> movies) {
        List<Poster> posters = new ArrayList<>();
        if (movies != null) {
            for (SearchResponse.SearchMovieDetailBean2 m : movies) {
                posters.add(of(m));
            }
        }
        return posters;
    }

    static List<Poster> ofInterests(List<InterestStacksResponse.InterestStacksBeanListBean> movies) {
        List<Poster> posters = new ArrayList<>();
        if (movies != null) {
            for (InterestStacksResponse.InterestStacksBeanListBean m : movies) {
                // Interest entries have no rate or label, so those views are hidden on their
                // cards.
                posters.add(new Poster(m.id, m.title, m.cover, null, null, m));
            }
        }
        return posters;
    }
}
