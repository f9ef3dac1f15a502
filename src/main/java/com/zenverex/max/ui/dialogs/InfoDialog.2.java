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

public class InfoDialog extends BaseDialog {

    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGXK)
    TextView messageText;
    @BindView(R.id.dCjn)
    IconView iconView;

    @OnClick(R.id.ddnE)
    public void onCloseClick() {
        dismiss();
    }

    public InfoDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x1diplomats_ratings;
    }

    @Override
    public void refreshContent() {
        iconView.setMyImageDrawable(106);
        messageText.setText(StringDecoder.getInstance().getString(1188));
        titleText.setText(StringDecoder.getInstance().getString(968));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void show() {
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
