/*
 * Binds the five view fields of MovieListPopupWindow by id from a source view and clears them on
 * unbind. Each lookup is required: with ButterKnife, a missing id or a wrong view type throws
 * instead of leaving the field null.
 */
package com.zenverex.max.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class MovieListPopupWindow_ViewBinding implements Unbinder {
  private MovieListPopupWindow target;

  @UiThread
  public MovieListPopupWindow_ViewBinding(MovieListPopupWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dCNy, "field 'fanur'", ProgressBar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dFwB, "", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.dhSW, "", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListPopupWindow target = this.target;
    // unbind may run only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.titleText = null;
    target.confirmButton = null;
    target.closeButton = null;
  }
}
