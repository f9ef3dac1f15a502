/*
 * Looks up the five views TabPageFragment needs, casts each to its field type, and assigns them to
 * the fragment. unbind nulls them again. No listeners are attached here; the retry click is set by
 * the fragment in initClick. Calling unbind a second time throws IllegalStateException, because
 * target is cleared on the first call.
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

public class TabPageFragment_ViewBinding implements Unbinder {
    private TabPageFragment target;

    @UiThread
    public TabPageFragment_ViewBinding(TabPageFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", ViewPager.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dcLI, "", FrameLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
        // Each lookup throws if its id is missing or the view has a different type, so the
        // fragment never receives a partial binding.
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.loadingView = null;
        target.contentLayout = null;
        target.retryButton = null;
    }
}
