package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class ChoiceDialog extends BaseDialog {
    private String choice;
    private ChoiceListener listener;
    @BindView(R.id.dcfr)
    TextView secondaryButton;
    @BindView(R.id.dDmN)
    TextView primaryButton;
    @BindView(R.id.ddTA)
    TextView cancelButton;

    public ChoiceDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.y5serial_edge;
    }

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
        listener.onPrimaryChoice();
        dismiss();
    }

    @OnClick(R.id.dcfr)
    public void onSecondaryClick() {
        listener.onSecondaryChoice();
        dismiss();
    }

    @Override
    public void setTexts() {
        primaryButton.setText(StringDecoder.getInstance().getText(454));
        secondaryButton.setText(StringDecoder.getInstance().getText(374));
        cancelButton.setText(StringDecoder.getInstance().getText(227));
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        highlightSelected();
    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = ScreenUtil.getScreenWidth(context)/5*4; // 宽度为屏幕宽度的 0.8 倍
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应

        dialogWindow.setAttributes(p); // 设置生效
        dialogWindow.setGravity(Gravity.CENTER); // 居中
    }

    public interface ChoiceListener {
        void onSecondaryChoice();
        void onPrimaryChoice();
    }
}
