/*
 * Fills the fragment's view fields from the inflated root and routes retry-button taps to
 * onRetryClick, then clears everything again in unbind. The constructor looks up each required
 * view by id and casts it to its field type; unbind nulls the stored target first, so a second
 * call throws IllegalStateException, then nulls every field and detaches the click listener.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View retryView;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
    view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
    target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
    retryView = view;
    // ButterKnife's debouncing listener drops taps that follow too quickly, so a quick double tap
    // starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.daZh, "");
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.dCly, "field 'fbi44'", LinearLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dcWK, "field 'fb30h'", TextView.class);
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.dgdt, "", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.dbOB, "field 'facb0'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dhSW, "", ImageView.class);
    target.radioTabOne = Utils.findRequiredViewAsType(source, R.id.daPl, "", RadioButton.class);
    target.radioTabThree = Utils.findRequiredViewAsType(source, R.id.dbOw, "", RadioButton.class);
    target.radioTabTwo = Utils.findRequiredViewAsType(source, R.id.daiy, "", RadioButton.class);
    target.radioTabFour = Utils.findRequiredViewAsType(source, R.id.dfPy, "", RadioButton.class);
    target.radioTabFive = Utils.findRequiredViewAsType(source, R.id.dCKt, "", RadioButton.class);
    target.bottomHintView = Utils.findRequiredView(source, R.id.deTI, "");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.progressView = null;
    target.retryButton = null;
    target.loadingView = null;
    target.hintLayout = null;
    target.hintText = null;
    target.feedbackView = null;
    target.loadingText = null;
    target.closeButton = null;
    target.radioTabOne = null;
    target.radioTabThree = null;
    target.radioTabTwo = null;
    target.radioTabFour = null;
    target.radioTabFive = null;
    target.bottomHintView = null;

    // Detaching the listener stops a late tap from calling onRetryClick on an unbound fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
