package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ScreenUtil;

/**
 * Shown when a login finds no account for the e-mail (type 0) or phone number (type 1): offers to
 * create one, which opens the sign-up screen with the login's source.
 */
public class AccountBindDialog extends BaseDialog {
    private final String source;
    private final int type;
    private String account;

    public AccountBindDialog(Context context, String source, int type) {
        super(context, R.style.NoBackGroundDialog);
        this.source = source;
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v23network_hateful;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.ddTA)).setText(type == 1 ? R.string.account_phone_not_registered : R.string.account_email_not_registered);
        ((TextView) findViewById(R.id.dGXK)).setText(account);
        TextView cancel = findViewById(R.id.dEiX);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView signUp = findViewById(R.id.dEiQ);
        signUp.setText(R.string.account_sign_up);
        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openPage(context, source);
                dismiss();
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
}
