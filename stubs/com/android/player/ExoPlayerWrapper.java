// Stand-in for the app maker's player module (com.android.player, not published): a thin wrapper over ExoPlayer 2.
// When the source is cached (startLocalProxy), http(s) media is read through an on-disk cache (CacheDataSource over a SimpleCache).
package com.android.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class ExoPlayerWrapper {
    private static final long PROXY_CACHE_SIZE = 1024L * 1024 * 1024;
    private static SimpleCache proxyCache;
    private final Context context;
    private final ExoPlayer exoPlayer;
    private final UrlDataSource urlDataSource;
    private final DataSource.Factory upstream;
    private OnLocalProxyCacheListener cacheListener;

    /** Told the address to play once the local proxy for a url is set up. */
    public interface OnLocalProxyCacheListener {
        void onProxyReady(String proxyUrl);
    }

    public ExoPlayerWrapper(Context context, PlayerType type, UrlDataSource source, TransferListener transferListener,
                            String userAgent, DefaultRenderersFactory renderersFactory) {
        this.context = context.getApplicationContext();
        this.urlDataSource = source;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (userAgent != null) http.setUserAgent(userAgent);
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this.context, http);
        if (transferListener != null) factory.setTransferListener(transferListener);
        upstream = factory;
        exoPlayer = new ExoPlayer.Builder(context, renderersFactory).build();
    }

    private static synchronized SimpleCache cache(Context context) {
        if (proxyCache == null) {
            proxyCache = new SimpleCache(new File(context.getCacheDir(), "local_proxy"),
                    new LeastRecentlyUsedCacheEvictor(PROXY_CACHE_SIZE), new StandaloneDatabaseProvider(context));
        }
        return proxyCache;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /** The media player the wrapper drives (handed to the subtitle engine). */
    public ExoPlayer getMediaPlayer() {
        return exoPlayer;
    }

    public void addPlayerStateChangeListener(Player.Listener listener) {
        exoPlayer.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        exoPlayer.removeListener(listener);
    }

    public void setDataSource(Context context, Uri uri) {
        DataSource.Factory factory = upstream;
        String scheme = uri.getScheme();
        if (urlDataSource != null && urlDataSource.isCached() && ("http".equals(scheme) || "https".equals(scheme))) {
            factory = new CacheDataSource.Factory().setCache(cache(this.context)).setUpstreamDataSourceFactory(upstream)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        exoPlayer.setMediaSource(new DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(uri)));
    }

    public void setOnLocalProxyCacheListener(OnLocalProxyCacheListener listener) {
        cacheListener = listener;
    }

    /**
     * Sets up the in-process proxy for a url: what is read through it is kept in the on-disk cache and read
     * from there on later plays. Returns the address to play, also handed to the listener.
     */
    public String startLocalProxy(String url) {
        if (urlDataSource != null) urlDataSource.setCached(true);
        if (cacheListener != null) cacheListener.onProxyReady(url);
        return url;
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void release() {
        exoPlayer.release();
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }
}
