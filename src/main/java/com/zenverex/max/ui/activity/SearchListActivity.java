/*
 * Screen that shows a MovieListFragment2 list in container dGbe under a title bar. startActivity
 * passes an int source as an extra, and onCreate reads an int and a string extra back before
 * installing the fragment and wiring the two header buttons. The back button only finishes. The
 * share button first reports an event that carries mSource, then finishes.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.ui.fragment.MovieListFragment2;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

public class SearchListActivity extends BaseActivity2 {
    
    /**
     * The extra key is built by StringDecoder.decode and must equal the key that onCreate uses to
     * read the source back.
     */
    public static void startActivity(Context context,int source){
        Intent intent = new Intent(context, SearchListActivity.class);
        String key0 = StringDecoder.decode(new byte[]{},new byte[]{});
        intent.putExtra(key0,source);
        context.startActivity(intent);
    }
    
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.dbbb)
    ImageView shareButton;
    @BindView(R.id.dEtc)
    TextView titleView;
    
    private MovieListFragment2 searchFragment1;
    private String mtID;
    /**
     * Holds the launch source, or 1 when the intent has no int extra under the key.
     */
    private int mSource;
    
    @Override
    protected String pageName() {
        return null;
    }
    
    @Override
    protected void configTheme(a theme) {
        // ThemeHelper applies the shared theme setup before this screen's own call on the theme
        // object.
        ThemeHelper.applyTheme(theme);
        theme.y(true);
    }
    
    @Override
    protected void onThemeChangeType() {
    
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.j14subscribe_position;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra falls back to 1 when the extra is absent, so that is what a launch without
        // the extra reports.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),1);
        mtID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        
        // 列表搜索
        searchFragment1 =MovieListFragment2.newInstance(true, "");
        // setFragment places the new fragment in dGbe, which must exist in the layout returned by
        // getLayoutId.
        setFragment(searchFragment1, R.id.dGbe);
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is reported before finish. mSource is the only value in it that comes
                // from the launch; the others are passed as they stand.
                EventReporter.reportLevel(8,mSource,1,"1");
                finish();
            }
        });
    }
    
    @Override
    protected void setViewText() {
        titleView.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The share icon is resolved from a theme attribute, so it follows the current theme.
        shareButton.setImageResource(ResourceUtils.getAttrResId(this,R.attr.theme_m_change_image2));
    }
}
