/*
 * Connects MovieGridFragment's view fields to an inflated layout, checking each view by id and
 * type. It also routes clicks on the retry button to onRetryClick through a debouncing listener.
 * The retry view is kept so unbind can detach that listener. unbind nulls every field it set and
 * may run only once; a second call throws.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.FeedRecyclerView;

public class MovieGridFragment_ViewBinding implements Unbinder {
    private MovieGridFragment target;
    private View retryView;

    @UiThread
    public MovieGridFragment_ViewBinding(final MovieGridFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", FeedRecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
        // The retry view serves both as the retryButton field and as the click source, so it is
        // fetched once and then cast.
        View view = Utils.findRequiredView(source, R.id.dCKp, "field 'fbvni' and method 'fbjj4'");
        target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        this.retryView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps starts only
        // one retry load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls onRetryClick on the fragment captured when binding.
                target.onRetryClick();
            }
        });
        // Looked up after the click listener is set, so a missing banner id fails only after the
        // retry view is already wired.
        target.upgradeBanner = Utils.findRequiredViewAsType(source, R.id.dfom, "", LinearLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dBMs, "field 'fbo44'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dbYg, "field 'fazag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieGridFragment target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second call fall through to the exception
            // below.
            this.target = null;
            target.refreshLayout = null;
            target.gridView = null;
            target.loadingView = null;
            target.retryButton = null;
            target.upgradeBanner = null;
            target.subtitleText = null;
            target.titleText = null;
            // Removes the click listener so the retry view no longer calls back into the fragment
            // after unbinding.
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
