package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;

/** Asks before the account is signed out of this device; the caller does the sign-out. */
public class DeleteAccountDialog extends BaseDialog {
    private LoginDialogListener listener;

    public DeleteAccountDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v23network_hateful;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.ddTA)).setText(R.string.logout);
        ((TextView) findViewById(R.id.dGXK)).setText(R.string.logout_confirm);
        TextView cancel = findViewById(R.id.dEiX);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = findViewById(R.id.dEiQ);
        confirm.setText(R.string.logout);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(1, null);
                }
            }
        });
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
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
