// Stand-in for the Facebook SDK's FacebookRequestError (Facebook login is not rebuilt here; login is not available).
package com.facebook;

public final class FacebookRequestError {
    FacebookRequestError() {
    }
}
