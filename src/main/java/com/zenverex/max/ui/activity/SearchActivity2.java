/*
 * Hosts SearchFragment2, passing it the search word from the intent, under a transparent status
 * bar. It also sets up the search bar: the hint depends on SessionManager2, the download badge
 * comes from AppState, and the result container is shown with a horizontal scale-in. onCreate must
 * configure the window before calling super, and init runs after the fragment has been added.
 */
package com.zenverex.max.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.AppState;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.event.Constants;
import com.zenverex.max.ui.fragment.SearchFragment2;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

public class SearchActivity2 extends BaseActivity2 {

    public static String DEFAULT_SEARCH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dEuz)
    SearchEditText searchInput;
    @BindView(R.id.dEtc)
    TextView cancelText;
    @BindView(R.id.dhAL)
    ImageView clearButton;
    @BindView(R.id.daXF)
    LinearLayout resultContainer;
    @BindView(R.id.dagW)
    TextView historyTitle;
    @BindView(R.id.dhZE)
    RelativeLayout hintLayout;
    @BindView(R.id.deLh)
    TextView hintText;
    @BindView(R.id.dhCZ)
    ImageView searchIcon;
    @BindView(R.id.dCfJ)
    ImageView searchHintIcon;
    @BindView(R.id.dHAe)
    public TextView badgeText;
    private SearchFragment2 searchFragment;

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h22scotched_concerted;
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.v(R.attr.colorPrimary);
        themeConfig.y(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must be called before content is added to the window, which is why it
        // precedes super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and later, the translucent flag is cleared, the layout extends behind the
        // status bar, and the status bar is drawn transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 5.0全透明实现
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 5.0以上写法
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // With zero downloads the badge is hidden; otherwise it shows the count as text, so 3
        // downloads shows "3".
        if (AppState.getInstance().getDownloaderCount() == 0) {
            badgeText.setVisibility(View.GONE);
        } else {
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(AppState.getInstance().getDownloaderCount() + "");
        }
        // When the intent has no search word, getStringExtra returns null and that null is passed
        // to the fragment.
        searchFragment = SearchFragment2.newInstance(getIntent().getStringExtra(SearchFragment2.SEARCHWORD));
        setFragment(searchFragment, R.id.dGbe);
        init();
    }

    private void init() {

        // Picks one of two hint strings depending on whether the session manager reports itself
        // enabled.
        if (SessionManager2.getInstance().isEnabled()) {
            searchInput.setHint(StringDecoder.getInstance().getString(1341));
        } else {
            searchInput.setHint(StringDecoder.getInstance().getString(195));
        }

        // Runs while the result container may still be hidden, so it plays the scale-in and also
        // hides the icons, cancel text and hint layout.
        switchShow(true);

        cancelText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);

        // Reads an int extra, defaulting to 0, and stores it in shared preferences as its decimal
        // string.
        int if_search = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        SharedPrefsHelper.putString(this, StringDecoder.decode(new byte[]{}, new byte[]{}), if_search + "");
        clearButton.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        searchHintIcon.setVisibility(View.GONE);
        searchInput.requestFocus();
        // Posted once at the end of setup, after the input has requested focus.
        EventBus.getInstance().post(Constants.keyOne);
    }

    // 展示输入法
    private void showInputTips(AppCompatEditText searchInput) {
        searchInput.setFocusable(true);//自动获取焦点
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null) {
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown,
            // so calling this twice leaves the keyboard as it started.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示或隐藏结果布局，带缩放动画
     *
     * @param isAnim true 显示，false 隐藏
     */
    private void switchShow(boolean isAnim) {
        // Any exception from the visibility changes or animation is swallowed, and the views are
        // left as far as they got.
        try {
            if (isAnim) {
                // Animates only when the container is not already visible, so repeated calls do
                // not restart the animation.
                if (resultContainer.getVisibility() != View.VISIBLE) {

                    searchIcon.setVisibility(View.GONE);
                    searchHintIcon.setVisibility(View.GONE);
                    cancelText.setVisibility(View.GONE);
                    hintLayout.setVisibility(View.GONE);

                    // Scales width from 0 to 1 around the view's centre while height stays at 1,
                    // over 200 ms.
                    ScaleAnimation animation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    resultContainer.startAnimation(animation);
                    resultContainer.setVisibility(View.VISIBLE);

                }
            } else {
                if (resultContainer.getVisibility() != View.GONE) {
                    searchIcon.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.VISIBLE);
                    hintLayout.setVisibility(View.VISIBLE);

                    // Hiding shrinks both width and height from 1 to 0 around the centre, unlike
                    // the width-only scale-in.
                    ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    resultContainer.startAnimation(animation);
                    resultContainer.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the hint text, the history title and the input hint to the same decoded string.
     * Whichever of this and init runs last decides the input hint.
     */
    @Override
    protected void setViewText() {
        hintText.setText(StringDecoder.getInstance().getString(105));
        historyTitle.setText(StringDecoder.getInstance().getString(105));
        searchInput.setHint(StringDecoder.getInstance().getString(105));
    }

    @Override
    protected String pageName() {
        return null;
    }
}
