/*
 * Has the same members and behaviour as BlinkCoverDialog apart from its layout resource. It shows
 * SessionManager2's eigConfig item with its cover image, reports the display, and blinks
 * blinkImage every 400 ms while open. Cover and button clicks open the item's klink in a browser
 * and report a click. The close control reports, notifies OnCloseListener and dismisses, and
 * dismiss() disposes the timer that show() creates.
 */
package com.zenverex.max.ui.dialogs;

import com.zenverex.max.data.bean.EigConfigBean;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CoverDialog extends BaseDialog {
    /**
     * Passed as the source argument of every EventReporter call made here.
     */
    private String sourceType="6";
    /**
     * Notified only from the close control; it must be non-null since onCloseClick calls it
     * without a check.
     */
    private OnCloseListener listener;
    @BindView(R.id.dDLi)
    TextView titleText;
    @BindView(R.id.dcSW)
    Button confirmButton;
    @BindView(R.id.dBdg)
    ImageView coverImage;
    @BindView(R.id.dBah)
    ImageView blinkImage;
    /**
     * Created by show() and disposed by dismiss(); stays null if the dialog was never shown.
     */
    Disposable blinkTimer;

    public CoverDialog(Context context, OnCloseListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;

    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Builds the browser URL from the item's klink with SignatureUtil, passing the fixed arguments
     * as written; a null item opens nothing.
     */
    private void openLink(EigConfigBean.EigBean item) {
        if(item!=null)
            StorageUtil.openUrlInBrowser(context, SignatureUtil.buildRequestParams(item.getKlink(),"","","","","","5"));
    }

    /**
     * Reports a click with the given eventKey plus the item's cid and title; skipped for a null
     * item.
     */
    private void reportClick(EigConfigBean.EigBean item,int eventKey){
        if(item!=null)
            EventReporter.reportRegister(eventKey, sourceType, "1", item.getCid(), item.getTitle(),"");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is only disposed if show() created one.
        if(blinkTimer !=null) {
            blinkTimer.dispose();
        }
    }

    @OnClick({R.id.dBdg, R.id.dcSW})
    public void onCtaClick(View view){
        // The cover image reports key 4 and the button reports key 1, otherwise they match; the
        // dialog closes even without eigConfig, and the close listener is not told.
        switch (view.getId()){
            case R.id.dBdg:
                if(SessionManager2.getInstance().eigConfig!=null) {
                    openLink(SessionManager2.getInstance().eigConfig);
                    reportClick(SessionManager2.getInstance().eigConfig, 4);
                }
                dismiss();
                break;
            case R.id.dcSW:
                if(SessionManager2.getInstance().eigConfig!=null) {
                    openLink(SessionManager2.getInstance().eigConfig);
                    reportClick(SessionManager2.getInstance().eigConfig, 1);
                }
                dismiss();
                break;
        }
    }

    @OnClick(R.id.dFRV)
    public void onCloseClick(){
        // Close reports key 6, then notifies the listener before dismissing.
        if(SessionManager2.getInstance().eigConfig!=null)
            reportClick(SessionManager2.getInstance().eigConfig,6);
        listener.onClose();
        dismiss();
    }

    @Override
    public void bindContent() {
        // Texts are fetched from StringDecoder by id; Locale.ROOT keeps the upper-casing
        // independent of the user's language. Without eigConfig the cover image is not loaded.
        confirmButton.setText(StringDecoder.getInstance().decode(2049));

        if (SessionManager2.getInstance().eigConfig != null) {
            ImageLoader.load(context, coverImage, SessionManager2.getInstance().eigConfig.getCover());
        }
        titleText.setText(StringDecoder.getInstance().decode(1434).toUpperCase(Locale.ROOT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Requires an Activity context; a finishing activity leaves the dialog hidden with no
        // event and no timer.
        if (!((Activity) context).isFinishing()) {
            super.show();
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width (MATCH_PARENT), height wrapped to the content (WRAP_CONTENT), and
            // anchored to the bottom edge.
            lp.width = -1;
            lp.height = -2;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            if(SessionManager2.getInstance().eigConfig!=null) {
                EventReporter.reportLogin(sourceType, "1", SessionManager2.getInstance().eigConfig.getCid(), SessionManager2.getInstance().eigConfig.getTitle());
            }

            // Flips blinkImage's visibility every 400 ms on the main thread, so it is visible for
            // 400 ms and hidden for 400 ms in turn; INVISIBLE keeps its space in the layout.
            blinkTimer = Observable.interval(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (blinkImage.getVisibility() == View.VISIBLE) {
                        blinkImage.setVisibility(View.INVISIBLE);
                    } else {
                        blinkImage.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout has to provide every view id this dialog binds.
        return R.layout.i25content_until;
    }

}
