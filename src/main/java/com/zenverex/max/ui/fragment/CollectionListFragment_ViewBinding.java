/*
 * Attaches CollectionListFragment's RecyclerView from the inflated view by the id R.id.dape, and
 * sets it back to null in unbind.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class CollectionListFragment_ViewBinding implements Unbinder
{
  private CollectionListFragment target;
  
  @UiThread
  public CollectionListFragment_ViewBinding(CollectionListFragment target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws if the view has no such id or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.dape, "field 'fanif'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    CollectionListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerView = null;
  }
}
