package com.zenverex.max.ui.dialogs;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;

/**
 * Forgotten password of an e-mail account: passwords are reset by support, so the dialog names the
 * account and leads to the feedback page.
 */
public class ForgetPasswordDialog extends AccountPromptDialog {

    public ForgetPasswordDialog(Context context) {
        super(context, R.string.forget_password, R.string.feedback);
    }

    public void setAccount(String account) {
        this.message = account;
    }

    @Override
    protected void onAction() {
        IntentRouter.openFeedbackPage(context);
    }
}
