/*
 * Connects BlinkCoverDialog's views and click handlers to the dialog's view tree in ButterKnife's
 * Unbinder pattern. The constructor looks up each id, fills the dialog's title, button, cover and
 * blink fields, and attaches debounced listeners that send cover and button clicks to onCtaClick
 * and close clicks to onCloseClick. unbind() undoes this exactly once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class BlinkCoverDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind() sets it to null, which is how a second unbind is detected.
   */
  private BlinkCoverDialog target;

  /**
   * The close view is held only so unbind() can remove its listener; the dialog has no field for
   * it.
   */
  private View closeView;

  private View coverImageView;

  private View confirmButtonView;

  @UiThread
  public BlinkCoverDialog_ViewBinding(BlinkCoverDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlinkCoverDialog_ViewBinding(final BlinkCoverDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDLi, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcSW, "field 'fa3fn' and method 'fakbf'");
    target.confirmButton = Utils.castView(view, R.id.dcSW, "", Button.class);
    confirmButtonView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap cannot open the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtaClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBdg, "field 'fa5in' and method 'fakbf'");
    target.coverImage = Utils.castView(view, R.id.dBdg, "", ImageView.class);
    coverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtaClick(v);
      }
    });
    // blinkImage gets no listener; only the dialog's timer changes it.
    target.blinkImage = Utils.findRequiredViewAsType(source, R.id.dBah, "field 'fb13a'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dFRV, "");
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
    BlinkCoverDialog target = this.target;
    // A repeated call finds target null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.confirmButton = null;
    target.coverImage = null;
    target.blinkImage = null;

    // Removing the listeners drops their references to the dialog, so these views no longer keep
    // it reachable.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    coverImageView.setOnClickListener(null);
    coverImageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
