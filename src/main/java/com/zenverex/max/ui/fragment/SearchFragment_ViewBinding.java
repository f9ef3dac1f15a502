/*
 * Binds SearchFragment's view fields by ID from the inflated layout and routes clear button clicks
 * to onClearClick through a debouncing listener. Each lookup uses ButterKnife's required variants,
 * which throw if a view is missing or has the wrong type. unbind nulls every field and removes the
 * click listener, so the fragment no longer references the views.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.view.CustomViewPager;
import com.zenverex.max.view.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;
    /**
     * Keeps the clear button view so unbind can remove its click listener after the fragment field
     * has been nulled.
     */
    private View view2131362507;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;
        target.historyTagLayout = Utils.findRequiredViewAsType(source, R.id.dczB, "", TagFlowLayout.class);
        target.historyHeader = Utils.findRequiredViewAsType(source, R.id.dAHl, "", LinearLayout.class);
        target.historyFooter = Utils.findRequiredViewAsType(source , R.id.dByL, "", LinearLayout.class);
        target.historyLabel = Utils.findRequiredViewAsType(source , R.id.dezm, "", TextView.class);
        target.historyTitle = Utils.findRequiredViewAsType(source, R.id.dBku, "", TextView.class);
        target.expandArrow = Utils.findRequiredViewAsType(source, R.id.dafi, "field 'faj23'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dCMT, "", TabLayout.class);
        View view;
        // The clear button is looked up once as a plain View, so the same object becomes both the
        // cast field and the click target.
        view = Utils.findRequiredView(source, R.id.dEBB, "field 'fasel' and method 'fbhyj'");
        target.clearButton = Utils.castView(view, R.id.dEBB, "field 'fasel'", IconView.class);
        view2131362507 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run onClearClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick(p0);
            }
        });
        target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.dfHe, "", IconView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dfbG, "", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second call throws because the first call nulls target.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.historyTagLayout = null;
        target.historyHeader = null;
        target.historyFooter = null;
        target.historyLabel = null;
        target.historyTitle = null;
        target.expandArrow = null;
        target.tabLayout = null;
        target.clearButton = null;
        target.badgeIcon = null;
        target.viewPager = null;
        // The listener is removed so the button no longer calls into the fragment after unbinding.
        view2131362507.setOnClickListener(null);
        view2131362507 = null;
    }
}
