/*
 * Binds PriceOptionDialog's annotated fields to views found under a source view and routes clicks
 * on four of them to its handlers. The one-argument constructor uses the dialog window's decor
 * view as the source. Three clickable views both fill a field and carry a listener, while the
 * later view only carries a listener; all four are kept so unbind can detach them. unbind nulls
 * the fields and listeners and can run only once.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class PriceOptionDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private PriceOptionDialog target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View laterView;
    private View confirmView;
    private View cancelView;
    private View moreView;

    @UiThread
    public PriceOptionDialog_ViewBinding(PriceOptionDialog target) {
        // Looks views up in the decor view, so the dialog's layout must already be set on its
        // window or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceOptionDialog_ViewBinding(final PriceOptionDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent or the view has the wrong type; the
        // string argument only feeds that error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbfB, "");
        target.detailText = Utils.castView(view, R.id.dbfB, "", TextView.class);
        moreView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbUu, "field 'fab3h' and method 'fa2ig'");
        target.priceText = Utils.castView(view, R.id.dbUu, "", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dcAx, "field 'faz6n' and method 'fa53l'");
        target.linkText = Utils.castView(view, R.id.dcAx, "", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });
        target.optionOneText = Utils.findRequiredViewAsType(source, R.id.dGZR, "", TextView.class);
        target.optionTwoText = Utils.findRequiredViewAsType(source, R.id.dGzQ, "", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dGzs, "", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.dHma, "", TextView.class);
        target.extraLayout = Utils.findRequiredViewAsType(source, R.id.dhwg, "", LinearLayout.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.ddlU, "", IconView.class);

        // This view fills no field of the dialog; only its click is bound.
        view = Utils.findRequiredView(source, R.id.dhSW, "method 'fa4sb'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLaterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets target to null.
        PriceOptionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleText = null;
            target.messageText = null;
            target.detailText = null;
            target.priceText = null;
            target.linkText = null;

            target.optionOneText = null;
            target.optionTwoText = null;
            target.noteText = null;
            target.headerText = null;
            target.extraLayout = null;
            target.iconView = null;

            // The anonymous listeners capture the dialog, so removing them keeps the views from
            // holding it after unbinding.
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.laterView.setOnClickListener(null);
            this.laterView = null;
        }
    }
}
