/*
 * Connects BannerDialog's annotated view fields and click handlers to views found under the
 * dialog's decor view, following the ButterKnife Unbinder form. The constructor fills each view
 * field and attaches debouncing click listeners for confirm and close. It keeps both clickable
 * views so that unbind can detach their listeners. unbind clears every field and listener once; a
 * second call throws IllegalStateException.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.ui.widget.coverflow.CoverFlowView;

public class BannerDialog_ViewBinding implements Unbinder {
    private BannerDialog target;

    private View confirmView;
    private View closeView;

    @UiThread
    public BannerDialog_ViewBinding(BannerDialog target) {
        // Searches the whole window, so this must run after the dialog's content view is set, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDialog_ViewBinding(final BannerDialog target, View source) {
        this.target = target;

        View view;
        target.logoImage = Utils.findRequiredViewAsType(source, R.id.dEnp, "", IconView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        target.skipText = Utils.findRequiredViewAsType(source, R.id.dhwY, "field 'faac0'", TextView.class);
        target.bannerCarousel = Utils.findRequiredViewAsType(source, R.id.dgnc, "", CoverFlowView.class);
        // The confirm view is both a field of the dialog and a click target, so it is looked up
        // once, cast to Button and kept for unbind.
        view = Utils.findRequiredView(source, R.id.dgSE, "");
        target.confirmButton = Utils.castView(view, R.id.dgSE, "", Button.class);
        this.confirmView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not open the link twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        // The close view has no field on the dialog. It only drives onCloseClick and is kept here
        // so that its listener can be removed.
        view = Utils.findRequiredView(source, R.id.dfrZ, "method 'fbhb3'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDialog target = this.target;
        // Clearing target first makes any later unbind fail fast instead of touching views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.logoImage = null;
        target.titleText = null;
        target.descText = null;
        target.skipText = null;
        target.bannerCarousel = null;
        target.confirmButton = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
