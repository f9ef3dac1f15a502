/*
 * Binds the twelve ShareDialog views by id from the source view, checking each view's type. It
 * attaches no listeners, because ShareDialog.bindListeners sets its own. unbind() may run once: it
 * drops the target and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string only feeds
    // that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.dGCG, "field 'fackr'", LinearLayout.class);
    target.copyButton = Utils.findRequiredViewAsType(source, R.id.dGIj, "", IconView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.dccU, "", IconView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.deQO, "", IconView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.daui, "field 'fb3e4'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dhIF, "field 'fabvo'", TextView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.dErI, "", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.dhsV, "", TextView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.dhLA, "field 'fachz'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dHFG, "field 'fapke'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dFqx, "", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ddnE, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeat unbind() throw.
    this.target = null;

    // No listeners are cleared here; those set by bindListeners stay on the views.
    target.container = null;
    target.copyButton = null;
    target.shareButton = null;
    target.leftIcon = null;
    target.contentText = null;
    target.headerText = null;
    target.buttonText = null;
    target.actionText = null;
    target.labelText = null;
    target.hintText = null;
    target.footerText = null;
    target.closeButton = null;
  }
}
