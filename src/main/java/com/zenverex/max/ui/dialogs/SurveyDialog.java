/*
 * Shows a modal, centered dialog with an icon and four labels from StringDecoder, plus cancel,
 * confirm and close controls that each call one SurveyListener method and then dismiss. The
 * binding class fills the five view fields and routes taps to the three click methods. onCreate
 * blocks outside touches and consumes every key, including back, so the dialog closes only through
 * those controls or an outside call to dismiss.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class SurveyDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.ddTA)
    TextView subtitleText;

    @BindView(R.id.dGXK)
    TextView titleText;

    @BindView(R.id.ddWk)
    TextView cancelButton;

    @BindView(R.id.dBHa)
    TextView noteText;

    @BindView(R.id.dHfp)
    IconView iconView;

    /**
     * Optional; each click handler checks for null before calling it.
     */
    private SurveyDialog.SurveyListener listener;
    private Activity activity;


    public SurveyDialog(Context context, final SurveyDialog.SurveyListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @OnClick(R.id.ddWk)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }


    /**
     * The confirm and close views are bound only for clicks, so this class has no field for them.
     */
    @OnClick(R.id.dAfc)
    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.dEzN)
    public void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }


    /**
     * Sets the icon and the labels on every call; the bound fields must be assigned first or these
     * calls throw.
     */
    @Override
    public void refreshViews() {
        iconView.setMyImageDrawable(131);
        cancelButton.setText(StringDecoder.getInstance().decode(589));
        subtitleText.setText(StringDecoder.getInstance().decode(745));
        titleText.setText(StringDecoder.getInstance().decode(746));
        noteText.setText(StringDecoder.getInstance().decode(747));


    }


    public interface SurveyListener {
        void onCancel();

        void onConfirm();

        void onClose();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps keep the dialog open: the first ignores taps outside the window, and the
        // second sends every key, including back, to onKey, which consumes it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    @Override
    public void show() {
        if (((Activity) ownerContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same sizing as the other dialogs: a 720 px screen gives 720 / 5 * 4 = 576 px, with the
        // height wrapping the content.
        lp.width = ScreenUtil.getScreenWidth(ownerContext) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.y14quartile_devilry;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
