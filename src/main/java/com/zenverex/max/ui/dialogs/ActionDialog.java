/*
 * Shows a titled message with an underlined link text, and routes three clicks to an
 * ActionCallback. The wording is chosen by whether actionType is "1". refreshUi fills the views
 * from decoded strings, itemName and StorageUtil.currentAid, and show sizes the window and reports
 * a message event. Each click reports a like event with its own code before it acts. The secondary
 * action reaches the callback only for members, and in the "1" wording non-members see the link as
 * invisible.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

public class ActionDialog extends BaseDialog {

    private ActionCallback callback;
    private String itemName;
    /**
     * Compared with "1" in refreshUi to pick the wording, and passed unchanged to every
     * EventReporter call with itemId and itemName.
     */
    private String actionType;
    private String itemId;
    private int useWideLayout;
    public ActionDialog(Context context, String actionType, String name, String id, ActionCallback callback, int useWideLayout) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
        this.itemName = name;
        this.itemId = id;
        this.actionType = actionType;
        this.useWideLayout = useWideLayout;


    }

    @BindView(R.id.ddTA) TextView titleText;
    @BindView(R.id.dDTj) TextView messageText;
    @BindView(R.id.dgQE) TextView linkText;
    @OnClick(R.id.dgQE)
    public void onSecondaryClick() {
        // With no callback this click does nothing at all: no report, no callback and no dismiss.
        if (callback != null) {
            EventReporter.reportLike(actionType, itemId, itemName, "4");
            // Non-members still get the report and the dismiss, but onSecondaryAction is skipped
            // for them.
            if (SessionManager2.getInstance().isMember()) {
                callback.onSecondaryAction();
            }
            dismiss();

        }
    }

    @OnClick(R.id.dFFG)
    public void onPrimaryClick() {
        if (callback != null) {
            // Like codes in this class: "1" for the primary click, "2" for the dismiss view, "4"
            // for the link.
            EventReporter.reportLike(actionType, itemId, itemName, "1");
            callback.onPrimaryAction();
            dismiss();
        }
    }



    @OnClick(R.id.dhYd)
    public void onDismissClick() {
        // Unlike the other two clicks, this one reports and dismisses even when no callback was
        // given.
        EventReporter.reportLike(actionType, itemId, itemName, "2");
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i2topic_danser;
    }

    @Override
    public void refreshUi() {
        // Any other actionType, including null, takes the else branch, where the link reads the
        // cancel string.
        if (TextUtils.equals("1", actionType)) {

            titleText.setText(StringFormatter.format(StringDecoder.getInstance().decode(767), itemName));
            messageText.setText(StringDecoder.getInstance().decode(765));
            // setFlags replaces all paint flags with the underline flag alone, which is why
            // anti-aliasing is switched on again on the next line.
            linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            linkText.getPaint().setAntiAlias(true);
            // A null or empty currentAid selects the plain link text; otherwise the id is
            // formatted into a different decoded string.
            if (TextUtils.isEmpty(StorageUtil.currentAid)) {
                linkText.setText(StringDecoder.getInstance().decode(766));
            } else {
                linkText.setText(StringFormatter.format(StringDecoder.getInstance().decode(763), StorageUtil.currentAid));
            }
            if (!SessionManager2.getInstance().isMember()) {
                linkText.setVisibility(View.INVISIBLE);
            }
        } else {
            titleText.setText(StringFormatter.format(StringDecoder.getInstance().decode(914), itemName));
            messageText.setText(StringDecoder.getInstance().decode(774));
            linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            linkText.getPaint().setAntiAlias(true);
            linkText.setText(ResourceUtils.getString(R.string.cancel));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // The cast needs an Activity context. If that Activity is finishing, nothing is shown and
        // no message event is reported.
        if (((Activity) context).isFinishing()) {
            return;
        }


        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (useWideLayout == 2) {
            // Division runs before multiplication, so the result is rounded down: a 1080-pixel
            // screen gives 1080 / 5 * 4 = 864, and 1082 gives 216 * 4 = 864 as well.
            lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        } else {
            lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        }

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Reported only after the finishing check and the window setup, so a dialog that was never
        // shown reports nothing.
        EventReporter.reportMessage(actionType, itemId, itemName);
    }

    /**
     * onPrimaryAction follows a click on dFFG and onSecondaryAction a click on the link; the
     * dialog is dismissed after either one.
     */
    public interface ActionCallback {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
