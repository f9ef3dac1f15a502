/*
 * Collects user feedback and posts it through ApiRequests.postIdStrings: free advice text, a
 * required email, and any of four preset options shown as a two-column grid. onViewCreated reads
 * the feedback type and mid from the host activity's intent, then builds the option list. The
 * adapter holds each option's selection flag, and submitFeedback reads those flags back. After a
 * successful post, handleDialog either shows a prompt one second later, whose confirm opens a URI
 * from the session's ids list, or finishes the activity. lastSubmitAdvice and lastSubmitEmail, set
 * only on success, stop the same text from being sent twice.
 */
package com.zenverex.max.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.FeedbackOption;
import com.zenverex.max.ui.adapter.OptionAdapter;
import com.zenverex.max.ui.dialogs.PromptDialog2;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment {

    /**
     * These alias FeedbackFragment2's keys, so both fragments read the same intent extras; only
     * FB_TYPE and FB_MID are read here.
     */
    public static final String FB_TYPE = FeedbackFragment2.FB_TYPE;
    public static final String FB_TEXT = FeedbackFragment2.FB_TEXT;
    public static final String FB_MID = FeedbackFragment2.FB_MID;
    public static final String FB_SUBTITLE_SOURCE = FeedbackFragment2.FB_SUBTITLE_SOURCE;
    public static final String FB_SUBTITLE_CC_LANG = FeedbackFragment2.FB_SUBTITLE_CC_LANG;

    @BindView(R.id.dGUd)
    EditText adviceEdit;
    @BindView(R.id.ddvW)
    EditText emailEdit;

    @BindView(R.id.deWV)
    TextView userNameText;
    @BindView(R.id.dENR)
    TextView descriptionLabel;
    @BindView(R.id.dDsB)
    TextView footerText;

    @BindView(R.id.dEGm)
    RecyclerView optionsRecyclerView;

    private OptionAdapter mAdapter;
    private ArrayList<FeedbackOption> dataList;

    /**
     * Stays empty unless the intent carries a non-null FB_MID, so postIdStrings never gets null
     * for mid from this class.
     */
    private String mid = "";
    private int feedbackType;

    /**
     * Both are null until the first successful post, and TextUtils.equals never matches null with
     * a string, so the first send is never refused as a duplicate.
     */
    String lastSubmitAdvice;
    String lastSubmitEmail;

    /**
     * Opens ids[0] when the user has any purchase, otherwise ids[1]. The list must be long enough
     * and the entry non-empty, or nothing happens. For example, with ids of size 1 and no
     * purchase, size > 1 fails and no activity starts. A null or finishing activity is also
     * ignored.
     */
    public static void jumpTelegram(Activity context) {
        if (context != null && !context.isFinishing()) {
            if (SessionManager2.getInstance().hasAnyPurchase()) {
                if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 0) {
                    if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(0))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(0)));
                        context.startActivity(intent);
                    }
                }
            } else {
                if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 1) {
                    if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(1))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(1)));
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Same rule as jumpTelegram, but uses index 2 with a purchase and index 3 without, so a
     * purchaser needs at least three entries.
     */
    public static void jumpWhatsapp(Activity context) {
        if (context != null && !context.isFinishing()) {
            if (SessionManager2.getInstance().hasAnyPurchase()) {
                if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 2) {

                    if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(2))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(2)));
                        context.startActivity(intent);
                    }
                }
            } else {
                if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 3) {
                    if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(3))) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(3)));
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Requiring at least two ids guarantees that both indices onConfirm may read (0 and 1) exist.
     * In examine mode, or with fewer ids, the screen closes at once instead of prompting.
     */
    private void handleDialog() {
        if (!isExamine()&&SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() >= 2) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showJoinTelegramDialog();
                }
            }, 1000L);

        } else {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p8crash_edge;
    }

    @Override
    protected void setViewText() {

        // With no saved config there is no name to format, so the name line is hidden instead of
        // showing a bare template.
        ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
        if (channelBean != null) {
            userNameText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1807),channelBean.name));
        } else {
            userNameText.setVisibility(View.GONE);
        }
        descriptionLabel.setText(StringDecoder.getInstance().getString(1808));
        footerText.setText(StringDecoder.getInstance().getString(1813));
    }

    @Override
    protected void lazyLoad() {
    }


    /**
     * Builds the four options in a fixed order, all unselected. Their order decides the order of
     * the option text in the submitted body.
     */
    private void initView() {

        dataList = new ArrayList<>();
        FeedbackOption data1 = new FeedbackOption();
        data1.desc = StringDecoder.getInstance().getString(1809);
        data1.isSelect = false;
        dataList.add(data1);

        FeedbackOption data2 = new FeedbackOption();
        data2.desc = StringDecoder.getInstance().getString(1810);
        data2.isSelect = false;
        dataList.add(data2);

        FeedbackOption data3 = new FeedbackOption();
        data3.desc = StringDecoder.getInstance().getString(1811);
        data3.isSelect = false;
        dataList.add(data3);

        FeedbackOption data4 = new FeedbackOption();
        data4.desc = StringDecoder.getInstance().getString(1794);
        data4.isSelect = false;
        dataList.add(data4);

        // Span count 2 lays the four options out as two rows of two.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        optionsRecyclerView.setLayoutManager(manager);
        mAdapter = new OptionAdapter(getActivity());
        mAdapter.setDatas(dataList);
        optionsRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Examine mode is simply RequestHelper being disabled. In that mode no prompt is shown after
     * submitting.
     */
    private boolean isExamine() {
        return !RequestHelper.isEnabled();
    }

    /**
     * Returns early when the fragment is detached, because the dialog needs an activity. Confirm
     * applies the same index rule as jumpTelegram (0 with a purchase, 1 without) but starts from
     * mActivity; close finishes the activity.
     */
    private void showJoinTelegramDialog() {
        if (getActivity() == null) {
            return;
        }

        PromptDialog2 promptDialog = new PromptDialog2(getActivity(), new PromptDialog2.OnPromptListener() {
            @Override
            public void onConfirm() {
                //跳转到电报
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 0) {
                        if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(0))) {


                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(0)));
                            mActivity.startActivity(intent);
                        }
                    }
                } else {
                    if (SessionManager2.getInstance().ids != null && SessionManager2.getInstance().ids.size() > 1) {

                        if (!TextUtils.isEmpty(SessionManager2.getInstance().ids.get(1))) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(SessionManager2.getInstance().ids.get(1)));
                            mActivity.startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        });
        promptDialog.show();


    }

    /**
     * Validation runs in order: some advice or a selected option, then a non-empty email, then the
     * duplicate check. Each failure shows a toast and returns before any request is made.
     */
    @OnClick(R.id.dAfc)
    public void submitFeedback() {
        String advice = adviceEdit.getText().toString();
        String email = emailEdit.getText().toString();

        String selectValue = "";
        List<FeedbackOption> selectList = mAdapter.getDatas();
        // Selections are read through mAdapter.getDatas(), so taps made in the adapter count. Each
        // selected option adds its text plus a dash; selecting the first and third gives "A-C-".
        for (FeedbackOption option : selectList) {
            if (option.isSelect) {
                selectValue += option.desc + "-";
            }
        }

        // The fixed prefix is added only when at least one option was chosen, so an empty
        // selection stays empty and still fails the next check if advice is also empty.
        if (!TextUtils.isEmpty(selectValue)) {
            selectValue = StringDecoder.decode(new byte[]{18, 61, 38, 59, 55, 33, 44, 38, 45, 41, 42, 58, 38, 101}, new byte[]{67, 72}) + selectValue;
        }

        if (TextUtils.isEmpty(advice) && TextUtils.isEmpty(selectValue)) {
            ToastUtil.showToast(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getContext(), getString(R.string.please_enter_your_email));
            return;
        }

        // Only the advice and email are compared. Changing just the option selection after a
        // successful send is still refused.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback));
            return;
        }

        ResourceUtils.hideKeyboard(getActivity(), emailEdit);
        // The body joins options and advice with an extra dash. Options A and C with advice "slow"
        // give prefix + "A-C--slow"; no options with "slow" give "-slow".
        ApiRequests.postIdStrings(feedbackType, mid, email, selectValue + "-" + advice, new StatusListener() {
            @Override
            public void onEvent(int errorCode, String errorMsg) {
                ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback_failed));
            }

            @Override
            public void onNotice(int code, String msg) {
                // Recording the sent pair makes a repeat tap with unchanged text show the success
                // toast again without posting.
                lastSubmitAdvice = adviceEdit.getText().toString();
                lastSubmitEmail = email;
                ToastUtil.show(ResourceUtils.getString(R.string.submit_feedback));
                handleDialog();
            }
        });


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        // The type defaults to 0 when the host intent has no FB_TYPE extra.
        feedbackType = intent.getIntExtra(FB_TYPE, 0);
        String extraMid = intent.getStringExtra(FB_MID);
        if (extraMid != null) {
            mid = extraMid;
        }

        // initView runs last so the option grid is built only after the intent values are read.
        initView();
    }
}
