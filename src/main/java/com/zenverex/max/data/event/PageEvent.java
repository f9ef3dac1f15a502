/*
 * Wraps one public int page, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class PageEvent {

    public int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
