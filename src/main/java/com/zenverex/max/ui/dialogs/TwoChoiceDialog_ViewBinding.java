/*
 * Binds TwoChoiceDialog's views for the form selected by its pickMode flag. In pick mode it finds
 * the secondary and primary buttons, routes them to onSecondaryClick and onPrimaryClick, binds
 * cancelButton, and returns. In the two-option form it binds the title, the message and the two
 * option views, and routes the options to onCancelClick and onConfirmClick. unbind clears every
 * field but detaches only the listener pairs that were actually set.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class TwoChoiceDialog_ViewBinding implements Unbinder {
    private TwoChoiceDialog target;

    private View firstView;
    private View secondView;

    private View secondaryButtonView;

    private View primaryButtonView;

    @UiThread
    public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoChoiceDialog_ViewBinding(final TwoChoiceDialog target, View source) {
        this.target = target;

        View view;
        // Reads the flag set by the one-argument constructor. The return stops the lookups for the
        // other form's ids, which are required and would throw if missing from this layout.
        if (target.pickMode) {
    view = Utils.findRequiredView(source, R.id.dcfr, "field 'fbsxb' and method 'fbhb3'");
    target.secondaryButton = Utils.castView(view, R.id.dcfr, "", TextView.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDmN, "");
    target.primaryButton = Utils.castView(view, R.id.dDmN, "", TextView.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryClick();
      }
    });
    // ddTA is the id that the two-option form binds as titleText. In pick mode it fills
    // cancelButton instead.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
            return;
        }
        // Two-option form: the views are kept in firstView and secondView so that unbind can
        // detach them.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dEiX, "field 'fb5yb' and method 'fa4no'");
        target.firstText = Utils.castView(view, R.id.dEiX, "", TextView.class);
        this.firstView = view;
        // The first option view leads to onCancelClick and the second to onConfirmClick, matching
        // the two TwoChoiceListener methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dEiQ, "field 'fbvhr' and method 'fbh4i'");
        target.secondText = Utils.castView(view, R.id.dEiQ, "", TextView.class);
        this.secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoChoiceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.messageText = null;
        target.firstText = null;
        target.secondText = null;
        target.secondaryButton = null;
        target.primaryButton = null;
        target.cancelButton = null;
        // firstView and secondView are always set together, so one null check covers both; the
        // same holds for the two pick buttons below.
        if (this.firstView != null) {
        this.firstView.setOnClickListener(null);
        this.firstView = null;
        this.secondView.setOnClickListener(null);
        this.secondView = null;
        }
        if (secondaryButtonView != null) {
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
        }
    }
}
