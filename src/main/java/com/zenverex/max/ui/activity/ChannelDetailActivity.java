/*
 * Shows a channel page whose header image, tabs and pages come from one network request keyed by
 * the two ids passed in the launch intent. onCreate reads those ids and the source, wires the
 * back, share and retry controls, then calls loadData. A response that has both data and conf
 * hides the loading view and hands the tab configs and the preloaded movie list to initTabView,
 * which builds one ChartTabsFragment per config. The selected tab's title and id live in public
 * static fields shared by all instances; they are updated on page changes and reset in onDestroy.
 */
package com.zenverex.max.ui.activity;

import com.zenverex.max.data.bean.MovieListBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.ChannelConfigResponse;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.ui.fragment.ChartTabsFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailActivity extends BaseActivity2 {


    @BindView(R.id.dbIg)
    ImageView coverImage;
    @BindView(R.id.dAuF)
    IconView titleIcon;
    @BindView(R.id.dAIS)
    TextView titleText;
    @BindView(R.id.ddyA)
    TabLayout tabLayout;
    @BindView(R.id.dfbG)
    ViewPager viewPager;
    @BindView(R.id.dCKp)
    Button retryButton;


    /**
     * Parallel lists filled by initTabView: frags.get(i) is the page for titles.get(i). They are
     * only ever appended to and never cleared.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Static, so every instance reads and writes the same two values: set when the tabs are built
     * and on each page change, reset to "" in onDestroy.
     */
    public static String tabName;
    public static String tabId;

    @BindView(R.id.dDpo)
    AppBarLayout appBar;
    @BindView(R.id.dcnd)
    LinearLayout contentView;
    @BindView(R.id.dcrX)
    ImageView backImage;
    @BindView(R.id.dcLI)
    FrameLayout loadingView;
    @BindView(R.id.dbWK)
    IconView shareButton;
    @BindView(R.id.dCRq)
    ImageView backImageAlt;
    /**
     * id1 picks the tab that gets the preloaded data and starts selected; id1 and id2 are both
     * sent with the load request, and source goes to every tab fragment.
     */
    String id1;
    String id2;
    String source;

    /**
     * Only the tab matching id1 gets the data and id2; every other tab gets its own id, an empty
     * second id, null data, and a flag that is true only for index 0. Example: with three configs
     * where the second matches id1, page 1 gets the data and flag true, page 0 gets flag true with
     * no data, and page 2 gets false. If nothing matches, nowIndex stays 0 and no page gets the
     * data.
     */
    private void initTabView(final List<ChannelConfigResponse.ConfBean> confs, ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> data) {

        // The tab whose id matches id1 gets the preloaded data and becomes the selected one
        int nowIndex = 0;
        // With null or empty confs no pages are built, the adapter is empty, and the static tab
        // fields keep their old values.
        if (confs != null && confs.size() > 0) {
            for (int i = 0; i < confs.size(); i++) {
                titles.add(confs.get(i).getTitle());
                if (TextUtils.equals(id1, confs.get(i).getId())) {
                    nowIndex = i;
                    frags.add(ChartTabsFragment.newInstance(source, confs.get(i).getTitle(), id1, id2, true, data, confs.get(i).getSub()));
                } else {
                    frags.add(ChartTabsFragment.newInstance(source, confs.get(i).getTitle(), confs.get(i).getId(), "", i == 0, null, confs.get(i).getSub()));
                }
            }

        }


        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every tab's page alive, so swiping between tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(titles.size());

        // The page listener is added only after setCurrentItem, so the initial selection never
        // reaches it; the static fields are set here by hand, and no session event is reported for
        // the first tab.
        if (confs != null && confs.size() > 0) {
            tabName = confs.get(nowIndex).getTitle();
            tabId = confs.get(nowIndex).getId();
        }
        viewPager.setCurrentItem(nowIndex);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the tab together with its first sub entry. Any exception, such as a
                // config with no sub entries, is caught and ignored, so a page change never
                // crashes the screen.
                try {
                    if (confs != null && confs.size() >= position) {
                        tabName = confs.get(position).getTitle();
                        tabId = confs.get(position).getId();
                        EventReporter.reportSession("1", tabId, tabName, confs.get(position).getSub().get(0).getSid(), confs.get(position).getSub().get(0).getTitle(), "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The three extra keys come from the same StringDecoder calls that onCreate uses to read them
     * back, so both sides have to change together.
     */
    public static void startActivity(Context context, String source, String id1, String id2) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id2);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves the field null, which is then sent as-is to the load request.
        id1 = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        id2 = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two back controls exist because the app bar cross-fade shows one while expanded and the
        // other while collapsed; both just go back.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        backImageAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Reports the currently selected tab from the static fields, then opens the page the
        // router maps to "11".
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportSession("4", tabId, tabName, "", "", "");
                IntentRouter.openPage(ChannelDetailActivity.this, "11");
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the same request again; loadData only toggles views on success or
                // failure.
                loadData
                        ();
            }
        });

        loadData();
    }


    /**
     * Sends id1 and id2 with the request. onNotice acts only when the parsed response has both
     * data and conf, and otherwise leaves the screen unchanged; onEvent switches to the retry
     * state.
     */
    private void loadData() {
        ApiRequests.postWithDuration(id1, id2, new StatusListener() {
            @Override
            public void onNotice(int code, String data) {
                ChannelConfigResponse channelConfigResponse = JsonParser.fromJson(data, ChannelConfigResponse.class);
                if (null != channelConfigResponse && null != channelConfigResponse.getData() && null != channelConfigResponse.getConf()) {
                    loadingView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);

                    ImageLoader.loadImage(ChannelDetailActivity.this, coverImage, channelConfigResponse.getBgcover(), R.drawable.p20data_mannered);

                    initTabView(channelConfigResponse.getConf(), channelConfigResponse.getData());
                }
            }

            @Override
            public void onEvent(int eventId, String msg) {
                loadingView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);

            }
        });

        // Cross-fade the expanded and collapsed header views while the app bar scrolls
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // percent runs from 0 when fully expanded to 1 when collapsed. With a total scroll
                // range of 200 and an offset of -50, percent is 0.25: the cover, back image and
                // share button go to alpha 0.75, and the title text, alternate back image and
                // title icon go to 0.25.
                float percent = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
                coverImage.setAlpha(1 - percent);
                titleText.setAlpha(percent);
                backImage.setAlpha(1 - percent);
                backImageAlt.setAlpha(percent);
                shareButton.setAlpha(1 - percent);
                titleIcon.setAlpha(percent);
            }
        });
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a config) {
        // Applies the app-wide theme setup through ThemeHelper before the two extra settings on
        // the config.
        ThemeHelper.applyTheme(config);
        config.v(R.attr.colorPrimary);
        config.y(true);
    }

    /**
     * Exposes id1, the id of the tab that received the preloaded data.
     */
    public String getId1() {
        return id1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.r18pompous_custom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this reset, the static fields would keep the last channel's tab after the screen
        // is gone.
        tabName = "";
        tabId = "";
    }

    @Override
    protected void setViewText() {
        shareButton.setMyImageDrawable(311);
        titleIcon.setMyImageDrawable(314);
    }

    @Override
    protected void onThemeChangeType() {
        if (tabLayout != null) {
            // setTabTextColors takes the unselected color first: unselected tabs use the hint
            // color and the selected tab uses the normal text color.
            tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_tab_indicator_color));
            tabLayout.setTabTextColors(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint), ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
        }
    }

    @Override
    protected String pageName() {
        return null;
    }
}
