/*
 * Shows a two-option dialog in a full-width window, and each option's text color and background
 * depend on whether that option was enabled at construction. Butter Knife fills the annotated view
 * fields and routes clicks on the two option layouts and on the close view to the handlers here.
 * Each handler calls the ChoiceListener and then dismisses. initView applies the text and colors,
 * and show sizes and centers the window once the dialog is shown. The context must be an Activity,
 * because show casts it.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class ChoiceDialog extends BaseDialog {

    @BindView(R.id.dCEs)
    TextView closeView;
    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.ddEt)
    TextView cancelView;
    @BindView(R.id.dGnD)
    TextView confirmView;
    @BindView(R.id.dfwy)
    TextView text1View;
    @BindView(R.id.dfwg)
    TextView text2View;
    @BindView(R.id.dhAG)
    RelativeLayout rootLayout;
    @BindView(R.id.dDVu)
    LinearLayout primaryLayout;
    @BindView(R.id.dDWb)
    LinearLayout secondaryLayout;
    /**
     * May be null, and then every click handler does nothing and the dialog stays open.
     */
    private ChoiceListener listener;
    private String text1;
    private String text2;
    /**
     * These flags are fixed at construction. A disabled option is still shown, in the ahT color,
     * but clicks on it are ignored.
     */
    boolean primaryEnabled, secondaryEnabled;

    public ChoiceDialog(Context context, String text1, boolean text1Enabled , String text2, boolean text2Enabled , ChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        primaryEnabled = text1Enabled;
        secondaryEnabled = text2Enabled;
        this.text1 = text1;
        this.text2 = text2;
        this.listener = listener;
    }

    @OnClick(R.id.dDVu)
    public void onPrimaryClicked() {
        // dismiss comes after the callback, so the listener runs while the dialog is still
        // showing.
        if (listener != null && primaryEnabled) {
            listener.onPrimary();
            dismiss();
        }
    }

    @OnClick(R.id.dCEs)
    public void onCloseClicked() {
        // Close ignores both enabled flags and reacts whenever a listener is set.
        if (listener != null) {
            listener.onClose();
            dismiss();
        }
    }

    @OnClick(R.id.dDWb)
    public void onSecondaryClicked() {
        if (listener != null && secondaryEnabled) {
            listener.onSecondary();
            dismiss();
        }
    }

    @Override
    public void initView() {
        text1View.setText(text1);
        text2View.setText(text2);
        titleView.setText(StringDecoder.getInstance().getString(944));
        cancelView.setText(StringDecoder.getInstance().getString(967));
        confirmView.setText(StringDecoder.getInstance().getString(949));

        closeView.setText(ResourceUtils.getString(R.string.CLOSE));
        // Underlining goes through the view's TextPaint, and setFlags replaces all existing paint
        // flags with the underline flag alone.
        TextPaint tp = closeView.getPaint();
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.abY));

        // An enabled option gets aGL text and the r5sensitive_fleshy background, and a disabled
        // one gets ahT text and a4news_dialog. The second block makes the same choice for the
        // secondary option.
        if(primaryEnabled) {
            text1View.setTextColor(context.getResources().getColor(R.color.aGL));
            cancelView.setTextColor(context.getResources().getColor(R.color.aGL));
            primaryLayout.setBackgroundResource(R.drawable.r5sensitive_fleshy);
        }
        else
        {
            text1View.setTextColor(context.getResources().getColor(R.color.ahT));
            cancelView.setTextColor(context.getResources().getColor(R.color.ahT));
            primaryLayout.setBackgroundResource(R.drawable.a4news_dialog);
        }
        if(secondaryEnabled) {
            text2View.setTextColor(context.getResources().getColor(R.color.aGL));
            confirmView.setTextColor(context.getResources().getColor(R.color.aGL));
            secondaryLayout.setBackgroundResource(R.drawable.r5sensitive_fleshy);
        }
        else
        {
            text2View.setTextColor(context.getResources().getColor(R.color.ahT));
            confirmView.setTextColor(context.getResources().getColor(R.color.ahT));
            secondaryLayout.setBackgroundResource(R.drawable.a4news_dialog);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k5label_events;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void show() {
        // When the Activity is finishing this returns without showing, so neither the dialog nor
        // the window sizing below takes effect.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width spans the full screen width reported by ScreenUtil, and the height follows the
        // content.
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Callbacks for the three exits, each called just before the dialog dismisses itself.
     */
    public interface ChoiceListener {
        void onPrimary();
        void onSecondary();
        void onClose();
    }

}
