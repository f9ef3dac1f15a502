/*
 * Asks the user for feedback or a rating. A feedback tap opens FragmentHostActivity on the
 * feedback page. A rate tap reports a click event and opens an ACTION_VIEW URI ending in the app's
 * package name. Close only dismisses, and each of the three actions dismisses the dialog. onCreate
 * turns off touch-outside cancelling and onKey takes every key; show() skips a finishing Activity,
 * uses four fifths of the screen width and clears the stored KEY_SHOW_FEEDBACK_DIALOG flag.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ui.activity.FeedbackPage;
import com.zenverex.max.ui.activity.FragmentHostActivity;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

public class FeedbackDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * Used to start the feedback and rate activities and for the isFinishing check in show().
     */
    private Activity activity;

    public FeedbackDialog(Activity context) {
        super(context, R.style.NoBackGroundDialog);
        this.activity = context;
    }

    @BindView(R.id.dASd)
    TextView feedbackLabel;
    @BindView(R.id.dgVO)
    TextView rateLabel;
    @BindView(R.id.dCEs)
    TextView closeLabel;
    @BindView(R.id.ddTA)
    TextView titleLabel;

    @OnClick({R.id.dASd, R.id.dgVO, R.id.dCEs})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dASd:
                if (activity != null) {
                    Intent intent = new Intent(activity, FragmentHostActivity.class);
                    // The host activity receives the page as FeedbackPage.FEEDBACK's value under
                    // BUNDLE_KEY_PAGE.
                    intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK.getValue());
                    activity.startActivity(intent);
                }
                // Dismisses whether or not an activity could be started.
                dismiss();
                break;
            case R.id.dgVO:
                if (activity != null) {
                    EventReporter.reportClick("", "22");
                    // The URI is a decoded prefix followed by this app's package name.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getPackageName())));
                }
                dismiss();
                break;
            case R.id.dCEs:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTexts() {
        titleLabel.setText(StringDecoder.getInstance().getText(712));
        rateLabel.setText(StringDecoder.getInstance().getText(710));
        feedbackLabel.setText(StringDecoder.getInstance().getText(709));
        closeLabel.setText(StringDecoder.getInstance().getText(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With outside touches ignored and onKey taking keys, the three action views are the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division runs first. A 1080 px screen gives 1080 / 5 * 4 = 864 px, and a 1079 px
        // screen gives 215 * 4 = 860 px.
        lp.width = ScreenUtil.getScreenWidth(activity) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // Written false each time the dialog actually appears, only after the finishing check has
        // passed.
        SpUtil.putBoolean(appContext, StringConstants.KEY_SHOW_FEEDBACK_DIALOG, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a12title_article;
    }

    // Consume every key event so the dialog cannot be dismissed with the back key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
