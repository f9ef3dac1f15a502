/*
 * Looks up the four views FaqFragment uses in its inflated layout, assigns them to its fields, and
 * wires the tip text view's click to onFeedbackClick. unbind reverses this by clearing those
 * fields and the click listener. It may be called only once: a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;

public class FaqFragment_ViewBinding implements Unbinder {
    private FaqFragment target;

    private View sourceView;

    @UiThread
    public FaqFragment_ViewBinding(final FaqFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dFzO, "", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
        target.faqRecyclerView = Utils.findRequiredViewAsType(source, R.id.dCSn, "", RecyclerView.class);

        sourceView = Utils.findRequiredView(source, R.id.dgfO, "");
        target.emptyTipView = Utils.castView(sourceView, R.id.dgfO, "", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not start
        // the feedback page twice.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaqFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind call fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.loadingLayout = null;
        target.faqRecyclerView = null;
        target.emptyTipView = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
