/*
 * Connects CoverDialog's view fields and click handlers to the views in its layout. The title text
 * and blink image are only looked up. The confirm button and the cover image both call onCtaClick,
 * and a third view calls onCloseClick. Every lookup is required, so binding fails when the layout
 * lacks an id or the view has the wrong type. The three clicked views are kept here so that unbind
 * can detach their listeners.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

/**
 * Binds CoverDialog's views and click handlers from its layout. unbind() reverses this and may run
 * only once.
 */
public class CoverDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding has already been cleared.
     */
    private CoverDialog target;

    private View confirmButtonView;

    private View coverImageView;

    private View infoView;

    @UiThread
    public CoverDialog_ViewBinding(CoverDialog target) {
        // Looks views up in the window's decor view, so it must run after the dialog's content
        // view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoverDialog_ViewBinding(final CoverDialog target, View source) {
        this.target = target;

        View view;
        // The quoted text is only the description used in the error message when the lookup fails.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDLi, "field 'fbvpo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dcSW, "field 'fa3fn' and method 'fakbf'");
        target.confirmButton = Utils.castView(view, R.id.dcSW, "field 'fa3fn'", Button.class);
        confirmButtonView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCtaClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBdg, "field 'fa5in' and method 'fakbf'");
        target.coverImage = Utils.castView(view, R.id.dBdg, "field 'fa5in'", ImageView.class);
        coverImageView = view;
        // Has the same handler as the confirm button; onCtaClick receives the view, which is how
        // the two can be told apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCtaClick(v);
            }
        });
        target.blinkImage = Utils.findRequiredViewAsType(source, R.id.dBah, "field 'fb13a'", ImageView.class);
        // No field is assigned for this view; it is kept only so that its listener can be removed.
        view = Utils.findRequiredView(source, R.id.dFRV, "method 'fbonj'");
        infoView = view;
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
        CoverDialog target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.confirmButton = null;
        target.coverImage = null;
        target.blinkImage = null;

        // Removing the listeners drops the anonymous handlers' reference to the dialog, so the
        // views no longer keep it reachable.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        coverImageView.setOnClickListener(null);
        coverImageView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}
