/*
 * Runs when deleting the second inline reply is confirmed. The adapter sends the delete for reply
 * index 1, then index 1 is removed from the comment's reply list and that row is redrawn.
 */
package com.zenverex.max.ui.adapter;

import com.zenverex.max.ui.dialogs.ConfirmDialog2;

class SubReplyDeleteCallback implements ConfirmDialog2.OnConfirmListener {

  final SubReplyMenuCallback menuCallback;

  SubReplyDeleteCallback(SubReplyMenuCallback menuCallback) {
    super();
    this.menuCallback = menuCallback;
  }

  @Override
  public void onConfirm() {
    this.menuCallback.listener.adapter.deleteComment(1, this.menuCallback.listener.comment);
    this.menuCallback.listener.comment.getReply().remove(1);
    this.menuCallback.listener.adapter.notifyItemChanged(this.menuCallback.listener.position);
  }
}
