/*
 * Shows a centred text-entry dialog with decoded title, hint and button labels, and hands the
 * result to an InputListener. Call setText and setListener before show: onCreate seeds the field
 * from the stored text, and both click handlers call the listener without a null check before
 * dismissing. InputDialog_ViewBinding routes the confirm and cancel views to these handlers.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class InputDialog extends BaseDialog {

    private InputListener listener;

    @BindView(R.id.ddTA)
    TextView titleView;
    @BindView(R.id.dGfb)
    TextView confirmButton;
    @BindView(R.id.dAll)
    TextView cancelButton;
    @BindView(R.id.dhIr)
    EditText inputField;

    private String text;

    public InputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @OnClick(R.id.dGfb)
    public void onConfirmClick(){
        // The untrimmed field content is passed, so any spaces the user typed reach the listener.
        listener.onConfirm(inputField.getText().toString());
        dismiss();
    }

    @OnClick(R.id.dAll)
    public void onCancelClick(){
        listener.onCancel();
        dismiss();
    }

    @Override
    public void applyContent() {
        confirmButton.setText(StringDecoder.getInstance().getString(619));
        cancelButton.setText(StringDecoder.getInstance().getString(589));
        titleView.setText(StringDecoder.getInstance().getString(553));
        // The hint reuses the title's string id, so both show the same text.
        inputField.setHint(StringDecoder.getInstance().getString(553));
    }

    @Override
    public int getLayoutId() {
        return R.layout.f7known_animated;
    }

    public void setText(String text){
        this.text = text;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blank text is skipped; otherwise the trimmed value is used and the cursor is placed at
        // its end, e.g. " abc " fills the field with "abc" and puts the cursor at 3.
        if (inputField != null && text != null && !TextUtils.isEmpty(text.trim())){
            inputField.setText(text.trim());
            inputField.setSelection(text.trim().length());
        }
    }

    @Override
    public void show() {
        // ownerContext must be an Activity for this cast; when that Activity is finishing, no
        // dialog is shown at all.
        if (((Activity)ownerContext).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first, so a 1080-pixel screen gives 1080/5*4 = 864, and any
        // remainder of the division is dropped.
        lp.width = ScreenUtil.getScreenWidth(ownerContext)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface InputListener{
        void onConfirm(String urlString);
        void onCancel();
    }
}
