/*
 * Wires a PromptDialog's view fields to views found under a root view and attaches click handlers
 * to the two tappable ones. The constructor assigns all four TextView fields and keeps the
 * clickable views in secondView and fourthView. unbind uses those references to detach the
 * listeners, and it nulls every field it set.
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

public class PromptDialog_ViewBinding implements Unbinder {
    private PromptDialog target;

    private View secondView;

    private View fourthView;

    @UiThread
    public PromptDialog_ViewBinding(PromptDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already
        // exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromptDialog_ViewBinding(final PromptDialog target, View source) {
        this.target = target;

        View view;
        target.firstText = Utils.findRequiredViewAsType(source, R.id.dHeU, "field 'fag7i'", TextView.class);
        // Throws if the id is missing under source, with the description text in the message; the
        // same view is then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.dhhe, "field 'fazqw' and method 'fbg6h'");
        target.secondText = Utils.castView(view, R.id.dhhe, "field 'fazqw'", TextView.class);
        secondView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dGYu, "field 'fbby3' and method 'fawhu'");
        target.fourthText = Utils.castView(view, R.id.dGYu, "field 'fbby3'", TextView.class);
        fourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClicked();
            }
        });
        target.thirdText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromptDialog target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.firstText = null;
        target.secondText = null;
        target.fourthText = null;
        target.thirdText = null;

        secondView.setOnClickListener(null);
        secondView = null;
        fourthView.setOnClickListener(null);
        fourthView = null;
    }
}
