/*
 * Binds the seven views that EpisodeListFragment marks with BindView into its fields by id; unbind
 * sets them back to null.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class EpisodeListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private EpisodeListFragment target;

    @UiThread
    public EpisodeListFragment_ViewBinding(EpisodeListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, using the
        // description text in its message.
        target.episodeRecycler = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
        target.seasonRecycler = Utils.findRequiredViewAsType(source, R.id.dGma, "", RecyclerView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.dEnX, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDKS, "field 'faepr'", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.dhSW, "", ImageView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dCDd, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeListFragment target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are nulled, so any later unbind fails at the
        // check above.
        this.target = null;

        target.episodeRecycler = null;
        target.seasonRecycler = null;
        target.descText = null;
        target.titleText = null;
        target.tipText = null;
        target.backButton = null;
        target.loadingLayout = null;
    }
}
