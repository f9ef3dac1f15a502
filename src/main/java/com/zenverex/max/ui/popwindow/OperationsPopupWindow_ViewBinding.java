/*
 * Binds the outside area, the operations list and the cancel button of OperationsPopupWindow by
 * id, and clears them on unbind. Each lookup is required, so a missing id or wrong view type
 * throws at bind time.
 */
package com.zenverex.max.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class OperationsPopupWindow_ViewBinding implements Unbinder {
  private OperationsPopupWindow target;

  @UiThread
  public OperationsPopupWindow_ViewBinding(OperationsPopupWindow target, View source) {
    this.target = target;

    target.outsideArea = Utils.findRequiredViewAsType(source, R.id.degz, "", LinearLayout.class);
    target.operationsList = Utils.findRequiredViewAsType(source, R.id.dApm, "", RecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.dhhe, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationsPopupWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outsideArea = null;
    target.operationsList = null;
    target.cancelButton = null;
  }
}
