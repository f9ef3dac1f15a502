/*
 * Hosts one of two history fragments with a select toggle in the toolbar. onCreate makes the
 * status bar transparent and reads an int type from the launching intent. initView then wires the
 * views and puts a ChooseListFragment (type 0) or a SelectionGridFragment (any other value) into
 * the container. The select label switches the shown fragment's select mode on or off and swaps
 * its own text. Because type is fixed once read, the click handler only ever touches the fragment
 * that was actually created.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ui.fragment.ChooseListFragment;
import com.zenverex.max.ui.fragment.SelectionGridFragment;
import com.zenverex.max.util.StringDecoder;

public class HistoryDetailActivity extends BaseActivity2 {

    @BindView(R.id.dciI)
    Toolbar toolbar;
    @BindView(R.id.dEtc)
    TextView titleView;

    @BindView(R.id.dCJl)
    TextView selectView;
    /**
     * initView assigns only the field that matches type, so the other one stays null. The click
     * handler never reaches it because it branches on the same type.
     */
    private ChooseListFragment movieHistoryDetailFragment;
    private SelectionGridFragment movieTVSeriesHistoryDetailFragment;

    /**
     * Read once in onCreate. It is 0 when the intent carries no such extra, which gives the list
     * fragment.
     */
    private int type;

    private void initView() {
        titleView.setText(StringDecoder.getInstance().getText(101));
        // A tap anywhere on the toolbar closes the activity.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state is the only record of the mode. Each tap flips it,
                // passes the new value to the fragment and sets the matching label. Turning it off
                // restores the same text that setViewText shows at start.
                if (type == 0) {
                    if (selectView.isSelected()) {
                        selectView.setSelected(false);
                        movieHistoryDetailFragment.setSelect(false);
                        selectView.setText(StringDecoder.getInstance().getText(261));
                    } else {
                        selectView.setSelected(true);
                        movieHistoryDetailFragment.setSelect(true);
                        selectView.setText(StringDecoder.getInstance().getText(589));
                    }
                } else {
                    if (selectView.isSelected()) {
                        selectView.setSelected(false);
                        movieTVSeriesHistoryDetailFragment.setSelect(false);
                        selectView.setText(StringDecoder.getInstance().getText(261));
                    } else {
                        selectView.setSelected(true);
                        movieTVSeriesHistoryDetailFragment.setSelect(true);
                        selectView.setText(StringDecoder.getInstance().getText(589));
                    }
                }
            }
        });
        if (type == 0) {
            movieHistoryDetailFragment = new ChooseListFragment();
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dCdQ,movieHistoryDetailFragment);
            // Unlike commit, this does not throw if the activity's state was already saved, but
            // the change can then be lost when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            movieTVSeriesHistoryDetailFragment = new SelectionGridFragment();
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dCdQ,movieTVSeriesHistoryDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Launches the screen with type and id as int extras. For example, type 0 shows the list
     * fragment and type 1 shows the grid fragment.
     */
    public static void startMyActivity(Activity activity, int type, int id) {
        Intent intent = new Intent(activity, HistoryDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        activity.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Android rejects requestFeature once content has been added to the window, so it runs
        // first in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // These window calls exist from API 21 on; older versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Transparent status bar with the content laid out behind it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // setStatusBarColor only takes effect while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // initView branches on type, so type must be read before that call.
        type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y13screen_custom;
    }

    @Override
    protected void setViewText() {
        // This is the same label the toggle shows when the view is not selected, so the text
        // starts out matching that state.
        selectView.setText(StringDecoder.getInstance().getText(261));
    }
}
