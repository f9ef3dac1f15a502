/*
 * A list of hot-word entries, each with title and order strings.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class HotwordResponse {
    public List<HotwordItem> data;

    public static class HotwordItem {
        public String title;
        public String order;
    }
}
