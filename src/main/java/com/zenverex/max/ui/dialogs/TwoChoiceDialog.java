/*
 * A centered dialog at 4/5 of the screen width with two forms, chosen by constructor and recorded
 * in pickMode. The six-argument form shows a title, a message and two option labels given by the
 * caller, ignores every key and outside taps, and passes taps to a TwoChoiceListener without
 * dismissing. The one-argument form uses the base layout, marks the current choice given through
 * setChoice, and on a tap calls the ChoiceListener and then dismisses. The binding class reads
 * pickMode to decide which views to find, and setChoice must be called before onCreate for the
 * highlight to match.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class TwoChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Optional: the two option handlers check it for null.
     */
    private TwoChoiceListener listener;
    private String first;
    private String second;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dGXK)
    TextView messageText;
    @BindView(R.id.dEiX)
    TextView firstText;
    @BindView(R.id.dEiQ)
    TextView secondText;
    private String title;
    private String message;
    /** Set by the one-argument constructor: a pick between two options with the current one marked. */
    boolean pickMode;
    /**
     * "1" marks the primary button; any other value, including null, marks the secondary one.
     */
    private String choice;
    /**
     * Required in pick mode, because both pick handlers call it without a check.
     */
    private ChoiceListener choiceListener;
    @BindView(R.id.dcfr)
    TextView secondaryButton;
    @BindView(R.id.dDmN)
    TextView primaryButton;
    @BindView(R.id.ddTA)
    TextView cancelButton;

    public TwoChoiceDialog(Context context,
                           String first,
                           String second,
                           String title,
                           String message,
                           TwoChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.title = title;
        this.message = message;
    }

    public TwoChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.pickMode = true;
    }

    @Override
    public int getLayout() {
        return R.layout.y5serial_edge;
    }

    /**
     * Only one of the two buttons is restyled; the other keeps the look set in its layout.
     */
    private void highlightSelected() {
        if(TextUtils.equals(choice, "1")) {
            primaryButton.setBackground(ResourceUtils.getDrawable(R.drawable.r16ignored_desc));
            primaryButton.setTextColor(ResourceUtils.getColor(R.color.aGL));
        } else {
            secondaryButton.setBackground(ResourceUtils.getDrawable(R.drawable.r16ignored_desc));
            secondaryButton.setTextColor(ResourceUtils.getColor(R.color.aGL));
        }
    }

    @OnClick(R.id.dDmN)
    public void onPrimaryClick() {
        choiceListener.onPrimaryChoice();
        dismiss();
    }

    @OnClick(R.id.dcfr)
    public void onSecondaryClick() {
        choiceListener.onSecondaryChoice();
        dismiss();
    }

    @Override
    public void setTexts() {
        // The labels of the three pick-mode views come from StringDecoder by key.
        primaryButton.setText(StringDecoder.getInstance().getText(454));
        secondaryButton.setText(StringDecoder.getInstance().getText(374));
        cancelButton.setText(StringDecoder.getInstance().getText(227));
    }

    public void setListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    /**
     * Unlike the pick handlers, these two do not dismiss. Because keys and outside taps are also
     * blocked, the dialog stays open after a tap unless it is dismissed elsewhere.
     */
    @OnClick(R.id.dEiX)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.dEiQ)
    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pick mode highlights the current choice and keeps the default cancel behaviour. The
        // return skips the blocking setup meant for the two-option form.
        if (pickMode) {
            highlightSelected();
            return;
        }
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
        // Integer division first: 1080 / 5 * 4 = 864.
        params.width = ScreenUtil.getScreenWidth(appContext) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        if (pickMode) {
            return;
        }
        // The two-option texts live only in fields until here, so they are written after
        // super.show(); pick mode never reaches this.
        titleText.setText(title);
        messageText.setText(message);
        firstText.setText(first);
        secondText.setText(second);
    }

    @Override
    public void setupViews() {
        // The base setup runs only in pick mode; the two-option form sets its texts in show().
        if (pickMode) {
            super.setupViews();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key so the back button cannot dismiss the dialog
        return true;
    }

    @Override
    public int getLayoutId() {
        // Pick mode takes its layout from BaseDialog, while the two-option form uses its own
        // layout.
        if (pickMode) {
            return super.getLayoutId();
        }
        return R.layout.v23network_hateful;
    }

    public interface TwoChoiceListener {
        void onConfirm();
        void onCancel();
    }

    public interface ChoiceListener {
        void onSecondaryChoice();
        void onPrimaryChoice();
    }
}
