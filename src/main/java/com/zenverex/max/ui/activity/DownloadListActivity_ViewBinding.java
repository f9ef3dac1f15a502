/*
 * Binds each view field of DownloadListActivity to its layout view by resource id, and clears
 * those fields again in unbind. Each lookup is required and cast to the field's type. The binding
 * keeps a reference to the activity until unbind is called.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;

public class DownloadListActivity_ViewBinding implements Unbinder {
    private DownloadListActivity target;

    /**
     * Uses the window's decor view as the root for the lookups, so the content view must already
     * be set.
     */
    @UiThread
    public DownloadListActivity_ViewBinding(DownloadListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
        this.target = target;

        // Each call fails if the id is missing from the source tree or if the view is not of the
        // given type.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.dhCZ, "", IconView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dEBw, "", RecyclerView.class);
        target.startStopLayout = Utils.findRequiredViewAsType(source, R.id.dDUy, "", LinearLayout.class);
        target.startStopIcon = Utils.findRequiredViewAsType(source, R.id.dEEU, "", IconView.class);
        target.startStopText = Utils.findRequiredViewAsType(source, R.id.dCdV, "", TextView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.dcBw, "", TextView.class);
        target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.deVA, "", LinearLayout.class);
        target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dDKc, "", TextView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.dAsi, "", TextView.class);
        target.usedSpaceText = Utils.findRequiredViewAsType(source, R.id.dePb, "", TextView.class);
        target.availableSpaceText = Utils.findRequiredViewAsType(source, R.id.dFaK, "", TextView.class);
        target.storageProgress = Utils.findRequiredViewAsType(source, R.id.dCXy, "", ProgressBar.class);
        target.tipText1 = Utils.findRequiredViewAsType(source, R.id.dBrV, "", TextView.class);
        target.tipText2 = Utils.findRequiredViewAsType(source, R.id.dCiY, "", TextView.class);
    }

    /**
     * A second call throws, because the first call clears target. All sixteen view fields are
     * reset to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DownloadListActivity target = this.target;
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.backButton = null;
        target.titleText = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.startStopLayout = null;
        target.startStopIcon = null;
        target.startStopText = null;
        target.editButton = null;
        target.deleteLayout = null;
        target.selectAllButton = null;
        target.deleteButton = null;
        target.usedSpaceText = null;
        target.availableSpaceText = null;
        target.storageProgress = null;
        target.tipText1 = null;
        target.tipText2 = null;
    }
}
