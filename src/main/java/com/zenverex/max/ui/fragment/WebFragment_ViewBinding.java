/*
 * Finds the WebView by id, casts it, and assigns it to WebFragment.webView. unbind clears that
 * field and throws IllegalStateException if the bindings were already cleared.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.dgrr, "", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
