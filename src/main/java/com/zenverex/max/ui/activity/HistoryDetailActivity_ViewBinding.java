/*
 * Looks up the activity's toolbar and two text views by id and assigns them to its fields, then
 * clears them again on unbind.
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

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  private HistoryDetailActivity target;

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The string names the
    // field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "field 'fb360'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dciI, "", Toolbar.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dCJl, "field 'favej'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping both links lets the views be collected even if this binding object stays alive.
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
    target.selectView = null;
  }
}
