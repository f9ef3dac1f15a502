// Stand-in for the Facebook SDK's FacebookException (Facebook login is not rebuilt here; login is not available).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
