// Stand-in for Google Sign-In's GoogleSignInAccount (sign-in service not rebuilt here; no account is ever signed in).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public abstract class GoogleSignInAccount {
    public abstract String getId();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();
}
