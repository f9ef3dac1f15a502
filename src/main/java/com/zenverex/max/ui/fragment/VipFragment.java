/*
 * Shows a subscription offer: eight benefit texts, a header image, and a price line chosen from
 * price data fetched when the view is created. onViewCreated reads the source value from the
 * arguments and reports it unless it is 7. It then sets up the upgrade link and calls
 * getPriceData, whose result passes through setPriceShow into selectedPrice. The buy button hands
 * selectedPrice to buyProduct, which requests prices again while it is null, and otherwise
 * verifies the subscription before starting a purchase. The close button finishes the activity,
 * and the upgrade link opens VipActivity with the same source value before finishing.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class VipFragment extends BaseFragment {


    @BindView(R.id.dGFA)
    TextView trialInfoText;
    @BindView(R.id.dhXg)
    TextView priceText;
    @BindView(R.id.dcMd)
    TextView upgradeTextView;
    @BindView(R.id.debj)
    IconView headerImage;
    @BindView(R.id.dedA)
    TextView benefitThreeText;
    @BindView(R.id.decP)
    TextView benefitFourText;
    @BindView(R.id.deCk)
    TextView benefitFiveText;
    @BindView(R.id.deBZ)
    TextView benefitSixText;
    @BindView(R.id.dedW)
    TextView benefitSevenText;
    @BindView(R.id.deCx)
    TextView benefitEightText;
    @BindView(R.id.dHGU)
    TextView benefitOneText;
    @BindView(R.id.dHgq)
    TextView benefitTwoText;
    /**
     * The price option that the buy button purchases. It is null until setPriceShow runs, then
     * holds the trial option when that is shown and the monthly one otherwise.
     */
    private PriceResponse.PriceData selectedPrice;


    /**
     * Source value passed to reporting and to VipActivity; it stays 1 when no arguments are set.
     */
    private int mSource = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {
        headerImage.setMyImageDrawable(321);
        benefitSevenText.setText(StringDecoder.getInstance().getText(923));
        benefitEightText.setText(StringDecoder.getInstance().getText(933));
        benefitFourText.setText(StringDecoder.getInstance().getText(925));
        benefitFiveText.setText(StringDecoder.getInstance().getText(915));
        benefitThreeText.setText(StringDecoder.getInstance().getText(1780));
        benefitSixText.setText(StringDecoder.getInstance().getText(1282));
        benefitOneText.setText(StringDecoder.getInstance().getText(1193));
        benefitTwoText.setText(StringDecoder.getInstance().getText(1460));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.b22resources_ease;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (mSource != 7) {
            EventReporter.reportAbTest(mSource, 1);
        }

        initView();
        getPriceData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // Replaces the paint flags with underline only
        upgradeTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        upgradeTextView.setText(StringDecoder.getInstance().getText(924));

    }

    public static VipFragment newInstance(boolean trailPaid, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), trailPaid);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        VipFragment fragment = new VipFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setPriceShow(PriceResponse.Data data) {

        PriceResponse.PriceData month = data.getMonth();
        PriceResponse.PriceData trail = data.getTrail();
        // TextUtils.equals is null-safe, so a missing show flag simply selects the monthly branch.
        // trail itself must be non-null, because getShow is called on it.
        if (TextUtils.equals("1", trail.getShow())) {

            trialInfoText.setVisibility(View.VISIBLE);

            try {
                // An empty or null value leaves the price text unchanged.
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    // The value is expected as two parts joined by "##": "A##B" fills the
                    // intr_price format with A and B. Without "##" the array has one element,
                    // strs[1] throws, and the catch shows the raw value instead.
                    String[] strs = trail.getCntNew().split("##");
                    priceText.setText(String.format(ResourceUtils.getString(R.string.intr_price), strs[0], strs[1]));
                }

            } catch (Exception e) {
                priceText.setText(trail.getCntNew());
            }

            // The trial line joins price and name with a slash, so price 9 and name M give "9/M".
            trialInfoText.setText(StringFormatter.format(StringDecoder.getInstance().getText(1170), trail.getPrice() + "/" + trail.getName()));
            selectedPrice = trail;
        } else {
            priceText.setText(month.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            trialInfoText.setVisibility(View.GONE);
            selectedPrice = month;
        }

    }

    private void getProductUrl(Object skuInfo) {
        verifySp(new BillingManager3.ResultListener() {
            @Override
            public void onResult(boolean gooleResult) {
                // The purchase starts only after verifySubscription succeeds, and it runs whatever
                // boolean that check returns. skuInfo is the selected PriceData.
                BillingManager3.getInstance().purchase(getActivity(), SessionManager2.getInstance().typeCodeOne, skuInfo, new PayCallback() {
                    @Override
                    public void onSuccess(Object t) {

                    }

                    @Override
                    public void onFailure(Object e) {

                    }
                });
            }

            @Override
            public void onError(String str) {
            }
        });
    }

    // Without loaded price data the prices are requested again instead of buying
    private void buyProduct(PriceResponse.PriceData priceData) {
        if (priceData == null) {
            getPriceData();
            return;
        }
        getProductUrl(priceData);
    }

    private void getPriceData() {
        BillingManager3.getInstance().queryPrice(new PayCallback() {
            @Override
            public void onSuccess(Object e) {
                if (e instanceof PriceResponse.Data) {
                    setPriceShow((PriceResponse.Data) e);
                }

            }

            @Override
            public void onFailure(Object b) {

            }
        });
    }

    @OnClick({R.id.dcMd, R.id.dccm, R.id.dhSW})
    public void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.dhSW:
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            case R.id.dcMd:
                VipActivity.startActivity(getActivity(), mSource);
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            case R.id.dccm:
                // The buy tap is reported before the purchase flow starts, even when that flow
                // only ends up requesting prices again.
                EventReporter.reportLevel(9, mSource, 1, "1");
                buyProduct(selectedPrice);

                break;
            default:
                break;
        }
    }

    /**
     * listener.onResult is called only on success and only when a listener is given. The success
     * value must be a non-null Boolean, because it is cast and then unboxed. A failure is dropped,
     * so the listener hears nothing in that case.
     */
    private void verifySp(BillingManager3.ResultListener listener) {
        BillingManager3.getInstance().verifySubscription(new PayCallback() {
            @Override
            public void onSuccess(Object t) {

                if (listener != null) {
                    listener.onResult((Boolean) t);
                }
            }

            @Override
            public void onFailure(Object e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null runs the subscription check on each resume without starting a purchase.
        verifySp(null);
    }
}
