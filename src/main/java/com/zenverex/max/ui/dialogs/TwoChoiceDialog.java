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

public class TwoChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    private TwoChoiceListener listener;
    private String first;
    private String second;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGXK)
    TextView messageText;
    @BindView(R.id.dEiX)
    TextView firstText;
    @BindView(R.id.dEiQ)
    TextView secondText;
    private String title;
    private String message;

    public TwoChoiceDialog(Context context,
                           String first,
                           String second,
                           String title,
                           String message,
                           TwoChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.title = title;
        this.message = message;
    }

    @OnClick(R.id.dEiX)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.dEiQ)
    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(appContext) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        titleText.setText(title);
        messageText.setText(message);
        firstText.setText(first);
        secondText.setText(second);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key so the back button cannot dismiss the dialog
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v23network_hateful;
    }

    public interface TwoChoiceListener {
        void onConfirm();
        void onCancel();
    }
}
