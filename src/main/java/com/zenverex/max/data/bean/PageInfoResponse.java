/*
 * Wraps a ChannelBean2.ChannelItem and a list of sub-pages, each with title and order strings.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class PageInfoResponse {
    public PageInfo data;

    public static class PageInfo {
        public ChannelBean2.ChannelItem data;
        public List<SubPage> subpage;
    }

    public static class SubPage {
        public String title;
        public String order;
    }
}
