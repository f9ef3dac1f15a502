package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * Binds three views and the close button. A missing id throws with the quoted name.
 */
public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View closeView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dEDF, "field 'fb23a'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.ddSr, "field 'fasb0'", IconView.class);
    // dfzY has no field and is looked up only to attach the close click.
    View view = Utils.findRequiredView(source, R.id.dfzY, "method 'fa5cq'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.logoImage = null;

    // Clearing the listener releases the inner class's reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
