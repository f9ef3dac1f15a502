/*
 * Centered purchase prompt for one product id. onCreate starts an asynchronous price query through
 * BillingManager2 that stores the offer and splits its cntNew text into two parts. The buy tap
 * purchases once an offer is stored; before that it re-queries and shows a toast. The skip tap may
 * post a bus event and then dismisses. show() sets the width to four fifths of the screen, records
 * the show time in preferences and reports a view event; each report passes 28 when source is
 * non-empty and 29 when it is empty.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.ads.callback.BillingManager2;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class PromoDialog extends BaseDialog {
    @BindView(R.id.dhhe)
    TextView skipText;
    @BindView(R.id.dBiU)
    TextView descText;
    @BindView(R.id.deAy)
    IconView image;

    /**
     * Null until the price query succeeds with a non-null result; onBuyClicked checks it to choose
     * between purchasing and re-querying.
     */
    private PriceResponse.PriceData priceData;
    private String productId;
    private String source;
    /**
     * Filled from the cntNew text split on "##": "a##b" gives describle "a" and money "b".
     */
    String describle;
    String money;

    public PromoDialog(Context context, String productId, String source) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
        this.source = source;
    }

    private void loadPriceData() {
        // The callback only writes fields; a failure leaves priceData and the two strings as they
        // were.
        BillingManager2.getInstance().querySingleOffer(productId, new PayCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    priceData = (PriceResponse.PriceData) o;
                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        describle = priceData.getCntNew().split("##")[0];
                        money = priceData.getCntNew().split("##")[1];
                    }
                }
            }

            @Override
            public void onFailure(Object o) {

            }
        });
    }

    @OnClick(R.id.dhuX)
    public void onBuyClicked() {
        // With no offer stored yet, re-runs the query and shows a StringDecoder string; the user
        // has to tap again after the offer loads.
        if (priceData == null) {
            loadPriceData();
            ToastUtil.show(StringDecoder.getInstance().getString(1018));
        } else {
            // Reports event 5 with 28 or 29 for the source, then starts the purchase on the host
            // Activity; the dialog closes only on success and stays open on failure.
            EventReporter.reportLevel(5,  TextUtils.isEmpty(this.source) ? 29 : 28, 2, "1");
            BillingManager2.getInstance().purchase((Activity) hostContext, SessionManager2.getInstance().typeCodeOne, priceData, new PayCallback() {
                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }

                @Override
                public void onFailure(Object o) {

                }
            });
        }
    }

    @OnClick(R.id.dhhe)
    public void onSkipClicked() {
        // Only a source of "1" posts the bus event before the skip report; any other source,
        // including an empty one, just reports and dismisses.
        if (TextUtils.equals(this.source, "1")) {
            EventBus.getInstance().post(StringConstants.encodedText122);
        }

        EventReporter.reportLevel(2, TextUtils.isEmpty(this.source) ? 29 : 28, 2, "1");
        dismiss();
    }

    @Override
    public void initViews() {
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, which underlines the skip text; setFlags
        // replaces all other paint flags, so anti-aliasing is switched back on next.
        skipText.getPaint().setFlags(8);
        skipText.getPaint().setAntiAlias(true);
        skipText.setText(StringDecoder.getInstance().getString(1426));
        descText.setText(StringDecoder.getInstance().getString(1428));
        image.setMyImageDrawable(271);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the price query when the dialog is created, so the offer can load before the
        // first buy tap.
        loadPriceData();
    }

    @Override
    public void show() {
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is four fifths of the screen height in landscape and of the screen width in
        // portrait, with the division done first: a 1080 px width gives 1080 / 5 * 4 = 864.
        if (hostContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ScreenUtil.getScreenHeight(hostContext) / 5 * 4;
        } else {
            params.width = ScreenUtil.getScreenWidth(hostContext) / 5 * 4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Stores the current time in milliseconds under encodedText121 each time the dialog is
        // actually shown.
        SpUtil.putLong(App.getAppContext(), StringConstants.encodedText121, System.currentTimeMillis());
        EventReporter.reportTheme(TextUtils.isEmpty(this.source) ? 29 : 28);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d22content_scale;
    }
}
