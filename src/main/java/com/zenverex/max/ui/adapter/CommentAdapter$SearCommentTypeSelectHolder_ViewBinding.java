/*
 * Connects the two selector text views of a CommentAdapter.SearCommentTypeSelectHolder to their
 * ids in the row view, and nulls them on unbind. The holder constructor sets their text and click
 * listeners right after binding, so both lookups must succeed first.
 */
package com.zenverex.max.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class CommentAdapter$SearCommentTypeSelectHolder_ViewBinding implements Unbinder {
  private CommentAdapter.SearCommentTypeSelectHolder target;

  @UiThread
  public CommentAdapter$SearCommentTypeSelectHolder_ViewBinding(
      CommentAdapter.SearCommentTypeSelectHolder target, View source) {
    this.target = target;

    target.selectTypeTwoText = Utils.findRequiredViewAsType(source, R.id.dgOY, "",
        TextView.class);
    target.selectTypeOneText = Utils.findRequiredViewAsType(source, R.id.daEg, "field 'fbol8'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.SearCommentTypeSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both selector fields are released; a repeated unbind never gets this far because the null
    // check above throws.
    target.selectTypeTwoText = null;
    target.selectTypeOneText = null;
  }
}
