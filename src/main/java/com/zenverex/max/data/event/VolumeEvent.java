/*
 * Wraps one public int volume, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class VolumeEvent {

    public int volume;

    public VolumeEvent(int volume) {
        this.volume = volume;
    }
}
