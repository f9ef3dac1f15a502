/*
 * Pairs an int code with a FeedItem; the constructor sets both public fields, and they stay
 * writable.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.FeedItem;

public class CodeInfoEvent {

    public int code;

    public FeedItem info;

    public CodeInfoEvent(int code, FeedItem info) {
        this.code = code;
        this.info = info;
    }
}
