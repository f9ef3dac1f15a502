/*
 * Hosts a single fragment chosen by a page number. init reads the number from the launch intent,
 * PageType supplies the fragment class, and the class is instantiated reflectively, given the
 * optional args bundle and put into the container. The same bundle decides whether the title bar
 * shows and may override the title that pageName would otherwise supply. A weak reference to the
 * fragment lets the activity forward resume, permission, activity-result and back-press events to
 * it.
 */
package com.zenverex.max.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.lang.ref.WeakReference;

public class SinglePageActivity extends BaseActivity2 {

    /**
     * BUNDLE_KEY_PAGE carries the int page value and BUNDLE_KEY_ARGS a nested Bundle handed to the
     * fragment as its arguments; the title and back-button keys are read from inside that nested
     * bundle, not from the intent extras.
     */
    public static final String BUNDLE_KEY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_ARGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    //标题
    public static final String BUNDLE_KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    //Activity 是否含有返回按钮，默认都含有
    public static final String BUNDLE_HAS_BACK_BUTTON = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dcrX)
    IconView backButton;
    @BindView(R.id.dEtc)
    TextView titleView;

    protected WeakReference<Fragment> mFragment;
    /**
     * -1 means the page value has not been read yet; a subclass that sets it earlier makes init
     * skip the intent extra.
     */
    protected int mPageValue = -1;
    protected int mAlbumType;
    private boolean hasBackButton = true;
    private String title = null;

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.i4feller_link;
    }

    /**
     * If the extra is missing, getIntExtra yields 0, which matches no PageType, so initFromIntent
     * throws IllegalArgumentException.
     */
    protected void init(Bundle savedInstanceState) {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    protected void initFromIntent(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PageType pageType = PageType.getPageByValue(pageValue);
        if (pageType == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageValue);
        }
        // Any failure while creating or attaching the fragment, such as a class without a public
        // no-arg constructor, is printed and rethrown as IllegalArgumentException with the page
        // value appended.
        try {
            Fragment fragment = (Fragment) pageType.getClz().newInstance();

            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (bundle != null) {
                // When there is no args bundle, or it lacks these keys, the back button stays
                // shown and the title falls back to pageName.
                hasBackButton = bundle.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = bundle.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(bundle);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.dCdQ, fragment, TAG);
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // at the cost of that transaction not being kept in the saved state.
            ft.commitAllowingStateLoss();
            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageValue);
        }

        // backButton and titleView must already be bound when this runs, or these calls fail.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (hasBackButton) {
            titleView.setTextSize(16);
            // An explicit title from the args bundle takes precedence; otherwise the PageType
            // title is used, which pageName turns into null when it is empty.
            titleView.setText(title == null ? pageName() : title);
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected String pageName() {
        // Repeats the lazy read from init, so pageName gives the same page whether or not init has
        // run.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        PageType pageType = PageType.getPageByValue(mPageValue);

        // An empty title is reported as null instead of an empty string.
        if (TextUtils.isEmpty(pageType.getTitle())) {
            return null;
        }

        return pageType.getTitle();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so it comes before super.onCreate; on
        // API 21 and up the status bar is then made transparent with the layout drawn behind it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        if (mFragment != null && mFragment.get() != null) {
            // The held fragment gets onResume called directly, before the activity's own
            // super.onResume.
            mFragment.get().onResume();
        }
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a BaseFragment can intercept back presses: a true return from its onBackPressed
        // consumes the event, false lets the activity handle it as usual.
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment) {
            BaseFragment backHandler = (BaseFragment) mFragment.get();
            if (backHandler != null && !backHandler.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
