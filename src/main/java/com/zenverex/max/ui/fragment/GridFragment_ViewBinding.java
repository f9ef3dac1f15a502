/*
 * Looks up GridFragment's four views by id, checks each against its expected type, and stores them
 * in the fragment's fields; unbind nulls those fields and can run only once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.FeedRecyclerView;

/**
 * 网格Fragment的ButterKnife绑定
 * 负责View的绑定逻辑
 */
public class GridFragment_ViewBinding implements Unbinder {
    private GridFragment target;

    /**
     * @param target GridFragment实例
     * @param source 源View
     */
    @UiThread
    public GridFragment_ViewBinding(GridFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes the lookup throw, so the layout must
        // contain all four ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'",
                FeedRecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.dcnd, "field 'fa89q'");
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.retryButton = null;
    }
}
