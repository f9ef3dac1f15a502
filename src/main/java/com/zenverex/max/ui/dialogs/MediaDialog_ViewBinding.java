/*
 * Binds MediaDialog's eight view fields and five click targets under a root view. Every click
 * target, including dcay and deaT, which are not stored as fields, forwards the clicked view to
 * onActionClick, which switches on its id. The five clickable views are held here so unbind can
 * detach their listeners. unbind nulls the dialog's view fields and works only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class MediaDialog_ViewBinding implements Unbinder {
  private MediaDialog target;

  private View coverView;

  private View closeView;

  private View actionView;

  private View dismissView;

  private View acceptView;

  @UiThread
  public MediaDialog_ViewBinding(MediaDialog target) {
    // Every view is looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDialog_ViewBinding(final MediaDialog target, View source) {
    this.target = target;

    View view;
    // The cover image is both a field and a click target, so findRequiredView and castView are
    // used instead of findRequiredViewAsType; a view of the wrong type makes castView throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.dEnp, "");
    target.coverImage = Utils.castView(view, R.id.dEnp, "", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhSW, "");
    target.closeIcon = Utils.castView(view, R.id.dhSW, "", IconView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    // These icons and labels are type-checked but get no click listener.
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.dArv, "field 'fb19i'", IconView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.dCHs, "", IconView.class);
    target.appNameView = Utils.findRequiredViewAsType(source, R.id.dacl, "", TextView.class);
    target.favoriteLabel = Utils.findRequiredViewAsType(source, R.id.dBxd, "", TextView.class);
    // The action row is clickable as a whole, and its click leads to the favorite path in
    // onActionClick.
    view = Utils.findRequiredView(source, R.id.deaO, "");
    target.actionLayout = Utils.castView(view, R.id.deaO, "", LinearLayout.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    // dcay and deaT have no field in MediaDialog; they are bound only so that their clicks reach
    // onActionClick.
    dismissView = Utils.findRequiredView(source, R.id.dcay, "");
    dismissView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    acceptView = Utils.findRequiredView(source, R.id.deaT, "");
    acceptView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.closeIcon = null;
    target.favoriteIcon = null;
    target.shareIcon = null;
    target.appNameView = null;
    target.favoriteLabel = null;
    target.actionLayout = null;
    target.titleView = null;

    coverView.setOnClickListener(null);
    coverView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
