// Stand-in for Kochava's Events (tracking service not rebuilt here): there is no server, so events are dropped.
package com.kochava.tracker.events;

public final class Events {
    private static final Events instance = new Events();

    private Events() {
    }

    public static Events getInstance() {
        return instance;
    }

    public void send(String eventName) {
    }
}
