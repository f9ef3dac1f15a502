/*
 * Attaches the eight views of MovieCommentFragment by id and sets each of them back to null in
 * unbind, so the fragment's view fields hold values only between those two calls.
 * MovieCommentFragment's null check in finishLoadMore depends on that clearing.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.mvc.view.LoadMoreFooter;
import com.zenverex.max.view.PlayerProgressView;

public class MovieCommentFragment_ViewBinding implements Unbinder
{
  private MovieCommentFragment target;
  
  @UiThread
  public MovieCommentFragment_ViewBinding(MovieCommentFragment target, View view)
  {
    this.target = target;
    // Each lookup throws if the inflated view lacks the id or the view has the wrong type, so the
    // view must contain all eight.
    target.commentList = Utils.findRequiredViewAsType(view, R.id.dETK, "", RecyclerView.class);
    target.headerText = Utils.findRequiredViewAsType(view, R.id.dHiT, "", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(view, R.id.dDdY, "", TextView.class);
    target.closeImage = Utils.findRequiredViewAsType(view, R.id.dCkt, "field 'fagxp'", ImageView.class);
    target.avatarImage = Utils.findRequiredViewAsType(view, R.id.dCMc, "", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.dcNV, "", SmartRefreshLayout.class);
    target.loadMoreFooter = Utils.findRequiredViewAsType(view, R.id.dftI, "", LoadMoreFooter.class);
    target.tagView = Utils.findRequiredViewAsType(view, R.id.dhOa, "field 'fazul'", PlayerProgressView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    MovieCommentFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding lets go of the fragment before its fields are cleared, so it cannot be used
    // again.
    this.target = null;
    target.commentList = null;
    target.headerText = null;
    target.titleView = null;
    target.closeImage = null;
    target.avatarImage = null;
    target.refreshLayout = null;
    target.loadMoreFooter = null;
    target.tagView = null;
  }
}
