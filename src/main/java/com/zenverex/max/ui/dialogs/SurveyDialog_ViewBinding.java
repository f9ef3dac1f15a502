/*
 * Connects a SurveyDialog's five view fields and its three click handlers to views found under a
 * root view. Cancel is both a field and a click target, while close and confirm are looked up only
 * to attach listeners. Each of the three clickable views is remembered so unbind can remove its
 * listener. unbind nulls the target's fields and these references, and it may run only once.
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
import com.zenverex.max.ui.widget.IconView;

public class SurveyDialog_ViewBinding implements Unbinder {
    private SurveyDialog target;

    private View cancelView;

    private View closeView;

    private View confirmView;

    @UiThread
    public SurveyDialog_ViewBinding(SurveyDialog target) {
        // The one-argument form searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurveyDialog_ViewBinding(final SurveyDialog target, View source) {
        this.target = target;

        View view;
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dGXK, "field 'faw6x'", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dBHa, "field 'fbplk'", TextView.class);
        // The view is cast separately from the lookup so the same view can also receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.ddWk, "field 'fborw' and method 'fa1or'");
        target.cancelButton = Utils.castView(view, R.id.ddWk, "field 'fborw'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.iconView = Utils.findRequiredViewAsType(source, R.id.dHfp, "field 'faxar'", IconView.class);
        // A missing id throws here with the description in the message, so the layout must contain
        // every bound id.
        view = Utils.findRequiredView(source, R.id.dEzN, "method 'fbhb3'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dAfc, "method 'fbh4i'");
        confirmView = view;
        // Debounced like the others: a repeat tap that comes before the first has been handled is
        // dropped.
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
        SurveyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so a repeated call fails at the check above.
        this.target = null;

        target.subtitleText = null;
        target.titleText = null;
        target.noteText = null;
        target.cancelButton = null;
        target.iconView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
