package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class InfoDialog_ViewBinding implements Unbinder {
    private InfoDialog target;

    private View actionView;
    private View closeView;

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDialog_ViewBinding(final InfoDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.f(source, R.id.ddTA, "field 'fb360'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dGfb, "");
        target.actionText = Utils.c(view, R.id.dGfb, "", TextView.class);
        this.actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
        target.subtitleText = Utils.f(source, R.id.dAcK, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dAll, "method 'fbhb3'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleText = null;
        target.actionText = null;
        target.subtitleText = null;
        this.actionView.setOnClickListener(null);
        this.actionView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
