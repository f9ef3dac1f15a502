/*
 * An event carrying one int type, fixed at construction.
 */
package com.zenverex.max.data.event;

public class AdEvent {

    public int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
