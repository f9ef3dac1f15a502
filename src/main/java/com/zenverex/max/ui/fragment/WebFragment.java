/*
 * Shows a single WebView and loads the URL held in ConfigKeys as soon as the view is created.
 * lazyLoad and setViewText are empty, so the page loads whenever onViewCreated runs, not when the
 * fragment becomes visible.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ConfigKeys;

public class WebFragment extends BaseFragment {
    @BindView(R.id.dgrr)
    WebView webView;

    public WebFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l2button_test;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }

    /**
     * Needs webView bound first; calling it before the view exists throws NullPointerException.
     */
    public void getData() {
        webView.loadUrl(ConfigKeys.webPageUrl);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }
}
