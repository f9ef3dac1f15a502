/*
 * A centered dialog with two forms, chosen by which constructor is used. The four-argument form
 * shows a title, subtitle and action text given by the caller, blocks cancelling on an outside
 * tap, reports action and close taps to an InfoListener, and is 4/5 of the screen wide. The
 * one-argument form sets infoOnly, uses a different layout, shows a fixed icon and StringDecoder
 * texts through refreshContent, and wraps its width; on close it dismisses without calling the
 * listener. The binding class reads infoOnly to decide which views exist, so the flag is set in
 * the constructor, before binding.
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
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class InfoDialog extends BaseDialog  {

    private String title;
    private String subtitle;
    private String actionLabel;
    /**
     * Needed only in the four-argument form: onActionClick always calls it, and onCloseClick calls
     * it unless infoOnly is set.
     */
    private InfoListener listener;
    /** Set by the one-argument constructor: the fixed notice with an icon and a close button. */
    boolean infoOnly;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGfb)
    TextView actionText;
    @BindView(R.id.dAcK)
    TextView subtitleText;
    @BindView(R.id.dGXK)
    TextView messageText;
    @BindView(R.id.dCjn)
    IconView iconView;



    public InfoDialog(Context context, String title, String subtitle, String actionLabel) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
    }

    public InfoDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.infoOnly = true;
    }

    /**
     * Null or empty strings leave the layout's own text in place. This runs from show() and only
     * for the four-argument form.
     */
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

    /**
     * Both close ids route here, but each form binds only one of them: dAll in the full form and
     * ddnE in the info-only form.
     */
    @OnClick({R.id.dAll, R.id.ddnE})
    public void onCloseClick() {
        if (!infoOnly) {
            listener.onClose();
        }
        dismiss();
    }


    public void setListener(InfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the full form blocks cancelling on an outside tap; the info-only notice keeps the
        // default behaviour.
        if (!infoOnly) {
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void show() {
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // In the full form, the width is screen width / 5 * 4 using integer division, so 1080
        // gives 216 * 4 = 864. The info-only notice wraps its content.
        params.width = infoOnly ? WindowManager.LayoutParams.WRAP_CONTENT : ScreenUtil.getScreenWidth(appContext) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        if (!infoOnly) {
            applyTexts();
        }
    }

    @Override
    public void setupViews() {
        // The base setup runs only for the info-only form. The full form fills its texts in
        // applyTexts instead.
        if (infoOnly) {
            super.setupViews();
        }
    }

    @Override
    public void refreshContent() {
        // Fixed content for the info-only layout. Only that form's binding finds messageText and
        // iconView, so they are null in the full form.
        iconView.setMyImageDrawable(106);
        messageText.setText(StringDecoder.getInstance().getString(1188));
        titleText.setText(StringDecoder.getInstance().getString(968));
    }

    @Override
    public int getLayoutId() {
        if (infoOnly) {
            return R.layout.x1diplomats_ratings;
        }
        return R.layout.e6icon_link;
    }

    public interface InfoListener {
        void onAction();
        void onClose();
    }
}
