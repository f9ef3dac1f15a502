/*
 * Shows a dialog with four option rows, each of which passes a tap to a Callback2 method and then
 * dismisses. Every dismissal goes through the overridden dismiss, which pauses the alternate MREC
 * banner and calls onCancel. layoutType selects both the layout and the window placement. A value
 * of 1 gives a screen-wide panel docked at the bottom. Any other value gives a full-screen window
 * docked right, whose content panel is a third of the screen wide and which hosts an MREC ad with
 * a close button. setupPanel reads the bound views, so onCreate calls it only after
 * super.onCreate.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.zenverex.max.R;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.NativeAdUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class AdOptionsDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    private Activity activity;
    /**
     * Receives every option tap and every dismissal. It is called without a null check, so a
     * non-null listener must be passed to the constructor.
     */
    private Callback2 listener;
    /**
     * 1 selects the bottom layout and placement; any other value selects the right-docked layout
     * with the ad.
     */
    private int layoutType;
    private int priority;

    @BindView(R.id.dCrG) LinearLayout optionB;
    @BindView(R.id.dGkN) LinearLayout optionC;
    @BindView(R.id.dBBv) LinearLayout optionA;
    @BindView(R.id.dAMQ) LinearLayout optionD;
    @BindView(R.id.dGCG) LinearLayout contentPanel;


    @BindView(R.id.dCnb) TextView bodyText;
    @BindView(R.id.daJf) TextView hintText;
    @BindView(R.id.dFVT) TextView freeHint;
    @BindView(R.id.dBDz) TextView weeklyHint;
    @BindView(R.id.ddAr) TextView dailyHint;
    @BindView(R.id.dEly) TextView headerText;
    @BindView(R.id.dFFX) TextView statusText;



    @BindView(R.id.dBUa) IconView iconB;
    @BindView(R.id.ddSr) IconView iconC;
    @BindView(R.id.ddtL) IconView iconD;
    @BindView(R.id.dcVg) IconView statusIcon;


    @BindView(R.id.dfjs) RelativeLayout adContainer;
    @BindView(R.id.dfrZ) ImageView closeButton;
    /**
     * Looked up in DownloadManager2 to choose which status icon and text the panel shows.
     */
    private String itemId;

    /**
     * context goes into the inherited field. show and showMrecAlt later cast it to Activity, so
     * passing any other Context throws ClassCastException there.
     */
    public AdOptionsDialog(Context context, Callback2 listener, int layoutType,
                           int priority, String itemId, boolean isFavorited) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.listener = listener;
        this.layoutType = layoutType;
        this.priority = priority;
        this.itemId = itemId;
    }

    /**
     * Sets the fixed icons, attaches the option click handlers, fills the status row and the
     * hints, then sets hint and optionA visibility from the purchase state.
     */
    private void setupPanel() {
        iconC.setMyImageDrawable(284);
        iconD.setMyImageDrawable(313);
        iconB.setMyImageDrawable(292);

        optionC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dismiss() is the overridden one, so this tap delivers onOptionC and then
                // onCancel, in that order. The other three rows behave the same way.
                listener.onOptionC();
                dismiss();
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onOptionD();
                dismiss();
            }
        });

        optionA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onOptionA();
                dismiss();
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onOptionB();
                dismiss();
            }
        });

        // Picks one of two icon and text pairs depending on whether itemId is already downloaded.
        // The else branch uses decoded index 615, the same index setTexts gives statusText.
        DownloadManager2 mgr = DownloadManager2.getInstance();
        if (mgr.isItemDownloaded(itemId)) {
            statusIcon.setMyImageDrawable(300);
            statusText.setText(StringDecoder.getInstance().decode(648));
        } else {
            statusIcon.setMyImageDrawable(273);
            statusText.setText(StringDecoder.getInstance().decode(615));
        }

        boolean hasPurchase = SessionManager2.getInstance().hasAnyPurchase();
        updateVisibility(hasPurchase);


        // All three hints get the same decoded text; only their visibility differs.
        weeklyHint.setText(StringDecoder.getInstance().decode(256));
        dailyHint.setText(StringDecoder.getInstance().decode(256));
        freeHint.setText(StringDecoder.getInstance().decode(256));
    }

    /**
     * With a purchase, all three hints are shown, optionA is hidden, and the method returns early.
     * Without a purchase, optionA is shown, freeHint's visibility is left unchanged, and each of
     * the weekly and daily hints is shown only when its stored count is at least 3. For example, a
     * dailyCount of 2 hides dailyHint, while a count that was never stored falls back to 3 and
     * shows it.
     */
    private void updateVisibility(boolean hasPurchase) {
        optionA.setVisibility(View.VISIBLE);
        
        if (hasPurchase) {
            freeHint.setVisibility(View.VISIBLE);
            dailyHint.setVisibility(View.VISIBLE);
            weeklyHint.setVisibility(View.VISIBLE);
            optionA.setVisibility(View.GONE);
            return;
        }
        optionA.setVisibility(View.VISIBLE);

        // The default of 3 makes a missing counter behave like one that has reached the threshold.
        int dailyCount = (Integer) SharedPrefsHelper.getPreference(
                ResourceUtils.getContext(), StringConstants.encodedText83, 3);
        int weeklyCount = (Integer) SharedPrefsHelper.getPreference(
                ResourceUtils.getContext(), StringConstants.encodedText84, 3);

        if (weeklyCount < 3) {
            weeklyHint.setVisibility(View.GONE);
        } else {
            weeklyHint.setVisibility(View.VISIBLE);
        }

        if (dailyCount < 3) {
            dailyHint.setVisibility(View.GONE);
        } else {
            dailyHint.setVisibility(View.VISIBLE);

        }
    }


    /**
     * super.dismiss runs first, and then the ad is paused and the listener notified. Dialog.cancel
     * also ends in dismiss(), so a back press or an outside tap reaches onCancel too.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        BannerAdManager.getInstance().pauseMrecAlt();
        listener.onCancel();
    }

    @Override
    public int getLayoutId() {
        // This value is the layout the dialog is built from, and the bound views must exist in
        // both layouts.
        if (layoutType == 1) {
            return R.layout.q1priest_super;
        }
        return R.layout.q2sportive_bourbons;
    }

    /**
     * Fills the header, body, hint and default status texts from fixed decoder indices.
     */
    @Override
    public void setTexts() {
        headerText.setText(StringDecoder.getInstance().decode(137));
        bodyText.setText(StringDecoder.getInstance().decode(803));
        hintText.setText(StringDecoder.getInstance().decode(671));
        statusText.setText(StringDecoder.getInstance().decode(615));
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPanel();

        Window window = getWindow();
        // params is the window's attributes object. It is changed below and then applied again
        // once the branch has set width and height.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);

        // The content panel's own params give the window height in layout 1 and receive a narrowed
        // width in the other layout.
        ViewGroup.LayoutParams layoutParams = contentPanel.getLayoutParams();
        if (layoutType == 1) {
            params.width = ScreenUtil.getScreenWidth(context);
            params.height = layoutParams.height;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.buttom_to_up);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.right_to_left);
        }
        window.setAttributes(params);
        
        if (layoutType != 1) {
            // The panel takes a third of the screen width, using integer division. For example, a
            // 1080 px screen gives 360 px, and 1081 px also gives 360 px.
            layoutParams.width = ScreenUtil.getScreenWidth(context) / 3;
            contentPanel.setLayoutParams(layoutParams);
            // Animates the ad container out, then hides both the container and the button and
            // pauses the ad. The dialog itself stays open.
            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NativeAdUtil.hideAnimated(context, adContainer, adContainer.getWidth(), adContainer.getHeight(),
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    closeButton.setVisibility(View.GONE);
                                    adContainer.setVisibility(View.GONE);
                                    BannerAdManager.getInstance().pauseMrecAlt();
                                }
                            });
                }
            });
            // Starts the alternate MREC in adContainer. Only onAdLoaded acts; it reveals the close
            // button and the container.
            BannerAdManager.getInstance().showMrecAlt(adContainer, (Activity) context,
                    new MaxAdViewAdListener() {
                        public void onAdExpanded(MaxAd ad) {
                        }

                        public void onAdCollapsed(MaxAd ad) {
                        }

                        public void onAdLoaded(MaxAd ad) {
                            // The null checks cover a load that arrives after unbind has cleared
                            // the bound fields.
                            if (closeButton != null && adContainer != null) {
                                closeButton.setVisibility(View.VISIBLE);
                                adContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        public void onAdDisplayed(MaxAd ad) {
                        }

                        public void onAdHidden(MaxAd ad) {
                        }

                        public void onAdClicked(MaxAd ad) {
                        }

                        public void onAdLoadFailed(String adUnitId, MaxError errorCode) {
                        }

                        public void onAdDisplayFailed(MaxAd ad, MaxError errorCode) {
                        }
                    });
            // If the container is already visible at this point, the close button is shown without
            // waiting for onAdLoaded.
            if (adContainer.getVisibility() == View.VISIBLE) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returning true consumes every key event this listener receives.
     */
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Showing a dialog on a finishing Activity can fail with a window token error, so show returns
     * early in that case.
     */
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * One method per option row, plus onCancel, which follows every dismissal including an option
     * tap.
     */
    public interface Callback2 {
        void onOptionC();
        void onOptionD();
        void onOptionA();
        void onOptionB();
        void onCancel();
    }
}
