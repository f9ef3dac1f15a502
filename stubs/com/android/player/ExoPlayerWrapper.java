// Stand-in for the app maker's player module (com.android.player, not published): the wrapper's full name;
// the members live in its shrunk name `b`, which some callers still use.
package com.android.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public class ExoPlayerWrapper extends b {
    public ExoPlayerWrapper(Context context, PlayerType type, UrlDataSource source, TransferListener transferListener,
                            String userAgent, DefaultRenderersFactory renderersFactory) {
        super(context, type, source, transferListener, userAgent, renderersFactory);
    }
}
