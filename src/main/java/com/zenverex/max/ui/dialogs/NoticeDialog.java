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

/**
 * Centered notice that ignores outside touches, so the dfzY button is its only close path in this
 * class.
 */
public class NoticeDialog extends BaseDialog {

    private NoticeCallback callback;

    public NoticeDialog(Context context, NoticeCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;

    }


    @BindView(R.id.ddSr)
    IconView logoImage;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dEDF)
    TextView descriptionText;


    @OnClick(R.id.dfzY)
    public void onCloseClick() {
        if (callback != null) {
            dismiss();
            callback.onClose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a18tracking_loop;
    }

    @Override
    public void refreshUi() {
        logoImage.setMyImageDrawable(7);
        titleText.setText(StringDecoder.getInstance().decode(1222));
        descriptionText.setText(StringDecoder.getInstance().decode(1221));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }


        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // onShow fires only after the window is shown and sized. A finishing Activity returns
        // earlier, so onShow is not called then.
        if (callback != null) {
            callback.onShow();
        }
    }

    public interface NoticeCallback {
        void onClose();

        void onShow();
    }
}
