/*
 * Connects each view field of a CommentAdapter.SearCommentHolder to its child view inside an
 * inflated comment row, and clears those fields again on unbind. The constructor looks up every id
 * inside the given source view with Utils.findRequiredViewAsType. That call checks that the view
 * exists and casts it to the stated class, so a layout that lacks one of these ids fails while the
 * holder is being built, not when the field is first used. Unbind works once per binding: after it
 * runs, target is null, and a second call throws.
 */
package com.zenverex.max.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.myexp.ExpandableTextView;

public class CommentAdapter$SearCommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. Unbind sets it back to null, and that is how a
   * repeated unbind is detected.
   */
  private CommentAdapter.SearCommentHolder target;

  /**
   * Runs on the UI thread, as the annotation marks. Each field is set on its own from the same
   * source view, so the order of the lookups does not change the result.
   */
  @UiThread
  public CommentAdapter$SearCommentHolder_ViewBinding(CommentAdapter.SearCommentHolder target,
      View source) {
    this.target = target;

    // The third argument only serves as text for the lookup's error message. The fourth is the
    // class the found view is cast to, so it must match the type the field has in
    // SearCommentHolder.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dhyH, "",
        ExpandableTextView.class);
    target.unameText = Utils.findRequiredViewAsType(source, R.id.dgff, "",
        TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dfdC, "",
        TextView.class);
    target.avatarText = Utils.findRequiredViewAsType(source, R.id.dFQp, "",
        TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.dBfc, "",
        ImageView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dEVE, "",
        ImageView.class);
    target.commentClickTarget = Utils.findRequiredViewAsType(source, R.id.dDic, "",
        TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.dbbH, "",
        FrameLayout.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.dBnQ, "", IconView.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.dhkH, "",
        TextView.class);
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.dfsR, "",
        LinearLayout.class);
    target.firstReplyLayout = Utils.findRequiredViewAsType(source, R.id.dDQa, "",
        RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dgsf, "",
        RelativeLayout.class);
    target.firstReplyAvatarText = Utils.findRequiredViewAsType(source, R.id.dGQl, "",
        TextView.class);
    target.firstReplyAvatarImage = Utils.findRequiredViewAsType(source, R.id.dDcw, "",
        ImageView.class);
    target.firstReplyUname = Utils.findRequiredViewAsType(source, R.id.dBtM, "",
        TextView.class);
    target.firstReplyContent = Utils.findRequiredViewAsType(source, R.id.dFOW, "",
        ExpandableTextView.class);
    target.firstReplyDateText = Utils.findRequiredViewAsType(source, R.id.dHAl, "",
        TextView.class);
    target.firstReplyClickTarget = Utils.findRequiredViewAsType(source, R.id.dGQr, "",
        TextView.class);
    target.firstReplyLikeLayout = Utils.findRequiredViewAsType(source, R.id.dgEL, "",
        FrameLayout.class);
    target.firstReplyLikeIcon = Utils.findRequiredViewAsType(source, R.id.dAHW, "",
        IconView.class);
    target.firstReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.ddGt, "",
        TextView.class);
    target.firstReplyMoreButton = Utils.findRequiredViewAsType(source, R.id.dFvI, "",
        ImageView.class);
    target.secondReplyLayout = Utils.findRequiredViewAsType(source, R.id.dDqn, "",
        RelativeLayout.class);
    target.secondReplyAvatarText = Utils.findRequiredViewAsType(source, R.id.dGQg, "",
        TextView.class);
    target.secondReplyAvatarImage = Utils.findRequiredViewAsType(source, R.id.dBsR, "",
        ImageView.class);
    target.secondReplyUname = Utils.findRequiredViewAsType(source, R.id.daso, "",
        TextView.class);
    target.secondReplyContent = Utils.findRequiredViewAsType(source, R.id.dFOM, "",
        ExpandableTextView.class);
    target.secondReplyDateText = Utils.findRequiredViewAsType(source, R.id.dHba, "",
        TextView.class);
    target.secondReplyClickTarget = Utils.findRequiredViewAsType(source, R.id.dGro, "",
        TextView.class);
    target.secondReplyLikeLayout = Utils.findRequiredViewAsType(source, R.id.dgEZ, "",
        FrameLayout.class);
    target.secondReplyLikeIcon = Utils.findRequiredViewAsType(source, R.id.ddaA, "",
        IconView.class);
    target.secondReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.ddhO, "",
        TextView.class);
    target.secondReplyMoreButton = Utils.findRequiredViewAsType(source, R.id.dFVd, "",
        ImageView.class);
    target.moreRepliesText = Utils.findRequiredViewAsType(source, R.id.dfmo, "",
        TextView.class);
    // The divider is declared as a plain View, so it uses findRequiredView, which needs no class
    // argument and does no cast.
    target.divider = Utils.findRequiredView(source, R.id.dAiG, "");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dAWT, "",
        LinearLayout.class);
  }

  /**
   * Releases the row's views from the holder so they are no longer reachable through its fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.SearCommentHolder target = this.target;
    // A second unbind, or any call made after target was cleared, throws here rather than quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("");
    // Target is cleared before the fields are nulled, so the binding drops its own reference to
    // the holder whatever happens next.
    this.target = null;

    // Each of the 37 fields set in the constructor is reset here in the same order, so a field
    // added to the constructor must be added here as well.
    target.contentView = null;
    target.unameText = null;
    target.dateText = null;
    target.avatarText = null;
    target.avatarImage = null;
    target.moreButton = null;
    target.commentClickTarget = null;
    target.likeLayout = null;
    target.likeIcon = null;
    target.likeCountText = null;
    target.replyContainer = null;
    target.firstReplyLayout = null;
    target.contentLayout = null;
    target.firstReplyAvatarText = null;
    target.firstReplyAvatarImage = null;
    target.firstReplyUname = null;
    target.firstReplyContent = null;
    target.firstReplyDateText = null;
    target.firstReplyClickTarget = null;
    target.firstReplyLikeLayout = null;
    target.firstReplyLikeIcon = null;
    target.firstReplyLikeCount = null;
    target.firstReplyMoreButton = null;
    target.secondReplyLayout = null;
    target.secondReplyAvatarText = null;
    target.secondReplyAvatarImage = null;
    target.secondReplyUname = null;
    target.secondReplyContent = null;
    target.secondReplyDateText = null;
    target.secondReplyClickTarget = null;
    target.secondReplyLikeLayout = null;
    target.secondReplyLikeIcon = null;
    target.secondReplyLikeCount = null;
    target.secondReplyMoreButton = null;
    target.moreRepliesText = null;
    target.divider = null;
    target.rootLayout = null;
  }
}
