/*
 * Wires HotwordFragment's recycler, refresh layout, loading view and reload button to views found
 * by id under the given root. It also sends taps on the reload button to onReloadClick. unbind
 * nulls those fields and removes the click listener; clickView is kept only so it can be detached
 * then. unbind may run at most once.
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

public class HotwordFragment_ViewBinding implements Unbinder {
    private HotwordFragment target;
    private View clickView;

    @UiThread
    public HotwordFragment_ViewBinding(final HotwordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dape, "field 'fanif'", RecyclerView.class);
        // Looked up as a plain View first, so the same instance can be cast into reloadButton and
        // also kept in clickView for unbind.
        View view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
        target.reloadButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        clickView = view;
        // Butter Knife's debouncing listener drops taps that arrive before the main thread has
        // handled the one just accepted, so a fast double tap starts one reload.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotwordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.reloadButton = null;
        target.refreshLayout = null;
        target.loadingView = null;
        // Detaching the listener ends the anonymous class's hold on the fragment after unbind.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
