/*
 * ButterKnife binding for SearchListActivity's three header views. The constructor looks them up
 * under source with type checks and stores them on the activity. unbind clears them once and
 * throws if called again. The activity sets its own listeners in onCreate, so this binding keeps
 * no view references.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class SearchListActivity_ViewBinding implements Unbinder {
    private SearchListActivity target;
    
    @UiThread
    public SearchListActivity_ViewBinding(SearchListActivity target) {
        // With no explicit root, the lookup runs under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
        this.target = target;
        
        // Each lookup throws if the id is missing or has another view type, so the layout must
        // contain all three.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.dbbb, "", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SearchListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("");
        }
        // Clearing target before the fields makes a repeated unbind throw at the check above.
        this.target = null;
        
        target.backButton = null;
        target.shareButton = null;
        target.titleView = null;
    }
}
