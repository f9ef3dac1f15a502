/*
 * Wires ThemeSelectActivity's thirteen bound view fields to the ids in its layout and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks each view up with
 * findRequiredViewAsType, which throws if the id is absent from the source view or the view has a
 * different type, so the layout must hold every id. unbind nulls every field and may run only
 * once.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class ThemeSelectActivity_ViewBinding implements Unbinder {
    private ThemeSelectActivity target;

    @UiThread
    public ThemeSelectActivity_ViewBinding(ThemeSelectActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeSelectActivity target = this.target;
        // Calling unbind a second time fails here, since target was already set to null.
        if (target == null) {
            throw new IllegalStateException("");
        } else {
            // Nulling target first marks the binding as used; clearing each field then drops the
            // activity's references to its views.
            this.target = null;
            target.option0Label = null;
            target.option1Label = null;
            target.option0Image = null;
            target.option1Image = null;
            target.backButton = null;
            target.titleView = null;
            target.option0Layout = null;
            target.option1Layout = null;
            target.option2Layout = null;
            target.option2Label = null;
            target.option2Image = null;
            target.themeList = null;
            target.emptyView = null;
            return;
        }
    }

    @UiThread
    public ThemeSelectActivity_ViewBinding(ThemeSelectActivity target2, View source) {
        this.target = target2;
        // Each id here must match the one in the activity's @BindView annotation for that field,
        // or the field gets the wrong view or the lookup fails.
        target2.option0Label = Utils.findRequiredViewAsType(source, R.id.dcXG, "", TextView.class);
        target2.option1Label = Utils.findRequiredViewAsType(source, R.id.dfnV, "", TextView.class);
        target2.option0Image = Utils.findRequiredViewAsType(source, R.id.dgUE, "", IconView.class);
        target2.option1Image = Utils.findRequiredViewAsType(source, R.id.dhqF, "", IconView.class);
        target2.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", IconView.class);
        target2.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
        target2.option0Layout = Utils.findRequiredViewAsType(source, R.id.dDus, "", LinearLayout.class);
        target2.option1Layout = Utils.findRequiredViewAsType(source, R.id.dgNv, "", LinearLayout.class);
        target2.option2Layout = Utils.findRequiredViewAsType(source, R.id.dFEa, "", LinearLayout.class);
        target2.option2Label = Utils.findRequiredViewAsType(source, R.id.dBmp, "", TextView.class);
        target2.option2Image = Utils.findRequiredViewAsType(source, R.id.dffn, "", IconView.class);
        // The view under this id must be a RecyclerView, and the one under ddgV a LinearLayout, or
        // findRequiredViewAsType throws.
        target2.themeList = Utils.findRequiredViewAsType(source, R.id.dEGm, "", RecyclerView.class);
        target2.emptyView = Utils.findRequiredViewAsType(source, R.id.ddgV, "", LinearLayout.class);
    }
}
