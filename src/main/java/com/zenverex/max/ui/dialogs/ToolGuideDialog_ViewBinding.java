/*
 * Binds a ToolGuideDialog's five view fields under a root view and attaches a click handler to the
 * confirm and close views. Both handlers call onButtonClick with the clicked view, which tells
 * them apart by id. The two clickable views are kept so unbind can remove their listeners before
 * nulling the target's fields.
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

import pl.droidsonroids.gif.GifImageView;

public class ToolGuideDialog_ViewBinding implements Unbinder {
    private ToolGuideDialog target;

    private View confirmView;

    private View closeView;

    @UiThread
    public ToolGuideDialog_ViewBinding(ToolGuideDialog target) {
        // Searches the dialog window's decor view, so the window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolGuideDialog_ViewBinding(final ToolGuideDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dGXK, "field 'faw6x'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dBMM, "field 'fabsw' and method 'fbycg'");
        target.confirmText = Utils.castView(view, R.id.dBMM, "field 'fabsw'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes v, the clicked view, so onButtonClick can switch on its id.
                target.onButtonClick(v);
            }
        });
        target.gifView = Utils.findRequiredViewAsType(source, R.id.dGxh, "field 'faf9o'", GifImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.deZX, "field 'fbwpe'", ImageView.class);
        target.logoView = Utils.findRequiredViewAsType(source, R.id.dHfp, "field 'faxar'", ImageView.class);
        // The close view has no field on the dialog; it is looked up only to receive the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.dFdh, "method 'fbycg'");
        closeView = view;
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
        ToolGuideDialog target = this.target;
        // Guards against a second unbind, which would otherwise find the references already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.confirmText = null;
        target.gifView = null;
        target.imageView = null;
        target.logoView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
