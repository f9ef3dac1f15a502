package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenverex.max.R;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ScreenUtil;

/**
 * Shown when a sign-up finds the account already registered (possibly through another app of the
 * same service, named by setAppInfo): offers to log in with it instead.
 */
public class AccountExistDialog extends BaseDialog {
    private final String source;
    private String account;
    private String appName;

    public AccountExistDialog(Context context, String source) {
        super(context, R.style.NoBackGroundDialog);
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
    public int getLayoutId() {
        return R.layout.v23network_hateful;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.ddTA)).setText(R.string.account_already_registered);
        ((TextView) findViewById(R.id.dGXK)).setText(TextUtils.isEmpty(appName) ? account : account + "\n" + appName);
        TextView cancel = findViewById(R.id.dEiX);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView login = findViewById(R.id.dEiQ);
        login.setText(R.string.account_log_in);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openDetail opens the login screen
                IntentRouter.openDetail((Activity) context, source, "");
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
