/*
 * Binds RecoveryListActivity's eight view fields by looking up each id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it can only find the views once the content view is set. Utils.findRequiredViewAsType
 * fails if an id is missing or the view is of another type.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class RecoveryListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RecoveryListActivity target;

  @UiThread
  public RecoveryListActivity_ViewBinding(RecoveryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoveryListActivity_ViewBinding(RecoveryListActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", IconView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "", RecyclerView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.dcBw, "", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.deVA, "", LinearLayout.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dDKc, "", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.dAsi, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // The activity's view fields are set back to null so it no longer holds its views.
    target.backButton = null;
    target.titleView = null;
    target.statusView = null;
    target.recyclerView = null;
    target.editButton = null;
    target.bottomBar = null;
    target.selectAllButton = null;
    target.deleteButton = null;
  }
}
