/*
 * Ties MovieFilterActivity's titleText and toolbar fields to the views with ids dEtc and dciI, and
 * sets both back to null in unbind. The one-argument constructor looks the views up from the
 * activity's decor view.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class MovieFilterActivity_ViewBinding implements Unbinder {
    private MovieFilterActivity target;

    @UiThread
    public MovieFilterActivity_ViewBinding(MovieFilterActivity movieFilterActivity) {
        this(movieFilterActivity, movieFilterActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MovieFilterActivity movieFilterActivity = this.target;
        if (movieFilterActivity == null) {
            // Once target is null, a repeated unbind throws instead of clearing the fields a
            // second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieFilterActivity.titleText = null;
        movieFilterActivity.toolbar = null;
    }

    @UiThread
    public MovieFilterActivity_ViewBinding(MovieFilterActivity movieFilterActivity, View view) {
        this.target = movieFilterActivity;
        // The lookup throws if the id is absent or the view has another type; the string argument
        // is only the description used in that error.
        movieFilterActivity.titleText = Utils.findRequiredViewAsType(view, R.id.dEtc, "field 'fb360'", TextView.class);
        movieFilterActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.dciI, "", Toolbar.class);
    }
}
