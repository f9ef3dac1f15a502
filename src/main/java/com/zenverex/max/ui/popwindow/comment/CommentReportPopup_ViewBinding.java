/*
 * Connects CommentReportPopup's annotated fields and its onClick to the views inside a given root
 * view, and releases them again. The constructor looks up each required id in source, casts the
 * view to the field's type and stores it on the target. The submit button and the cancel view also
 * get click listeners that forward to target.onClick. unbind clears those fields and listeners,
 * and can run only once per binding.
 */
package com.zenverex.max.ui.popwindow.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.ReasonRadioGroup;

public class CommentReportPopup_ViewBinding implements Unbinder {
    private CommentReportPopup target;

    private View submitView;
    private View cancelView;

    @UiThread
    public CommentReportPopup_ViewBinding(CommentReportPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted text is used only in that error message.
        target.reasonGroup = Utils.findRequiredViewAsType(source, R.id.dhUg, "field 'fapia'", ReasonRadioGroup.class);
        target.reasonRadio1 = Utils.findRequiredViewAsType(source, R.id.dDfF, "field 'fbz90'", RadioButton.class);
        target.reasonRadio3 = Utils.findRequiredViewAsType(source, R.id.dDfv, "field 'fbzxf'", RadioButton.class);
        target.reasonRadio2 = Utils.findRequiredViewAsType(source, R.id.dDfK, "field 'fbzxc'", RadioButton.class);
        target.reasonRadio4 = Utils.findRequiredViewAsType(source, R.id.dDED, "field 'fchly'", RadioButton.class);
        target.reasonRadio5 = Utils.findRequiredViewAsType(source, R.id.dDeT, "field 'fchkc'", RadioButton.class);
        target.reasonRadio6 = Utils.findRequiredViewAsType(source, R.id.dDEO, "field 'fch2v'", RadioButton.class);
        target.reasonRadio7 = Utils.findRequiredViewAsType(source, R.id.dDEg, "field 'fchhu'", RadioButton.class);
        target.contentInput = Utils.findRequiredViewAsType(source, R.id.dbJc, "field 'fa2co'", EditText.class);
        // The submit view is stored both in the target's field and in submitView, so unbind can
        // still remove its listener after clearing the field.
        view = Utils.findRequiredView(source, R.id.dcIw, "field 'fbgxk' and method 'fbpfx'");
        target.submitButton = Utils.castView(view, R.id.dcIw, "field 'fbgxk'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks, on any view that uses it, until a
        // posted message re-enables it, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dHgq, "field 'faopu'", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.dHgx, "field 'faoph'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.dbMD, "field 'fa4gy'", ScrollView.class);
        // The cancel view has no field on the target. It is looked up only to attach the listener
        // and is kept in cancelView for unbind.
        view = Utils.findRequiredView(source, R.id.dhSW, "method 'fbpfx'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReportPopup target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reasonGroup = null;
        target.reasonRadio1 = null;
        target.reasonRadio3 = null;
        target.reasonRadio2 = null;
        target.reasonRadio4 = null;
        target.reasonRadio5 = null;
        target.reasonRadio6 = null;
        target.reasonRadio7 = null;
        target.contentInput = null;
        target.submitButton = null;
        target.titleText = null;
        target.subtitleText = null;
        target.headerText = null;
        target.scrollView = null;

        // Removing the listeners drops the references to the popup held by the anonymous listener
        // classes.
        submitView.setOnClickListener(null);
        submitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
