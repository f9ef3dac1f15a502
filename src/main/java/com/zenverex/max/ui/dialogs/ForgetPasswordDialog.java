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
 * Forgotten password of an e-mail account: passwords are reset by support, so the dialog names the
 * account and leads to the feedback page.
 */
public class ForgetPasswordDialog extends BaseDialog {
    private String account;

    public ForgetPasswordDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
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
        ((TextView) findViewById(R.id.ddTA)).setText(R.string.forget_password);
        ((TextView) findViewById(R.id.dGXK)).setText(account);
        TextView cancel = findViewById(R.id.dEiX);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView support = findViewById(R.id.dEiQ);
        support.setText(R.string.feedback);
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openFeedbackPage(context);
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
