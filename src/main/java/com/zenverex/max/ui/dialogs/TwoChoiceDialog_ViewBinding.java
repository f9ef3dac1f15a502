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

    @UiThread
    public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoChoiceDialog_ViewBinding(final TwoChoiceDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.f(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.messageText = Utils.f(source, R.id.dGXK, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dEiX, "field 'fb5yb' and method 'fa4no'");
        target.firstText = Utils.c(view, R.id.dEiX, "", TextView.class);
        this.firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dEiQ, "field 'fbvhr' and method 'fbh4i'");
        target.secondText = Utils.c(view, R.id.dEiQ, "", TextView.class);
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
        this.firstView.setOnClickListener(null);
        this.firstView = null;
        this.secondView.setOnClickListener(null);
        this.secondView = null;
    }
}
