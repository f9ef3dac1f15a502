/*
 * Chooses its bindings from the dialog's closeOnly flag, so that flag must already match the
 * layout that getLayoutId returned. Each branch looks up only the views its layout carries, leaves
 * the other branch's fields null, and keeps its clicked view in closeView or confirmView. unbind
 * clears every field whichever branch ran, and detaches only the listener whose view was recorded.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * Binds three views and the close button of the close-only notice. A missing id throws with the
 * quoted name. For the full-width notice only messageText gets a click binding here. The linkText
 * and toggleIcon listeners are set by the dialog itself.
 */
public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    // Read once, at bind time; if the flag did not match the inflated layout, the required lookups
    // below would throw.
    if (target.closeOnly) {
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dEDF, "field 'fb23a'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.ddSr, "field 'fasb0'", IconView.class);
    // dfzY has no field; the view is kept only so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.dfzY, "method 'fa5cq'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    } else {
        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dGZR, "field 'fbqsz'", TextView.class);
        // The message view doubles as the confirm button, so it is cast for the field and also
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.daSe, "field 'fbpcc' and method 'fbhbw'");
        target.messageText = Utils.castView(view, R.id.daSe, "field 'fbpcc'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        target.linkText = Utils.findRequiredViewAsType(source, R.id.dCEs, "field 'fbwfr'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dhAG, "field 'fa2vu'", RelativeLayout.class);
        // toggleIcon must exist in the full-width layout even though it gets no listener until
        // enableToggle runs.
        target.toggleIcon = Utils.findRequiredViewAsType(source, R.id.dESs, "field 'fawvb'", IconView.class);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared even though each branch bound only some of them; nulling a
    // field that is already null changes nothing.
    target.titleText = null;
    target.descriptionText = null;
    target.logoImage = null;
    target.bodyText = null;
    target.messageText = null;
    target.linkText = null;
    target.rootLayout = null;
    target.toggleIcon = null;

    // Clearing the listener releases the inner class's reference to the dialog. Listeners the
    // dialog set itself stay on their views.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
    // After construction exactly one of closeView and confirmView is non-null, matching the branch
    // that ran.
    if (confirmView != null) {
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
  }
}
