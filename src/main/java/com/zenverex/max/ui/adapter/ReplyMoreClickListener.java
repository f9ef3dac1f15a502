/*
 * Attached to the first reply's more button at bind time. It keeps the adapter, the parent
 * comment, the first reply and the row position, and on click opens the options menu with index 0.
 * ReplyMenuCallback then reads these fields to report or delete.
 */
package com.zenverex.max.ui.adapter;

import android.view.View;

import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.data.bean.comment.CommentBean;
import com.zenverex.max.ui.popwindow.comment.ReplyOptionsPopup;

class ReplyMoreClickListener implements View.OnClickListener {

  final CommentAdapter adapter;

  final CommentItem comment;

  final CommentBean reply;

  final int position;

  ReplyMoreClickListener(CommentAdapter adapter, CommentItem comment, CommentBean reply, int position) {
    super();
    this.adapter = adapter;
    this.comment = comment;
    this.reply = reply;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    new ReplyOptionsPopup(0,adapter.context, comment,new ReplyMenuCallback(this)).show();
  }
}
