/*
 * Binds PromoDialog's three view fields and sends taps on the skip text to onSkipClicked and taps
 * on dhuX to onBuyClicked, both through debounced listeners. unbind() undoes the bindings and may
 * run only once.
 */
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

public class PromoDialog_ViewBinding implements Unbinder {
  private PromoDialog target;

  private View skipView;

  private View buyView;

  @UiThread
  public PromoDialog_ViewBinding(PromoDialog target) {
    // Uses the decor view as the search root, so the dialog's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDialog_ViewBinding(final PromoDialog target, View source) {
    this.target = target;

    // The skip view is both the skipText field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.dhhe, "field 'fazqw' and method 'fbhb3'");
    target.skipText = Utils.castView(view, R.id.dhhe, "", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.descText = Utils.findRequiredViewAsType(source, R.id.dBiU, "", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.deAy, "field 'fauio'", IconView.class);
    view = Utils.findRequiredView(source, R.id.dhuX, "method 'fb2az'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialog target = this.target;
    // Throws on a second call, because clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipText = null;
    target.descText = null;
    target.image = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the dialog.
    skipView.setOnClickListener(null);
    skipView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
