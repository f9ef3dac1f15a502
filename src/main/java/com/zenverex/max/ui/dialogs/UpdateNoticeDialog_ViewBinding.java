/*
 * Binds UpdateNoticeDialog's four text fields and sends clicks on the update and cancel views to
 * its single onNoticeClick handler, which tells them apart by view id. The one-argument
 * constructor looks the views up in the dialog window's decor view. Both clickable views are kept
 * so unbind can remove their listeners; unbind also nulls the fields and throws if called a second
 * time.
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

public class UpdateNoticeDialog_ViewBinding implements Unbinder {
    private UpdateNoticeDialog target;

    private View updateView;
    private View cancelView;

    @UiThread
    public UpdateNoticeDialog_ViewBinding(UpdateNoticeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNoticeDialog_ViewBinding(final UpdateNoticeDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the source or the view has the
        // wrong type; the string only feeds that error.
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dhBt, "field 'fb5g3'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);

        view = Utils.findRequiredView(source, R.id.dcWy, "field 'faspn' and method 'fbycg'");
        target.updateText = Utils.castView(view, R.id.dcWy, "field 'faspn'", TextView.class);
        updateView = view;
        // Passes the clicked view through, so the switch on getId in onNoticeClick decides the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoticeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhhe, "");
        target.cancelText = Utils.castView(view, R.id.dhhe, "", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoticeClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateNoticeDialog target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bodyText = null;
            target.titleText = null;
            target.updateText = null;
            target.cancelText = null;

            // The anonymous listeners capture the dialog, so removing them drops the views' hold
            // on it.
            this.updateView.setOnClickListener(null);
            this.updateView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
