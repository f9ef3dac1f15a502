/*
 * Binds PhoneVerifyActivity's ten view fields to views found by id under a root view and clears
 * them again on unbind, so those fields are usable only between construction and unbind.
 */
package com.zenverex.max.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole layout
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given type, so the layout
    // must contain all ten ids.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.dBHO, "", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.ddKz, "", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.dFUS, "", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.dabi, "", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.dCDJ, "", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.dErd, "", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.dDsB, "", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.dGdN, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    // A second unbind throws, because the first one nulls target; clearing it also drops this
    // binding's reference to the activity.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.ivClose = null;
    target.btnSubmit = null;
    target.tvTip = null;
    target.tipText = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvError = null;
    target.tvSkip = null;
    target.tvSubtitle = null;
    target.tvLogin = null;
  }
}
