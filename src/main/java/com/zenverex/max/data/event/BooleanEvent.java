/*
 * Carries one public boolean flag, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class BooleanEvent {

    public boolean flag;

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }
}
