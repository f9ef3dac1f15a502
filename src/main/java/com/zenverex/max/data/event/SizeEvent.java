/*
 * Wraps one public int size, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class SizeEvent {

    public int size;

    public SizeEvent(int size) {
        this.size = size;
    }
}
