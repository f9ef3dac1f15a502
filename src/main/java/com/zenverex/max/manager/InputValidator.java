package com.zenverex.max.manager;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks of the e-mail and password typed on the login and sign-up screens. */
public class InputValidator {

    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 16;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A password is valid when its length is within the allowed range. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH
                && password.length() <= PASSWORD_MAX_LENGTH;
    }
}
