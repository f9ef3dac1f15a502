/*
 * Fills PlayerDialog's view fields from a supplied root view and wires eleven views to the single
 * handler onViewClicked; unbind() detaches them. One of those views, R.id.ddkF, has no field in
 * the dialog. Lookups run in a fixed order and each is required, so the first missing id or wrong
 * view type throws and leaves later fields unassigned. Every clickable view is also kept here, so
 * its listener can still be removed after the dialog's field is nulled.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * The eleven view references match the views that get click listeners and are used only by
 * unbind().
 */
public class PlayerDialog_ViewBinding implements Unbinder {
  private PlayerDialog target;

  private View viewLeftText;

  private View viewRightText;

  private View viewLeftButtonLayout;

  private View viewRightButtonLayout;

  private View viewConfirmButton;

  private View viewActionLayout;

  private View viewCancelLayout;

  private View viewIconSmall;

  private View viewLinkText;

  private View viewMoreText;

  private View viewClickOnly;

  /**
   * There is no constructor that defaults to the decor view, so the caller must pass a root that
   * contains every id looked up below.
   */
  @UiThread
  public PlayerDialog_ViewBinding(PlayerDialog target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the field, stored, and
    // given a listener.
    View view;
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one call; the
    // quoted text only appears in the exception message.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.dgWT, "field 'fbey3'", ImageView.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.dEnp, "field 'fb3we'", ImageView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.dcKC, "field 'fbcrq'", ImageView.class);
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.ddcl, "field 'fbfgc'", IconView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dfJq, "field 'fbeza'", TextView.class);
    // Clickable views are found first and cast afterwards, because the untyped view is needed
    // again to store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.dhzj, "field 'fbesz' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.dhzj, "field 'fbesz'", TextView.class);
    viewLeftText = view;
    // Every listener calls the same onViewClicked(v), so PlayerDialog must tell the sources apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhfx, "field 'fbfnj' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.dhfx, "field 'fbfnj'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.dCGK, "field 'fbcsj'", LinearLayout.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.dbtT, "field 'fbeaw'", IconView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dDLi, "field 'fbvpo'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.ddVo, "field 'fbccw'", LinearLayout.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.dFMR, "field 'fbfop'", IconView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.dBnf, "field 'fbe0j'", TextView.class);
    // Bound with findRequiredView alone and no cast, so any view type at this id is accepted.
    target.footerSpace = Utils.findRequiredView(source, R.id.dGxF, "field 'fbfi8'");
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.dAUL, "field 'fbfhf'", RelativeLayout.class);
    target.imageSide = Utils.findRequiredViewAsType(source, R.id.dhDM, "field 'fbc9a'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dDIa, "field 'fbe7b' and method 'onViewClicked'");
    // The left and right button layouts take clicks as whole containers, so the handler receives
    // the container itself, not a child that was touched.
    target.leftButtonLayout = Utils.castView(view, R.id.dDIa, "field 'fbe7b'", RelativeLayout.class);
    viewLeftButtonLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconBottom = Utils.findRequiredViewAsType(source, R.id.dhzs, "field 'fben8'", IconView.class);
    view = Utils.findRequiredView(source, R.id.dfBw, "field 'fbfyy' and method 'onViewClicked'");
    target.rightButtonLayout = Utils.castView(view, R.id.dfBw, "field 'fbfyy'", RelativeLayout.class);
    viewRightButtonLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare ExoPlayer's StyledPlayerView at this id, or castView throws.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.dbvG, "field 'fawfs'", StyledPlayerView.class);
    // progressBar and loadingBar are separate ProgressBars under different ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dCDd, "field 'favxu'", ProgressBar.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dfMg, "field 'fbcxk'");
    view = Utils.findRequiredView(source, R.id.dhdX, "field 'fbcfb' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.dhdX, "field 'fbcfb'", Button.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // actionLayout and cancelLayout are both clickable RelativeLayouts wired to the same handler
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.dgQa, "field 'fbehf' and method 'onViewClicked'");
    target.actionLayout = Utils.castView(view, R.id.dgQa, "field 'fbehf'", RelativeLayout.class);
    viewActionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfhH, "field 'fbeox' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.dfhH, "field 'fbeox'", RelativeLayout.class);
    viewCancelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconCenter = Utils.findRequiredViewAsType(source, R.id.dAXr, "field 'fbcga'", IconView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dELx, "field 'fbc9r'", TextView.class);
    target.iconEnd = Utils.findRequiredViewAsType(source, R.id.dFVo, "field 'fbecb'", IconView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.dBPQ, "field 'fbfzv'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dePW, "field 'fb8pp' and method 'onViewClicked'");
    // iconSmall is the one IconView here that also gets a click listener.
    target.iconSmall = Utils.castView(view, R.id.dePW, "field 'fb8pp'", IconView.class);
    viewIconSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.dcny, "field 'fbfpk'", RelativeLayout.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dgUV, "field 'fbels'", TextView.class);
    // linkText and moreText are TextViews that act as click targets.
    view = Utils.findRequiredView(source, R.id.detG, "field 'fbflu' and method 'onViewClicked'");
    target.linkText = Utils.castView(view, R.id.detG, "field 'fbflu'", TextView.class);
    viewLinkText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhOW, "field 'fbfou' and method 'onViewClicked'");
    target.moreText = Utils.castView(view, R.id.dhOW, "field 'fbfou'", TextView.class);
    viewMoreText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field in PlayerDialog, only a click handler, so viewClickOnly is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ddkF, "method 'onViewClicked'");
    viewClickOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDialog target = this.target;
    // Calling unbind() twice throws IllegalStateException; target is cleared before anything else
    // so the second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled before the listeners are cleared. The listeners are removed
    // through the references stored here, which is why those references are kept.
    target.imageBg = null;
    target.imageTop = null;
    target.imageCover = null;
    target.iconTop = null;
    target.titleText = null;
    target.leftText = null;
    target.rightText = null;
    target.leftLayout = null;
    target.iconLeft = null;
    target.subtitleText = null;
    target.rightLayout = null;
    target.iconRight = null;
    target.priceText = null;
    target.footerSpace = null;
    target.infoLayout = null;
    target.imageSide = null;
    target.leftButtonLayout = null;
    target.iconBottom = null;
    target.rightButtonLayout = null;
    target.playerView = null;
    target.progressBar = null;
    target.dividerView = null;
    target.confirmButton = null;
    target.actionLayout = null;
    target.iconCenter = null;
    target.hintText = null;
    target.iconEnd = null;
    target.loadingBar = null;
    target.iconSmall = null;
    target.bottomLayout = null;
    target.bodyText = null;
    target.linkText = null;
    target.moreText = null;

    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewLeftButtonLayout.setOnClickListener(null);
    viewLeftButtonLayout = null;
    viewRightButtonLayout.setOnClickListener(null);
    viewRightButtonLayout = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewActionLayout.setOnClickListener(null);
    viewActionLayout = null;
    viewCancelLayout.setOnClickListener(null);
    viewCancelLayout = null;
    viewIconSmall.setOnClickListener(null);
    viewIconSmall = null;
    viewLinkText.setOnClickListener(null);
    viewLinkText = null;
    viewMoreText.setOnClickListener(null);
    viewMoreText = null;
    // The view that has no dialog field is cleared last, through viewClickOnly.
    viewClickOnly.setOnClickListener(null);
    viewClickOnly = null;
  }
}
