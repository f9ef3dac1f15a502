/*
 * Collects a free-text report and an email, posts them through ApiRequests, then either finishes
 * the host activity or shows a follow-up dialog. onViewCreated copies the host activity's intent
 * extras (prefilled text, type, mid and, for type 5, two subtitle values) into fields that
 * onSubmitClick later sends. Type 5 goes to postAdvertData with the subtitleTips prefix, and every
 * other type goes to postIdStrings. Both success callbacks call handleDialog, which uses
 * RequestHelper and the size of SessionManager2.ids to choose between showJoinTelegramDialog and
 * finishing. The static jump methods use the same ids lookup without needing a fragment instance.
 */
package com.zenverex.max.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ui.dialogs.PromptDialog2;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

public class FeedbackFragment2 extends BaseFragment {

    @BindView(R.id.dGUd)
    EditText adviceInput;
    @BindView(R.id.ddvW)
    EditText emailInput;

    /**
     * Read from the FB_TYPE extra in onViewCreated, with a default of 0. The value 5 changes both
     * which extras are read and which endpoint onSubmitClick calls.
     */
    private int fb_type;
    /**
     * Intent extra keys read in onViewCreated. Whoever starts the host activity must put its
     * values under these same constants for them to be picked up.
     */
    public static final String FB_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced by the FB_MID extra in onViewCreated, so it becomes null when the intent carries no
     * such extra. It is passed unchanged to both requests.
     */
    private String mid = "";

    public static final String FB_SUBTITLE_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_SUBTITLE_CC_LANG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Prefix that onSubmitClick puts in front of type-5 report text unless the text already
     * contains it.
     */
    public static final String subtitleTips = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled only when fb_type is 5. Otherwise it keeps 0, and subtitleCCLang keeps "".
     */
    private int subtitleSource;
    private String subtitleCCLang = "";
    /**
     * Advice and email of the last successful postIdStrings submit, used to refuse an identical
     * resubmit. Both start null, and advice is never empty at the check, so the first submit is
     * never refused.
     */
    String lastSubmitAdvice;
    String lastSubmitEmail;

    /**
     * Runs after a successful submit. The dialog is posted 1000 ms later only when not in examine
     * mode and ids has at least two entries. Otherwise the activity finishes at once, which also
     * covers a null ids.
     */
    private void handleDialog() {
        if (!isExamine() && SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() >= 2) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay, so showJoinTelegramDialog rechecks getActivity()
                    // before building the dialog.
                    FeedbackFragment2.this.showJoinTelegramDialog();
                }
            }, 1000L);
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extras come from the host activity's intent, not from fragment arguments.
        Intent data = getActivity().getIntent();
        if (data != null) {
            String c_report_content = data.getStringExtra(FB_TEXT);
            fb_type = data.getIntExtra(FB_TYPE, 0);
            mid = data.getStringExtra(FB_MID);
            // The input is prefilled only with non-empty text, so an empty or missing extra leaves
            // the layout's content as it is.
            if (!TextUtils.isEmpty(c_report_content)) {
                adviceInput.setText(c_report_content);
            }
            if (fb_type == 5) {
                subtitleSource = data.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = data.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }
        initView();
    }

    private void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y13figures_devilry;
    }

    /**
     * On confirm, ids entry 0 is opened as an ACTION_VIEW intent if hasAnyPurchase() is true, and
     * entry 1 otherwise. Each entry is opened only if it exists and is non-empty. Confirm leaves
     * the activity open, while close finishes it.
     */
    private void showJoinTelegramDialog() {
        if (getActivity() == null) {
            return;
        }
        new PromptDialog2(getActivity(), new PromptDialog2.OnPromptListener() {
            @Override
            public void onConfirm() {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 0 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(0))) {
                        mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(0))));
                    }
                } else {
                    if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 1 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(1))) {
                        mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(1))));
                    }
                }
            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        }).show();
    }

    /**
     * True whenever RequestHelper.isEnabled() is false. In that case handleDialog always finishes
     * the activity instead of showing the dialog.
     */
    private boolean isExamine() {
        return !RequestHelper.isEnabled();
    }

    @OnClick(R.id.dAfc)
    public void onSubmitClick() {
        final String advice = adviceInput.getText().toString();
        final String email = emailInput.getText().toString();

        // Checks run in this order: empty advice, then empty email, then an exact repeat of the
        // last successful pair. Each check shows a toast and returns before any request is made.
        if (TextUtils.isEmpty(advice)) {
            ToastUtil.show(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getContext(), getString(R.string.please_enter_your_email));
            return;
        }

        // Example: after "slow" / "a@b" succeeds, submitting "slow" / "a@b" again only shows the
        // submit_feedback toast and sends no request.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback));
            return;
        }
        // The keyboard is hidden only once all checks have passed.
        ResourceUtils.hideKeyboard(getActivity(), emailInput);

        if (fb_type == 5) {
            String reportContent = advice;
            // Example: with prefix P, advice "x" is sent as "Px". Advice that already contains P
            // anywhere is sent unchanged.
            if (!reportContent.contains(subtitleTips)) {
                reportContent = subtitleTips + reportContent;
            }
            ApiRequests.postAdvertData(fb_type, mid, subtitleSource, subtitleCCLang, reportContent, email, new StatusListener() {
                @Override
                public void onNotice(int code, String message) {
                    // onNotice is handled as success here and ends in handleDialog. This branch
                    // does not update lastSubmitAdvice or lastSubmitEmail, and its onEvent has an
                    // empty body.
                    ToastUtil.show(StringDecoder.getInstance().getText(508));
                    handleDialog();
                }

                @Override
                public void onEvent(int code, String message) {
                }
            });
        } else {
            ApiRequests.postIdStrings(fb_type, mid, email, advice, new StatusListener() {
                @Override
                public void onEvent(int code, String message) {
                    ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback_failed));
                }

                @Override
                public void onNotice(int code, String message) {
                    // The input is read again at callback time rather than using the captured
                    // advice, so text typed while the request was in flight is what gets recorded.
                    lastSubmitAdvice = adviceInput.getText().toString();
                    lastSubmitEmail = email;
                    ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback));
                    handleDialog();
                }
            });
        }
    }

    /**
     * Picks ids entry 0 or 1 the same way the dialog's confirm does, but for any caller's
     * activity. It does nothing for a null or finishing activity.
     */
    public static void jumpTelegram(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 0 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(0))) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(0))));
            }
        } else {
            if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 1 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(1))) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(1))));
            }
        }
    }

    /**
     * Uses ids entry 2 when hasAnyPurchase() is true and entry 3 otherwise. The size checks
     * (greater than 2, greater than 3) keep get() within bounds.
     */
    public static void jumpWhatsapp(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 2 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(2))) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(2))));
            }
        } else {
            if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 3 && !TextUtils.isEmpty(SessionManager2.getInstance().ids.get(3))) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SessionManager2.getInstance().ids.get(3))));
            }
        }
    }
}
