/*
 * Centered dialog that shows a price and hands confirm and cancel taps to an ActionListener. Each
 * tap is reported with its own code before the dialog dismisses. initViews fills the texts from
 * StringDecoder and the price, and may overwrite the shared StorageUtil.lock from the saved
 * monthly price before formatting it into the buy text. show() sizes the window by style and
 * reports a view event with the same channel, source and price.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class SubscriptionDialog extends BaseDialog {
    @BindView(R.id.dGXK)
    TextView priceText;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dDTj)
    TextView subtitleText;
    @BindView(R.id.dgQE)
    TextView buyText;
    @BindView(R.id.dFAy)
    IconView icon;

    private ActionListener listener;
    private String price;
    private String sourceId;
    private String channelType;
    private int style;

    /**
     * The type argument becomes sourceId, which goes into every report, and channelType is fixed
     * at "1".
     */
    public SubscriptionDialog(Context context, String desc, String price, String type, ActionListener listener, int style) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.price = price;
        this.sourceId = type;
        this.channelType = "1";
        this.style = style;
    }

    /**
     * With no listener, none of the three taps reports or dismisses, so the dialog stays open;
     * close reports "2" and dismisses without calling the listener.
     */
    @OnClick(R.id.dhSW)
    public void onCloseClicked() {
        if (listener != null) {
            EventReporter.reportLike(this.channelType, this.sourceId, this.price, "2");
            dismiss();
        }
    }

    /**
     * Reports "4", calls onConfirm and then dismisses, so the listener runs while the dialog is
     * still showing.
     */
    @OnClick(R.id.dgQE)
    public void onConfirmClicked() {
        if (listener != null) {
            EventReporter.reportLike(this.channelType, this.sourceId, this.price, "4");
            listener.onConfirm();
            dismiss();
        }
    }

    /**
     * Reports "1" and calls onCancel before dismissing.
     */
    @OnClick(R.id.dFFG)
    public void onCancelClicked() {
        if (listener != null) {
            EventReporter.reportLike(this.channelType, this.sourceId, this.price, "1");
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    public void initViews() {
        titleText.setText(StringDecoder.getInstance().getString(594));
        priceText.setText(this.price);
        subtitleText.setText(StringDecoder.getInstance().getString(765) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        PriceResponse.PriceData2 priceData3 = SessionManager2.getInstance().getSavedPrice();

        // Overwrites StorageUtil.lock only when the saved price has a month entry with a non-empty
        // h1; the new value is d1 followed by h1, so "A" and "B" give "AB". Otherwise the earlier
        // shared value is formatted.
        if (priceData3 != null && priceData3.month != null && !TextUtils.isEmpty(priceData3.month.h1)) {
            StorageUtil.lock = priceData3.month.d1 + priceData3.month.h1;
        }
        buyText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1771), StorageUtil.lock));
        // Flag 8 underlines the buy text; setFlags replaces the paint's other flags, so
        // anti-aliasing is switched back on.
        buyText.getPaint().setFlags(8);
        buyText.getPaint().setAntiAlias(true);
        icon.setMyImageDrawable(362);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Style 2 bases the width on the screen height and any other style on the screen width;
        // both take four fifths, with the division done first.
        if (this.style == 2){
            params.width = ScreenUtil.getScreenHeight(hostContext) / 5 * 4;
        }else{
            params.width = ScreenUtil.getScreenWidth(hostContext) / 5 * 4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        EventReporter.reportMessage(this.channelType, this.sourceId, this.price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a20serial_selected;
    }

    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }
}
