/*
 * Shows an error dialog with a title, an optional message and three actions (retry, confirm and
 * close), each labelled by a string passed to the constructor. Butter Knife routes clicks to the
 * handlers here, and each handler calls the ErrorListener and then dismisses. initView applies the
 * labels. showMessage and hideCloseButton change visibility afterward, so they depend on the views
 * being bound. show requires an Activity context and stretches the window to the screen width.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;

public class ErrorDialog extends BaseDialog {

    @BindView(R.id.dCEs)
    TextView closeView;
    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dGZR)
    TextView messageView;
    @BindView(R.id.daSe)
    TextView retryView;
    @BindView(R.id.dDRP)
    TextView confirmView;
    @BindView(R.id.dhAG)
    RelativeLayout rootLayout;
    /**
     * May be null, and then none of the three buttons react and the dialog stays open.
     */
    private ErrorListener listener;
    private String title;
    private String retryLabel;
    private String confirmLabel;
    private String closeLabel;

    public ErrorDialog(Context context, String title, String retryLabel, String confirmLabel, String closeLabel, ErrorListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.retryLabel = retryLabel;
        this.confirmLabel = confirmLabel;
        this.closeLabel = closeLabel;
        this.listener = listener;
    }

    @OnClick(R.id.dCEs)
    public void onCloseClicked() {
        if (listener != null) {
            listener.onClose();
            dismiss();
        }
    }

    @OnClick(R.id.daSe)
    public void onRetryClicked() {
        if (listener != null) {
            listener.onRetry();
            dismiss();
        }
    }

    @OnClick(R.id.dDRP)
    public void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    @Override
    public void initView() {
        // A null or empty title hides the title view. The text is still set, but it has no visible
        // effect once the view is hidden.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        retryView.setText(retryLabel);
        confirmView.setText(confirmLabel);
        closeView.setText(closeLabel);
        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.abY));

    }

    /**
     * The null check means a call made before the views are bound does nothing, and the close view
     * then stays visible.
     */
    public void hideCloseButton() {
        if(closeView != null) {
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike hideCloseButton this has no null check, so it must be called after the views are
     * bound. It also makes the message view visible.
     */
    public void showMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m6rating_retry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void show() {
        // Returns without showing, and without resizing the window, when the Activity is
        // finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    /**
     * onConfirm, onRetry and onClose each match one button and are called before the dialog
     * dismisses.
     */
    public interface ErrorListener {
        void onConfirm();
        void onRetry();
        void onClose();
    }

}
