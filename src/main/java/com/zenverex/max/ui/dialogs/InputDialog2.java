/*
 * Asks the user for a line of text and passes it to an InputListener once it has at least five
 * characters after trimming. Callers construct it, call setListener and optionally setPrefill, and
 * then show it. initView sets the labels, the hint and any prefill. Empty or too-short input shows
 * a toast and keeps the dialog open, while cancel notifies the listener and dismisses. The window
 * is centered at four fifths of the screen width.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ToastUtil;

public class InputDialog2 extends BaseDialog {

    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dGfb)
    TextView submitView;
    @BindView(R.id.dAll)
    TextView cancelView;
    @BindView(R.id.dhIr)
    EditText inputField;
    /**
     * It is used without a null check, so setListener must be called before the user can press
     * submit or cancel.
     */
    private InputListener listener;
    /**
     * Read only in initView, so it must be set before the view is initialized for it to appear in
     * the field.
     */
    private String prefill;

    public InputDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @OnClick(R.id.dGfb)
    public void onSubmitClicked() {

        // Input that is only whitespace trims to empty and is caught by the first check.
        String input = inputField.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The length counts characters of the trimmed text. For example, "  abcd " trims to
        // "abcd", length 4, and is rejected, while "abcde" passes.
        if (input.length() < 5) {
            ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        listener.onSubmit(input);
        dismiss();

    }

    @OnClick(R.id.dAll)
    public void onCancelClicked() {
        listener.onCancel();
        dismiss();
    }

    @Override
    public void initView() {
        submitView.setText(StringDecoder.getInstance().getString(619));
        cancelView.setText(StringDecoder.getInstance().getString(589));
        titleView.setText(StringDecoder.getInstance().getString(793));
        inputField.setHint(StringDecoder.getInstance().getString(553));

        // A null or empty prefill leaves the field blank so the hint shows.
        if (!TextUtils.isEmpty(prefill)) {
            inputField.setText(prefill);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.v16setup_quaver;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public void setPrefill(String prefill) {
        this.prefill = prefill;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Divides before multiplying, so the remainder is lost. A width of 1080 gives 216 * 4 =
        // 864, and 1084 also gives 864.
        lp.width = 4 * (ScreenUtil.getScreenWidth(context) / 5);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    public interface InputListener {
        void onSubmit(String input);
        void onCancel();
    }

}
