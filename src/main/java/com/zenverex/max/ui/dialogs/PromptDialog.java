/*
 * Shows a centered dialog with four text views filled from StringDecoder, two of which can be
 * tapped to call a PromptListener method and then dismiss. The companion binding class assigns the
 * four TextView fields and routes taps to onStartClicked and onConfirmClicked. show sizes the
 * window to four fifths of the screen width, and only after super.show has created it.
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
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class PromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dHeU)
    TextView firstText;

    @BindView(R.id.dhhe)
    TextView secondText;

    @BindView(R.id.dGYu)
    TextView fourthText;

    @BindView(R.id.ddTA)
    TextView thirdText;

    /**
     * May be null; both click handlers check for null before calling it.
     */
    private PromptDialog.PromptListener listener;
    private Activity activity;
    public boolean cancelable;


    public PromptDialog(Context context, final PromptDialog.PromptListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    /**
     * Runs for taps on the fourth text view and dismisses even when no listener was given.
     */
    @OnClick(R.id.dGYu)
    public void onStartClicked() {
        if (listener != null) {
            listener.onStart();
        }
        dismiss();
    }


    @OnClick(R.id.dhhe)
    public void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }


    /**
     * Looks up each label from the StringDecoder singleton by numeric key on every call, so the
     * text fields must already be bound or these calls throw.
     */
    @Override
    public void refreshViews() {
        firstText.setText(StringDecoder.getInstance().decode(1561));
        secondText.setText(StringDecoder.getInstance().decode(1462));
        fourthText.setText(StringDecoder.getInstance().decode(1562));
        thirdText.setText(StringDecoder.getInstance().decode(1559));
    }


    public interface PromptListener {
        void onStart();
        void onConfirm();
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
    }


    @Override
    public void show() {
        // ownerContext must be an Activity or this cast throws; a finishing activity skips showing
        // altogether.
        if (((Activity) ownerContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Divides before multiplying, so the remainder is dropped: 1080 px gives 216 * 4 = 864,
        // and 1082 px also gives 864.
        lp.width = ScreenUtil.getScreenWidth(ownerContext) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f19voice_wisest;
    }

    /**
     * Reports every key as handled, whatever the key code or action.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
