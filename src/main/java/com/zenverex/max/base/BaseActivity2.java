package com.zenverex.max.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenverex.max.R;
import com.zenverex.max.ui.popwindow.MessageDialog;
import com.zenverex.max.util.ResourceUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.github.leonhover.theme.ThemeViewEntities;
import io.github.leonhover.theme.a;
import rx.Subscription;

/**
 * Base of the app's activities. Before the window content exists it lets the subclass configure
 * the theme ({@link #configTheme}) and applies it; a later switch of the app theme re-themes the
 * activity and calls {@link #onThemeChangeType()}. It then inflates and binds {@link #getLayoutId()}
 * and sets the texts. A subclass that sets its own content (layout id 0) gets its texts set once its own
 * onCreate has run. The subscription of {@link #subscribeEvents()} lives as long as the activity.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected Context context;
    private final a activityTheme = new a(this);
    private Unbinder unbinder;
    private Subscription subscription;
    private MessageDialog progressDialog;

    protected int getLayoutId() {
        return 0;
    }

    protected String pageName() {
        return null;
    }

    protected abstract void setViewText();

    protected void configTheme(a activityTheme) {
    }

    /** Called after the app theme has been switched, for views the theme attributes do not cover. */
    protected void onThemeChangeType() {
    }

    protected Subscription subscribeEvents() {
        return null;
    }

    /** Views kept outside the layout that get the theme re-applied on a theme switch. */
    public ThemeViewEntities getThemeViewEntities() {
        return activityTheme.getThemeViewEntities();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        configTheme(activityTheme);
        activityTheme.setOnThemeChangeListener(new Runnable() {
            @Override
            public void run() {
                onThemeChangeType();
            }
        });
        activityTheme.assembleThemeBeforeInflate();
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
            setViewText();
        }
        subscription = subscribeEvents();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getLayoutId() == 0) {
            setViewText();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Puts the fragment into the container, replacing what it held. */
    protected void setFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Shows the title in the layout's tool bar, whose navigation closes the screen. */
    protected void initToolBar(String title) {
        Toolbar toolbar = findViewById(R.id.dciI);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView titleView = findViewById(R.id.dEtc);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            setTitle(title);
        }
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    /** Shows the loading dialog with the message of the string resource, or the default one for 0. */
    public void showProgressDialog(int messageResId) {
        showProgressDialog(messageResId, true);
    }

    public void showProgressDialog(int messageResId, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new MessageDialog(this);
        }
        progressDialog.setMessage(ResourceUtils.getString(messageResId != 0 ? messageResId : R.string.text_loading));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(progressDialog);
    }

    public void dismissProgressDialog(MessageDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
