/*
 * Wraps one public FeedItem, stored by the constructor and replaceable afterwards.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.FeedItem;

public class InfoEvent {

    public FeedItem info;

    public InfoEvent(FeedItem info) {
        this.info = info;
    }
}
