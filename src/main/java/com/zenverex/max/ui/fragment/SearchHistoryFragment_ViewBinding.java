/*
 * Finds the tag layout and the three text views of SearchHistoryFragment by id and stores them in
 * its fields; unbind clears them again.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.view.TagFlowLayout;

/**
 * SearchHistoryFragment的ViewBinding
 * 搜索页标签的界面绑定
 */
public class SearchHistoryFragment_ViewBinding implements Unbinder {
    private SearchHistoryFragment target;

    @UiThread
    public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.dcMG, "",
                TagFlowLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dcjG, "", TextView.class);
        target.clearText = Utils.findRequiredViewAsType(source, R.id.dbdN, "", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dBku, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time throws, with an empty message.
            throw new IllegalStateException("");
        }
        this.target = null;
        target.tagFlowLayout = null;
        target.titleText = null;
        target.clearText = null;
        target.subtitleText = null;
    }
}
