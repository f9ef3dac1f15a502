/*
 * Shows one web page in a WebView inside a host activity, with back, forward, home and reload
 * controls and a full-screen mode for embedded video. onCreateView binds the views, then
 * onActivityCreated runs init(), which picks the start URL from the host intent, stores it in the
 * static mBaseurl, configures the WebView and its two clients and loads the page. The chrome
 * client moves the WebView out for full-screen video and back, and tracks progress and title. The
 * WebClient sets isError for some load errors and, when url_type is 1, stops navigation. After
 * loads and progress steps, setUI() redraws the back and forward icons from the WebView's history.
 */
package com.zenverex.max.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.ui.activity.WebFragmentActivity;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class WebViewFragment extends BaseFragment {

    private String mSource;

    private String mtitle;

    /**
     * Static, so every instance shares it: init() overwrites it only with a non-empty URL, so a
     * fragment started without one loads whatever URL the last instance stored.
     */
    public static String mBaseurl = "";

    /**
     * Read from the fragment arguments in init(); it stays 0 when the fragment came from
     * newInstance() without a type, and only the value 1 turns on the navigation check in
     * WebClient.shouldOverrideUrlLoading.
     */
    private int url_type;

    /**
     * This and the other bound views are set in onCreateView and nulled by unbind() in
     * onDestroyView, which is why the callbacks below check them for null.
     */
    @BindView(R.id.dctF)
    WebView webView;

    @BindView(R.id.dARA)
    LinearLayout errorLayout;

    @BindView(R.id.dEgR)
    IconView forwardButton;

    @BindView(R.id.dDNG)
    IconView backButton;

    @BindView(R.id.dhYw)
    FrameLayout videoContainer;

    @BindView(R.id.dcBK)
    ProgressBar progressBar;

    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;

    @BindView(R.id.dAyp)
    RelativeLayout webContainer;

    @BindView(R.id.dEuz)
    SearchEditText searchBar;

    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dgTG)
    LinearLayout toolbarLayout;

    private Activity hostActivity;

    private List<String> urlList = new ArrayList<>();

    /**
     * Set by either onReceivedError overload when the description contains one of three marker
     * strings; cleared before each load or reload, and read in onPageFinished to show or hide the
     * retry button.
     */
    private boolean isError = false;

    Unbinder unbinder;

    private void init() {
        String url = getActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mSource = getActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String text = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);

        getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE);

        String mime = getActivity().getIntent().getType();

        // When the intent's MIME type matches, the first URL found in the shared text replaces the
        // URL extra; if none is found, the extra is kept.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mime)) {
            ArrayList<String> urlStrings = StringFormatter.extractUrls(text);
            if (urlStrings != null && urlStrings.size() > 0) {
                url = urlStrings.get(0);
            }
        }

        Bundle bundle = getArguments();
        // getArguments() is null for instances made by the no-argument newInstance(), which leaves
        // url_type at 0.
        if (bundle != null) {
            url_type = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only a non-empty URL replaces mBaseurl, so null or empty input keeps the previous static
        // value.
        if (url != null && url.length() > 0) {
            mBaseurl = url;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView是否支持JavaScript。
        webSettings.setUseWideViewPort(true);//设置WebView是否支持viewport属性
        webSettings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        webSettings.setAllowFileAccess(false);//设置WebView是否允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);//是否支持缩放功能
        webSettings.setDomStorageEnabled(true);//设置是否启用DOM存储API
        webSettings.supportMultipleWindows();//是否支持多窗口
        webSettings.setAllowContentAccess(false); //是否可访问Content Provider的资源
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);//设置是否开启密码保存功能
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新的窗口
        webSettings.setLoadsImagesAutomatically(true);//是否加载图像资源
        webSettings.setSupportZoom(true);
        // Each load goes to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true); //启用数据库

        webView.setWebChromeClient(new WebChromeClient() { //设置内嵌播放
            // Non-null only while a full-screen video view is shown; onHideCustomView uses it to
            // tell whether there is anything to undo.
            private View customView = null;
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (this.customView != null) {
                    // Reverses onShowCustomView: the video view goes, and the WebView is put back
                    // into webContainer, which assumes that was its parent when it was removed.
                    videoContainer.removeAllViews();
                    webContainer.addView(webView);
                    videoContainer.setVisibility(View.GONE);
                    this.customView = null;
                    quitFullScreen();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mtitle = view.getTitle();
                if (progressBar != null) {
                    // 100 means the load is done, so the bar is hidden; any lower value shows it
                    // again, as at the start of the next load.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    // Page history can change while a load progresses, so the back and forward
                    // icons are refreshed on each step.
                    setUI();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Title callbacks can arrive after the fragment is detached or the activity is
                // finishing; returning here keeps them from touching views or getActivity().
                if (!isAdded()) {
                    return;
                }
                // hostActivity is assigned only after init() returns in onActivityCreated, so
                // until then this returns early.
                if (hostActivity == null || hostActivity.isFinishing() || loadingLayout == null) {
                    return;
                }
                loadingLayout.setVisibility(View.GONE);
                if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    title = title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                mtitle = title;
                FragmentActivity activity = getActivity();
                if (activity instanceof WebFragmentActivity) {
                    WebFragmentActivity WebFragmentActivity = (WebFragmentActivity) activity;
                    // The title goes to the host's title bar only when the host is a
                    // WebFragmentActivity and mBaseurl contains a marker string; otherwise it is
                    // only kept in mtitle.
                    if (mBaseurl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        WebFragmentActivity.titleView.setText(mtitle);
                    }
                }
                if (!isAdded()) {
                    return;
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) webView.getParent()).removeView(webView);
                videoContainer.addView(view);
                videoContainer.setVisibility(View.VISIBLE);
                this.customView = view;
                setFullScreen();
            }
        });
        webView.setWebViewClient(new WebClient());
        // Cleared so that only errors of this load decide the retry button in onPageFinished.
        isError = false;
        webView.loadUrl(mBaseurl);
        urlList.add(0, mBaseurl);

        webView.setOnKeyListener(new View.OnKeyListener() {// webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Back is consumed, and only while the WebView has
                // history; with no history it returns false and the activity handles Back as
                // usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.goBack();
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isError before reload lets onPageFinished hide the button if the reload
                // succeeds, or show it again if the same error recurs.
                if (webView != null) {
                    isError = false;
                    webView.reload();
                    retryButton.setVisibility(View.GONE);
                }
            }
        });

        errorLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i24indefinite_selected;
    }

    @Override
    protected void lazyLoad() {//重写lazyLoad方法(Fragment实现懒加载)

    }

    @Override
    protected void setViewText() {
        searchBar.setHint(StringDecoder.getInstance().getText(720));

    }


    /**
     * An inner class, so it can read and write the fragment's isError, url_type and views.
     */
    public class WebClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onPageFinished(view, url);
            // The retry button reflects only errors recorded since isError was last cleared;
            // setUI() then redraws the history icons for the finished page.
            if (isError)
                retryButton.setVisibility(View.VISIBLE);
            else
                retryButton.setVisibility(View.GONE);
            setUI();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Called only on API 23 and later. super passes main-frame errors on to the older overload
         * below, so both checks may run for one error; each only ever sets the flag to true, so
         * the result is the same. This overload also sees errors of sub-resources such as images,
         * so a failed image can set isError.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request
                , WebResourceError error) {
            super.onReceivedError(view, request, error);
            final String errorStr = error.getDescription().toString();
            if (errorStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    errorStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    errorStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    description.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isError = true;
            }
        }

        /**
         * Returns super's result, so every request loads normally and none is intercepted.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Only the WebResourceRequest overload is overridden, so this rule applies on API 21 and
         * later. For any url_type other than 1 it returns false and the WebView follows the link.
         * With url_type 1 the check is on the current page (view.getUrl()), not on the link
         * target. If the current page contains the marker, super decides (false by default, so the
         * link loads). Otherwise the navigation is consumed and one history step back is posted: a
         * link tapped on a page without the marker is dropped, and the view goes back if it can.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            if (url_type == 1) {
                String url = view.getUrl();
                if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    ThreadUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null && view.canGoBack()) {
                                view.goBack();
                            }
                        }
                    });
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Forces landscape and hides the fragment's toolbar and, when hosted by WebFragmentActivity,
     * its contentLayout, so the video container can fill the screen.
     */
    private void setFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        toolbarLayout.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity instanceof WebFragmentActivity) {
            WebFragmentActivity WebFragmentActivity = (WebFragmentActivity) activity;
            WebFragmentActivity.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes setFullScreen and always returns to portrait.
     */
    private void quitFullScreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbarLayout.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity instanceof WebFragmentActivity) {
            WebFragmentActivity WebFragmentActivity = (WebFragmentActivity) activity;
            WebFragmentActivity.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.dEgR)
    public void goForward() {
        if (webView == null) {
            return;
        }
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Steps back in page history when possible; otherwise finishes the host activity.
     */
    public void getCanGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Loads the static mBaseurl, which may be a URL stored by another instance.
     */
    @OnClick(R.id.dCnC)
    public void loadHome() {
        if (webView != null)
            webView.loadUrl(mBaseurl);
    }

    @OnClick(R.id.dDNG)
    public void goBack() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Clears isError like the retry button does, so onPageFinished judges only the new load.
     */
    @OnClick(2131362379)
    public void reloadPage() {
        if (webView != null) {
            isError = false;
            webView.reload();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * init() needs the views bound in onCreateView and the host's intent, so it runs here, and
     * hostActivity is set only after it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through WebViewFragment_ViewBinding; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resumes the WebView only when the progress bar reads 100, that is, when the last reported
     * load step was completion.
     */
    public void setWebviewonResume() {
        if (webView == null) {
            return;
        }
        if (progressBar != null && progressBar.getProgress() == 100) {
            webView.onResume();
        }
    }

    public static WebViewFragment newInstance() {

        return new WebViewFragment();
    }

    /**
     * Stores type under the same key that init() reads into url_type.
     */
    public static WebViewFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses one icon-table number per button from whether history allows that step, so each
     * button's icon tracks whether its step is possible.
     */
    private void setUI() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            backButton.setMyImageDrawable(36);
        } else {
            backButton.setMyImageDrawable(181);
        }

        if (webView.canGoForward()) {
            forwardButton.setMyImageDrawable(14);
        } else {
            forwardButton.setMyImageDrawable(168);
        }
    }

    /**
     * The WebView is stopped and destroyed before unbind(), because unbind() sets the webView
     * field to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
