/*
 * Fills ten view fields of SearchActivity2 from the layout by id and clears them again in unbind;
 * it wires no click handlers.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.SearchEditText;

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view there has a
    // different type, so the layout and these classes must stay in step.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.deLh, "", TextView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.daXF, "", LinearLayout.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.dhZE, "", RelativeLayout.class);
    // searchInput is the app's own SearchEditText, so the view at this id must be of that class.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.dEuz, "", SearchEditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.dhAL, "", ImageView.class);
    target.searchHintIcon = Utils.findRequiredViewAsType(source, R.id.dCfJ, "", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", ImageView.class);
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.dHAe, "", TextView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.dagW, "", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchActivity2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // After unbind, the activity sees null in every one of these fields, so no code may touch them
    // past that point.
    target.cancelText = null;
    target.hintText = null;
    target.resultContainer = null;
    target.hintLayout = null;
    target.searchInput = null;
    target.clearButton = null;
    target.searchHintIcon = null;
    target.searchIcon = null;
    target.badgeText = null;
    target.historyTitle = null;
  }
}
