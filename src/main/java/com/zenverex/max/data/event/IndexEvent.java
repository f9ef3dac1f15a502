/*
 * Wraps one public int index, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class IndexEvent {

    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
