/*
 * Finds FeatureHostActivity's title and bottom bar views by id and sends clicks on the back view
 * to onBackClick; unbind undoes both.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class FeatureHostActivity_ViewBinding implements Unbinder {
  private FeatureHostActivity target;

  private View clickTarget;

  @UiThread
  public FeatureHostActivity_ViewBinding(FeatureHostActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureHostActivity_ViewBinding(FeatureHostActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dFbw, "field 'fawgh'", LinearLayout.class);
    clickTarget = Utils.findRequiredView(source, R.id.dcrX, "");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers a single
    // back press.
    clickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FeatureHostActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bottomBar = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
