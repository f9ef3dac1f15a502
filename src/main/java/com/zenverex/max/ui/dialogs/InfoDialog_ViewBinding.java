/*
 * Binds InfoDialog's views for whichever layout its infoOnly flag selected. The title is bound in
 * both forms. The info-only branch then binds the message, the icon and the ddnE close button, and
 * returns early. The full branch binds the action button, the subtitle and the dAll close button.
 * Fields that belong to the other form stay null, and unbind clears all of them and detaches the
 * listeners it kept.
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
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        // Reads the flag set by the constructor, which lets both layouts share this binder. The
        // return skips every lookup of the full form, whose required ids would throw if missing
        // from this layout.
        if (target.infoOnly) {
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.dCjn, "", IconView.class);

        view = Utils.findRequiredView(source, R.id.ddnE, "method 'fbhb3'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
        return;
        }
        // The action view is kept in actionView so that unbind can detach its listener. It is also
        // cast to TextView for the dialog's actionText field.
        view = Utils.findRequiredView(source, R.id.dGfb, "");
        target.actionText = Utils.castView(view, R.id.dGfb, "", TextView.class);
        this.actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
        // The subtitle is bound only in the full form, where applyTexts writes to it.
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dAcK, "", TextView.class);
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
        target.messageText = null;
        target.iconView = null;
        // actionView stays null after the info-only branch, so it is detached only when set.
        // closeView is set in both branches and needs no check.
        if (this.actionView != null) {
            this.actionView.setOnClickListener(null);
            this.actionView = null;
        }
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
