/*
 * Centered message dialog with a title, a message and one labelled button, each filled from
 * constructor strings after the window is shown. The two clickable views call the listener set
 * with setListener and then dismiss; touching outside does not close it.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;

public class MessageDialog2 extends BaseDialog {
    private String title;
    private String message;
    private String buttonLabel;

    /**
     * Leaves all three strings null, so the layout's own texts stay in place.
     */
    public MessageDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dAcK)
    TextView messageView;
    @BindView(R.id.dGfb)
    TextView primaryButton;
    private MessageDialogListener listener;

    @Override
    public void refreshContent() {

    }

    /**
     * Null or empty strings are skipped, keeping whatever text the layout defines.
     */
    private void bindTexts() {
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        if(!TextUtils.isEmpty(buttonLabel)){
            primaryButton.setText(buttonLabel);
        }
    }

    /**
     * The button with id dGfb reports onSecondaryAction, while the dAll view reports
     * onPrimaryAction; the listener is used without a null check, so setListener must come before
     * any tap.
     */
    @OnClick(R.id.dGfb)
    public void onPrimaryClick(){
        listener.onSecondaryAction();
        dismiss();
    }

    @OnClick(R.id.dAll)
    public void onCloseClick(){
        listener.onPrimaryAction();
        dismiss();
    }

    public void setListener(MessageDialogListener listener){
        this.listener = listener;
    }

    public MessageDialog2(Context context, String title, String message, String buttonLabel) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Divides before multiplying: on a 1080-pixel-wide screen 1080/5*4 = 864, and on 1083
        // pixels 216*4 = 864 as well, because the remainder is dropped.
        params.width = ScreenUtil.getScreenWidth(context) /5 *4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);

        // Texts are applied after super.show() and need the text views bound by then.
        bindTexts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.l20agreeably_limited;
    }

    public interface MessageDialogListener{
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
