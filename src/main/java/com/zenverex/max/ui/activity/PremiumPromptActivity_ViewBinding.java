/*
 * Binds the close image and unlock button of the premium prompt layout into the activity's fields
 * and clears them on unbind, throwing if unbind is called twice. The activity sets their listeners
 * itself in initView, so this binding attaches none.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.AppImageView;

public class PremiumPromptActivity_ViewBinding implements Unbinder {
  private PremiumPromptActivity target;

  @UiThread
  public PremiumPromptActivity_ViewBinding(PremiumPromptActivity binder) {
    // Searches from the decor view, so the content layout must already be set.
    this(binder, binder.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumPromptActivity binder = target;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target = null;

    binder.closeImage = null;
    binder.unlockButton = null;
  }

  @UiThread
  public PremiumPromptActivity_ViewBinding(PremiumPromptActivity binder, View source) {
    this.target = binder;

    // Throws if either id is missing or the view is not of the expected type.
    binder.closeImage = Utils.findRequiredViewAsType(source, R.id.dhSW, "", ImageView.class);
    binder.unlockButton = Utils.findRequiredViewAsType(source, R.id.dGTh, "", AppImageView.class);
  }
}
