/*
 * Bundles a list of EpisodeBean items with a title and an enabled flag. The constructor stores the
 * list reference exactly as it is passed in.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.EpisodeBean;

import java.util.List;

public class ItemsEvent {

    public List<EpisodeBean> items;
    public String title;
    public boolean enabled;

    public ItemsEvent(List<EpisodeBean> items, String title, boolean enabled) {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
    }
}
