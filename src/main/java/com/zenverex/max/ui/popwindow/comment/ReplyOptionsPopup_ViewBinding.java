/*
 * Binds ReplyOptionsPopup's three text views, routes their clicks to its onClick, and undoes this
 * in unbind. Each id is looked up in source, cast to TextView, stored on the target and also kept
 * in its own field here. Those fields let unbind null the target's fields and remove every
 * listener. Clicks pass through DebouncingOnClickListener, and a second unbind throws.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ReplyOptionsPopup_ViewBinding implements Unbinder {
    private ReplyOptionsPopup target;

    private View deleteView;
    private View reportView;
    private View cancelView;

    @UiThread
    public ReplyOptionsPopup_ViewBinding(ReplyOptionsPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the inflated layout; the quoted text only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.dAsi, "field 'fbf9u' and method 'fbpfx'");
        target.deleteButton = Utils.castView(view, R.id.dAsi, "field 'fbf9u'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfDf, "field 'fci4z' and method 'fbpfx'");
        target.reportButton = Utils.castView(view, R.id.dfDf, "field 'fci4z'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhhe, "field 'fazqw' and method 'fbpfx'");
        target.cancelButton = Utils.castView(view, R.id.dhhe, "field 'fazqw'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReplyOptionsPopup target = this.target;
        // target is nulled just below, so this guard makes a second unbind fail instead of
        // touching fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteButton = null;
        target.reportButton = null;
        target.cancelButton = null;

        // Clearing the listeners releases the popup references held by the anonymous listeners.
        deleteView.setOnClickListener(null);
        deleteView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
