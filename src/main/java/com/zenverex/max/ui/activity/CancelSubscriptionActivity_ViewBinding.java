/*
 * Connects CancelSubscriptionActivity's annotated fields to its views for ButterKnife: the
 * constructors look up each of the 24 views by id and assign them into the activity, and unbind
 * releases them. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root. After unbind the binder keeps no target, so a second
 * call fails.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

/**
 * The target field holds the bound activity only until unbind, and its null state marks the binder
 * as already released.
 */
public class CancelSubscriptionActivity_ViewBinding implements Unbinder {
    private CancelSubscriptionActivity target;

    @UiThread
    public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.dgBi, "", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.ddTA, "", TextView.class);
        target.reasonOne = Utils.findRequiredViewAsType(source, R.id.dCXe, "", IconView.class);
        target.reasonTwo = Utils.findRequiredViewAsType(source, R.id.dCWz, "", IconView.class);
        target.reasonThree = Utils.findRequiredViewAsType(source, R.id.dCxn, "", IconView.class);
        target.reasonFour = Utils.findRequiredViewAsType(source, R.id.dCwO, "", IconView.class);
        target.reasonFive = Utils.findRequiredViewAsType(source, R.id.dCWa, "", IconView.class);
        target.reasonSix = Utils.findRequiredViewAsType(source, R.id.dCVo, "", IconView.class);
        target.reasonSeven = Utils.findRequiredViewAsType(source, R.id.dCwE, "", IconView.class);
        target.reasonEight = Utils.findRequiredViewAsType(source, R.id.dCVA, "", IconView.class);
        target.inputContainer = Utils.findRequiredViewAsType(source, R.id.dHFS, "", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dGXK, "", TextView.class);
        target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.dFRN, "", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.dcww, "", TextView.class);
        target.countText = Utils.findRequiredViewAsType(source, R.id.dhcY, "", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.dbMD, "", ScrollView.class);
        target.labelSix = Utils.findRequiredViewAsType(source, R.id.ddfL, "", TextView.class);
        target.labelFour = Utils.findRequiredViewAsType(source, R.id.ddFB, "", TextView.class);
        target.labelSeven = Utils.findRequiredViewAsType(source, R.id.ddFp, "", TextView.class);
        target.labelTen = Utils.findRequiredViewAsType(source, R.id.dddX, "", TextView.class);
        target.labelFive = Utils.findRequiredViewAsType(source, R.id.ddDP, "", TextView.class);
        target.labelEight = Utils.findRequiredViewAsType(source, R.id.ddeM, "", TextView.class);
        target.labelNine = Utils.findRequiredViewAsType(source, R.id.ddeY, "", TextView.class);
        target.labelThree = Utils.findRequiredViewAsType(source, R.id.dddi, "", TextView.class);
    }

    /**
     * Throws IllegalStateException if the binder was already unbound. Otherwise it clears target
     * first, then nulls every view field so the activity holds no view references afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        CancelSubscriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.backButton = null;
        target.headerText = null;
        target.reasonOne = null;
        target.reasonTwo = null;
        target.reasonThree = null;
        target.reasonFour = null;
        target.reasonFive = null;
        target.reasonSix = null;
        target.reasonSeven = null;
        target.reasonEight = null;
        target.inputContainer = null;
        target.titleText = null;
        target.feedbackInput = null;
        target.submitButton = null;
        target.countText = null;
        target.scrollView = null;
        target.labelSix = null;
        target.labelFour = null;
        target.labelSeven = null;
        target.labelTen = null;
        target.labelFive = null;
        target.labelEight = null;
        target.labelNine = null;
        target.labelThree = null;
    }
}
