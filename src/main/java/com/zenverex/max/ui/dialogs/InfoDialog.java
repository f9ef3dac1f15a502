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

public class InfoDialog extends BaseDialog  {

    private String title;
    private String subtitle;
    private String actionLabel;
    private InfoListener listener;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGfb)
    TextView actionText;
    @BindView(R.id.dAcK)
    TextView subtitleText;



    public InfoDialog(Context context, String title, String subtitle, String actionLabel) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
    }

    public InfoDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    private void applyTexts() {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText.setText(subtitle);
        }
        if (!TextUtils.isEmpty(actionLabel)) {
            actionText.setText(actionLabel);
        }
    }

    @OnClick(R.id.dGfb)
    public void onActionClick() {
        listener.onAction();
        dismiss();
    }

    @OnClick(R.id.dAll)
    public void onCloseClick() {
        listener.onClose();
        dismiss();
    }


    public void setListener(InfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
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
        applyTexts();
    }

    @Override
    public void setupViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.e6icon_link;
    }

    public interface InfoListener {
        void onAction();
        void onClose();
    }
}
