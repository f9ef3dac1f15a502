/*
 * Attached to the second reply's more button at bind time. It keeps the adapter, the parent
 * comment, the second reply and the row position, and on click opens the options menu with index
 * 1. SubReplyMenuCallback then uses these fields for report and delete.
 */
package com.zenverex.max.ui.adapter;

import android.view.View;

import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.data.bean.comment.CommentBean;
import com.zenverex.max.ui.popwindow.comment.ReplyOptionsPopup;

class SubReplyMoreClickListener implements View.OnClickListener {

  final CommentAdapter adapter;

  final CommentItem comment;

  final CommentBean reply;

  final int position;

  SubReplyMoreClickListener(CommentAdapter adapter, CommentItem comment, CommentBean reply, int position) {
    super();
    this.adapter = adapter;
    this.comment = comment;
    this.reply = reply;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    new ReplyOptionsPopup(1,adapter.context, comment,
            new SubReplyMenuCallback(this)).show();
  }
}
