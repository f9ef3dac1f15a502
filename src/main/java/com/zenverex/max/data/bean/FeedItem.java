/*
 * A flat feed entry: a type, texts, links and paging ints, plus several optional lists drawn from
 * different response types (banner, features, charts, tags, search, interest stacks, topics).
 * Every field is public, so code fills only the parts a given entry uses.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class FeedItem {
    public int type;
    public String title;
    public String desc;
    public String logo;
    public String link;
    public String k2;
    public String cover;
    public String subtitle;
    public String link1;
    public String link2;
    public String data_type;
    public String display_type;
    public String videoType;
    public String secname;
    public String secdisplayname;
    public String moreTitle;
    public String moreflag;
    public String open_mode;
    public String mlist_id;
    /**
     * total, page and filter_no are ints and read 0 when unset.
     */
    public int total;
    public int page;
    public int filter_no;
    public List<FeedResponse.DataBeanX.DataBean> bannerData;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> featureChartsData;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> smallTagsData;
    public List<SearchResponse.SearchMovieDetailBean2> SearchData;
    public List<InterestStacksResponse.InterestStacksBeanListBean> InterestStacksData;
    public List<TopicListResponse.DataBeanX> newTopicData;
}
