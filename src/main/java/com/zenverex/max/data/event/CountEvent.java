/*
 * Wraps one public int count, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class CountEvent {

    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
