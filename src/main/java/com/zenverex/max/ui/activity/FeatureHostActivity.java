/*
 * Hosts one list fragment chosen by a type string from the launching intent. The static
 * startActivity packs a type, title, URL and parameter list into intent extras. onCreate reads
 * them back, hides the bottom bar and calls initFragment. initFragment sets the header title and
 * then installs a TabFeedFragment for type "5" or "6", or a MovieListFragment for "8", into the
 * same container. Any other type leaves the container empty, and the back view reaches onBackClick
 * through the generated view binding.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.ui.fragment.MovieListFragment;
import com.zenverex.max.ui.fragment.TabFeedFragment;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;

public class FeatureHostActivity extends BaseActivity2 {
    /**
     * Assigned by FeatureHostActivity_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.dEtc)
    TextView titleView;
    @BindView(R.id.dFbw)
    LinearLayout bottomBar;

    private String mType;
    private String mTitle;
    private String mUrl;
    /**
     * Handed unchanged to whichever fragment is created; it is null when the extra is absent.
     */
    private ArrayList<ParamsBean.Params> mParams;

    private TabFeedFragment featureFragment;
    private MovieListFragment screen9Fragment;

    @OnClick(R.id.dcrX)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d9fatigue_localhost;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bottomBar is used straight after super.onCreate, so the views must already be bound by
        // then or this throws.
        bottomBar.setVisibility(View.GONE);
        mType = getIntent().getStringExtra(StringDecoder.i(new byte[]{}, new byte[]{}));
        mTitle = getIntent().getStringExtra(StringDecoder.i(new byte[]{}, new byte[]{}));
        mUrl = getIntent().getStringExtra(StringDecoder.i(new byte[]{}, new byte[]{}));
        // Unchecked cast of the serializable extra; a missing extra gives null, which goes on to
        // the fragment as it is.
        mParams = (ArrayList<ParamsBean.Params>) getIntent().getSerializableExtra(StringDecoder.i(new byte[]{}, new byte[]{}));
        initFragment();
    }

    private void initFragment(){
        titleView.setText(mTitle);
        // TextUtils.equals accepts null, so a missing type matches no branch and adds nothing. For
        // example, "6" picks the tab feed, "8" the movie list and "7" nothing.
        if(TextUtils.equals("5",mType)||TextUtils.equals("6",mType)){
            featureFragment = TabFeedFragment.newInstance(mUrl,true,StringDecoder.i(new byte[]{}, new byte[]{})+mTitle,mParams,"");
            // The return after each setFragment means at most one fragment is attached to the
            // container.
            setFragment(featureFragment,R.id.degz);
            return;
        }
        if(TextUtils.equals("8",mType)){
            screen9Fragment = MovieListFragment.newInstance(mUrl,true,StringDecoder.i(new byte[]{}, new byte[]{})+mTitle,mParams);
            setFragment(screen9Fragment,R.id.degz);
            return;
        }
    }

    /**
     * The type chosen here decides the fragment, url and params go to that fragment, and title
     * fills the header.
     */
    public static void startActivity(Context context, String type,String title, String url,ArrayList<ParamsBean.Params> params) {
        Intent intent = new Intent(context, FeatureHostActivity.class);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}),type);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}),title);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}),url);
        intent.putExtra(StringDecoder.i(new byte[]{}, new byte[]{}),params);
        context.startActivity(intent);
    }
}
