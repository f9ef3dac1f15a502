/*
 * Binds SplitDialog's two lists, two titles and two panels, and routes clicks on the left panel to
 * onCloseClicked() and on the right panel to onExpandClicked(); unbind() undoes both. Every lookup
 * is required and throws on a missing id or a wrong view type.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class SplitDialog_ViewBinding implements Unbinder {
  /**
   * viewLeftPanel and viewRightPanel keep the clickable views for unbind().
   */
  private SplitDialog target;

  private View viewLeftPanel;

  private View viewRightPanel;

  @UiThread
  public SplitDialog_ViewBinding(SplitDialog target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitDialog_ViewBinding(final SplitDialog target, View source) {
    this.target = target;

    View view;
    target.leftList = Utils.findRequiredViewAsType(source, R.id.dGVc, "field 'fewjc'", RecyclerView.class);
    target.rightList = Utils.findRequiredViewAsType(source, R.id.dGUt, "field 'few3p'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.dfxG, "field 'fev44'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.dfXB, "field 'fev0s'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dgZl, "field 'fbc4o' and method 'fbh4i'");
    target.leftPanel = Utils.castView(view, R.id.dgZl, "field 'fbc4o'", RelativeLayout.class);
    viewLeftPanel = view;
    // The handlers take no view argument, since each panel maps to its own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dFjC, "field 'few3r' and method 'fbrgr'");
    target.rightPanel = Utils.castView(view, R.id.dFjC, "field 'few3r'", RelativeLayout.class);
    viewRightPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitDialog target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftList = null;
    target.rightList = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.leftPanel = null;
    target.rightPanel = null;

    // Listeners are removed through the stored views, as the dialog's panel fields are already
    // null.
    viewLeftPanel.setOnClickListener(null);
    viewLeftPanel = null;
    viewRightPanel.setOnClickListener(null);
    viewRightPanel = null;
  }
}
