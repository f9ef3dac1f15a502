/*
 * Attaches GossipSearchFragment's RecyclerView from the inflated view by the id R.id.dDyb, and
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

public class GossipSearchFragment_ViewBinding implements Unbinder
{
  private GossipSearchFragment target;
  
  @UiThread
  public GossipSearchFragment_ViewBinding(GossipSearchFragment target, View view)
  {
    this.target = target;
    // Throws if the view lacks this id or it is not a RecyclerView.
    target.gossipList = Utils.findRequiredViewAsType(view, R.id.dDyb, "field 'fbk68'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    GossipSearchFragment target = this.target;
    if (target == null) {
      // target is nulled on the first unbind, so calling it again throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.gossipList = null;
  }
}
