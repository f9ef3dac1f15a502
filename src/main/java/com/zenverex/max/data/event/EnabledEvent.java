/*
 * Carries one public boolean enabled, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class EnabledEvent {

    public boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
