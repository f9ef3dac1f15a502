/*
 * Shows a full-width sheet anchored to the bottom of the screen for one FeedItem. It holds a logo,
 * a title, a description, a cover-flow carousel of the item's banner images and a confirm button.
 * onCreate reads the screen width before populate, which sizes the carousel from it, and
 * setupViews fills the skip and confirm labels from StringDecoder. Confirm and close both report
 * to the BannerListener before dismissing, and confirm also opens the item's link with an
 * ACTION_VIEW intent. When k2 holds a non-zero delay, the link opens by itself once that delay
 * passes, as long as the dialog is still showing.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.ui.adapter.BannerAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.ui.widget.coverflow.CoverFlowView;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class BannerDialog extends BaseDialog {

    /**
     * Must be set through setListener before either button is tapped, because both click handlers
     * call it without a null check.
     */
    private BannerListener listener;
    @BindView(R.id.dEnp)
    IconView logoImage;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGXK)
    TextView descText;
    @BindView(R.id.dhwY)
    TextView skipText;
    @BindView(R.id.dgnc)
    CoverFlowView bannerCarousel;
    @BindView(R.id.dgSE)
    Button confirmButton;
    private final FeedItem info;
    /**
     * Screen width from ScreenUtil, read in onCreate and used only by populate to size the
     * carousel.
     */
    private int screenWidth;


    public BannerDialog(Context context, FeedItem info) {
        super(context, R.style.NoBackGroundDialog);
        this.info = info;
    }

    /**
     * Hands the item's link to whichever activity handles ACTION_VIEW for that URI. The link comes
     * from the FeedItem given to the constructor.
     */
    private void openLink() {
        appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.link)));
    }

    private void populate() {
        ImageLoader.loadImage(appContext, logoImage, info.logo, R.drawable.b23diplomats_page);
        titleText.setText(info.title);
        descText.setText(info.desc);
        // Height is half of the width that remains after taking off 180, then scaled by 375/250.
        // The integer operations run left to right, so a width of 1080 gives (900 / 2) * 375 / 250
        // = 450 * 375 / 250 = 675.
        int bannerHeight = (screenWidth - 180) / 2 *  375 / 250;
        ViewGroup.LayoutParams carouselParams = bannerCarousel.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the carousel spans the full width of its
        // parent, and only its height comes from the screen.
        carouselParams.width = -1;
        carouselParams.height = bannerHeight;
        bannerCarousel.setLayoutParams(carouselParams);
        // Five or more banners pass 2 to setVisibleImage and three or four pass 1. With two or
        // fewer, setVisibleImage is not called and the carousel keeps its own setting.
        if (info.bannerData.size() >= 5) {
            bannerCarousel.setVisibleImage(2);
        }else if (info.bannerData.size() > 2){
            bannerCarousel.setVisibleImage(1);
        }
        BannerAdapter adapter = new BannerAdapter(appContext, info.bannerData);
        bannerCarousel.setAdapter(adapter);
        bannerCarousel.refresh();
        bannerCarousel.setOnTopViewChangeLister(new CoverFlowView.OnTopViewChangeListener() {
            @Override
            public void onTopViewChanged(int position) {

            }
        });
        // k2 holds the delay in seconds as text and must parse as a whole number. If it is null,
        // neither the timer nor the skip label is touched; "0" hides the skip label; any other
        // number schedules the automatic open.
        String k2 = info.k2;
        if (k2 != null) {
            int second = Integer.valueOf(k2);
            if (second != 0) {
                // Open the link automatically after the given number of seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check skips the open if the dialog was closed during the wait. For
                        // k2 = "5", the runnable fires 5000 ms after populate runs.
                        if (isShowing()) {
                            openLink();
                            dismiss();
                        }
                    }
                }, second * 1000);
            }else{
                skipText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls the listener first, then opens the link, then dismisses. The binding class routes
     * clicks on the confirm button here.
     */
    @OnClick(R.id.dgSE)
    public void onConfirmClick() {
        listener.onConfirm();
        openLink();
        dismiss();
    }

    /**
     * Reports the close to the listener and dismisses without opening the link.
     */
    @OnClick(R.id.dfrZ)
    public void onCloseClick() {
        listener.onClose();
        dismiss();
    }

    @Override
    public void setupViews() {
        // Both labels are looked up from StringDecoder by numeric key rather than taken from the
        // layout.
        skipText.setText(StringDecoder.getInstance().getString(1779));
        confirmButton.setText(StringDecoder.getInstance().getString(1249));
    }


    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenWidth = ScreenUtil.getScreenWidth(appContext);
        populate();
    }

    @Override
    public void show() {
        // appContext must be an Activity. Showing is skipped while that activity is finishing,
        // because adding a dialog window to a finishing activity fails.
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        // The window attributes are changed after super.show(), which makes the dialog full width,
        // sized to its content and placed at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager. LayoutParams.MATCH_PARENT;
        params.height = WindowManager. LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u16started_truncation;
    }

    public interface BannerListener {
        void onConfirm();
        void onClose();
    }
}
