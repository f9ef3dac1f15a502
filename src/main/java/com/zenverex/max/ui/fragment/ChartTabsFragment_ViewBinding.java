/*
 * Connects ChartTabsFragment's five annotated view fields to views in an inflated layout, looked
 * up by resource id and checked by type. unbind clears them again and may run only once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;

public class ChartTabsFragment_ViewBinding implements Unbinder {
    private ChartTabsFragment target;

    @UiThread
    public ChartTabsFragment_ViewBinding(ChartTabsFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", ViewPager.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.dcLI, "", FrameLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dHLI, "", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.dgtH, "", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartTabsFragment target = this.target;
        // Clearing target first makes a second unbind call reach the IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.contentContainer = null;
            target.titleText = null;
            target.backButton = null;
            return;
        }
        throw new IllegalStateException("");
    }
}
