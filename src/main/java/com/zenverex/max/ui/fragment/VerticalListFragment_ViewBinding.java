/*
 * Finds the fragment's views by resource id and assigns them to its fields, failing if a required
 * view is missing or of the wrong type. It also routes taps on the reload button to reload()
 * through a debouncing listener. unbind() clears those fields and the listener, and may run only
 * once per binding.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class VerticalListFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private VerticalListFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's own field has been nulled.
     */
    private View reloadButtonView;

    @UiThread
    public VerticalListFragment_ViewBinding(final VerticalListFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);

        target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");

        View view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");

        target.reloadButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        reloadButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps starts a single
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reload();
            }
        });


    }


    @CallSuper
    @Override
    public void unbind() {
        VerticalListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.reloadButton = null;

        // Removing the listener releases the fragment reference captured by the anonymous click
        // handler.
        reloadButtonView.setOnClickListener(null);
        reloadButtonView = null;
    }
}
