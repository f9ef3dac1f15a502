/*
 * Binds the eight views of the style detail layout into StyleDetailActivity's fields and nulls
 * them on unbind. No listeners are attached here; the activity registers itself as click listener
 * for the close and action buttons in initView. A second unbind throws because target is already
 * null.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.AppImageView;

public class StyleDetailActivity_ViewBinding implements Unbinder {
  private StyleDetailActivity target;

  @UiThread
  public StyleDetailActivity_ViewBinding(StyleDetailActivity binder) {
    // Looks views up from the decor view, so the layout must be set before construction.
    this(binder, binder.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleDetailActivity binder = target;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first is what makes a repeated unbind throw at the check above.
    target = null;

    binder.previewList = null;
    binder.closeButton = null;
    binder.headerText = null;
    binder.actionButton = null;
    binder.titleText = null;
    binder.positionText = null;
    binder.countText = null;
    binder.descriptionText = null;
  }

  @UiThread
  public StyleDetailActivity_ViewBinding(StyleDetailActivity binder, View source) {
    this.target = binder;

    // Each lookup throws if the id is absent or the view is of a different class, e.g. if the
    // close button were no longer an AppImageView.
    binder.previewList = Utils.findRequiredViewAsType(source, R.id.dEGm, "", RecyclerView.class);
    binder.closeButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", AppImageView.class);
    binder.headerText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    binder.actionButton = Utils.findRequiredViewAsType(source, R.id.dGWQ, "field 'farbc'", TextView.class);
    binder.titleText = Utils.findRequiredViewAsType(source, R.id.dbAh, "field 'faerg'", TextView.class);
    binder.positionText = Utils.findRequiredViewAsType(source, R.id.dbLG, "", TextView.class);
    binder.countText = Utils.findRequiredViewAsType(source, R.id.dgSe, "field 'faken'", TextView.class);
    binder.descriptionText = Utils.findRequiredViewAsType(source, R.id.dhgD, "", TextView.class);
  }
}
