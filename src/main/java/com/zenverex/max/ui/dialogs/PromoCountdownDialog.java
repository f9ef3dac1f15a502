/*
 * Presents a PromoInfo offer, optionally for a MovieInfoBean, as a full-width sheet at the bottom
 * of the screen. refreshUi fills texts and images from promoInfo, and onCreate reports the show
 * and calls startCountdown. Once a stored counter has reached 3, startCountdown ticks once per
 * second on the main thread and opens the promo link itself when it reaches zero. Clicking the
 * action layout reports "1" and opens the same link; the cancel text reports "9". Both dismiss,
 * and dismiss disposes the countdown subscription.
 */
package com.zenverex.max.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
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
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.data.bean.PromoInfo;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * The lint suppression covers the switch on R.id values in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class PromoCountdownDialog extends BaseDialog{


    @BindView(R.id.dGGs) IconView ribbonImage;
    @BindView(R.id.dGOM) IconView ornamentImage;
    @BindView(R.id.dAKU) TextView nameText;
    @BindView(R.id.dhYk) IconView logoImage;
    @BindView(R.id.dCkz) TextView footerText;
    @BindView(R.id.deXc) TextView subtitleText;
    @BindView(R.id.dbso) LinearLayout actionLayout;
    @BindView(R.id.dBHa) TextView primaryButtonText;
    @BindView(R.id.daMy) TextView countdownText;
    @BindView(R.id.dGTh) IconView iv_bg;
    @BindView(R.id.dhYB) TextView cancelButton;
    /**
     * Passed to every event report and into the link built for the offer.
     */
    private final String sourceTag;
    private PromoInfo promoInfo;
    /**
     * May be null; every use substitutes empty strings for its id, title and vtype.
     */
    private MovieInfoBean itemInfo;
    private Disposable countdownSubscription;
    /**
     * Seconds left. Starting at 2, the text shows 3 at once, then 2 after one second and 1 after
     * two, and the link opens on the third tick.
     */
    private int countdownSeconds = 2;
    public PromoCountdownDialog(Context context, String sourceTag, MovieInfoBean itemInfo, PromoInfo promoInfo) {
        super(context, R.style.NoBackGroundDialog);
        this.sourceTag = sourceTag;
        this.promoInfo = promoInfo;
        this.itemInfo = itemInfo;
    }



    private void startCountdown() {

        // The countdown only starts once the dialog has already been shown three times
        int count = SpUtil.getInt(App.getAppContext(),StringConstants.encodedText157,0);
        // The stored count stops at 3, so once the countdown phase is reached the counter is never
        // written again.
        if(count<3){
            ++count;
            SpUtil.putInt(App.getAppContext(),StringConstants.encodedText157,count);
        }else{
            countdownText.setVisibility(View.VISIBLE);
            // '&' in text5 is the placeholder for the seconds digit, and 3 is shown before the
            // first tick.
            countdownText.setText(promoInfo.getText5().replace("&", "3"));
            // interval emits on a background scheduler, so observeOn moves each tick to the main
            // thread before the views are touched.
            countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                            // The zero check comes before the decrement, so after 2 and 1 have
                            // been shown the third tick opens the link.
                            if (countdownSeconds == 0) {
                                reportEvent("13", "", "");
                                // Reported as "13", the link is opened with the same arguments as
                                // the action-layout click.
                                ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(promoInfo.getGlink(), itemInfo != null ? itemInfo.getId() : "", itemInfo != null ? itemInfo.getTitle() : "", sourceTag, itemInfo != null ? itemInfo.getVtype() : ""));
                                // Disposing stops further ticks, so the link opens only once;
                                // dismiss disposes again afterwards, which has no further effect.
                                if (countdownSubscription != null) {
                                    countdownSubscription.dispose();
                                }
                                dismiss();
                            } else {
                                countdownText.setText(promoInfo.getText5().replace("&", String.valueOf(countdownSeconds)));
                                countdownSeconds--;
                            }
                    });
        }
    }

    /**
     * Action codes used here: "1" for the action layout, "9" for cancel and "13" for countdown
     * expiry; keyword and extra are empty strings in each call.
     */
    private void reportEvent(String action, String keyword, String extra) {
        EventReporter.reportLogin(sourceTag, action, keyword, extra);
    }

    private void reportShown() {
        EventReporter.reportReceive(sourceTag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing after super.dismiss stops the interval whichever path closed the dialog, so no
        // later tick updates its views.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.e21rosary_decompress;
    }

    @Override
    public void refreshUi() {
        // The promoInfo getters are used without null checks, so promoInfo and the texts it
        // supplies must be set; only text8 may be empty, which hides the subtitle.
        cancelButton.setText(promoInfo.getCbtn());
        cancelButton.setPaintFlags(cancelButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancelButton.setVisibility(View.VISIBLE);
        nameText.setText(promoInfo.getName());
        primaryButtonText.setText(promoInfo.getIbtn1());
        // '&' in text7 is replaced by the app name.
        footerText.setText(promoInfo.getText7().replace("&", ResourceUtils.getString(R.string.app_name)));
        if (TextUtils.isEmpty(promoInfo.getText8())) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(promoInfo.getText8());
            subtitleText.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(logoImage, promoInfo.getLogo(), R.drawable.b23diplomats_page);
        ribbonImage.setMyImageDrawable(425);
        ornamentImage.setMyImageDrawable(424);
        iv_bg.setMyImageDrawable(426);
    }

    @OnClick({R.id.dbso, R.id.dhYB})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dbso:
                reportEvent("1","","");
                // The same link as at countdown expiry, built from glink, the item fields and
                // sourceTag, and reported as "1" before it opens.
                ScreenUtil.openUrl(context, SignatureUtil.buildRawUrl(promoInfo.getGlink(), itemInfo!=null?itemInfo.getId():"", itemInfo!=null?itemInfo.getTitle():"", sourceTag, itemInfo!=null?itemInfo.getVtype():""));
                dismiss();
                break;
            case R.id.dhYB:
                reportEvent("9","","");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run at creation, so the stored counter advances once per created dialog, not once
        // per show call.
        reportShown();
        startCountdown();
    }

    @Override
    public void show() {
        if(((Activity) context).isFinishing()){
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, anchored to the bottom, unlike the centred dialogs.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
