/*
 * Fetches a page description from the network and turns its sub pages into a tab strip over a
 * ViewPager of child fragments. Loading starts in onViewCreated when the forceLoad argument is
 * true, or in lazyLoad once the view exists. loadData switches between the loading, content and
 * retry views. initView builds the title and fragment lists for the pager adapter. The latest
 * child fragment of each kind is kept in a field so setUserVisibleHint can pass visibility down
 * and reapply tab colours.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.ChannelBean2;
import com.zenverex.max.data.bean.PageInfoResponse;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TabPageFragment extends BaseFragment {
    /**
     * Each of these four holds the most recent fragment created for its order value. If two sub
     * pages share an order, the earlier one stays in the pager but is no longer reachable here.
     */
    private GridFragment headerFragment;
    private MovieListFragment2 listFragment;
    private MovieListFragment4 cardFragment;
    private VerticalListFragment gridFragment;
    private boolean viewCreated = false;
    private boolean loadStarted = false;

    /**
     * Read from the arguments in onViewCreated. When true, the data loads there and lazyLoad
     * returns early, so the load is not started twice.
     */
    private boolean forceLoad;

    /**
     * Both lists go to TabPagerAdapter together and are appended to only in initView.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titles;


    @BindView(R.id.dCMT)
    TabLayout tabLayout;
    @BindView(R.id.dfbG)
    ViewPager viewPager;
    @BindView(R.id.dcLI)
    FrameLayout loadingView;
    @BindView(R.id.dcnd)
    LinearLayout contentLayout;
    @BindView(R.id.dCKp)
    Button retryButton;


    public TabPageFragment() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }


    /**
     * Only forceLoad is stored in the arguments. Create the fragment this way, because
     * onViewCreated reads getArguments() without a null check.
     */
    public static TabPageFragment newInstance(int idx, boolean forceLoad) {
        TabPageFragment newFragment = new TabPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        newFragment.setArguments(args);
        return newFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.o3solemnly_preview;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Waits until onViewCreated has run, because loadData uses the bound views.
        if (viewCreated) {
            if (forceLoad) return;
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        forceLoad = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewCreated = true;
        initClick();

        if (forceLoad) loadData();
    }

    /**
     * Retry runs the whole load again, starting from the loading state.
     */
    private void initClick() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    private void loadData() {
        loadStarted = true;
        // Sets the in-progress state before the request; one of the listener callbacks below sets
        // the final state.
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.fetchPlain(new StatusListener() {
            private List<PageInfoResponse.SubPage> subPageCache;

            @Override
            public void onEvent(int statusCode, String errorMsg) {
                loadingView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                System.out.println();
            }

            @Override
            public void onNotice(int statusCode, String response) {
                // Both layouts are hidden before parsing. If the body or its data is null, or
                // subpage is null or empty, the method returns and no tabs are built.
                loadingView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);

                PageInfoResponse responseBody = JsonParser.parse(response, PageInfoResponse.class);
                if (responseBody == null || responseBody.data == null) return;
                if (responseBody.data.subpage != null && responseBody.data.subpage.size() > 0) {
                    subPageCache = responseBody.data.subpage;
                    initView(responseBody.data.subpage, responseBody.data.data);
                }
            }
        });
    }

    private void initView(List<PageInfoResponse.SubPage> subpage, ChannelBean2.ChannelItem data) {
        // Example: sub pages with orders "1" then "3" give a GridFragment that receives true, then
        // a MovieListFragment4 that receives false. order must not be null, since a switch on a
        // null String throws NullPointerException.
        for (int i = 0; i < subpage.size(); i++) {
            titles.add(subpage.get(i).title);
            String order = subpage.get(i).order;
            // The sub page's order picks the fragment type; only the first tab loads immediately
            switch (order) {
                case "1":
                    headerFragment = GridFragment.newInstance(i == 0, 0, data);
                    fragments.add(headerFragment);
                    break;
                case "2":
                    listFragment = MovieListFragment2.newInstance(i == 0, "");
                    fragments.add(listFragment);
                    break;
                case "3":
                    cardFragment = MovieListFragment4.newInstance(i == 0, "");
                    fragments.add(cardFragment);
                    break;
                case "4":
                    gridFragment = VerticalListFragment.newInstance(i == 0, "");
                    fragments.add(gridFragment);
                    break;
            }
        }
        // The child fragment manager makes the page fragments nested under this fragment.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(titles.get(i));
            tabLayout.addTab(tab);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every page alive. With 3 titles the limit is 3, more than the 2 neighbours any
        // page has, so swiping never destroys a child. titles is non-empty here because onNotice
        // calls initView only with a non-empty subpage list.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int i, float v, int i1) {

                                              }

                                              @Override
                                              public void onPageSelected(int i) {


                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int i) {

                                              }
                                          }
        );
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint is passed on, and only to children that have been created. The tab
        // colours are then read again from the current theme attributes. In setTabTextColors the
        // first colour is for unselected tabs and the second is for the selected tab.
        if (isVisibleToUser) {
            if (headerFragment != null) {
                headerFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (listFragment != null) {
                listFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (cardFragment != null) {
                cardFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (gridFragment != null) {
                gridFragment.setUserVisibleHint(isVisibleToUser);
            }
            // tabLayout stays null until the views are bound, and this hint can arrive before
            // that.
            if (tabLayout != null) {
                tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_tab_indicator_color));
                tabLayout.setTabTextColors(ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), ResourceUtils.getAttrColor(getActivity(), R.attr.theme_m_text_color));
            }
        }
    }
}
