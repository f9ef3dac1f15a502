/*
 * A bottom popup where the user picks one of seven report reasons, may type a description, and
 * sends a report about the target given to the constructor. The constructor stores the three
 * target strings and calls initView, which sets texts on the views that createContentView inflated
 * and bound. initView then installs a radio listener and a text watcher that both restyle the
 * submit button and enable or disable it. The checked radio's text is kept in selectedReason and
 * compared with the seventh radio's text to decide whether a description is required. Clicks reach
 * onClick through the generated binding, and submitReport checks the same rule again before
 * sending.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ui.popwindow.BasePopupWindow;
import com.zenverex.max.ui.widget.ReasonRadioGroup;
import com.zenverex.max.util.KeyboardWatcher;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.ResourceUtils;

/**
 * Popup allowing a user to select a reason for reporting a comment.
 */
public class CommentReportPopup extends BasePopupWindow {
    /**
     * Its check-change listener, set in initView, is the only code that writes selectedReason.
     */
    @BindView(R.id.dhUg)
    ReasonRadioGroup reasonGroup;
    /**
     * The seven radios are declared in a different order from their numbering. The switch in
     * initView matches each one by view id, so reasonRadio3 answers to dDfv and reasonRadio2
     * answers to dDfK.
     */
    @BindView(R.id.dDfF)
    RadioButton reasonRadio1;
    @BindView(R.id.dDfv)
    RadioButton reasonRadio3;
    @BindView(R.id.dDfK)
    RadioButton reasonRadio2;
    @BindView(R.id.dDED)
    RadioButton reasonRadio4;
    @BindView(R.id.dDeT)
    RadioButton reasonRadio5;
    @BindView(R.id.dDEO)
    RadioButton reasonRadio6;
    @BindView(R.id.dDEg)
    RadioButton reasonRadio7;
    /**
     * Holds the free-text description. Its text is sent with every report, and it must be
     * non-empty only while the seventh radio is checked.
     */
    @BindView(R.id.dbJc)
    EditText contentInput;
    /**
     * Both the radio listener and the text watcher set this button's enabled state, so whichever
     * of them ran last decides it.
     */
    @BindView(R.id.dcIw)
    TextView submitButton;
    @BindView(R.id.ddTA)
    TextView titleText;
    @BindView(R.id.dHgq)
    TextView subtitleText;
    @BindView(R.id.dHgx)
    TextView headerText;
    /**
     * Scrolled to the bottom when the keyboard opens, so the lower part of the form comes into
     * view.
     */
    @BindView(R.id.dbMD)
    ScrollView scrollView;
    /**
     * Set by createContentView and used by show as the parent passed to showAtLocation.
     */
    View rootView;

    /**
     * Holds the visible text of the checked radio, and that text is what gets sent as the reason.
     * Stays null until a radio is checked.
     */
    private String selectedReason;
    /**
     * These three strings go unchanged into the report request, together with the current uid.
     */
    private String targetType;
    private String targetId;
    private String targetExtra;

    String reasonDetail = "";

    /**
     * initView dereferences the bound views, so it can only run after createContentView has bound
     * them. The target fields are set before it, although initView does not read them.
     */
    public CommentReportPopup(FragmentActivity context, String targetId, String targetType, String targetExtra) {
        super(context);
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetExtra = targetExtra;
        initView();
    }

    private void initView() {
        // Every label and hint comes from StringDecoder by number, not from string resources. The
        // radio listener restores the hint number set here and swaps in a different one only for
        // the seventh reason.
        titleText.setText(StringDecoder.getInstance().decode(1254));
        subtitleText.setText(StringDecoder.getInstance().decode(1260));
        headerText.setText(StringDecoder.getInstance().decode(1237));
        reasonRadio1.setText(StringDecoder.getInstance().decode(1242));
        reasonRadio3.setText(StringDecoder.getInstance().decode(1226));
        reasonRadio2.setText(StringDecoder.getInstance().decode(1243));
        reasonRadio4.setText(StringDecoder.getInstance().decode(1252));
        reasonRadio5.setText(StringDecoder.getInstance().decode(1256));
        reasonRadio6.setText(StringDecoder.getInstance().decode(1257));
        reasonRadio7.setText(StringDecoder.getInstance().decode(1224));
        contentInput.setHint(StringDecoder.getInstance().decode(1246));
        submitButton.setText(StringDecoder.getInstance().decode(384));
        // Each change first resets all seven radios, the description box and the submit button to
        // the unselected look with submit enabled. The switch then highlights only the checked
        // radio, and resetting first is what removes the highlight from the radio checked before.
        reasonGroup.setOnCheckedChangeListener(new ReasonRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ReasonRadioGroup group, @IdRes int checkedId) {
                reasonRadio1.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio3.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio2.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio4.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio5.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio6.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio7.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                reasonRadio1.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio3.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio2.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio4.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio5.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio6.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                reasonRadio7.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                contentInput.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                // Restoring the default hint undoes the seventh reason's hint when the user moves
                // to another reason.
                contentInput.setHint(StringDecoder.getInstance().decode(1246));
                submitButton.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image4));
                submitButton.setTextColor(activity.getResources().getColor(R.color.aGL));
                submitButton.setEnabled(true);
                // An id outside the seven cases leaves everything in the reset state and leaves
                // selectedReason unchanged.
                switch (checkedId) {
                    case R.id.dDfF:
                        reasonRadio1.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio1.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio1.getText().toString();
                        break;
                    case R.id.dDfv:
                        reasonRadio3.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio3.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio3.getText().toString();
                        break;
                    case R.id.dDfK:
                        reasonRadio2.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio2.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio2.getText().toString();
                        break;
                    case R.id.dDED:
                        reasonRadio4.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio4.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio4.getText().toString();
                        break;
                    case R.id.dDeT:
                        reasonRadio5.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio5.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio5.getText().toString();
                        break;
                    case R.id.dDEO:
                        reasonRadio6.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio6.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio6.getText().toString();
                        break;
                    case R.id.dDEg:
                        // this reason needs a written description before it can be submitted
                        reasonRadio7.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color3));
                        reasonRadio7.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        selectedReason = reasonRadio7.getText().toString();
                        contentInput.setHint(StringDecoder.getInstance().decode(1250));
                        contentInput.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image8));
                        // Submit is disabled only if the box is empty at the moment this reason is
                        // checked. If text was typed earlier, the enabled state from the reset
                        // stands; for example, typing "spam" and then checking this reason keeps
                        // submit enabled.
                        if (TextUtils.isEmpty(contentInput.getText().toString())) {
                            submitButton.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                            submitButton.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                            submitButton.setEnabled(false);
                        }
                        break;
                }
            }
        });

        // Runs on every edit: empty text disables submit only while the seventh reason is checked,
        // otherwise submit is enabled.
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The reason is matched by its text, so this relies on the seventh radio's label
                // differing from the other six. With no reason checked, selectedReason is null and
                // the match fails, so any edit, even clearing the box, enables submit;
                // submitReport still refuses to send in that case.
                if (TextUtils.isEmpty(s) && TextUtils.equals(selectedReason, reasonRadio7.getText().toString())) {
                    submitButton.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image3));
                    submitButton.setTextColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_text_color_hint));
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setBackgroundResource(ResourceUtils.getAttrResId(activity, R.attr.theme_m_change_image4));
                    submitButton.setTextColor(activity.getResources().getColor(R.color.aGL));
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Registers on the activity's keyboard watcher. The scroll is posted to the view's queue
        // rather than run at once, so it happens after the current callback returns.
        KeyboardWatcher.of(activity).addListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardOpened() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onKeyboardClosed() {

            }
        });
    }

    /**
     * Blocked when no reason is checked, or when the seventh reason is checked with an empty
     * description. Otherwise it shows the toast, dismisses, then sends. Both callbacks are empty,
     * so the user sees the same toast whatever the request returns.
     */
    private void submitReport() {
        // This repeats the button rule here, so the request is never built with a null reason or
        // with an empty required description, whatever state the button is in.
        if (selectedReason != null && !(TextUtils.equals(selectedReason, reasonRadio7.getText().toString()) && TextUtils.isEmpty(contentInput.getText().toString()))) {
            ToastUtil.show(StringDecoder.getInstance().decode(1239));
            dismiss();

            // Arguments go in this order: target id, current uid, target type, target extra,
            // description text, reason text. For any reason but the seventh, the description is
            // sent as typed, even when empty.
            ApiRequests.postSixStringsDevice(targetId, AccountSyncManager.getCurrentUid(), targetType, targetExtra, contentInput.getText().toString(), selectedReason, new StatusListener() {
                @Override
                public void onEvent(int type, String str) {

                }

                @Override
                public void onNotice(int code, String message) {

                }
            });
        }
    }

    @Override
    protected boolean shouldShowDim() {
        return true;
    }

    @Override
    protected int getContentHeight() {
        // In landscape the popup stretches to full height; in portrait it is sized to its content.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getContentWidth() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Two fifths of the screen width, dividing first: a width of 1920 gives 1920 / 5 =
            // 384, and 384 * 2 = 768.
            return DisplayUtils.readScreenWidth(activity) / 5 * 2;
        }
        return ScreenUtil.getScreenWidth(activity);
    }

    @Override
    protected View createContentView() {
        // Landscape and portrait inflate different layouts, and each must contain every id the
        // binding requires, or binding throws.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.x24maneuvers_command, null, false);
        } else {
            rootView = LayoutInflater.from(activity).inflate(R.layout.m7content_initial, null, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * dcIw is the submit button. dhSW is a cancel view that is bound only for its clicks.
     */
    @OnClick({R.id.dcIw, R.id.dhSW})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dcIw:
                submitReport();
                break;
            case R.id.dhSW:
                dismiss();
                break;
        }
    }

    public void show() {
        // Returns without showing anything when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The x offset is three fifths of the screen width. Combined with the two-fifths width
            // from getContentWidth, a 1920-wide screen gives an offset of 1152 and a width of 768,
            // so the popup spans from 1152 to 1920.
            int width = DisplayUtils.readScreenWidth(activity) / 5;
            int gravity = Gravity.BOTTOM;
            showAtLocation(rootView, gravity, width * 3, 0);
        } else {
            showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }
    }
}
