/*
 * A centered dialog at 4/5 of the screen width that cannot be left with the back key or an outside
 * tap, so it closes only through its four clickable views. setupViews fills its texts from
 * StringDecoder and shows the name from the ChannelBean. It also uses Glide with a blur transform
 * to load two images: one from a URL stored in SpUtil and one bundled mipmap. onButtonClick
 * dispatches by view id to a plain dismiss, the positive or negative callback of the optional
 * listener, or opening targetUrl in WebViewActivity. onCreate installs the key listener that
 * consumes all keys.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.ui.activity.WebViewActivity;
import com.zenverex.max.util.BlurTransformation;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class RegisterPromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dGXK)
    TextView titleText;
    @BindView(R.id.dAFa)
    ImageView avatarImage;
    @BindView(R.id.dClW)
    TextView nameText;
    @BindView(R.id.dcEY)
    TextView actionText;
    @BindView(R.id.depV)
    TextView cancelText;
    @BindView(R.id.dhHx)
    ImageView logoImage;
    @BindView(R.id.davr)
    TextView appNameText;
    @BindView(R.id.dHCD)
    TextView okText;
    @BindView(R.id.dblM)
    ImageView topImage;
    @BindView(R.id.dCFS)
    TextView linkText;
    private String title;
    /**
     * Decoded once, when the dialog is constructed, and passed unchanged to WebViewActivity by
     * openLink.
     */
    private String targetUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read in setupViews for the name shown, so it must not be null by then.
     */
    private ChannelBean profile;
    /**
     * May be null, which is why the positive and negative branches check it before calling.
     */
    private final RegisterPromptListener listener;


    public RegisterPromptDialog(Context context, ChannelBean info, RegisterPromptListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.profile = info;
        this.listener = listener;
    }


    /**
     * All four ids share one handler, and each branch dismisses after its action, so a tap on any
     * of them closes the dialog.
     */
    @OnClick({R.id.dhSW, R.id.dfhp, R.id.dbZZ, R.id.dgTp})
    public void onButtonClick(View view) {
        switch ((view.getId())) {
            case R.id.dhSW:
                dismiss();
                break;
            case R.id.dbZZ:
                if (listener != null) {
                    this.listener.onPositive();
                }
                dismiss();
                break;
            case R.id.dgTp:
                // Starts the web view before dismissing. The context passed is appContext, which
                // must be an Activity because openLink casts it.
                openLink(appContext);
                dismiss();
                break;
            case R.id.dfhp:
                if (listener != null) {
                    this.listener.onNegative();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupViews() {
        String title = StringDecoder.getInstance().getString(2093);
        titleText.setText(title);
        String linkStr = StringDecoder.getInstance().getString(2095);
        linkText.setText(linkStr);
        // setFlags replaces all of the paint's flags with the underline flag alone. That clears
        // anti-aliasing, which is why the next line turns it back on.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.getPaint().setAntiAlias(true);
        cancelText.setText(StringDecoder.getInstance().getString(880));
        // Defaults to "" when no value is stored under the key.
        String logoUrl = SpUtil.getString(App.getAppContext(), StringConstants.encodedText125, "");
        // A single RequestOptions serves both images, giving them the same placeholder, error
        // drawable and blur transform, with animation turned off. Any exception while building or
        // starting the requests is caught, so the rest of setupViews still fills the texts.
        try {
            RequestOptions op = new RequestOptions()
                    .placeholder(R.drawable.b23diplomats_page)
                    .error(R.drawable.b23diplomats_page)
                    .transform(new BlurTransformation(appContext, 5, StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), 1))
                    .dontAnimate();
            Glide.with(appContext)
                    .load(logoUrl)
                    .apply(op)
                    .into(avatarImage);
            Glide.with(appContext)
                    .load(R.mipmap.t9changed_decompress)
                    .apply(op)
                    .into(logoImage);
        } catch (Exception e) {

        }

        // profile must be non-null here, because its name is read directly.
        nameText.setText(profile.name);
        // The app name is taken from resources, while the action and OK labels share one
        // StringDecoder key.
        appNameText.setText(ResourceUtils.getString(R.string.app_name));
        actionText.setText(StringDecoder.getInstance().getString(1698));
        okText.setText(StringDecoder.getInstance().getString(1698));

    }

    public void openLink(Context context) {
        WebViewActivity.startActivity((Activity) context, targetUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves the four click targets as the only way
        // to close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The integer division happens first: a 1080-wide screen gives 1080 / 5 * 4 = 864.
        params.width = ScreenUtil.getScreenWidth(appContext) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p8register_setting;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key so the back button cannot dismiss the dialog
        return true;
    }

    public interface RegisterPromptListener {
        void onPositive();

        void onNegative();

    }
}
