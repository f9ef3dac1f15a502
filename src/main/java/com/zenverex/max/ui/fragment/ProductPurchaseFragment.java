/*
 * Shows a purchase screen with a background image and starts a trial purchase when that image is
 * tapped. onViewCreated reads the source and image arguments, then initView requests prices from
 * BillingManager3 and loads the image, and the price callback stores the trial entry in
 * g_p_trial_id. A tap on dGTh reports an event and buys with that stored entry, while dhSW
 * finishes the host activity. An A/B event carrying the source is reported when the view is
 * created and again whenever the fragment becomes visible to the user.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.ads.callback.PayCallback;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

public class ProductPurchaseFragment extends BaseFragment {
    @BindView(R.id.dGTh)
    ImageView buyImage;
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int mSource = 1;
    private PriceResponse.PriceData g_p_trial_id;
    private String mBgImg;

    @Override
    protected int getLayoutId() {
        return R.layout.r0known_bourbons;
    }

    /**
     * A null product means no price has arrived yet, so prices are requested again and a toast is
     * shown instead of a purchase. Otherwise the purchase runs with SessionManager2's typeCodeOne,
     * and both results are ignored.
     */
    private void buyTopicProduct(Object obj) {
        if (obj == null) {
            getPriceData();
            ToastUtil.show(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }
        BillingManager3.getInstance().purchase(getActivity(), SessionManager2.getInstance().typeCodeOne,
                obj, new PayCallback() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(Object data) {
                    }
                });
    }

    private void getPriceData() {
        BillingManager3.getInstance().fetchPrice(new PayCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only a PriceResponse.Data result is used; any other result, and any failure,
                // leave g_p_trial_id unchanged.
                if (data instanceof PriceResponse.Data) {
                    setPriceShow((PriceResponse.Data) data);
                }
            }

            @Override
            public void onFailure(Object error) {
            }
        });
    }

    private void initView() {
        getPriceData();
        ImageLoader.load(getActivity(), buyImage, mBgImg, 0);
    }

    @Override
    public void setViewText() {
    }

    public static ProductPurchaseFragment newInstance(int source, String bg) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bg);
        ProductPurchaseFragment fragment = new ProductPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    private void setPriceShow(PriceResponse.Data data) {
        g_p_trial_id = data.getTrail();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments mSource keeps its default of 1 and mBgImg stays null.
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgImg = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        EventReporter.reportAbTest(mSource, 2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.reportAbTest(mSource, 2);
        }
    }

    @OnClick({R.id.dGTh, R.id.dhSW, R.id.dcMd})
    public void onButtonClick(View view) {
        // Only dhSW and dGTh have branches, so a click on dcMd does nothing here.
        int id = view.getId();
        if (id == R.id.dhSW) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.dGTh) {
            // The event is reported before the purchase starts, including when buyTopicProduct
            // then finds no price.
            EventReporter.reportLevel(9, mSource, 2, "1");
            buyTopicProduct(g_p_trial_id);
        }
    }
}
