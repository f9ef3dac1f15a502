/*
 * Wraps one public int level, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class LevelEvent {

    public int level;

    public LevelEvent(int level) {
        this.level = level;
    }
}
