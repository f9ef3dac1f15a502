/*
 * Wraps one public Uri, stored by the constructor and replaceable afterwards.
 */
package com.zenverex.max.data.event;

import android.net.Uri;

public class UriEvent {

    public Uri uri;

    public UriEvent(Uri uri) {
        this.uri = uri;
    }
}
