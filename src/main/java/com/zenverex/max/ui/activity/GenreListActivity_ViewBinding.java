/*
 * Butter Knife binding that finds hintText and toolbar under `source`, casts them and stores them
 * in GenreListActivity's fields, without attaching any listeners. unbind sets both fields back to
 * null and throws if the bindings were already cleared.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class GenreListActivity_ViewBinding implements Unbinder {
  private GenreListActivity target;

  @UiThread
  public GenreListActivity_ViewBinding(GenreListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenreListActivity_ViewBinding(GenreListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has a different view type.
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dEtc, "field 'fb360'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dciI, "", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintText = null;
    target.toolbar = null;
  }
}
