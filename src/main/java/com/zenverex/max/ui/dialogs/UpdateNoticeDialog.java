/*
 * Shows an update notice that cannot be closed by touching outside or by any key, only through its
 * buttons. refreshContent fills the body from the notice and falls back to indexed StringDecoder
 * strings when the title, update label or cancel label is empty. The update button opens the
 * notice link in a browser. The cancel button dismisses, except for notice type 1 with a status
 * other than 2, where it leaves the dialog open and opens the link only when the context is
 * MainActivity.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.ProductResponse;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;

public class UpdateNoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dcWy)
    TextView updateText;
    @BindView(R.id.dhhe)
    TextView cancelText;
    @BindView(R.id.dhBt)
    TextView bodyText;

    /**
     * The same context given to the base class, used to open links, for the MainActivity check and
     * for the color lookup.
     */
    private Context context;
    private ProductResponse.DataBean.GdNstllBean notice;
    /**
     * Only the value 1 gets special handling: with it, notice status 2 makes the cancel button
     * dismiss; any other type always dismisses on cancel.
     */
    private int noticeType;

    @OnClick({R.id.dcWy, R.id.dhhe})
    public void onNoticeClick(View view) {
        switch (view.getId()) {
            case R.id.dcWy:
                // Does not dismiss, so the notice stays up after the browser opens.
                StorageUtil.openUrlInBrowser(context, notice.getLink());
                break;
            case R.id.dhhe:
                // Example: type 1 with status 2 dismisses; type 1 with status 1 stays open and,
                // from MainActivity, opens the link; type 0 dismisses.
                if (noticeType == 1) {
                    if (notice.getStatus() == 2) {
                        dismiss();
                    } else {
                        if (context instanceof MainActivity)
                            StorageUtil.openUrlInBrowser(context, notice.getLink());
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    public UpdateNoticeDialog(Context context, ProductResponse.DataBean.GdNstllBean notice, int na) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.notice = notice;
        this.noticeType = na;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g3quartile_header;
    }

    @Override
    public void refreshContent() {
        bodyText.setText(notice.getText());
        if (TextUtils.isEmpty(notice.getTitle())) {
            titleText.setText(StringDecoder.getInstance().getString(883));
        } else {
            titleText.setText(notice.getTitle());
        }
        if (TextUtils.isEmpty(notice.getUpdate())) {
            updateText.setText(StringDecoder.getInstance().getString(679));
        } else {
            updateText.setText(notice.getUpdate());
        }
        if (TextUtils.isEmpty(notice.getCancel())) {
            cancelText.setText(StringDecoder.getInstance().getString(589));
        } else {
            cancelText.setText(notice.getCancel());
        }
        // The body takes color aif in exactly the cases where cancel dismisses: a type other than
        // 1, or type 1 with status 2.
        if (noticeType == 1) {
            if (notice.getStatus() == 2) {
                bodyText.setTextColor(context.getResources().getColor(R.color.aif));
            }
        } else {
            bodyText.setTextColor(context.getResources().getColor(R.color.aif));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together with onKey below, this leaves the two buttons as the only way to act on the
        // dialog, and only cancel can close it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // hostContext is cast to Activity, so a non-Activity context throws here; a finishing
        // activity skips showing.
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Always sized from the shorter screen side with integer math, so 720 gives 720 / 5 * 4 =
        // 576.
        params.width = ScreenUtil.getScreenShortSide(hostContext) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    // Consumes every key, so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
