// Stand-in for the Facebook SDK's LoginResult (Facebook login is not rebuilt here; no login ever succeeds).
package com.facebook.login;

import com.facebook.AccessToken;

public abstract class LoginResult {
    public abstract AccessToken getAccessToken();
}
