/*
 * Binds sixteen views of the share dialog layout into ShareDialogActivity fields and routes three
 * clickable views to its onOptionClicked handler. The two share icons are stored as fields and
 * made clickable, while the view with id dcrX only gets a listener. unbind nulls every field and
 * detaches the three listeners. It throws if called again once target has been cleared.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.AppImageView;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  private ShareDialogActivity target;

  /**
   * Views with click listeners, kept for unbind: the primary share icon, the secondary share icon
   * and the dcrX view, in that order.
   */
  private View firstView;

  private View secondView;

  private View thirdView;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity binder) {
    // The decor view is the lookup root, so the dialog's layout must be inflated before this runs.
    this(binder, binder.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogActivity binder = target;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first makes a second unbind fail at the check above.
    target = null;

    binder.primaryShareIcon = null;
    binder.secondaryShareIcon = null;
    binder.titleText = null;
    binder.sharePickerList = null;
    binder.tipText = null;
    binder.subtitleText = null;
    binder.cancelText = null;
    binder.confirmText = null;
    binder.countText = null;
    binder.seekBar = null;
    binder.wechatIcon = null;
    binder.qqIcon = null;
    binder.weiboIcon = null;
    binder.moreIcon = null;
    binder.copyIcon = null;
    binder.optionsContainer = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are gone.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity binder, View source) {
    this.target = binder;

    View view;
    // The description strings are used only in the exception the lookup throws when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.dAba, "field 'fb24e' and method 'fayzu'");
    binder.primaryShareIcon = Utils.castView(view, R.id.dAba, "field 'fb24e'", AppImageView.class);
    this.firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view calls the same handler, so it must branch on the view's id.
        binder.onOptionClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgoT, "field 'fcir8' and method 'fayzu'");
    binder.secondaryShareIcon = Utils.castView(view, R.id.dgoT, "field 'fcir8'", AppImageView.class);
    this.secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        binder.onOptionClicked(view);
      }
    });
    binder.titleText = Utils.findRequiredViewAsType(source, R.id.dblq, "", TextView.class);
    binder.sharePickerList = Utils.findRequiredViewAsType(source, R.id.dEHu, "", ListView.class);
    binder.tipText = Utils.findRequiredViewAsType(source, R.id.dDmf, "field 'fchan'", TextView.class);
    binder.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    binder.cancelText = Utils.findRequiredViewAsType(source, R.id.dCyP, "", TextView.class);
    binder.confirmText = Utils.findRequiredViewAsType(source, R.id.dCop, "", TextView.class);
    binder.countText = Utils.findRequiredViewAsType(source, R.id.dAYN, "", TextView.class);
    binder.seekBar = Utils.findRequiredViewAsType(source, R.id.dcBK, "", SeekBar.class);
    binder.wechatIcon = Utils.findRequiredViewAsType(source, R.id.dhzs, "field 'fben8'", AppImageView.class);
    binder.qqIcon = Utils.findRequiredViewAsType(source, R.id.dcaD, "", AppImageView.class);
    binder.weiboIcon = Utils.findRequiredViewAsType(source, R.id.debI, "", AppImageView.class);
    binder.moreIcon = Utils.findRequiredViewAsType(source, R.id.deqx, "", AppImageView.class);
    binder.copyIcon = Utils.findRequiredViewAsType(source, R.id.daJT, "", AppImageView.class);
    binder.optionsContainer = Utils.findRequiredViewAsType(source, R.id.dbDb, "", LinearLayout.class);
    // Found as a plain view with no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.dcrX, "");
    this.thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        binder.onOptionClicked(view);
      }
    });
  }
}
