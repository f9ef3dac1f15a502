/*
 * Binds GridPickDialog's views: it finds the grid RecyclerView and routes clicks on both close
 * views to onCloseClick, and unbind() clears the field and the listeners again.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class GridPickDialog_ViewBinding implements Unbinder {
  private GridPickDialog target;

  private View closeView;

  private View dismissView;

  @UiThread
  public GridPickDialog_ViewBinding(GridPickDialog target) {
    // Searches under the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridPickDialog_ViewBinding(final GridPickDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout instead of leaving a
    // null field.
    target.itemList = Utils.findRequiredViewAsType(source, R.id.dHKg, "", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dhSW, "method 'fbhb3'");
    closeView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread runs its
    // next posted task, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dEgt, "method 'fbhb3'");
    dismissView = view;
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
    GridPickDialog target = this.target;
    // A second unbind() fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemList = null;

    closeView.setOnClickListener(null);
    closeView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
