/*
 * Shows one web page whose URL arrives in the BUNDLE_URL extra. onCreate reads the extra, binds
 * the views and loads the page, leaving the WebView blank when the extra is empty or missing. The
 * title shows the app name and the back button closes the screen.
 */
package com.zenverex.max.mvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.ResourceUtils;

import io.github.leonhover.theme.a;

public class WebViewActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Key callers use for the page URL, as the policy links in EmailSignUpActivity do.
     */
    public static final String BUNDLE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String url;
    private ImageView iv_back;
    private WebView webView;
    private TextView tv_tltle;
    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        // Passes true to the theme config's y option after applying the shared theme.
        themeConfig.y(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dcrX) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7activity_been);

        url=getIntent().getStringExtra(BUNDLE_URL);


        initView();
        loadData();
    }

    private void initView(){
        iv_back=findViewById(R.id.dcrX);
        webView=findViewById(R.id.dbjT);
        tv_tltle=findViewById(R.id.dGeg);
        iv_back.setOnClickListener(this);
    }

    private void loadData(){
        // A null or empty URL returns early, so nothing is loaded.
        if(TextUtils.isEmpty(url)){
            return;
        }
        webView.loadUrl(url);
    }


    @Override
    protected void setViewText() {
        // The title is always the app name, never the loaded page's own title.
        String appName = ResourceUtils.getString(R.string.app_name);
        tv_tltle.setText(appName);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onThemeChangeType() {

    }
}
