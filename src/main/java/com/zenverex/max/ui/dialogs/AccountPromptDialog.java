/*
 * Fills a two-button dialog once its layout exists. setupViews writes the title and action texts
 * from the constructor's resource ids, puts in the message a subclass has placed in the protected
 * field, and wires both buttons. show then sizes and centres the window.
 */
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

/** Title, message, Cancel and one action button on the two-button layout; the subclass gives the texts and the action. */
abstract class AccountPromptDialog extends BaseDialog {
    private final int titleRes;
    private final int actionRes;
    /**
     * Set by the subclass before setupViews runs, and a null value leaves the message empty.
     */
    protected CharSequence message;

    AccountPromptDialog(Context context, int titleRes, int actionRes) {
        super(context, R.style.NoBackGroundDialog);
        this.titleRes = titleRes;
        this.actionRes = actionRes;
    }

    protected abstract void onAction();

    @Override
    public int getLayoutId() {
        return R.layout.v23network_hateful;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.ddTA)).setText(titleRes);
        ((TextView) findViewById(R.id.dGXK)).setText(message);
        TextView cancel = findViewById(R.id.dEiX);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView action = findViewById(R.id.dEiQ);
        action.setText(actionRes);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onAction runs, so it closes even when the action
                // opens another screen.
                dismiss();
                onAction();
            }
        });
    }

    @Override
    public void show() {
        // context is cast to Activity, so the dialog must be built with one. Showing is skipped on
        // a finishing activity because its window is going away.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is divided before it is multiplied: 1082 px gives 1082 / 5 = 216, and 216 * 4
        // = 864. The window is sized only after super.show().
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
