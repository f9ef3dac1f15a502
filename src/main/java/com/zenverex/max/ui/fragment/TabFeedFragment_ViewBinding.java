/*
 * Binds the TabFeedFragment layout's views into the fragment's fields and connects the retry
 * button to onRetry. ButterKnife's findRequiredView lookups throw if an id is missing from the
 * source view. unbind reverses the binding and throws if it is called a second time.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.FeedRecyclerView;

public class TabFeedFragment_ViewBinding implements Unbinder {
    private TabFeedFragment target;
    private View retryView;

    @UiThread
    public TabFeedFragment_ViewBinding(final TabFeedFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", FeedRecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
        view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
        target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        // Keeps its own reference to the retry button so unbind can detach the click listener
        // after the fragment's fields have been cleared.
        retryView = view;
        // The debouncing listener ignores taps that arrive before the previous click has been
        // handled, so a quick double tap calls onRetry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dfGL, "", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of running
        // again.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.retryButton = null;
        target.rootLayout = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
