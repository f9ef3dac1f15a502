/*
 * Shows a premium prompt whose unlock button carries a background image, plus a close button. An
 * unlock tap goes either to a share action through ShareHelper or to a URL opened in the browser.
 * Callers start it through one of the startActivity overloads, which pack the source number, the
 * image and optionally a premium ID into the intent. onCreate reads these back into fields before
 * initView uses them in the click handlers. Both buttons report an event with the source and then
 * finish the activity.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.event.PremiumCloseEvent;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.ui.widget.AppImageView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

public class PremiumPromptActivity extends BaseActivity2 {

    /**
     * Source number from the intent, defaulting to 1 when the extra is absent; it is passed to
     * every report and share call.
     */
    private int mSource;

    @BindView(R.id.dhSW)
    ImageView closeImage;
    @BindView(R.id.dGTh)
    AppImageView unlockButton;

    private String mBgImg;

    /**
     * Optional premium ID. When it is null or empty, the unlock path sends a code instead of
     * status "10" with this ID.
     */
    private String mPremID;

    @Override
    protected int getLayoutId() {
        return R.layout.r0known_bourbons;
    }

    private void initView(){
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a close event with code 0 before reporting and finishing.
                EventBus.getDefault().post(new PremiumCloseEvent(0));
                EventReporter.reportLevel(8, mSource, 2, "1");
                finish();
            }
        });
        // Loads mBgImg into the unlock button, so the button itself shows the prompt image; the
        // drawable resource is passed along to the loader.
        ImageLoader.load(this,unlockButton,mBgImg, R.drawable.i18insertion_conspired);

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLevel(9, mSource, 2, "1");

                // s1 becomes "1" only when the stored premium detail is non-empty and contains the
                // decoded string; otherwise it stays "0". It is forwarded to the code-based share
                // and the submit URL builder.
                String premDetail = SpUtil.getString(App.getAppContext(), StringConstants.PREM_DETAIL_KEY, "");
                String s1 = "0";
                if (!TextUtils.isEmpty(premDetail) && premDetail.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s1 = "1";
                }
                // When the target package is installed, the share is sent through it; otherwise a
                // browser URL is built from the saved channel config.
                if (ShareHelper.isPackageInstalled(PremiumPromptActivity.this, ShareHelper.getTargetPackage())) {
                    // Ads are switched off before handing off, on each branch that actually starts
                    // an action.
                    App.adEnabled = false;
                    if (TextUtils.isEmpty(mPremID)) {
                        ShareHelper.sendShareWithCode(PremiumPromptActivity.this, s1, mSource, 0);
                    } else {
                        ShareHelper.sendShareWithStatus(PremiumPromptActivity.this,"10",mPremID,mSource);
                    }
                } else {
                    // If no config has been saved, neither a share nor a URL happens and the
                    // activity just finishes.
                    ChannelBean channel = SessionManager2.getInstance().getSavedConfig();
                    if (channel != null) {
                        App.adEnabled = false;
                        if (TextUtils.isEmpty(mPremID)) {
                            // The URL carries the channel's l3, bundle ID, type "2", l2, the s1
                            // flag, the source and 0.
                            StorageUtil.openUrlInBrowser(PremiumPromptActivity.this,
                                    SignatureUtil.buildSubmitUrl(channel.l3, channel.bundleid,"2",
                                            channel.l2,s1, mSource, 0));
                        } else {
                            StorageUtil.openUrlInBrowser(PremiumPromptActivity.this,
                                    SignatureUtil.buildSignedUrl3(channel.l3, channel.bundleid, "2",
                                            channel.l2, "10",
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), mSource));
                        }
                    }
                }
                // Runs in every case, including when nothing could be opened.
                finish();
            }
        });
    }
    
    /**
     * Starts the prompt with only the source and background image extras.
     */
    public static void startActivity(Context context,int store,String bgImg){
        Intent intent = new Intent(context, PremiumPromptActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), store);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bgImg);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also puts premID, which selects the status-based unlock
     * branches when non-empty.
     */
    public static void startActivity(Context context,int store,String bgImg, String premID){
        Intent intent = new Intent(context, PremiumPromptActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), store);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bgImg);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), premID);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags ad blocking as soon as the prompt is created; this class never clears it.
        App.adBlocked = true;
        // The extras must be read before initView, because the image load and the click handlers
        // read these fields.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        mBgImg = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mPremID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
        // Reports the display with the same source, after the views are ready.
        EventReporter.reportAbTest(mSource, 2);
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
