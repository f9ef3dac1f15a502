/*
 * Runs a Facebook SDK login from an Activity and then fetches the user's profile with a Graph API
 * "me" request. logIn starts the login and registers a callback on the shared LoginManager through
 * the CallbackManager given to the constructor. The Activity must forward its activity results to
 * that CallbackManager for the callback to fire. On success the profile request runs
 * asynchronously, and its outcome goes to the LoginListener, as does a login error; a cancelled
 * login notifies nobody.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private Activity activity;
    private CallbackManager callbackManager;
    /**
     * Read when results arrive, so setListener may be called after logIn; while it is null,
     * results are dropped.
     */
    private LoginListener listener;

    public FacebookLoginHelper(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
    }

    /**
     * Static and process-wide: it clears the current login on the shared LoginManager, whichever
     * helper started it.
     */
    public static void logOut2() {
        LoginManager instance = LoginManager.getInstance();
        instance.logOut();
    }

    public void logIn() {
        // The list is empty, so no extra read permissions are requested.
        List<String> permissionNeeds = Arrays.asList(new String[]{});
        LoginManager instance = LoginManager.getInstance();
        instance.logInWithReadPermissions(activity, permissionNeeds);

        // Registering after starting the login still works because the result only arrives later,
        // through the CallbackManager.
        registerCallback2(callbackManager);

    }

    public void registerCallback2(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request;
                // The Graph callback sends a response that carries an error to onProfileError and
                // any other response to onProfileLoaded.
                request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (response.getError() != null) {
                        if (listener != null) {
                            listener.onProfileError(object, response);
                        }
                    } else {
                        if (listener != null) {
                            listener.onProfileLoaded(object, response);
                        }
                    }
                });

                Bundle parameters = new Bundle();
                parameters.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // setParameters replaces whatever parameters the request had, so this bundle is
                // the full parameter set sent.
                request.setParameters(parameters);
                // Without executeAsync the request is only built and never sent, and neither
                // profile callback fires.
                request.executeAsync();//must
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                if (listener != null) {
                    listener.onLoginError(error);
                }
            }
        });
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }


    public interface LoginListener {
        void onLoginError(FacebookException error);

        void onProfileLoaded(JSONObject object, GraphResponse response);

        void onProfileError(JSONObject object, GraphResponse response);
    }

}
