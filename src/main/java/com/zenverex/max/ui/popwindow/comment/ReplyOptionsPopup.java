/*
 * A small popup offering delete, report or cancel for a comment or for one of its replies. The
 * constructor's index is -1 for the comment itself and otherwise a position in its reply list.
 * initView shows delete when the chosen entry's uid matches the current uid and report otherwise,
 * and shows only delete when no comment is given. Clicks dismiss the popup before calling the
 * caller's Listener, and show opens the popup only for a logged-in user.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.comment.CommentBean;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.popwindow.BasePopupWindow;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

public class ReplyOptionsPopup extends BasePopupWindow {

    private CommentBean comment;
    /**
     * -1 selects the comment itself. Any other value is used directly as an index into
     * comment.getReply(), so it must be a valid position in that list.
     */
    private int replyIndex;

    @BindView(R.id.dAsi)
    TextView deleteButton;
    @BindView(R.id.dfDf)
    TextView reportButton;
    @BindView(R.id.dhhe)
    TextView cancelButton;
    View rootView;

    private Listener listener;

    public ReplyOptionsPopup(int index, FragmentActivity context, CommentBean comment, Listener listener) {
        super(context);
        this.comment = comment;
        this.replyIndex = index;
        this.listener = listener;
        initView();
    }

    private void initView() {
        deleteButton.setText(StringDecoder.getInstance().decode(1238));
        reportButton.setText(StringDecoder.getInstance().decode(447));
        cancelButton.setText(StringDecoder.getInstance().decode(589));
        // With no comment there is no uid to compare, so only delete is offered. In every branch
        // exactly one of the delete and report buttons is visible.
        if (comment == null) {
            deleteButton.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.GONE);
        } else {
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).sendPoint(91);
            }
            if (replyIndex == -1) {
                // top-level comment: own comments can be deleted, others reported
                if (TextUtils.equals(comment.getUid(), AccountSyncManager.getCurrentUid())) {
                    deleteButton.setVisibility(View.VISIBLE);
                    reportButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    reportButton.setVisibility(View.VISIBLE);
                }
            } else {
                // reply at replyIndex: own replies can be deleted, others reported
                if (TextUtils.equals(comment.getReply().get(replyIndex).getUid(), AccountSyncManager.getCurrentUid())) {
                    deleteButton.setVisibility(View.VISIBLE);
                    reportButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    reportButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected View createContentView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.k19topics_block, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.dAsi,R.id.dfDf, R.id.dhhe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dAsi:
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(93);
                }
                // Dismissing before calling the listener means the listener's own UI starts after
                // this popup has been told to close.
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;

            case R.id.dfDf:
                if (activity instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) activity).sendPoint(92);
                }
                dismiss();
                if (listener != null) {
                    listener.onReport();
                }
                break;
            case R.id.dhhe:
                dismiss();
                break;
        }
    }

    @Override
    protected boolean shouldShowDim() {
        // The background dim is used only in portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected int getContentWidth() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Two fifths of the screen width: a width of 1920 gives 384 * 2 = 768.
            return DisplayUtils.readScreenWidth(activity) / 5 * 2;
        }
        return ScreenUtil.getScreenWidth(activity);
    }

    @Override
    protected int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show() {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // When the user is not logged in, the popup is never shown. Inside MoviePlayActivity a
        // login dialog opens instead; in any other activity the call does nothing.
        if (AccountSyncManager.isLoggedIn()) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int width = DisplayUtils.readScreenWidth(activity) / 5;
                int gravity = Gravity.BOTTOM;
                // Offset of three fifths plus a width of two fifths, so a 1920-wide screen gives
                // an offset of 1152 and a width of 768.
                showAtLocation(rootView, gravity, width * 3, 0);
            } else {
                if (activity instanceof MoviePlayActivity) {
                    // In portrait inside MoviePlayActivity, the popup is positioned against that
                    // activity's anchorLayout instead of its own root view.
                    showAtLocation((((MoviePlayActivity) activity).anchorLayout), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                } else {
                    showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                }
            }
        } else {
            if (activity instanceof MoviePlayActivity) {
                ((MoviePlayActivity) activity).showLoginDialog("20", -1);
            }
        }
    }

    /**
     * Callbacks run after dismiss. The popup passes no data, so the caller acts on the comment and
     * index it supplied.
     */
    public interface Listener {
        void onReport();

        void onDelete();
    }

}
