package com.zenverex.max.ui.dialogs;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;

/**
 * Shown when a login finds no account for the e-mail (type 0) or phone number (type 1): offers to
 * create one, which opens the sign-up screen with the login's source.
 */
public class AccountBindDialog extends AccountPromptDialog {
    private final String source;

    public AccountBindDialog(Context context, String source, int type) {
        super(context, type == 1 ? R.string.account_phone_not_registered : R.string.account_email_not_registered, R.string.account_sign_up);
        this.source = source;
    }

    public void setAccount(String account) {
        this.message = account;
    }

    @Override
    protected void onAction() {
        IntentRouter.openPage(context, source);
    }
}
