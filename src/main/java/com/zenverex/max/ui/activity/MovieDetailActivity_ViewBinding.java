/*
 * Ties MovieDetailActivity's loadingLayout and retryButton fields to the views with ids dCDd and
 * dCKp, and clears them again in unbind. The one-argument constructor searches the activity's
 * decor view, so binding can only happen once the layout is in place.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
    private MovieDetailActivity target;

    @UiThread
    public MovieDetailActivity_ViewBinding(MovieDetailActivity movieDetailActivity) {
        this(movieDetailActivity, movieDetailActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MovieDetailActivity movieDetailActivity = this.target;
        if (movieDetailActivity == null) {
            // A second unbind fails with an exception instead of passing silently, since target
            // was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieDetailActivity.loadingLayout = null;
        movieDetailActivity.retryButton = null;
    }

    @UiThread
    public MovieDetailActivity_ViewBinding(MovieDetailActivity movieDetailActivity, View view) {
        this.target = movieDetailActivity;
        // findRequiredViewAsType throws when the id is missing from the view tree or the view has
        // another type, so a layout change shows up at bind time.
        movieDetailActivity.loadingLayout = Utils.findRequiredViewAsType(view, R.id.dCDd, "", LinearLayout.class);
        movieDetailActivity.retryButton = Utils.findRequiredViewAsType(view, R.id.dCKp, "", Button.class);
    }
}
