/*
 * An event carrying a single int source, set when it is built.
 */
package com.zenverex.max.data.event;

public class PremiumCloseEvent {

    public int source;

    public PremiumCloseEvent(int source) {
        this.source = source;
    }
}
