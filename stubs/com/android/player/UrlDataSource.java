// Stand-in for the app maker's player module (com.android.player, not published): the source settings of a
// player; when cached, media is read through the local proxy cache (kept on disk for later plays).
package com.android.player;

public class UrlDataSource {
    private boolean cached;

    // The media's address is handed to the player with setDataSource, so the one given here is not kept.
    public UrlDataSource(String url) {
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }
}
