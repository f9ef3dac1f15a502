/*
 * Connects ChooseListFragment to its layout: the constructor looks up four views by id and assigns
 * them to the fragment's fields, and routes clicks on dCKp to reload through a debouncing
 * listener. unbind reverses this, nulling those fields and removing the click listener.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class ChooseListFragment_ViewBinding implements Unbinder {
    private ChooseListFragment target;

    private View reloadButton;

    @UiThread
    public ChooseListFragment_ViewBinding(ChooseListFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
        target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dDKc, "", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.dAsi, "", TextView.class);
        target.editBar = Utils.findRequiredViewAsType(source, R.id.dggh, "", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dCKp, "method 'fbjj4'");
        // The reload view is kept so unbind can remove its listener.
        reloadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseListFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.selectAllButton = null;
        target.confirmButton = null;
        target.editBar = null;

        reloadButton.setOnClickListener(null);
        reloadButton = null;
    }
}
