/*
 * Binds SinglePageActivity's back button and title view by resource id in the ButterKnife Unbinder
 * pattern, and clears them in unbind.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class SinglePageActivity_ViewBinding implements Unbinder {
    private SinglePageActivity target;

    @UiThread
    public SinglePageActivity_ViewBinding(SinglePageActivity target) {
        // Uses the window's decor view as the search root, so both ids must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SinglePageActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.backButton = null;
            target.titleView = null;
            return;
        }
    }

    @UiThread
    public SinglePageActivity_ViewBinding(SinglePageActivity target2, View source) {
        this.target = target2;
        target2.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", IconView.class);
        target2.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "field 'fb360'", TextView.class);
    }
}
