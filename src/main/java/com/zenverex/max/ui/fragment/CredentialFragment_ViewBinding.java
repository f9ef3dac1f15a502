/*
 * Connects CredentialFragment's four TextView fields to views found by id under an inflated root,
 * and later clears them. The constructor looks up each view and casts it to TextView. unbind drops
 * the target reference and nulls the same fields, and it may run only once.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class CredentialFragment_ViewBinding implements Unbinder {
    private CredentialFragment target;

    @UiThread
    public CredentialFragment_ViewBinding(CredentialFragment target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view is not a TextView; the string only
        // adds detail to that exception's message.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.daaa, "", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.daAn, "", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.daaU, "", TextView.class);
        target.tv_context4 = Utils.findRequiredViewAsType(source, R.id.dabD, "field 'tv_context4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CredentialFragment target = this.target;
        // A second call throws, because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.infoText = null;
        target.noteText = null;
        target.tv_context4 = null;
    }
}
