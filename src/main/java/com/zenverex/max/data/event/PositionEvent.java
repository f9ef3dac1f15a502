/*
 * Wraps one public int position, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class PositionEvent {

    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
