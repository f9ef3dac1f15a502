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

public class CancelSubscriptionActivity_ViewBinding implements Unbinder {
    private CancelSubscriptionActivity target;

    @UiThread
    public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelSubscriptionActivity_ViewBinding(CancelSubscriptionActivity target, View source) {
        this.target = target;

        target.backButton = Utils.f(source, R.id.dgBi, "", ImageView.class);
        target.headerText = Utils.f(source, R.id.ddTA, "", TextView.class);
        target.reasonOne = Utils.f(source, R.id.dCXe, "", IconView.class);
        target.reasonTwo = Utils.f(source, R.id.dCWz, "", IconView.class);
        target.reasonThree = Utils.f(source, R.id.dCxn, "", IconView.class);
        target.reasonFour = Utils.f(source, R.id.dCwO, "", IconView.class);
        target.reasonFive = Utils.f(source, R.id.dCWa, "", IconView.class);
        target.reasonSix = Utils.f(source, R.id.dCVo, "", IconView.class);
        target.reasonSeven = Utils.f(source, R.id.dCwE, "", IconView.class);
        target.reasonEight = Utils.f(source, R.id.dCVA, "", IconView.class);
        target.inputContainer = Utils.f(source, R.id.dHFS, "", LinearLayout.class);
        target.titleText = Utils.f(source, R.id.dGXK, "", TextView.class);
        target.feedbackInput = Utils.f(source, R.id.dFRN, "", EditText.class);
        target.submitButton = Utils.f(source, R.id.dcww, "", TextView.class);
        target.countText = Utils.f(source, R.id.dhcY, "", TextView.class);
        target.scrollView = Utils.f(source, R.id.dbMD, "", ScrollView.class);
        target.labelSix = Utils.f(source, R.id.ddfL, "", TextView.class);
        target.labelFour = Utils.f(source, R.id.ddFB, "", TextView.class);
        target.labelSeven = Utils.f(source, R.id.ddFp, "", TextView.class);
        target.labelTen = Utils.f(source, R.id.dddX, "", TextView.class);
        target.labelFive = Utils.f(source, R.id.ddDP, "", TextView.class);
        target.labelEight = Utils.f(source, R.id.ddeM, "", TextView.class);
        target.labelNine = Utils.f(source, R.id.ddeY, "", TextView.class);
        target.labelThree = Utils.f(source, R.id.dddi, "", TextView.class);
    }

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
