// Stand-in for Google Cast's CastButtonFactory (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

// With no cast device to route to, the button is left without a route selector.
public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
