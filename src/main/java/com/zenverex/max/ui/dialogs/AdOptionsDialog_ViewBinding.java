/*
 * Binds AdOptionsDialog's eighteen view fields by ID from a root view and sets them all back to
 * null in unbind, following the ButterKnife Unbinder pattern. No click listeners are attached
 * here; the dialog attaches its own in setupPanel and onCreate. The dialog's layout must contain
 * every ID, because each lookup is a required one.
 */
package com.zenverex.max.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class AdOptionsDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields were filled. It is null after unbind, which is how a second unbind
     * is detected.
     */
    private AdOptionsDialog target;

    /**
     * Searches the window's decor view, so the dialog's content view must already be set or the
     * required lookups fail.
     */
    @UiThread
    public AdOptionsDialog_ViewBinding(AdOptionsDialog adOptionsDialog) {
        this(adOptionsDialog, adOptionsDialog.getWindow().getDecorView());
    }

    /**
     * Each call throws IllegalStateException if the ID is missing or the view is not of the given
     * class. The string argument only goes into that error message.
     */
    @UiThread
    public AdOptionsDialog_ViewBinding(AdOptionsDialog adOptionsDialog, View view) {
        this.target = adOptionsDialog;
        adOptionsDialog.optionA = Utils.findRequiredViewAsType(view, R.id.dBBv, "field 'fark4'", LinearLayout.class);
        adOptionsDialog.freeHint = Utils.findRequiredViewAsType(view, R.id.dFVT, "", TextView.class);
        adOptionsDialog.hintText = Utils.findRequiredViewAsType(view, R.id.daJf, "field 'facp3'", TextView.class);
        adOptionsDialog.optionC = Utils.findRequiredViewAsType(view, R.id.dGkN, "", LinearLayout.class);
        adOptionsDialog.dailyHint = Utils.findRequiredViewAsType(view, R.id.ddAr, "", TextView.class);
        adOptionsDialog.headerText = Utils.findRequiredViewAsType(view, R.id.dEly, "", TextView.class);
        adOptionsDialog.optionD = Utils.findRequiredViewAsType(view, R.id.dAMQ, "", LinearLayout.class);
        adOptionsDialog.weeklyHint = Utils.findRequiredViewAsType(view, R.id.dBDz, "", TextView.class);
        adOptionsDialog.bodyText = Utils.findRequiredViewAsType(view, R.id.dCnb, "", TextView.class);
        adOptionsDialog.optionB = Utils.findRequiredViewAsType(view, R.id.dCrG, "", LinearLayout.class);
        adOptionsDialog.statusText = Utils.findRequiredViewAsType(view, R.id.dFFX, "field 'fayga'", TextView.class);
        adOptionsDialog.statusIcon = Utils.findRequiredViewAsType(view, R.id.dcVg, "", IconView.class);
        adOptionsDialog.iconC = Utils.findRequiredViewAsType(view, R.id.ddSr, "field 'fasb0'", IconView.class);
        adOptionsDialog.iconB = Utils.findRequiredViewAsType(view, R.id.dBUa, "field 'fasas'", IconView.class);
        adOptionsDialog.iconD = Utils.findRequiredViewAsType(view, R.id.ddtL, "field 'fasa8'", IconView.class);
        adOptionsDialog.contentPanel = Utils.findRequiredViewAsType(view, R.id.dGCG, "field 'fackr'", LinearLayout.class);
        adOptionsDialog.adContainer = Utils.findRequiredViewAsType(view, R.id.dfjs, "", RelativeLayout.class);
        adOptionsDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.dfrZ, "field 'fais8'", ImageView.class);
    }

    /**
     * Throws on a second call. Otherwise it nulls every bound field, so the dialog stops
     * referencing its views; after that, the dialog's onAdLoaded null check sees null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdOptionsDialog adOptionsDialog = this.target;
        if (adOptionsDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        adOptionsDialog.optionA = null;
        adOptionsDialog.freeHint = null;
        adOptionsDialog.hintText = null;
        adOptionsDialog.optionC = null;
        adOptionsDialog.dailyHint = null;
        adOptionsDialog.headerText = null;
        adOptionsDialog.optionD = null;
        adOptionsDialog.weeklyHint = null;
        adOptionsDialog.bodyText = null;
        adOptionsDialog.optionB = null;
        adOptionsDialog.statusText = null;
        adOptionsDialog.statusIcon = null;
        adOptionsDialog.iconC = null;
        adOptionsDialog.iconB = null;
        adOptionsDialog.iconD = null;
        adOptionsDialog.contentPanel = null;
        adOptionsDialog.adContainer = null;
        adOptionsDialog.closeButton = null;
    }
}
