package com.zenverex.max.ui.popwindow.comment;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.popwindow.BasePopupWindow;
import com.zenverex.max.util.ResourceUtils;

import java.util.Collections;

/**
 * All replies of one comment, in the comment list's own adapter, so replying from here works as in
 * the list (including the reply held back until the user has logged in).
 */
public class ReplyListPopup extends BasePopupWindow {
    public CommentAdapter replyAdapter;
    private RecyclerView listView;

    public ReplyListPopup(FragmentActivity activity, String movieId, String type, CommentItem comment, String sId, String tId) {
        super(activity);
        replyAdapter = new CommentAdapter(activity, "", 0, 0, type);
        replyAdapter.setDatas(Collections.singletonList(comment), "", movieId, sId, tId, "", 0);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(replyAdapter);
    }

    @Override
    protected View createContentView() {
        // The base class calls this while it is being built, before this class's fields are set.
        listView = new RecyclerView(activity);
        listView.setBackgroundColor(ResourceUtils.getAttrColor(activity, R.attr.theme_m_background_color));
        return listView;
    }

    @Override
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getContentHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean shouldShowDim() {
        return false;
    }

    /** Landscape: over the right part of the player, like the other comment popups. */
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setWidth(root.getWidth() * 2 / 5);
            showAtLocation(root, Gravity.END | Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(root, Gravity.BOTTOM, 0, 0);
        }
    }

    /** Sends the reply that was typed here before the login. */
    public void onLoginSuccess() {
        replyAdapter.submitLoginReplyData();
    }
}
