/*
 * Shows a web page in a WebView with a progress bar, taking the URL and title from the launching
 * intent. onCreate sets up focus, scroll bars, a WebChromeClient that drives the bar and the
 * WebSettings, then sets the toolbar title, falling back to the app name. It loads the URL only
 * when it is non-empty. The back key steps back through the WebView's history before leaving the
 * screen, and onDestroy destroys the WebView.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ResourceUtils;

public class WebViewActivity extends BaseActivity2 {

    public static final int STRIP_CODE = 182;
    /**
     * Intent extra keys that onCreate reads for the URL and the toolbar title.
     */
    public static final String WEB_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String WEB_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dcBK)
    ProgressBar progressBar;
    @BindView(R.id.dctF)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.z5allow_cosmetics;
    }

    @Override
    protected String pageName() {
        return null;
    }

    public static void startActivity(Context context, String URL) {
        Intent it = new Intent(context, WebViewActivity.class);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), URL);
        context.startActivity(it);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String URL = getIntent().getStringExtra(WEB_URL);
        String Title = getIntent().getStringExtra(WEB_TITLE);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();
        // With a plain WebViewClient, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (progressBar != null) {
                    if (i == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);

            }
        });
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        // This second setLayoutAlgorithm replaces the NARROW_COLUMNS value set above, so
        // SINGLE_COLUMN is the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // A null or empty title falls back to the app name string.
        if (!TextUtils.isEmpty(Title)) {
            initToolBar(Title);
        } else {
            initToolBar(ResourceUtils.getString(R.string.app_name));
        }
        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(URL)) {
            webView.loadUrl(URL);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; only when there is none does the
        // key reach the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Puts the URL under the literal key "WEB_URL" and starts for a result, so the caller's
     * onActivityResult receives strip_code as the request code.
     */
    public static void startActivity(Activity activity, String URL, int strip_code) {
        Intent it = new Intent(activity, WebViewActivity.class);
        it.putExtra("WEB_URL", URL);
        activity.startActivityForResult(it, strip_code);
    }
}
