/*
 * Binds SearchActivity's view fields by ID and routes clicks on the filter result text, the retry
 * button and the back arrow to onViewClick. The constructor fills each field on the activity;
 * unbind clears them and removes the three click listeners, and may run only once.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.widget.SearchEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View backClickView;

    private View retryClickView;

    private View searchResultClickView;

    /**
     * Looks up views in the activity's window decor view, so the layout must already be set when
     * this runs.
     */
    @UiThread public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if a view ID is missing or has another type, so
        // every bound ID must exist in the layout.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.dEuz, "", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.dGfv, "");
        target.searchResultText = Utils.castView(view, R.id.dGfv, "", TextView.class);
        searchResultClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap on retry starts one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.dhhe, "", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dape, "", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dCKp, "");
        target.retryButton = Utils.castView(view, R.id.dCKp, "", Button.class);
        retryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dcNV, "", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.daGP, "field 'fbyis' and method 'fayzu'");
        target.backView = Utils.castView(view, R.id.daGP, "field 'fbyis'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.dbWK, "", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dErq, "", TextView.class);
    }

    /**
     * A second call throws because target is cleared on the first; nulling the activity's fields
     * is what the null checks on refreshLayout, retryButton and searchEditText rely on.
     */
    @Override @CallSuper public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.searchResultText = null;
        target.cancelButton = null;
        target.recyclerView = null;
        target.retryButton = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
        target.backView = null;
        target.searchIcon = null;
        target.titleText = null;

        searchResultClickView.setOnClickListener(null);
        searchResultClickView = null;
        retryClickView.setOnClickListener(null);
        retryClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
