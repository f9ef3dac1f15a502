/*
 * Shows a small centred prompt with an icon, a title and a confirm label, and forwards the confirm
 * and close taps to OnPromptListener. Neither tap dismisses the dialog; the listener decides what
 * happens next. show() skips a finishing Activity and keeps the window at wrap-content size.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;

public class PromptDialog2 extends BaseDialog {

    @BindView(R.id.dGXK)
    TextView titleLabel;
    @BindView(R.id.dcHw)
    TextView confirmLabel;
    @BindView(R.id.ddSr)
    IconView icon;

    public interface OnPromptListener {
        void onConfirm();
        void onClose();
    }

    private OnPromptListener listener;

    public PromptDialog2(Context context, OnPromptListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    /**
     * The icon and texts come from fixed ids; the bound fields must be set before this runs.
     */
    @Override
    public void updateTexts() {
        icon.setMyImageDrawable(27);
        titleLabel.setText(StringDecoder.getInstance().getText(936));
        confirmLabel.setText(StringDecoder.getInstance().getText(935));
    }

    @OnClick({R.id.dcHw})
    public void onConfirmClick() {
        // With a null listener, taps do nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * The close view has no field; only this handler is bound to it.
     */
    @OnClick({R.id.dhSW})
    public void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // appContext must be an Activity, or this cast throws ClassCastException.
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r5rosary_infinite;
    }
}
