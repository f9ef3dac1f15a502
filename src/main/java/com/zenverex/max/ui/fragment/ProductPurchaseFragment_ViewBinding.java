/*
 * Connects ProductPurchaseFragment to its layout: dGTh is cast to ImageView into buyImage, and
 * dGTh, dhSW and dcMd each get a debouncing click listener that passes the clicked view to
 * onButtonClick, which picks the action by id. The three views are kept in fields so unbind can
 * remove their listeners later.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ProductPurchaseFragment_ViewBinding implements Unbinder {
    private ProductPurchaseFragment target;

    private View buyView;
    private View closeView;
    private View moreView;

    @UiThread
    public ProductPurchaseFragment_ViewBinding(ProductPurchaseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if that
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.dGTh, "");
        // The same view serves as the bound image field and as a click source, so tapping the
        // image leads into the purchase path.
        target.buyImage = Utils.castView(view, R.id.dGTh, "", ImageView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhSW, "");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcMd, "");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * Nulls target first so a second call throws, then clears buyImage and removes all three click
     * listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductPurchaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyImage = null;

        buyView.setOnClickListener(null);
        buyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
