/*
 * Runs when deleting the first inline reply is confirmed. The adapter sends the delete for reply
 * index 0, then index 0 is removed from the comment's reply list and only that row is redrawn.
 */
package com.zenverex.max.ui.adapter;

import com.zenverex.max.ui.dialogs.ConfirmDialog2;

class ReplyDeleteCallback implements ConfirmDialog2.OnConfirmListener {

  final ReplyMenuCallback menuCallback;
  ReplyDeleteCallback(ReplyMenuCallback menuCallback) {
    super();
    this.menuCallback = menuCallback;
  }

  @Override
  public void onConfirm() {
    this.menuCallback.listener.adapter.deleteComment(0, this.menuCallback.listener.comment);
    this.menuCallback.listener.comment.getReply().remove(0);
    this.menuCallback.listener.adapter.notifyItemChanged(this.menuCallback.listener.position);
  }
}
