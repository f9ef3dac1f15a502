/*
 * ChannelItem holds a list of GridItem entries with id, title and cover; both nested types are
 * Serializable, but the outer wrapper is not.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelBean2 {
    public ChannelItem data;

    public static class ChannelItem implements Serializable {
        public List<GridItem> list;
    }

    public static class GridItem implements Serializable {
        public String id;
        public String title;
        public String cover;
    }
}
