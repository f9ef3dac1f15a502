/*
 * Binds the profile fragment's views by id and later clears them. The constructor finds each view
 * in the source view and assigns it to the matching field, and findRequiredViewAsType throws when
 * a view is missing or of the wrong type. unbind nulls the same fields, and the avatar row is left
 * for the fragment to find itself.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.view.AvatarImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private EditProfileFragment target;

    @UiThread
    public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
        this.target = target;

        // The string argument only describes the field in the error raised when the view is
        // missing.
        target.nameRow = Utils.findRequiredViewAsType(source, R.id.dAcP, "field 'fapip'", LinearLayout.class);
        target.genderRow = Utils.findRequiredViewAsType(source, R.id.deyg, "", LinearLayout.class);
        target.phoneRow = Utils.findRequiredViewAsType(source, R.id.dHJW, "", LinearLayout.class);
        target.birthdayRow = Utils.findRequiredViewAsType(source, R.id.dGZX, "", LinearLayout.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.dDJi, "", AvatarImageView.class);
        target.birthdayText = Utils.findRequiredViewAsType(source, R.id.dGVi, "", TextView.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.dEPJ, "field 'fbsec'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.dfix, "field 'faczz'", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.dccv, "field 'fa2u3'", TextView.class);
        target.exitButton = Utils.findRequiredViewAsType(source, R.id.dBBF, "", TextView.class);
        target.deleteAccountButton = Utils.findRequiredViewAsType(source, R.id.dBGH, "", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.daCI, "", TextView.class);
        target.avatarLabel = Utils.findRequiredViewAsType(source, R.id.dApY, "", TextView.class);
        target.nameLabel = Utils.findRequiredViewAsType(source, R.id.daUw, "field 'fb2f8'", TextView.class);
        target.genderLabel = Utils.findRequiredViewAsType(source, R.id.dhSe, "", TextView.class);
        target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.dcJH, "", TextView.class);
        target.emailLabel = Utils.findRequiredViewAsType(source, R.id.dHlP, "", TextView.class);
        target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.dcwB, "field 'fayfl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileFragment target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call fails
        // the check above.
        this.target = null;

        target.nameRow = null;
        target.genderRow = null;
        target.phoneRow = null;
        target.birthdayRow = null;
        target.avatarView = null;
        target.birthdayText = null;
        target.genderText = null;
        target.nameText = null;
        target.emailText = null;
        target.exitButton = null;
        target.deleteAccountButton = null;
        target.phoneText = null;
        target.avatarLabel = null;
        target.nameLabel = null;
        target.genderLabel = null;
        target.birthdayLabel = null;
        target.emailLabel = null;
        target.phoneLabel = null;
    }
}
