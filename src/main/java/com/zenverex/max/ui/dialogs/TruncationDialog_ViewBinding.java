/*
 * Binds TruncationDialog's six view fields and attaches debouncing click listeners to four views.
 * All four listeners forward to onActionClick, which picks the action by view ID. The four click
 * targets are kept in fields so unbind can detach their listeners after nulling the dialog's
 * fields.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class TruncationDialog_ViewBinding implements Unbinder {

    private TruncationDialog target;
    /**
     * The four clicked views, held only so unbind can remove their listeners.
     */
    private View headerPanelView;
    private View confirmView;
    private View deleteView;
    private View cancelView;

    @UiThread
    public TruncationDialog_ViewBinding(TruncationDialog dialog) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public TruncationDialog_ViewBinding(TruncationDialog dialog, View root) {
        this.target = dialog;

        dialog.messageView = Utils.findRequiredViewAsType(root, R.id.dbju, "field 'fbooc'", TextView.class);

        // The header panel is looked up once and used both as the bound field and as the click
        // target.
        View headerPanel = Utils.findRequiredView(root, R.id.darY, "");
        dialog.headerPanel = Utils.castView(headerPanel, R.id.darY, "", LinearLayout.class);
        headerPanelView = headerPanel;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap cannot call onCancel or onDelete twice.
        headerPanel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onActionClick(v);
            }
        });

        View extraPanel = Utils.findRequiredView(root, R.id.dGzw, "");
        dialog.extraPanel = Utils.castView(extraPanel, R.id.dGzw, "", LinearLayout.class);
        confirmView = extraPanel;
        extraPanel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onActionClick(v);
            }
        });

        dialog.titleText = Utils.findRequiredViewAsType(root, R.id.dFUY, "", TextView.class);
        dialog.subtitleText = Utils.findRequiredViewAsType(root, R.id.dCHK, "", TextView.class);
        dialog.footerText = Utils.findRequiredViewAsType(root, R.id.dgAu, "", TextView.class);

        // The delete and cancel views have no dialog field; they exist here only to route clicks.
        deleteView = Utils.findRequiredView(root, R.id.dfpG, "");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onActionClick(v);
            }
        });

        cancelView = Utils.findRequiredView(root, R.id.dbaq, "");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onActionClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The first call clears target, the six fields and
     * the four listeners, in that order.
     */
    @Override
    @CallSuper
    public void unbind() {
        TruncationDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.messageView = null;
        t.headerPanel = null;
        t.extraPanel = null;
        t.titleText = null;
        t.subtitleText = null;
        t.footerText = null;

        headerPanelView.setOnClickListener(null);
        headerPanelView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
