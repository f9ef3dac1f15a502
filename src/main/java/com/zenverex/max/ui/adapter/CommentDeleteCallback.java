/*
 * Runs when deleting a main comment is confirmed. It asks the adapter to delete the comment with
 * reply index -1, removes that row from the adapter's datas at the position captured at bind time,
 * and redraws the whole list.
 */
package com.zenverex.max.ui.adapter;

import com.zenverex.max.ui.dialogs.ConfirmDialog2;

class CommentDeleteCallback implements ConfirmDialog2.OnConfirmListener {

  final CommentMenuCallback menuCallback;

  CommentDeleteCallback(CommentMenuCallback menuCallback) {
    super();
    this.menuCallback = menuCallback;
  }

  @Override
  public void onConfirm() {
    this.menuCallback.listener.adapter.deleteComment(-1, this.menuCallback.listener.comment);
    // The position was captured when the row was bound, so it points at the right item only while
    // datas still has the same order.
    this.menuCallback.listener.adapter.datas.remove(this.menuCallback.listener.position);
    this.menuCallback.listener.adapter.notifyDataSetChanged();
  }
}
