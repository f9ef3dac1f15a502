// Stand-in for the Facebook SDK's CallbackManager (Facebook login is not rebuilt here; login is not available).
package com.facebook;

public class CallbackManager {
    private CallbackManager() {
    }

    // No Facebook screen is ever started, so no activity result belongs to Facebook.
    public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
