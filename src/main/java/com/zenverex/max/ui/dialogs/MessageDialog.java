/*
 * Shows a centred message box with a decoded title and the caller's message. In this class, only
 * its OK button dismisses it. onCreate blocks touch-outside cancelling and installs the dialog
 * itself as key listener, whose onKey consumes every key, so Back does not close it. A click on
 * OK, routed by MessageDialog_ViewBinding, notifies the optional MessageListener and then
 * dismisses.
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

public class MessageDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    private String message;
    private MessageListener listener;

    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dGXK)
    TextView messageText;

    public MessageDialog(Context context,String message,MessageListener messageListener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = messageListener;
        this.message = message;
    }

    @OnClick(R.id.dBHa)
    public void onOkClick(){
        // A null listener is allowed; the dialog still dismisses.
        if (listener!=null){
            listener.onOk();
        }
        dismiss();
    }

    @Override
    public void applyContent() {
        messageText.setText(message);
        titleView.setText(StringDecoder.getInstance().getString(821));
    }

    @Override
    public int getLayoutId() {
        return R.layout.t18register_cloud;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity)ownerContext).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the screen width, computed in integer steps, e.g. 720 gives 720/5*4 =
        // 576.
        lp.width = ScreenUtil.getScreenWidth(ownerContext)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks each key event as handled, including Back, so no key reaches the
        // default cancel handling.
        return true;
    }

    public interface MessageListener{
        void onOk();
    }
}
