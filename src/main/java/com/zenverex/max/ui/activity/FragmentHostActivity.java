/*
 * Hosts a single fragment whose class is looked up in FeedbackPage from an int page value in the
 * launch intent. onCreate makes the status bar transparent before super.onCreate, then init
 * chooses between the back and close icons, resolves the page value, builds the fragment by
 * reflection and swaps it into container dCdQ. A weak reference to that fragment is then used to
 * forward activity results, permission results, resume calls and back presses. The title comes
 * from the optional args bundle, or else from the page's FeedbackPage title.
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.lang.ref.WeakReference;

public class FragmentHostActivity extends BaseActivity2 {
    /**
     * Intent int extra holding the page value that FeedbackPage.getPageByValue maps to a fragment
     * class.
     */
    public static final String BUNDLE_KEY_PAGE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Key of an intent Bundle extra; when present it becomes the fragment's arguments and is also
     * read for the title and back-button flags.
     */
    public static final String BUNDLE_KEY_ARGS = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    public static final String BUNDLE_KEY_TITLE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Read from the args bundle, not from the intent itself; defaults to true when absent.
     */
    public static final String BUNDLE_HAS_BACK_BUTTON = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    /**
     * Intent int extra; only the value 1 switches the header to the themed back icon.
     */
    public static final String BUNDLE_KEY_INSTALL_TOOLS = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    private static final String TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    @BindView(R.id.dEtc)
    TextView titleView;

    @BindView(R.id.dhCZ)
    IconView backButton;

    @BindView(R.id.dcrX)
    IconView closeButton;

    /**
     * Held weakly so the host does not keep a detached fragment alive; callers check get() for
     * null before use.
     */
    protected WeakReference<Fragment> mFragment;

    protected int mAlbumType;

    /**
     * -1 means not yet read from the intent; init and pageName fill it lazily, so a value set
     * earlier is kept.
     */
    protected int mPageValue = -1;

    /**
     * Read from args in initFromIntent; in this class it only decides whether titleView is shown.
     */
    private boolean hasBackButton = true;

    private String title = null;

    @Override
    protected int getLayoutId() {
        return R.layout.r5session_insanely;
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.v(R.attr.colorPrimary);
        config.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    /**
     * The close icon gets its finishing listener in both branches, even when it is hidden.
     */
    protected void init(Bundle bundle) {
        // Opened from the install tools flow: show the themed back icon instead of the close icon
        if (getIntent().getIntExtra(BUNDLE_KEY_INSTALL_TOOLS, 0) == 1) {
            backButton.setImageResource(ResourceUtils.getAttrResId(this, R.attr.theme_m_change_image2));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentHostActivity.this.finish();
                }
            });
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }

        // Falls back to page value 0 when the intent carries no page extra.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        initFromIntent(mPageValue, getIntent());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHostActivity.this.finish();
            }
        });
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Throws on a null intent or an unknown page value; any failure while creating or committing
     * the fragment is printed and rethrown as IllegalArgumentException with the page value
     * appended.
     */
    protected void initFromIntent(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        FeedbackPage pageFragment = FeedbackPage.getPageByValue(pageValue);
        if (pageFragment == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + pageValue);
        }

        try {
            // newInstance needs an accessible no-arg constructor on the page's class; otherwise
            // the exception lands in the catch below.
            Fragment obj = (Fragment) pageFragment.getClz().newInstance();
            Bundle args = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                // Only read when args exist; without them the field defaults stay, so the title is
                // shown using pageName().
                hasBackButton = args.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = args.getString(BUNDLE_KEY_TITLE, null);
                obj.setArguments(args);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dCdQ, obj, TAG);
            // commitAllowingStateLoss avoids IllegalStateException when state is already saved,
            // but the replacement may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
            mFragment = new WeakReference<>(obj);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + pageValue);

        }

        // Example: args with BUNDLE_HAS_BACK_BUTTON false hides the title; args with only a title
        // show that title at 16sp.
        if (hasBackButton) {
            titleView.setTextSize(16);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title == null ? pageName() : title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the hosted fragment, including results for requests the
        // activity itself started.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling applies unless the hosted fragment is a BaseFragment; a
        // BaseFragment that returns true from onBackPressed consumes the press.
        if (mFragment == null || mFragment.get() == null || !(mFragment.get() instanceof BaseFragment)) {
            super.onBackPressed();
            return;
        }

        BaseFragment backHandlingFragment = (BaseFragment) mFragment.get();
        if (backHandlingFragment != null && !backHandlingFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this runs
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transparent status bar with the layout drawn behind it
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // init dereferences the @BindView fields, so it runs only after super.onCreate.
        init(savedInstanceState);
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
    protected String pageName() {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        FeedbackPage pageFragment = FeedbackPage.getPageByValue(mPageValue);
        // An empty title is returned as null, so callers get no name instead of an empty string.
        if (TextUtils.isEmpty(pageFragment.getTitle())) {
            return null;
        }
        return pageFragment.getTitle();
    }

    @Override
    protected void onResume() {
        // Called directly on the hosted fragment before super.onResume, on top of whatever
        // lifecycle dispatch the FragmentManager performs.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onResume();
        }
        super.onResume();
    }
}
