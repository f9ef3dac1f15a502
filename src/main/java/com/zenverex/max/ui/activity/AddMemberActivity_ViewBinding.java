/*
 * ButterKnife binding for AddMemberActivity. The constructor finds the three required views and
 * two buttons under source and stores the views in the activity's fields. Both buttons are routed
 * to onButtonClick through DebouncingOnClickListener. unbind clears those fields and listeners and
 * may run once; a second call throws.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;

    private View backButton;
    private View addButton;

    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all three ids.
        target.inputField = Utils.findRequiredViewAsType(source, R.id.dFyY, "", EditText.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.dhLI, "field 'faps4'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dgBi, "");
        backButton = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dEHA, "");
        addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so the null check above turns any later unbind into an
        // IllegalStateException.
        this.target = null;

        target.inputField = null;
        target.descriptionView = null;
        target.tipsView = null;

        // The button references exist only so their listeners can be detached here.
        backButton.setOnClickListener(null);
        backButton = null;
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
