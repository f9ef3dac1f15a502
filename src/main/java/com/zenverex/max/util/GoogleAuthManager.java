/*
 * Wraps Google Sign-In for one activity: a shared instance builds a GoogleSignInClient tied to
 * that activity, startSignIn opens the sign-in screen, and the activity's onActivityResult passes
 * the returned Intent to getAccountFromIntent to get the account or null. signOut signs out,
 * revokes access and drops the shared instance, so the next getInstance call builds a new client.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenverex.max.network.ConfigKeys;

public class GoogleAuthManager {
    private GoogleSignInClient client;
    private final Activity activity;
    private static GoogleAuthManager instance;

    private GoogleAuthManager(Activity activity) {
        this.activity = activity;
        buildClient();
    }

    /**
     * Builds a new instance when none exists or when a different non-null activity is passed, so
     * the client follows the latest activity. Passing null returns the current instance, or null
     * if none was built yet. The check is repeated inside the lock so that two threads do not both
     * build one.
     */
    public static GoogleAuthManager getInstance(Activity act) {
        if (instance == null || (act != null && instance.activity != act)) {
            synchronized (GoogleAuthManager.class) {
                if (instance == null || (act != null && instance.activity != act)) {
                    if (act == null) return null;
                    instance = new GoogleAuthManager(act);
                }
            }
        }
        return instance;
    }

    private void buildClient() {
        // ConfigKeys.cfgSmall is the server client ID for both the ID token request and the server
        // auth code request.
        GoogleSignInOptions opts = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(ConfigKeys.cfgSmall)
                .requestServerAuthCode(ConfigKeys.cfgSmall)
                .build();
        client = GoogleSignIn.getClient(activity, opts);
    }

    private GoogleSignInAccount getAccountFromTask(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and that case is
            // returned as null.
            return task.getResult(ApiException.class);
        } catch (ApiException ignored) {
            return null;
        }
    }

    private void clearSession() {
        client.revokeAccess().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) { }
        });
        // The instance is cleared without waiting for revokeAccess to complete.
        instance = null;
    }

    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public GoogleSignInAccount getAccountFromIntent(Intent data) {
        return getAccountFromTask(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    public void startSignIn(int code) {
        Intent i = client.getSignInIntent();
        activity.startActivityForResult(i, code);
    }

    public void signOut() {
        client.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) { }
        });
        clearSession();
    }
}
