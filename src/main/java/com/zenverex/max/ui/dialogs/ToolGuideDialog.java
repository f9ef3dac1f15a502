/*
 * Shows a centered guide dialog whose title, confirm label, logo and picture come from a
 * PriceResponse.ToolGuideData6 passed in at construction. refreshViews picks the confirm label by
 * buttonMode and shows either an animated GIF or a static image, hiding the other view. Both
 * buttons go through onButtonClick, which calls the listener, reports the choice through
 * EventReporter and dismisses. show reports pageId once the window is visible. onCreate blocks the
 * back key and outside taps, so those buttons are the normal way out.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.util.AppStrings;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;

import pl.droidsonroids.gif.GifImageView;

public class ToolGuideDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dGXK)
    TextView titleText;

    @BindView(R.id.dBMM)
    TextView confirmText;

    @BindView(R.id.dGxh)
    GifImageView gifView;

    @BindView(R.id.deZX)
    ImageView imageView;

    @BindView(R.id.dHfp)
    ImageView logoView;

    /**
     * Called without a null check in both click branches, so it is expected to be non-null.
     */
    private final ToolGuideDialog.ToolGuideListener listener;

    private PriceResponse.ToolGuideData6 guideData;
    private String pageId;
    private String buttonMode;

    private Context context;

    public ToolGuideDialog(Context context, ToolGuideDialog.ToolGuideListener listener, String pageId,
                           PriceResponse.ToolGuideData6 data, String buttonMode) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.listener = listener;
        this.pageId = pageId;
        this.guideData = data;
        this.buttonMode = buttonMode;
    }

    /**
     * Both ids share one handler: the close id calls close and reports "2", the confirm id calls
     * onConfirm and reports "1", and any other id does nothing.
     */
    @OnClick({R.id.dFdh, R.id.dBMM})
    public void onButtonClick(View source) {
        switch (source.getId()) {
            case R.id.dFdh:
                listener.close();
                EventReporter.reportPush("2");
                dismiss();
                break;
            case R.id.dBMM:
                listener.onConfirm();
                EventReporter.reportPush("1");
                dismiss();
                break;
        }

    }


    @Override
    public void refreshViews() {
        // A null guideData leaves every view as the layout defined it.
        if (this.guideData != null) {
            titleText.setText(this.guideData.getTitle());
            // TextUtils.equals tolerates null, so only exactly "1" picks getBt1; null or any other
            // value uses getBt2.
            if (TextUtils.equals(buttonMode, "1")) {
                confirmText.setText(this.guideData.getBt1());
            } else {
                confirmText.setText(this.guideData.getBt2());
            }
            ImageLoader.load(ownerContext, logoView, this.guideData.getLogo());
            // Exactly one of the two picture views stays visible: a non-empty GIF path wins, and a
            // null or empty one falls back to the static image.
            if (!TextUtils.isEmpty(this.guideData.getGif())) {
                imageView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                AppStrings.loadGif(gifView, this.guideData.getGif());
            } else {
                imageView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(ownerContext, imageView, this.guideData.getImg(), 20, R.drawable.i18insertion_conspired);
            }
        }
    }

    public interface ToolGuideListener {
        void onConfirm();

        void close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    @Override
    public void show() {

        // Returning early here also skips the payment report below.
        if (((Activity) ownerContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(ownerContext) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // Reported after the window is sized and shown, once for each show call that gets this
        // far.
        EventReporter.reportPayment(this.pageId);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.t21directed_count;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
