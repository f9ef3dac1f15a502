/*
 * Connects LoginPopup's views to its fields and click handler. The constructor finds each required
 * id in the inflated view and casts it into the matching field. For the six clickable ids it
 * installs a debouncing listener that calls onButtonClick, and keeps those views so unbind can
 * remove the listeners. unbind may run only once: it drops the target, clears the popup's view
 * fields and detaches every listener.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class LoginPopup_ViewBinding implements Unbinder {

    private LoginPopup target;
    private View facebookButtonView;
    private View googleButtonView;
    private View optionOneView;
    private View optionTwoView;
    private View linkView;
    private View closeView;

    /**
     * findRequiredView throws IllegalStateException with the given description when an id is
     * missing, so every layout the popup inflates must hold all these ids.
     */
    @UiThread
    public LoginPopup_ViewBinding(final LoginPopup target, View view) {
        this.target = target;

        View view1 = Utils.findRequiredView(view, R.id.dehk, "field 'fai6o' and method 'fbpfx'");
        target.facebookButton = Utils.castView(view1, R.id.dehk, "", TextView.class);
        facebookButtonView = view1;
        // The debouncing listener ignores clicks that arrive before it is re-enabled on the next
        // main-thread post, so a quick double tap calls onButtonClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.dCqv, "");
        target.googleButton = Utils.castView(view2, R.id.dCqv, "", TextView.class);
        googleButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.dguk, "field 'fberr' and method 'fbpfx'");
        target.optionOneButton = Utils.castView(view3, R.id.dguk, "field 'fberr'", TextView.class);
        optionOneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.dAeX, "");
        target.optionTwoButton = Utils.castView(view4, R.id.dAeX, "", TextView.class);
        optionTwoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.daCF, "field 'fap7s' and method 'fbpfx'");
        target.linkButton = Utils.castView(view5, R.id.daCF, "", TextView.class);
        linkView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        // Display-only views are looked up and cast in one step and get no listener.
        target.termsText = Utils.findRequiredViewAsType(view, R.id.dfMc, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.ddTA, "field 'fb360'", TextView.class);
        target.iconOne = Utils.findRequiredViewAsType(view, R.id.daSt, "", IconView.class);
        target.iconTwo = Utils.findRequiredViewAsType(view, R.id.dbCS, "field 'fcipe'", IconView.class);
        target.iconThree = Utils.findRequiredViewAsType(view, R.id.ddBt, "", IconView.class);
        target.iconFour = Utils.findRequiredViewAsType(view, R.id.dBIQ, "field 'fao08'", IconView.class);

        // The close id has no field in the popup; only its listener is set, and the view is kept
        // so unbind can clear it.
        View view6 = Utils.findRequiredView(view, R.id.dhSW, "");
        closeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    /**
     * A second call throws because target is already null; target is cleared before the other
     * references are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.facebookButton = null;
        target.googleButton = null;
        target.optionOneButton = null;
        target.optionTwoButton = null;
        target.linkButton = null;
        target.termsText = null;
        target.titleText = null;
        target.iconOne = null;
        target.iconTwo = null;
        target.iconThree = null;
        target.iconFour = null;

        // Removing the listeners drops the views' references to the popup, which the anonymous
        // listeners hold through the captured target.
        facebookButtonView.setOnClickListener(null);
        facebookButtonView = null;
        googleButtonView.setOnClickListener(null);
        googleButtonView = null;
        optionOneView.setOnClickListener(null);
        optionOneView = null;
        optionTwoView.setOnClickListener(null);
        optionTwoView = null;
        linkView.setOnClickListener(null);
        linkView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
