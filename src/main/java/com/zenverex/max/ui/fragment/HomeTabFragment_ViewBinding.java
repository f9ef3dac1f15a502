/*
 * Binds seven views of HomeTabFragment by id under the given root: a TabLayout, a ViewPager,
 * loading and retry layouts, a Button and two IconViews. unbind nulls all seven fields again. This
 * class attaches no click listeners, so it holds nothing but the target reference.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class HomeTabFragment_ViewBinding implements Unbinder {
    private HomeTabFragment target;

    @UiThread
    public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", ViewPager.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcLI, "", FrameLayout.class);
        // The description strings only appear in the exception text thrown when a view is missing
        // or has the wrong type; empty ones make that text less specific.
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
        target.filterButton = Utils.findRequiredViewAsType(source, R.id.ddgn, "field 'fa2s3'", IconView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.datV, "field 'faor8'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabFragment target = this.target;
        // Guards against a double unbind: target is nulled right after this check, so a repeat
        // call finds it null and throws instead of touching fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.loadingLayout = null;
        target.retryLayout = null;
        target.retryButton = null;
        target.filterButton = null;
        target.titleBar = null;
    }
}
