/*
 * Models a detail screen: DetailData, a list of SectionData rows and a ChannelInfo. Every type
 * here is Serializable, so the whole object serializes if ChannelInfo, PromoInfo, ReSidebarData
 * and EpisodeBean are too.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class MovieDetailBean2 implements Serializable {
    public DetailData data;
    public List<SectionData> list;
    public ChannelInfo mt;

    public static class DetailData implements Serializable {
        public String title;
        public String cover;
        public String rate;
        public String crtla;
        public String pub_date1;
        public String dub;
        public String ep;
        public String text;
        public String share;
        public String ua;
        public String k1;
        public int k2;
        public int k3;
        public String pl;
        public int more;
        /**
         * free and unixt are long, so they hold values beyond the int range.
         */
        public long free;
        public long unixt;
        public String logout;
        public ReSidebarData sidebar;
        public List<String> ssn_list;
        /**
         * LinkedHashMap keeps insertion order, so iterating eps_dict returns its lists in the
         * order the keys were added.
         */
        public LinkedHashMap<String, List<EpisodeBean>> eps_dict;
    }

    public static class SectionData implements Serializable {
        public String id;
        public String title;
        public String dtype;
        public String see;
        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list;
        public PromoInfo cldata;
        public PromoInfo cldata1;
    }
}
