/*
 * Offers sharing text to one of two apps, identified by package names decoded once when the class
 * loads. refreshContent sets the icons and texts and shows a hint under each app only when it is
 * not installed. Tapping an app calls shareTo, which either sends ACTION_SEND through a chooser
 * limited to that package or, when the package is absent, passes it to
 * SignatureUtil.openUrlInBrowser, logging a coupon event either way. Every app tap dismisses the
 * dialog afterwards.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class ShareOptionDialog extends BaseDialog {
    private String shareContent;
    private String pageTag;
    private String itemId;
    private int itemType;

    /**
     * Static finals, so the decoding happens once per class load; shareTo compares against
     * firstPackageName to choose its event code.
     */
    public static final String firstPackageName = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String secondPackageName = StringDecoder.decode(new byte[] {}, new byte[] {});
    public ShareOptionDialog(Context context, String shareContent, String pageTag, String itemId, int itemType) {
        super(context, R.style.NoBackGroundDialog);
        this.shareContent = shareContent;
        this.pageTag = pageTag;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @BindView(R.id.dhSW)
    IconView closeIcon;
    @BindView(R.id.daDl)
    TextView firstHintText;
    @BindView(R.id.dadZ)
    TextView secondHintText;
    @BindView(R.id.dBUa)
    IconView firstAppIcon;
    @BindView(R.id.ddSr)
    IconView secondAppIcon;
    @BindView(R.id.dDIv)
    TextView footerText;
    @BindView(R.id.dCAI)
    TextView titleText;
    @BindView(R.id.dCak)
    TextView descriptionText;

    /**
     * Event codes depend on both install state and which package was passed: installed gives 80
     * for firstPackageName and 82 otherwise, missing gives 79 and 81. For example, a tap on the
     * second app while it is not installed reports 81 and takes the browser path.
     */
    private void shareTo(String packageName){
        boolean isFirstInstalled = ShareHelper.isPackageInstalled(context, packageName);
        if (isFirstInstalled){
            // The click count is raised only on the installed branch.
            SessionManager2.getInstance().incrementClickCount();
            // The (Integer) cast requires that the preference, if stored, holds an Integer; the
            // default 0 is used when it is absent.
            EventReporter.reportCoupon(pageTag, itemId, itemType, TextUtils.equals(packageName, firstPackageName) ? 80 : 82, "", "", 5, 0, "", (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage restricts resolution to that one app, so the chooser lists only its
            // matching targets.
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            shareIntent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
            context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(new byte[] {}, new byte[] {})));
        }else{
            EventReporter.reportCoupon(pageTag, itemId, itemType, TextUtils.equals(packageName, firstPackageName) ? 79 : 81, "", "", 5, 0, "", (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));

            // The package name itself is passed as the argument.
            SignatureUtil.openUrlInBrowser(context, packageName);
        }
    }

    @OnClick(R.id.dABl)
    public void onFirstAppClick(){
        // dismiss() runs after shareTo on both branches, so the dialog closes even when only the
        // browser fallback was opened.
        shareTo(firstPackageName);

        dismiss();
    }

    @OnClick(R.id.dhSW)
    public void onCloseClick(){
        dismiss();
    }

    @Override
    public void refreshContent() {
        closeIcon.setMyImageDrawable(59);
        secondAppIcon.setMyImageDrawable(156);
        firstAppIcon.setMyImageDrawable(148);

        // Install state is checked each time the content is refreshed, so a hint disappears once
        // its app is installed and the dialog refreshes.
        if (ShareHelper.isPackageInstalled(context, firstPackageName)){
            firstHintText.setVisibility(View.GONE);
        }else{
            firstHintText.setVisibility(View.VISIBLE);
        }

        if (ShareHelper.isPackageInstalled(context, secondPackageName)){
            secondHintText.setVisibility(View.GONE);
        }else{
            secondHintText.setVisibility(View.VISIBLE);
        }

        titleText.setText(StringDecoder.instance().getText(1066));
        descriptionText.setText(StringDecoder.instance().getText(1070));
        footerText.setText(StringDecoder.instance().getText(1079));
    }

    @OnClick(R.id.dABv)
    public void onSecondAppClick(){
        shareTo(secondPackageName);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i17news_operations;
    }
}
