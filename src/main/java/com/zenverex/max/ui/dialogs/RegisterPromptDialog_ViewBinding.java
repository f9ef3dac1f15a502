/*
 * Binds the ten view fields of RegisterPromptDialog under the dialog's decor view and routes four
 * clickable views to its single onButtonClick handler. Every lookup is required, so the layout
 * must contain all fourteen ids, or construction throws. Each clickable view is kept in its own
 * field so that unbind can detach its listener. unbind clears the fields and listeners, and it
 * throws if called a second time.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class RegisterPromptDialog_ViewBinding implements Unbinder {
    private RegisterPromptDialog target;

    private View dismissView;
    private View negativeView;
    private View positiveView;
    private View linkView;

    @UiThread
    public RegisterPromptDialog_ViewBinding(RegisterPromptDialog target) {
        // Uses the window's decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterPromptDialog_ViewBinding(final RegisterPromptDialog target, View source) {
        this.target = target;

        View view;
        // The ten plain fields are bound first; none of them gets a listener, so only the four
        // views below need to be remembered.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.dAFa, "", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.dClW, "", TextView.class);
        target.actionText = Utils.findRequiredViewAsType(source, R.id.dcEY, "", TextView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.depV, "", TextView.class);
        target.logoImage = Utils.findRequiredViewAsType(source, R.id.dhHx, "", ImageView.class);
        target.appNameText = Utils.findRequiredViewAsType(source, R.id.davr, "", TextView.class);
        target.okText = Utils.findRequiredViewAsType(source, R.id.dHCD, "", TextView.class);
        target.topImage = Utils.findRequiredViewAsType(source, R.id.dblM, "", ImageView.class);
        target.linkText = Utils.findRequiredViewAsType(source, R.id.dCFS, "", TextView.class);
        // Each of the four listeners passes on the view that was clicked, and onButtonClick tells
        // them apart by getId, so the order of binding does not matter.
        view = Utils.findRequiredView(source, R.id.dhSW, "");
        this.dismissView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so dismiss and the callbacks run once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfhp, "");
        this.negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // dbZZ leads to the positive callback, dfhp to the negative one, dhSW to a plain dismiss
        // and dgTp to the web link, following the switch in onButtonClick.
        view = Utils.findRequiredView(source, R.id.dbZZ, "");
        this.positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dgTp, "");
        this.linkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterPromptDialog target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("");
        this.target = null;
        target.titleText = null;
        target.avatarImage = null;
        target.nameText = null;
        target.actionText = null;
        target.cancelText = null;
        target.logoImage = null;
        target.appNameText = null;
        target.okText = null;
        target.topImage = null;
        target.linkText = null;
        // Listeners are removed before the view references are dropped. The anonymous listeners
        // capture the dialog, so the views no longer hold onto it.
        this.dismissView.setOnClickListener(null);
        this.dismissView = null;
        this.negativeView.setOnClickListener(null);
        this.negativeView = null;
        this.positiveView.setOnClickListener(null);
        this.positiveView = null;
        this.linkView.setOnClickListener(null);
        this.linkView = null;
    }
}
