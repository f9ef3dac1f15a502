/*
 * Shows the app's version name and handles menu taps. dGGp and dfgk report an event through
 * EventReporter, and dGGp also opens the policy page; dgnH opens WebViewActivity at
 * ConfigKeys.PAGE_URL. Two further views are bound to a handler that does nothing.
 */
package com.zenverex.max.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.mvc.activity.WebViewActivity;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SignatureUtil;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.daRw)
    TextView cacheSizeView;

    int choosed = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a10concern_backward;
    }

    @OnClick({R.id.dBJH, R.id.dDYo})
    public void onIgnoredClick(View view) {
        switch (view.getId()) {
            case R.id.dBJH:
                break;
            case R.id.dDYo:
                break;
        }
    }

    /**
     * dGGp reports "1" and then opens the policy; dfgk only reports "2"; dgnH starts
     * WebViewActivity with the page URL as its BUNDLE_URL extra, which needs the fragment to be
     * attached to an activity.
     */
    @OnClick({R.id.dGGp, R.id.dfgk, R.id.dgnH})
    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.dGGp:
                EventReporter.onLoginResult("1");
                IntentRouter.openPolicy(getActivity());
                break;
            case R.id.dfgk:
                EventReporter.onLoginResult("2");
                break;
            case R.id.dgnH:

                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PAGE_URL);
                getActivity().startActivity(intent);

                break;
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenation turns the version name into a String, so a null result would print as
        // "null".
        cacheSizeView.setText("" + SignatureUtil.getVersionName(getContext()));
        EventReporter.onPermissionGranted();
    }
}
