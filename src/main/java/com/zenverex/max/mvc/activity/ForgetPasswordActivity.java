package com.zenverex.max.mvc.activity;

import android.content.Context;
import android.content.Intent;

import com.zenverex.max.ui.activity.PageType;
import com.zenverex.max.ui.activity.SinglePageActivity;

/**
 * Forgotten password (phone login): passwords are reset by support, so this is the feedback page
 * opened from the login screen.
 */
public class ForgetPasswordActivity extends SinglePageActivity {

    public static void startActivity(Context context, String source) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
        context.startActivity(intent);
    }
}
