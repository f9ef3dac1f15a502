// Stand-in for Google Play services' ApiException (Google services are not rebuilt here).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
