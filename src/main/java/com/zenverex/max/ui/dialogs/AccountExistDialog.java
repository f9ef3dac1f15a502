package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;

/**
 * Shown when a sign-up finds the account already registered (possibly through another app of the
 * same service, named by setAppInfo): offers to log in with it instead.
 */
public class AccountExistDialog extends AccountPromptDialog {
    private final String source;
    private String account;
    private String appName;

    public AccountExistDialog(Context context, String source) {
        super(context, R.string.account_already_registered, R.string.account_log_in);
        this.source = source;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /** The app the account was registered in; the icon link is not shown. */
    public void setAppInfo(String appName, String iconLink) {
        this.appName = appName;
    }

    @Override
    public void setupViews() {
        message = TextUtils.isEmpty(appName) ? account : account + "\n" + appName;
        super.setupViews();
    }

    @Override
    protected void onAction() {
        // openDetail opens the login screen
        IntentRouter.openDetail((Activity) context, source, "");
    }
}
