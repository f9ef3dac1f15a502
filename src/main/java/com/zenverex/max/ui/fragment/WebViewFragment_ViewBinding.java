/*
 * Connects WebViewFragment to its layout. The constructor looks up each view by id, stores it in
 * the fragment's field, and attaches debounced click listeners that call goBack, goForward,
 * loadHome and reloadPage. unbind() reverses all of it. It is meant for the UI thread, and
 * unbind() works once; a second call throws IllegalStateException.
 */
package com.zenverex.max.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.ui.widget.IconView;

/**
 * WebViewFragment的ViewBinding
 * Web页面的界面绑定
 */
public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind() is detected.
     */
    private WebViewFragment target;
    /**
     * The four clickable views are kept only so unbind() can remove their listeners.
     */
    private View backButtonView;
    private View forwardButtonView;
    private View homeView;
    private View reloadView;

    @UiThread
    public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has another type; the string is used only in that message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.dctF, "field 'faary'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dcBK, "", ProgressBar.class);
        // The back and forward views are looked up and cast in two steps because the same view is
        // both stored in a field and given a listener.
        View view = Utils.findRequiredView(source, R.id.dDNG, "field 'fbprs' and method 'fb2ha'");
        target.backButton = Utils.castView(view, R.id.dDNG, "", IconView.class);
        backButtonView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // run the re-enable step it posts after the first click, so a double tap triggers one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.dEgR, "");
        target.forwardButton = Utils.castView(view, R.id.dEgR, "", IconView.class);
        forwardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goForward();
            }
        });
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'fa89q'", LinearLayout.class);
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.dhYw, "", FrameLayout.class);
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.dAyp, "", RelativeLayout.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.dEuz, "", SearchEditText.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.dARA, "field 'fakje'", LinearLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.dgTG, "field 'fb49y'", LinearLayout.class);
        // The home and reload views get listeners only; the fragment has no fields for them.
        view = Utils.findRequiredView(source, R.id.dBzw, "method 'fa24b'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.dCqA, "");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment localWebFragment = target;
        if (localWebFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a second call hits the check above.
        target = null;
        localWebFragment.webView = null;
        localWebFragment.progressBar = null;
        localWebFragment.backButton = null;
        localWebFragment.forwardButton = null;
        localWebFragment.retryButton = null;
        localWebFragment.loadingLayout = null;
        localWebFragment.videoContainer = null;
        localWebFragment.webContainer = null;
        localWebFragment.searchBar = null;
        localWebFragment.errorLayout = null;
        localWebFragment.toolbarLayout = null;
        // Removing the listeners drops the views' references to the fragment captured inside them.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        forwardButtonView.setOnClickListener(null);
        forwardButtonView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
