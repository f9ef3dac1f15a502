// Stand-in for the app maker's player module (com.android.player, not published): the source settings of a
// player; when cached, media is read through the local proxy cache (kept on disk for later plays).
package com.android.player;

public class UrlDataSource {
    private final String url;
    private boolean cached;

    public UrlDataSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }
}
