// Stand-in for the Facebook SDK's AccessToken (Facebook login is not rebuilt here; login is not available).
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
