/*
 * Fills SubtitleDialog's view fields by finding each layout id under a source view, and clears
 * them again on unbind. The dialog's content must be in place before construction, and unbind may
 * run only once per binding.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.SrtView.SrtView;

public class SubtitleDialog_ViewBinding implements Unbinder {
  private SubtitleDialog target;

  /**
   * Searches from the dialog window's decor view, so the dialog's layout must already be set for
   * the required lookups to succeed.
   */
  @UiThread
  public SubtitleDialog_ViewBinding(SubtitleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires a view of the given type; a missing id or a wrong type fails at once
   * instead of leaving a null field, so every field below is non-null once construction finishes.
   */
  @UiThread
  public SubtitleDialog_ViewBinding(SubtitleDialog target, View source) {
    this.target = target;

    target.subtitleList = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dgzm, "", TextView.class);
    target.modeToggle = Utils.findRequiredViewAsType(source, R.id.dHKX, "", IconView.class);
    target.optionOnePanel = Utils.findRequiredViewAsType(source, R.id.dhGh, "", LinearLayout.class);
    target.optionTwoText = Utils.findRequiredViewAsType(source, R.id.deus, "", TextView.class);
    target.optionOneText = Utils.findRequiredViewAsType(source, R.id.deNa, "", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ddNW, "field 'fb8z4'", IconView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.dbOB, "field 'facb0'", TextView.class);
    target.mainPanel = Utils.findRequiredViewAsType(source, R.id.dbjh, "", LinearLayout.class);
    target.lyricView = Utils.findRequiredViewAsType(source, R.id.desI, "", SrtView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.dgJd, "", TextView.class);
    target.offIcon = Utils.findRequiredViewAsType(source, R.id.dDUD, "field 'faksh'", IconView.class);
    target.firstActionButton = Utils.findRequiredViewAsType(source, R.id.dDXE, "", TextView.class);
    target.secondPanel = Utils.findRequiredViewAsType(source, R.id.dBsE, "", RelativeLayout.class);
    target.verticalLayout = Utils.findRequiredViewAsType(source, R.id.dDYx, "", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "", TextView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.dexk, "field 'faxcr'", TextView.class);
    target.secondActionButton = Utils.findRequiredViewAsType(source, R.id.dFQo, "", TextView.class);
    target.offIconProxy = Utils.findRequiredViewAsType(source, R.id.ddYM, "", IconView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.dBZF, "", TextView.class);
    target.horizontalLayout = Utils.findRequiredViewAsType(source, R.id.dDsR, "", LinearLayout.class);
    target.timeHintLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.iconView3 = Utils.findRequiredViewAsType(source, R.id.daUr, "field 'fappx'", IconView.class);
    target.iconView2 = Utils.findRequiredViewAsType(source, R.id.dheG, "", IconView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dfjs, "", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.dfrZ, "field 'fais8'", ImageView.class);
    target.rightPanel = Utils.findRequiredViewAsType(source, R.id.deaA, "", LinearLayout.class);
  }

  /**
   * Drops the dialog reference first, so a second call fails, then nulls every view field. After
   * this, the dialog's null-checking setters quietly do nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubtitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleList = null;
    target.closeButton = null;
    target.modeToggle = null;
    target.optionOnePanel = null;
    target.optionTwoText = null;
    target.optionOneText = null;
    target.iconView = null;
    target.loadingText = null;
    target.mainPanel = null;
    target.lyricView = null;
    target.actionButton = null;
    target.offIcon = null;
    target.firstActionButton = null;
    target.secondPanel = null;
    target.verticalLayout = null;
    target.titleText = null;
    target.menuButton = null;
    target.secondActionButton = null;
    target.offIconProxy = null;
    target.sortButton = null;
    target.horizontalLayout = null;
    target.timeHintLayout = null;
    target.backButton = null;
    target.iconView3 = null;
    target.iconView2 = null;
    target.adContainer = null;
    target.adCloseButton = null;
    target.rightPanel = null;
  }
}
