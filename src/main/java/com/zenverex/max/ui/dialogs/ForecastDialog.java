/*
 * Bottom-anchored dialog that shows an ad record. onCreate chooses which image view to load, using
 * the image URL first, then the background URL together with a style code, then a fallback URL,
 * and fills the text views from AdData and the content string. show() sets the width to the screen
 * width, derives a tracking source type from dialogType and isMember, reports it and raises two
 * shared flags, which dismiss() lowers again. Taps on two of the views report an event, then open
 * a browser link built from AdData and dismiss. Back and other keys are consumed and outside taps
 * don't cancel, so the dialog closes only through dismiss().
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.AdData;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;

public class ForecastDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgWT)
    ImageView mainImage;
    @BindView(R.id.dEnp)
    ImageView fallbackImageView;
    @BindView(R.id.dcKC)
    ImageView iconImage;
    @BindView(R.id.dfjO)
    TextView titleText;
    @BindView(R.id.dfJq)
    TextView contentText;
    @BindView(R.id.dGjq)
    TextView promoText;
    @BindView(R.id.dhzj)
    TextView actionText;
    @BindView(R.id.ddYB)
    LinearLayout dividerLayout;

    @BindView(R.id.dhDM)
    ImageView secondaryImage;
    @BindView(R.id.dAUL)
    RelativeLayout extraLayout;
    @BindView(R.id.dGxF)
    View extraDivider;

    private String imageUrl;
    private String backgroundUrl;
    private String content;
    private String dialogType;
    private String fallbackImageUrl;
    private String styleCode;
    private AdData adData;
    private boolean isMember = false;
    /**
     * Set in show() from dialogType and isMember and sent with every event report; it stays empty
     * if dialogType matches neither decoded value.
     */
    String trackSourceType = "";
    /**
     * Fixed page type passed with each event report from this dialog.
     */
    String pageType = "4";
    private Context context;


    /**
     * Only stores its arguments; the views are filled in later, in onCreate, once the layout is
     * bound.
     */
    public ForecastDialog(Context context, String backgroundUrl, String imageUrl, String content, String dialogType, String fallbackUrl, String styleCode, boolean isMember, AdData adData) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.backgroundUrl = backgroundUrl;
        this.imageUrl = imageUrl;
        this.content = content;
        this.dialogType = dialogType;
        this.fallbackImageUrl = fallbackUrl;
        this.styleCode = styleCode;
        this.isMember = isMember;
        this.adData = adData;
    }

    /**
     * Routes by view id: dDIa reports event code 4 and opens the link, dhSW only dismisses, and
     * dhzj reports code 1 and opens the link; any other id does nothing.
     */
    @OnClick({R.id.dDIa, R.id.dhSW, R.id.dhzj})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.dDIa) {
            if (id != R.id.dhSW) {
                if (id == R.id.dhzj) {
                    EventReporter.reportRegister(1, this.pageType, this.trackSourceType, "", "", "");
                    openLink();
                }
            } else {
                dismiss();
            }
        } else {
            EventReporter.reportRegister(4, this.pageType, this.trackSourceType, "", "", "");
            openLink();
        }
    }

    /**
     * Opens the link only when adData has both link1 and app_name; otherwise it just dismisses.
     * Empty optional fields fall back to defaults ("1" for type, empty strings for the rest)
     * before SignatureUtil.buildRequestParams builds the string passed to the browser.
     */
    private void openLink() {
        try {
            if (this.adData != null) {
                if (!TextUtils.isEmpty(this.adData.link1) && !TextUtils.isEmpty(this.adData.app_name)) {
                    String title = "";
                    if (!TextUtils.isEmpty(this.adData.cId)) {
                        title = this.adData.cId;
                    }
                    String type = "1";
                    if (!TextUtils.isEmpty(this.adData.type)) {
                        type = this.adData.type;
                    }
                    String tab_id = "";
                    if (!TextUtils.isEmpty(this.adData.tab_id)) {
                        tab_id = this.adData.tab_id;
                    }
                    String repaly_name = "";
                    if (!TextUtils.isEmpty(this.adData.repaly_name)) {
                        repaly_name = this.adData.repaly_name;
                    }
                    String partid = "";
                    if (!TextUtils.isEmpty(this.adData.partid)) {
                        partid = this.adData.partid;
                    }
                    String guide_type = "";
                    // guide_type is numeric and zero counts as unset, so 3 is sent as "3" and 0 as
                    // "".
                    if (this.adData.guide_type != 0){
                        guide_type = String.valueOf(this.adData.guide_type);
                    }
                    String action = SignatureUtil.buildRequestParams(this.adData.link1, title, type, tab_id, repaly_name, partid, guide_type);
                    StorageUtil.openUrlInBrowser(hostContext, action);
                }
            }
            // dismiss() runs whether or not a link was opened, and the catch also dismisses, so an
            // exception from building or opening the link still closes the dialog.
            dismiss();
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * Lowers the two flags that show() raises, so code reading SessionManager2.enabled or
     * App.adShowPending no longer sees the dialog as up.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        SessionManager2.getInstance().enabled = false;
        App.adShowPending = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        // Image precedence: a non-empty imageUrl wins, then backgroundUrl, and only when both are
        // empty is the fallback view shown with fallbackImageUrl.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            fallbackImageView.setVisibility(View.GONE);
            mainImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(hostContext, mainImage, this.imageUrl, R.drawable.p20data_mannered);
        } else if (!TextUtils.isEmpty(backgroundUrl)) {
            fallbackImageView.setVisibility(View.GONE);
            mainImage.setVisibility(View.VISIBLE);
            // With a background URL, the style code picks the layout: one value hides the extra
            // section and loads only the main image, another shows it and loads the same URL into
            // both images, and any other code leaves visibility as laid out and loads nothing.
            if (TextUtils.equals(this.styleCode, StringDecoder.decode(new byte[]{51}, new byte[]{3, 5}))) {
                extraDivider.setVisibility(View.GONE);
                extraLayout.setVisibility(View.GONE);
                ImageLoader.loadImage(hostContext, mainImage, backgroundUrl, R.drawable.p20data_mannered);
            } else if (TextUtils.equals(this.styleCode, StringDecoder.decode(new byte[]{20}, new byte[]{}))) {
                extraDivider.setVisibility(View.VISIBLE);
                extraLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(hostContext, mainImage, backgroundUrl, R.drawable.p20data_mannered);
                ImageLoader.loadImage(hostContext, secondaryImage, backgroundUrl, R.drawable.p20data_mannered);
            }
        } else {
            fallbackImageView.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.GONE);
            ImageLoader.loadImage(hostContext, fallbackImageView, this.fallbackImageUrl, 0);
        }

        // The icon, title, content, promo and action texts are filled from adData and content,
        // whichever image branch ran.
        ImageLoader.loadImage(hostContext, iconImage, adData.icon1, 0);

        titleText.setText(adData.text9);
        contentText.setText(this.content);

        // The promo text is text10 or text11, depending on which decoded value dialogType matches,
        // or empty if it matches neither; concatenating onto "" turns a null field into the text
        // "null".
        String str = "";
        if (TextUtils.equals(this.dialogType, StringDecoder.decode(new byte[]{20}, new byte[]{}))) {
            str = str + this.adData.text10;
        } else if (TextUtils.equals(this.dialogType, StringDecoder.decode(new byte[]{81}, new byte[]{}))) {
            str = str + this.adData.text11;
        }

        promoText.setText(str);

        // A k4 of "0" shows dividerLayout and "1" hides it; any other value leaves the layout's
        // default visibility.
        if (TextUtils.equals(this.adData.k4, "0")) {
            dividerLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(this.adData.k4, "1")) {
            dividerLayout.setVisibility(View.GONE);
        }

        actionText.setText(this.adData.bttext2);
    }

    @Override
    public void show() {
        // Does nothing while the host Activity is finishing; the cast requires the dialog to have
        // been built with an Activity context.
        if (((Activity) hostContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window attributes are set after super.show() so that the full-width, wrap-height,
        // bottom-anchored placement applies to the created window.
        params.width = ScreenUtil.getScreenWidth(hostContext);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        // Tracking source: the first dialogType value gives "4" for members and "1" for others,
        // the second gives "5" or "3"; for example, a non-member of the second type reports "3".
        if (TextUtils.equals(this.dialogType, StringDecoder.decode(new byte[]{20}, new byte[]{}))) {
            if (this.isMember) {
                this.trackSourceType = "4";
            } else {
                this.trackSourceType = "1";
            }
        } else if (TextUtils.equals(this.dialogType, StringDecoder.decode(new byte[]{81}, new byte[]{}))) {
            if (this.isMember) {
                this.trackSourceType = "5";
            } else {
                this.trackSourceType = "3";
            }
        }
        EventReporter.reportLogin(this.pageType, this.trackSourceType, "", this.content);
        // These flags are raised after the report; dismiss() lowers them.
        SessionManager2.getInstance().enabled = true;
        App.adShowPending = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f17comment_forecasts;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
