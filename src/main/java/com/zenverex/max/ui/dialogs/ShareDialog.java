/*
 * Bottom sheet that shares a stored text. updateTexts splits the KEY_SHARE_TEXT preference, shows
 * its first part and picks pageType from its third. The listeners set in bindListeners copy that
 * text, send it through a chooser or close the sheet, and each first reports an event tagged with
 * pageType. onCreate binds those listeners and pins the window to the bottom at full screen width
 * with a slide-up animation. show() opens nothing over a finishing Activity or when the stored
 * text is empty.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.Utility;

public class ShareDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * Event tag shared by updateTexts and the listeners: 0 until updateTexts runs, then 17 or 18.
     */
    private int pageType;

    /**
     * Dereferences the bound view fields, so it must run after binding; onCreate calls it after
     * super.onCreate.
     */
    private void bindListeners() {
        this.copyButton.setOnClickListener(v -> {
            EventReporter.reportStorage(10, pageType);
            // Copies the displayed text, which is only the first part of the stored value.
            Utility.copyToClipboard(appContext, this.contentText.getText().toString());
        });

        this.shareButton.setOnClickListener(v -> {
                    EventReporter.reportStorage(11, pageType);
                    // Dismisses before building the intent, so the sheet is already closing when
                    // the chooser opens.
                    this.dismiss();
                    Intent openTextShare = new Intent(Intent.ACTION_SEND);
                    // The shared text is a decoded prefix followed by the displayed text; the MIME
                    // type set below is decoded as well.
                    String shareText = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.contentText.getText().toString();
                    openTextShare.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openTextShare.putExtra(Intent.EXTRA_TEXT, shareText);
                    appContext.startActivity(Intent.createChooser(openTextShare, ResourceUtils.getString(R.string.app_name)));
                }
        );

        this.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventReporter.reportStorage(9, pageType);
                Utility.copyToClipboard(appContext, contentText.getText().toString());
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling still runs after the copy.
                return false;
            }
        });

        this.closeButton.setOnClickListener(v -> {
                    EventReporter.reportStorage(2, pageType);
                    ShareDialog.this.dismiss();
                }
        );
    }


    @BindView(R.id.dccU)
    IconView shareButton;
    @BindView(R.id.deQO)
    IconView leftIcon;
    @BindView(R.id.dGIj)
    IconView copyButton;
    @BindView(R.id.dGCG)
    LinearLayout container;
    @BindView(R.id.dFqx)
    TextView footerText;
    @BindView(R.id.daui)
    TextView contentText;
    @BindView(R.id.dErI)
    TextView buttonText;
    @BindView(R.id.dhsV)
    TextView actionText;
    @BindView(R.id.dHFG)
    TextView hintText;
    @BindView(R.id.dhIF)
    TextView headerText;
    @BindView(R.id.dhLA)
    TextView labelText;
    @BindView(R.id.ddnE)
    TextView closeButton;

    public ShareDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        // Set here because show() casts appContext to Activity and the listeners use it for the
        // clipboard and the chooser.
        appContext = context;
    }

    @Override
    public void updateTexts() {
        leftIcon.setMyImageDrawable(270);
        shareButton.setMyImageDrawable(268);
        copyButton.setMyImageDrawable(264);
        String textToShare = SpUtil.getString(App.getAppContext(), StringConstants.KEY_SHARE_TEXT, "");
        // Stored value is "##"-separated: the text to share first, the type in the third part.
        String[] textArray = textToShare.split("##");
        // With a stored "hi##a##7" this shows "hi" and the test below sets pageType 17; a third
        // part of "3" gives 18. Fewer than three parts makes textArray[2] throw
        // ArrayIndexOutOfBoundsException.
        contentText.setText(textArray[0]);
        if (TextUtils.equals(textArray[2], "7")) {
            pageType = 17;
            headerText.setText(StringDecoder.getInstance().getText(1067));
        } else {
            pageType = 18;
            headerText.setText(StringDecoder.getInstance().getText(1043));
        }

        buttonText.setText(StringDecoder.getInstance().getText(1087));
        actionText.setText(StringDecoder.getInstance().getText(1031));
        labelText.setText(StringDecoder.getInstance().getText(1064));
        hintText.setText(StringDecoder.getInstance().getText(1061));
        footerText.setText(StringDecoder.getInstance().getText(1032));
        // Reports the theme event with the pageType just chosen, on every call.
        EventReporter.reportTheme(pageType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached before the window is sized, once the views are bound.
        bindListeners();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        // The width is the full screen width. The height is copied from the container's layout
        // params, which may be a pixel size or a MATCH_PARENT or WRAP_CONTENT constant.
        layoutParams.width = ScreenUtil.getScreenWidth(appContext);
        layoutParams.height = containerParams.height;
        // Anchored to the bottom and animated with the buttom_to_up style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.buttom_to_up);
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        if (((Activity) appContext).isFinishing()) {
            return;
        }
        // Reads the same preference that updateTexts splits; an empty value means the dialog is
        // not shown.
        String textToShare = SpUtil.getString(App.getAppContext(), StringConstants.KEY_SHARE_TEXT, "");
        if (TextUtils.isEmpty(textToShare)) {
            return;
        }
        super.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v23badge_decompress;
    }

    // Consume every key event so the dialog cannot be dismissed with the back key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
