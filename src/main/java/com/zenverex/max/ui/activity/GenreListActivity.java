/*
 * Opens a full-screen page with a transparent status bar that hosts a MovieScreenFragment. The
 * startMyActivity overloads put a type and optionally a tab name and list ID into the Intent.
 * onCreate sets up the window before super.onCreate, reads the extras, maps type 0 to 3 and
 * reports an analytics event chosen by whether a tab name was given. initView then sets the hint
 * text and puts the fragment into container dCdQ.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.fragment.MovieScreenFragment;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

public class GenreListActivity extends BaseActivity2 {

    @BindView(R.id.dciI)
    Toolbar toolbar;
    @BindView(R.id.dEtc)
    TextView hintText;

    /**
     * A missing or 0 type is replaced by 3 in onCreate.
     */
    private int type;
    private String tabName;
    private String listID;
    /**
     * Read from the Intent with the other extras and passed on to the fragment.
     */
    private String genre;

    /**
     * Tapping the toolbar closes the page, and the hint text depends on the purchase flag. Because
     * replace runs on every onCreate, a recreated page swaps any restored fragment for a new one.
     * commitAllowingStateLoss keeps the commit from throwing if state has already been saved.
     */
    private void initView() {

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (SessionManager2.getInstance().isPurchaseFlag()) {
            hintText.setText(StringDecoder.getInstance().getText(30));
        } else {
            hintText.setText(StringDecoder.getInstance().getText(124));
        }
        MovieScreenFragment fragment = MovieScreenFragment.newInstance(type, genre, listID, tabName, true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.dCdQ, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Extras that an overload leaves out come back as null in onCreate, and an int extra that is
     * left out reads as 0.
     */
    public static void startMyActivity(Context context, int type, String tabName, String listID) {
        Intent intent = new Intent(context, GenreListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        context.startActivity(intent);

    }

    public static void startMyActivity(Context context, int type) {
        Intent intent = new Intent(context, GenreListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);

    }

    public static void startMyActivity(Context context, int type, String tabName) {
        Intent intent = new Intent(context, GenreListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z21epigram_increased;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must run before any content view is set, which is why this window setup
        // comes before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The layout flags let content draw under the status bar.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the transparent status bar color
            // to take effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置或去除系统UI显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 使状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        genre = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For example, the Intent has no type extra, so getIntExtra returns its default 0 and type
        // becomes 3.
        if (type == 0) {
            type = 3;
        }

        // With no tab name, the list-page and range events are reported. With a tab name, a notify
        // event is sent with "3" for type 1 and "4" for any other type, so type 2 sends "4".
        if (TextUtils.isEmpty(tabName)) {
            EventReporter.reportListPage(type);
            EventReporter.reportRange(3, "", "", "", "", type);
        } else {
            EventReporter.reportNotify(type == 1 ? "3" : "4", "8", listID, tabName);
        }
        initView();
    }

    @Override
    protected String pageName() {
        return null;
    }
}
