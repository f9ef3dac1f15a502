/*
 * Attached to a comment's more button at bind time. It keeps the adapter, comment and row
 * position, and on click opens the options menu with index -1 and CommentMenuCallback wired to its
 * choices.
 */
package com.zenverex.max.ui.adapter;

import android.view.View;

import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.ui.popwindow.comment.ReplyOptionsPopup;

class CommentMoreClickListener implements View.OnClickListener {

  final CommentAdapter adapter;

  final CommentItem comment;

  final int position;

  CommentMoreClickListener(CommentAdapter adapter, CommentItem comment, int position) {
    super();
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    new ReplyOptionsPopup(-1,adapter.context, comment,
        new CommentMenuCallback(this)).show();
  }
}
