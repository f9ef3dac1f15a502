/*
 * Looks up the four views of LoadingDialog in its window, and each id must exist. Clicks on the
 * dFFG card and the dCEs text are forwarded to onConfirmClick and onCancelClick through
 * DebouncingOnClickListener. unbind clears the fields and detaches both listeners, and it throws
 * if it runs a second time.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Lookups start at the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fbafq'", TextView.class);
    // dFFG is both cardContainer and the confirm button, so a single lookup serves the cast and
    // the listener.
    View view = Utils.findRequiredView(source, R.id.dFFG, "field 'fbnil' and method 'fbh4i'");
    target.cardContainer = Utils.castView(view, R.id.dFFG, "field 'fbnil'", CardView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dDTj, "field 'fbobz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCEs, "field 'fa37h' and method 'fbhb3'");
    target.cancelText = Utils.castView(view, R.id.dCEs, "field 'fa37h'", TextView.class);
    // Kept so that unbind can clear this listener, which holds a reference to the dialog.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // target is nulled by the first unbind, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.cardContainer = null;
    target.messageText = null;
    target.cancelText = null;

    // Detaching the listeners drops their references to the dialog from views that may outlive it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
