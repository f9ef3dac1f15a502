/*
 * Shows a screen-wide action sheet docked at the bottom, whose taps all pass through
 * onActionClick. The delete row calls onDelete, while both the extra panel and the cancel row call
 * onCancel before dismissing. It has the same structure as ItemActionDialog but its own layout.
 * onCreate always hides the header panel, hides the extra panel when hideExtra is set, and shows a
 * non-empty messageTemplate with every occurrence of the string from StringDecoder.getKey removed.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.DeleteChoice;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class TruncationDialog extends BaseDialog {

    @BindView(R.id.dbju) TextView messageView;
    @BindView(R.id.darY) LinearLayout headerPanel;
    @BindView(R.id.dGzw) LinearLayout extraPanel;
    @BindView(R.id.dFUY) TextView titleText;
    @BindView(R.id.dCHK) TextView subtitleText;
    @BindView(R.id.dgAu) TextView footerText;

    /**
     * Set only through setListener and called without a null check on every handled tap, including
     * cancel. It must be set before the dialog can be tapped.
     */
    Listener listener;
    private final String messageTemplate;
    private String itemName;
    private final int itemType;
    private final int itemCount;
    private final boolean hideExtra;

    public interface Listener {
        void onCancel();
        void onSelect(DeleteChoice choice);
        void onDelete();
    }

    public TruncationDialog(Context context, String itemName, String messageTemplate,
                            int itemType, int itemCount, boolean hideExtra) {
        super(context, R.style.NoBackGroundDialog);
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemCount = itemCount;
        this.messageTemplate = messageTemplate;
        this.hideExtra = hideExtra;
        // Window features must be requested before the content view is set, so the request is made
        // here rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Three IDs have cases. The header panel's ID has none, so a tap on it does nothing, and
     * onCreate keeps that panel hidden anyway.
     */
    @OnClick({R.id.dfpG, R.id.dbaq, R.id.dGzw, R.id.darY})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.dfpG: // deleteButton
                listener.onDelete();
                dismiss();
                break;
            // The confirm panel and the cancel row both report onCancel; only the delete row
            // reports anything else.
            case R.id.dGzw: // confirmButton
                listener.onCancel();
                dismiss();
                break;
            case R.id.dbaq: // cancelView
                listener.onCancel();
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k20virtue_truncation;
    }

    @Override
    public void setTexts() {
        titleText.setText(StringDecoder.getInstance().decode(535));
        subtitleText.setText(StringDecoder.getInstance().decode(661));
        footerText.setText(StringDecoder.getInstance().decode(751));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerPanel.setVisibility(View.GONE);
        if (hideExtra) {
            extraPanel.setVisibility(View.GONE);
        } else {
            extraPanel.setVisibility(View.VISIBLE);
        }

        // A null or empty template leaves messageView's text as the layout set it.
        if (!TextUtils.isEmpty(messageTemplate)) {
            String placeholder = StringDecoder.getKey(new byte[]{}, new byte[]{});
            messageView.setText(messageTemplate.replace(placeholder, ""));
        }
    }

    /**
     * Returns early for a finishing Activity, whose window could not be shown. Window width,
     * animation and gravity are changed after super.show, on the shown window; the width is the
     * full screen width.
     */
    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
