/*
 * Wraps one public int value, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class IntEvent {

    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
