/*
 * Shows a confirm/cancel dialog whose four labels are filled from StringDecoder text ids, and
 * reports only the confirm choice through OnConfirmListener. ConfirmDialog2_ViewBinding fills the
 * label fields and sends both button taps to onButtonClick, which runs the listener before
 * dismissing; cancel only dismisses. show() does nothing over a finishing Activity; otherwise it
 * widens the window to the full screen width and centres it.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class ConfirmDialog2 extends BaseDialog {

    @BindView(R.id.ddTA)
    TextView titleLabel;
    @BindView(R.id.dhhe)
    TextView cancelLabel;
    @BindView(R.id.ddTT)
    TextView confirmLabel;
    @BindView(R.id.dGXK)
    TextView messageLabel;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public ConfirmDialog2(FragmentActivity context, OnConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    /**
     * Needs the bound label fields: if it ran before binding, each setText would throw
     * NullPointerException.
     */
    @Override
    public void updateTexts() {
        titleLabel.setText(StringDecoder.getInstance().getText(1238));
        messageLabel.setText(StringDecoder.getInstance().getText(1276));
        cancelLabel.setText(StringDecoder.getInstance().getText(589));
        confirmLabel.setText(StringDecoder.getInstance().getText(598));
    }

    @OnClick({R.id.ddTT, R.id.dhhe})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ddTT:
                // A null listener is allowed; confirm then only dismisses.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            // Cancel gives the caller no callback, so it learns only of confirm.
            case R.id.dhhe:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // appContext is cast to Activity, so this dialog must hold an Activity context or the cast
        // throws ClassCastException.
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width with wrap-content height, applied to the window after super.show().
        lp.width = ScreenUtil.getScreenWidth(appContext);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d15succeed_right;
    }
}
