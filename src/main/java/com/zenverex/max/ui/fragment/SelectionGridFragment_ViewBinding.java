/*
 * Connects SelectionGridFragment's fields to views in its layout and sends clicks on the view with
 * id dCKp to resetToFirstPage. unbind clears the fields and the listener, and may be called only
 * once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class SelectionGridFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; clearing it in unbind marks the bindings as released.
   */
  private SelectionGridFragment target;

  /**
   * The clicked view, kept only so unbind can detach its listener.
   */
  private View sourceView;

  @UiThread
  public SelectionGridFragment_ViewBinding(final SelectionGridFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.selectAllText = Utils.findRequiredViewAsType(source, R.id.dDKc, "", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.dAsi, "", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dggh, "", LinearLayout.class);
    // Unlike the other lookups, no field receives this view; only its click handler is used.
    sourceView = Utils.findRequiredView(source, R.id.dCKp, "method 'fbjj4'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a burst of taps triggers one
    // reset.
    sourceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetToFirstPage();
      }
    });
  }

    @CallSuper
    @Override
    public void unbind() {
        SelectionGridFragment target = this.target;
        // A second unbind throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.selectAllText = null;
        target.confirmText = null;
        target.bottomBar = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
