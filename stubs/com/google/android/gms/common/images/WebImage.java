// Stand-in for Google Play services' WebImage (casting is not rebuilt here; media never reaches a device).
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    public WebImage(Uri url) {
    }
}
