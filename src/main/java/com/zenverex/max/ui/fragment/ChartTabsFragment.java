/*
 * Shows a chart's sub-lists as swipeable tabs, with one MovieListFragment3 page per SubBean.
 * newInstance packs the channel, selected sub id, source, tab name, force flag, preloaded movie
 * list and sub list into arguments, and onActivityCreated reads them back and marks the view as
 * created. initTabView then builds the pager, either at once when forceLoad is set or later from
 * lazyLoad, and the load flag keeps it to one run. currentSubId and chartName follow the selected
 * tab and feed both EventReporter calls.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.data.bean.MovieListBean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.ChannelConfigResponse;
import com.zenverex.max.ui.activity.ChannelDetailActivity;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单二级界面
 */
public class ChartTabsFragment extends BaseFragment {

    @BindView(R.id.dgtH)
    ImageView backButton;

    @BindView(R.id.dcLI)
    FrameLayout contentContainer;

    @BindView(R.id.dCMT)
    TabLayout tabLayout;

    @BindView(R.id.dHLI)
    TextView titleText;

    @BindView(R.id.dfbG)
    ViewPager viewPager;

    private String channelId;
    /**
     * Starts as the sub id from the arguments; initTabView and page swipes overwrite it with the
     * sid of the shown tab.
     */
    private String currentSubId;  //当前的sid
    private String chartName;  //当前的榜单Name

    /**
     * Read from the arguments, then cleared by initTabView once the tabs exist.
     */
    private boolean forceLoad;

    ArrayList<Fragment> frags = new ArrayList<>();

    /**
     * Set at the start of initTabView so lazyLoad never builds the tabs a second time.
     */
    private boolean load = false;
    /**
     * Movies passed in by the caller; they are handed only to the page whose sid matches
     * currentSubId.
     */
    private ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> mListData;

    private ArrayList<ChannelConfigResponse.ConfBean.SubBean> mSubData;

    private String source;
    private String tabName;

    private List<String> titles = new ArrayList();
    /**
     * Becomes true in onActivityCreated; lazyLoad does nothing before that, because the bound
     * views and arguments are not ready.
     */
    private boolean viewCreated = false;


    /**
     * Rebuilds titles and frags from mSubData in the same order, so tab i, title i and page i all
     * describe mSubData.get(i). It then wires the pager and back button and sends the show report.
     * If mSubData is null or empty, no pager is built, but the title is hidden and the report is
     * still sent.
     */
    private void initTabView() {
        load = true;
        forceLoad = false;
        this.contentContainer.setVisibility(View.GONE);
        if (this.mSubData != null && this.mSubData.size() > 0) {
            // Stays 0 when no sid matches currentSubId, so the first tab is selected by default.
            int tingIndex = 0;
            this.titles.clear();
            this.frags.clear();
            for (int i = 0; i < this.mSubData.size(); i++) {
                this.titles.add(this.mSubData.get(i).getTitle());
                if (TextUtils.equals(this.currentSubId, this.mSubData.get(i).getSid())) {
                    // The matching sub gets the preloaded list and true as its fourth argument, so
                    // it opens with data already in hand.
                    this.frags.add(MovieListFragment3.newInstance(this.mSubData.get(i).getTitle(), this.channelId, this.mSubData.get(i).getSid(), true, this.mListData, 1));
                    tingIndex = i;
                } else {
                    // Other subs get no preloaded list, and the fourth argument is true only for
                    // index 0.
                    MovieListFragment3 newInstance = MovieListFragment3.newInstance(this.mSubData.get(i).getTitle(), this.channelId, this.mSubData.get(i).getSid(), i == 0, null, 1);
                    this.frags.add(newInstance);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), this.frags, this.titles);
            for (int i2 = 0; i2 < this.titles.size(); i2++) {
                this.tabLayout.addTab(this.tabLayout.newTab().setText(this.titles.get(i2)));
            }

            this.viewPager.setAdapter(adapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Setting the limit to the page count keeps every tab's fragment alive, so switching
            // tabs does not recreate pages.
            this.viewPager.setOffscreenPageLimit(this.mSubData.size());
            // Example: sids [a, b, c] with currentSubId "b" give tingIndex 1, so chartName is b's
            // title. If currentSubId is null or unknown, both values fall back to entry 0.
            this.chartName = this.mSubData.get(tingIndex).getTitle();
            this.currentSubId = this.mSubData.get(tingIndex).getSid();
            // The page is selected before the listener is added, so this first selection sends no
            // session report.
            this.viewPager.setCurrentItem(tingIndex);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // On each swipe, records the new sub as current and reports a session using
                    // the host activity's static tabId and tabName.
                    if (ChartTabsFragment.this.mSubData != null && ChartTabsFragment.this.mSubData.size() >= position) {
                        ChartTabsFragment.this.currentSubId = ((ChannelConfigResponse.ConfBean.SubBean) ChartTabsFragment.this.mSubData.get(position)).getSid();
                        ChartTabsFragment.this.chartName = ((ChannelConfigResponse.ConfBean.SubBean) ChartTabsFragment.this.mSubData.get(position)).getTitle();
                        EventReporter.reportSession("2", ChannelDetailActivity.tabId, ChannelDetailActivity.tabName, ChartTabsFragment.this.currentSubId, ChartTabsFragment.this.chartName, "");
                    }
                }
            });
        }
        this.titleText.setVisibility(View.GONE);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChartTabsFragment.this.getActivity() != null) {
                    ChartTabsFragment.this.getActivity().onBackPressed();
                }
            }
        });
        // Reports the show only when the host's getId1 equals this channel. If the host is not a
        // ChannelDetailActivity, the cast throws and the catch reports anyway.
        try {
            if (TextUtils.equals(((ChannelDetailActivity) getActivity()).getId1(), this.channelId)) {
                pointShowSh();
            }
        } catch (Exception e) {
            pointShowSh();
        }
    }

    /**
     * Packs all state into arguments, which onActivityCreated reads back with the same
     * StringDecoder.decode calls for the keys; the two lists must be Serializable ArrayLists.
     */
    public static ChartTabsFragment newInstance(String source, String tabName, String channelId, String currentSubId, boolean forceLoad, ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> movie20List, ArrayList<ChannelConfigResponse.ConfBean.SubBean> channelList) {
        Bundle arguments = new Bundle();
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSubId);
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        arguments.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        arguments.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movie20List);
        arguments.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), channelList);
        ChartTabsFragment fragment = new ChartTabsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Uses the source and tabName from the arguments plus the sub id and chart name chosen in
     * initTabView.
     */
    private void pointShowSh() {
        EventReporter.reportSwitch(this.source, this.channelId, this.tabName, this.currentSubId, this.chartName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t3scotched_storage;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Runs initTabView only after onActivityCreated and only if it has not run yet, for
        // example when forceLoad was false.
        if (this.viewCreated && !this.load) {
            initTabView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewCreated = true;
        if (getArguments() != null) {
            this.channelId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.currentSubId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mListData = (ArrayList) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mSubData = (ArrayList) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With forceLoad, the tabs are built right away instead of waiting for lazyLoad.
        if (this.forceLoad) {
            initTabView();
        }
    }

    @Override
    protected void setViewText() {
        // The text comes from StringDecoder's string table, even though initTabView hides this
        // view.
        this.titleText.setText(StringDecoder.getInstance().getString(238));
    }
}
