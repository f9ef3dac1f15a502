/*
 * Binds FragmentHostActivity's title view and its back and close icons by id, throwing if any of
 * them is missing or has the wrong type. unbind nulls all three and throws if it is called a
 * second time.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "field 'fb360'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", IconView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    // A null target means unbind already ran, and a repeated call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.backButton = null;
    target.closeButton = null;
  }
}
