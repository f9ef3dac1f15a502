/*
 * Shows a subscription screen. setViewText fills labels and icons from StringDecoder and string
 * resources, and onViewCreated reads the source value from the arguments, strikes through two
 * price labels and logs an AB-test event. Each bound click reports an EventReporter level together
 * with mSource, and the four purchase rows also pass their tag to buyTopicProduct. A banner ad is
 * shown on resume and when the page becomes visible, and paused when it is hidden.
 * setUserVisibleHint also hides the remove-ads label based on SessionManager2 state.
 */
package com.zenverex.max.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.view.ClickableLinkSpan;

public class SubscriptionFragment2 extends BaseFragment {

    @BindView(R.id.degF)
    TextView priceDescription;
    @BindView(R.id.dDLK)
    TextView headerText;
    @BindView(R.id.dHBu)
    TextView removeAdsButtonLabel;
    @BindView(R.id.ddTA)
    TextView adsRemovedLabel;
    @BindView(R.id.ddwc)
    LinearLayout purchaseItemThree;
    @BindView(R.id.dEpJ)
    LinearLayout purchaseItemTwo;
    @BindView(R.id.dCce)
    LinearLayout purchaseItemOne;
    @BindView(R.id.dcGY)
    LinearLayout adContainer;
    @BindView(R.id.dFrQ)
    TextView subscribedLabelTwo;
    @BindView(R.id.dGMf)
    TextView subscribedLabelOne;
    @BindView(R.id.dfaa)
    TextView subscribedLabelThree;
    @BindView(R.id.dacl)
    TextView versionText;
    @BindView(R.id.deej)
    TextView strikePriceTwo;
    @BindView(R.id.dGjZ)
    TextView strikePriceOne;
    @BindView(R.id.dDWv)
    TextView tapRestoreText;
    @BindView(R.id.dCIO)
    TextView sectionTitle;
    @BindView(R.id.dfcG)
    LinearLayout purchaseItemFour;
    @BindView(R.id.dHhn)
    TextView planDescriptionTwo;
    @BindView(R.id.dEjI)
    TextView planDescription;
    @BindView(R.id.dhWq)
    TextView planPrice;
    @BindView(R.id.dAUs)
    TextView footerText;
    @BindView(R.id.dbeH)
    IconView topIcon;
    @BindView(R.id.dBUM)
    IconView crownIcon;

    /**
     * Starts at 1 and is replaced in onViewCreated by the int argument. It is the second value in
     * every EventReporter call in this class.
     */
    private int mSource = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.c0mine_reachable;
    }

    private void buyTopicProduct(Object tag) {
        ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * All texts are set in code rather than in the layout. The numeric arguments are indices
     * passed to IconView and StringDecoder.
     */
    @Override
    public void setViewText() {
        topIcon.setMyImageDrawable(64);
        crownIcon.setMyImageDrawable(302);

        headerText.setText(StringDecoder.getInstance().getText(517));
        removeAdsButtonLabel.setText(StringDecoder.getInstance().getText(314));
        priceDescription.setText(StringDecoder.getInstance().getText(459));
        sectionTitle.setText(StringDecoder.getInstance().getText(787));
        adsRemovedLabel.setText(ResourceUtils.getString(R.string.all_ads_removed_on));

        // All three subscribed labels get the same text: prodcat_sub_success wrapped as " (…)".
        subscribedLabelOne.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");
        subscribedLabelTwo.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");
        subscribedLabelThree.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");

        // versionText shows the app's signature SHA-1 from SignatureUtil, not a version name.
        versionText.setText(SignatureUtil.getSignatureSha1(App.getInstance()));

        planDescriptionTwo.setText(StringDecoder.getInstance().getText(799));
        planDescription.setText(StringDecoder.getInstance().getText(798));
        planPrice.setText(StringDecoder.getInstance().getText(795));

        footerText.setText(StringDecoder.getInstance().getText(847));

        String text = ResourceUtils.getString(R.string.tap_Restore_text);
        String text2 = ResourceUtils.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(text);

        // Tapping the link reports level 5, the same level as the dCoH button, and then shows the
        // no_login_google_text toast.
        ClickableLinkSpan spanTelegram = new ClickableLinkSpan(getContext(), "", new ClickableLinkSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.reportLevel(5, mSource, 1, "1");
                ToastUtil.show(ResourceUtils.getString(R.string.no_login_google_text));
            }
        });

        // Make the last occurrence of the restore phrase clickable
        int i = text.lastIndexOf(text2);
        // text2 must occur in text. Otherwise i is -1 and setSpan throws. Example: text "Tap
        // Restore" with text2 "Restore" gives i = 4 and a span from 4 to 11.
        spannableString.setSpan(spanTelegram, i, i + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span receives no clicks. The highlight color sets the
        // tint shown while the link is pressed.
        tapRestoreText.setMovementMethod(LinkMovementMethod.getInstance());
        tapRestoreText.setHighlightColor(getResources().getColor(R.color.abY));
        tapRestoreText.setText(spannableString);
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        strikePriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikePriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The style argument is what onViewCreated later reads back into mSource.
     */
    public static SubscriptionFragment2 newInstance(int style, String tag) {
        Bundle arg = new Bundle();
        arg.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), style);
        arg.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        SubscriptionFragment2 fragment = new SubscriptionFragment2();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * One handler serves all nine bound views. The switch on the view id maps each view to a
     * level, and the four purchase rows also pass their own tag to buyTopicProduct. Example:
     * tapping dEpJ reports level 2 and then calls buyTopicProduct(purchaseItemTwo.getTag()).
     */
    @OnClick({R.id.dCce, R.id.dHBu, R.id.dEpJ, R.id.ddwc, R.id.dfcG, R.id.dCoH, R.id.dDRF, R.id.dhpu, R.id.dFmL})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dCce:
                EventReporter.reportLevel(3, mSource, 1, "1");
                buyTopicProduct(purchaseItemOne.getTag());
                break;
            case R.id.dHBu:
                EventReporter.reportLevel(4, mSource, 1, "1");
                break;
            case R.id.dEpJ:
                EventReporter.reportLevel(2, mSource, 1, "1");
                buyTopicProduct(purchaseItemTwo.getTag());
                break;
            case R.id.ddwc:
                EventReporter.reportLevel(7, mSource, 1, "1");
                buyTopicProduct(purchaseItemThree.getTag());
                break;
            case R.id.dfcG:
                EventReporter.reportLevel(9, mSource, 1, "1");
                buyTopicProduct(purchaseItemFour.getTag());
                break;
            case R.id.dCoH:
                EventReporter.reportLevel(5, mSource, 1, "1");
                break;
            case R.id.dDRF:
                EventReporter.reportLevel(6, mSource, 1, "1");
                break;
            case R.id.dFmL:
                EventReporter.reportLevel(10, mSource, 1, "1");
                break;
            case R.id.dhpu:
                EventReporter.reportLevel(12, mSource, 1, "1");
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, the AB-test event is reported again for any mSource,
        // including 7. The pause path runs only when both the activity and the ad container exist.
        if (isVisibleToUser) {
            EventReporter.reportAbTest(mSource, 1);
            if (getActivity() != null) {
                BannerAdManager.getInstance().showBanner(adContainer, getActivity());
            }
        } else {
            if (getActivity() != null && adContainer != null) {
                BannerAdManager.getInstance().pauseBanner();
            }
        }

        try {
            // The remove-ads label is hidden whenever VIP is active, even while the page is
            // hidden, or when the page is visible and retryCount equals 1. The priceDescription
            // check skips this while views are unbound, and any exception is ignored.
            if ((isVisibleToUser && SessionManager2.getInstance().retryCount == 1) || SessionManager2.getInstance().isVipActive()) {
                if (priceDescription != null) {
                    priceDescription.setText(StringDecoder.getInstance().getText(459));
                    removeAdsButtonLabel.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The banner is requested again on every resume, not just the first.
            BannerAdManager.getInstance().showBanner(adContainer, getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSource = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // Source 7 skips the AB-test event here. setUserVisibleHint still reports it when the page
        // becomes visible.
        if (mSource != 7) {
            EventReporter.reportAbTest(mSource, 1);
        }
    }
}
