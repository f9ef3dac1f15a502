/*
 * Assigns six header and content views of WebFragmentActivity by id and nulls them in unbind; it
 * registers no listeners, as WebFragmentActivity sets its own in initView.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class WebFragmentActivity_ViewBinding implements Unbinder {
  private WebFragmentActivity target;

  @UiThread
  public WebFragmentActivity_ViewBinding(WebFragmentActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebFragmentActivity_ViewBinding(WebFragmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of a different type, so layout
    // changes must keep these ids and classes matched.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.dbbb, "", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ddbn, "", LinearLayout.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.dcnD, "", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebFragmentActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // Once cleared, the activity's click handlers and event handler must not run, since they use
    // these fields.
    target.titleView = null;
    target.backButton = null;
    target.closeButton = null;
    target.shareButton = null;
    target.contentLayout = null;
    target.badgeView = null;
  }
}
