/*
 * Handles the options menu of the second inline reply. Report opens the report popup with type "2"
 * and the id of the reply held by SubReplyMoreClickListener. Delete asks for confirmation and
 * leaves the removal to SubReplyDeleteCallback.
 */
package com.zenverex.max.ui.adapter;

import com.zenverex.max.ui.dialogs.ConfirmDialog2;
import com.zenverex.max.ui.popwindow.comment.ReplyOptionsPopup;
import com.zenverex.max.ui.popwindow.comment.CommentReportPopup;

class SubReplyMenuCallback implements ReplyOptionsPopup.Listener {

  final SubReplyMoreClickListener listener;

  SubReplyMenuCallback(SubReplyMoreClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void onReport() {
    new CommentReportPopup(this.listener.adapter.context,
            this.listener.adapter.mType,
            "2",this.listener.reply.getId()).show();
  }

  @Override
  public void onDelete() {
    new ConfirmDialog2(this.listener.adapter.context, new SubReplyDeleteCallback(this)).show();
  }
}
