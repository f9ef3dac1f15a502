/*
 * Binds TopicFragment's four view fields to views found by id under the given root, wires the
 * retry button's click to onRetryClick, and undoes both in unbind. The findRequired calls throw if
 * a view is missing or of the wrong type, so the layout must contain every id used here.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    /**
     * The retry button, kept so unbind can remove its click listener.
     */
    private View sourceView;

    @UiThread
    public TopicFragment_ViewBinding(final TopicFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dape, "field 'fanif'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");

        target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);

        sourceView = view;

        // The debouncing listener ignores rapid repeated clicks, so one tap starts one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicFragment target = this.target;
        // A second unbind throws; target is cleared before the fields so that check catches any
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.retryButton = null;
        target.refreshLayout = null;
        target.loadingLayout = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
