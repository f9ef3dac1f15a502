/*
 * Full-width notice dialog whose texts, stored mobile number and banner icon are filled in
 * refreshContent. Building it writes a boolean preference, and showing it sends an event report.
 * Touches outside the window are reported and dismiss it without calling the listener. The close
 * view and the underlined link both call onAccept, the later button calls onDecline, and each then
 * dismisses.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class NoticeDialog2 extends BaseDialog {
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dHGU)
    TextView phoneText;
    @BindView(R.id.dGXK)
    TextView bodyText;
    @BindView(R.id.dbUu)
    TextView laterButton;
    @BindView(R.id.dcAx)
    TextView linkText;
    @BindView(R.id.ddlU)
    IconView bannerIcon;
    private NoticeListener listener;
    /**
     * Passed to EventReporter.reportTheme each time show() gets past its finishing check.
     */
    private int eventCode = 46;
    public NoticeDialog2(Context context, NoticeListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        // The flag is set as soon as the dialog is constructed, whether or not it is ever shown.
        SpUtil.putBoolean(getContext(), StringConstants.encodedText154, true);
    }

    @OnClick(R.id.dhSW)
    public void onCloseClick(){
        // A null listener is allowed; the dialog still dismisses.
        if(listener != null){
            listener.onAccept();
        }
        dismiss();
    }

    @OnClick(R.id.dcAx)
    public void onOkClick(){
        if(listener != null){
            listener.onAccept();
        }

        dismiss();
    }

    @OnClick(R.id.dbUu)
    public void onDetailsClick(){
        if(listener != null){
            listener.onDecline();
        }
        dismiss();
    }

    @Override
    public void refreshContent() {
        titleText.setText(StringDecoder.instance().getText(2016));
        // Falls back to an empty string when no mobile number has been stored, and the result is
        // formatted into a template from StringDecoder.
        String mobile = SpUtil.getString(App.getAppContext(), StringConstants.encodedText128, "");
        phoneText.setText(StringFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mobile));
        bodyText.setText(StringDecoder.instance().getText(2017));
        laterButton.setText(StringDecoder.instance().getText(2025));
        // Paint.setFlags replaces the paint's whole flag set with the underline flag rather than
        // adding it.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        linkText.setText(StringDecoder.instance().getText(2020));
        bannerIcon.setMyImageDrawable(395);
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

        EventReporter.reportTheme(eventCode);

        // NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH makes the decor view receive ACTION_OUTSIDE for them; the touch
        // listener below relies on both.
        win.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        win.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        win.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // A touch outside the dialog is reported and closes it
                if (action == MotionEvent.ACTION_OUTSIDE) {
                    EventReporter.reportStorage(6, 46);
                    dismiss();
                }
                // Returning false leaves every event unconsumed, so touches inside the dialog
                // still reach its views.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.g18popularly_actions;
    }

    public interface NoticeListener{
        void onAccept();
        void onDecline();
    }
}
