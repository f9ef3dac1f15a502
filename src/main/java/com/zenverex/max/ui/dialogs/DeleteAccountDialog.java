package com.zenverex.max.ui.dialogs;

import android.content.Context;

import com.zenverex.max.R;

/** Asks before the account is signed out of this device; the caller does the sign-out. */
public class DeleteAccountDialog extends AccountPromptDialog {
    private LoginDialogListener listener;

    public DeleteAccountDialog(Context context) {
        super(context, R.string.logout, R.string.logout);
        message = context.getString(R.string.logout_confirm);
    }

    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAction() {
        if (listener != null) {
            listener.onConfirm(1, null);
        }
    }

    /** Callers implement either method: confirming calls onConfirm, which by default hands over to onResult. */
    public interface LoginDialogListener {
        default void onConfirm(int flag, Object data) {
            onResult(flag, data);
        }

        default void onResult(int type, Object data) {
        }
    }
}
