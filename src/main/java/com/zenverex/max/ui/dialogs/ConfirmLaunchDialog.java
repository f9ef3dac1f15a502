/*
 * Shows a prompt sized to its content whose texts and icon are set in refreshUi from StringDecoder
 * and IconView codes. Accepting opens VipActivity for targetId, then dismisses and calls onAccept;
 * the ddWk view declines by dismissing and calling onDecline. Neither handler checks callback for
 * null, so a non-null callback is a precondition.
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
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;

public class ConfirmLaunchDialog extends BaseDialog {

    private ConfirmCallback callback;
    private int targetId;
    public ConfirmLaunchDialog(Context context, ConfirmCallback callback, int targetId){
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.targetId = targetId;
    }

    @BindView(R.id.ddTA) TextView bodyText;
    @BindView(R.id.dGXK) TextView headerText;
    @BindView(R.id.ddWk) TextView confirmText;
    @BindView(R.id.dCjn) IconView iconImage;

    /**
     * ddWk is both the confirmText field, which shows decode(589), and the decline button.
     */
    @OnClick(R.id.ddWk)
    public void onDeclineClick(){
        dismiss();
        callback.onDecline();
    }
    @OnClick(R.id.ddnE)
    public void onAcceptClick(){
        // The Activity is started first, then the dialog is dismissed, and onAccept is called
        // last.
        VipActivity.startActivity(context, targetId);
        dismiss();
        callback.onAccept();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d20setup_conspired;
    }

    @Override
    public void refreshUi() {
        // 35 is an IconView image code, passed as given.
        iconImage.setMyImageDrawable(35);
        headerText.setText(StringDecoder.getInstance().decode(1326));
        bodyText.setText(StringDecoder.getInstance().decode(1324));
        confirmText.setText(StringDecoder.getInstance().decode(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Returns without showing when the Activity is finishing; the cast requires an Activity
        // context.
        if(((Activity) context).isFinishing()){
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions wrap the content, unlike the four-fifths screen width used by
        // ActionDialog and LoadingDialog.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface ConfirmCallback{
        void onDecline();
        void onAccept();
    }
}
