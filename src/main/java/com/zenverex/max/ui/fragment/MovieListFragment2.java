/*
 * Shows a paged, filterable movie list. Six filter rows (type, genres, year, season, language,
 * order) come from the server response and are shown both in the list header and in a floating
 * copy inside filterContainer. Each filter tap, retry, first load or load-more calls loadData with
 * the current filter fields and page. The response fills both the filter adapters (setSelectData)
 * and the list (setDataNotify). A sticky title built from the selected option titles appears once
 * the header scrolls out of view.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.data.bean.MovieListBean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.SearchResultBean;
import com.zenverex.max.data.bean.FilterOption;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.ui.adapter.FilterAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.core.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that owns the filter state and page counter and rebuilds its feed from each response;
 * it also implements load-more for the SmartRefreshLayout.
 */
public class MovieListFragment2 extends BaseFragment implements OnLoadMoreListener {

    /**
     * Titles of the selected filter options, filled by setSelectData and joined into the sticky
     * title when the header is off screen.
     */
    String cType;
    String cGenre;
    String cCity;
    String cPub;
    String cOrder;

    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.daZh)
    View emptyView;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ddJr)
    TextView filterTitleText;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.ddzv)
    RelativeLayout filterContainer;
    @BindView(R.id.dcvE)
    View filterDivider;

    /**
     * Filter rows; the plain names live in mHeaderView inside the list, and the _f names live in
     * the floating copy mHeaderViewFilter.
     */
    RecyclerView rv_genres, rv_type, rv_gender, rv_release, rv_country, rv_popular, rv_gender_f, rv_genres_f, rv_type_f, rv_release_f, rv_country_f, rv_popular_f;

    /**
     * One adapter per filter category; each is attached to both the header row and the floating
     * row, so a selection change shows in both.
     */
    private FilterAdapter mdapter1, mdapter2, mdapter3, mdapter4, mdapter5, mdapter6;
    /**
     * load is set on the first loadData call and blocks lazyLoad from loading again. forceLoad
     * defaults to true, so a fragment without arguments loads as soon as its view is created.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad = true;
    private List<FeedItem> dataList;
    private VerticalListAdapter mVerAdapter;
    private String source;
    private View mHeaderView;
    private View mHeaderViewFilter;
    boolean isRecyclerScroll = false;
    private com.zenverex.max.data.bean.SearchResultBean.ResultData alldata;
    /**
     * Current query values sent with every request, and the values setSelectData matches against
     * to mark options selected.
     */
    private String type = "100", genres = "100", year = "100", season = "100", lang_type = "4", order_by = "1";
    /**
     * page is 1-based and is reset to 1 by every filter change or retry; each request asks for
     * page_size (30) results.
     */
    private int page = 1;
    private int page_size = 30;

    /**
     * Puts source and forceLoad in the arguments bundle; onViewCreated reads them back before
     * deciding whether to load at once.
     */
    public static MovieListFragment2 newInstance(boolean forceLoad, String source) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieListFragment2 fragment = new MovieListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s1virtue_remind;
    }

    /**
     * Must run after the views are bound and before loadData, which uses dataList, the adapters
     * and the header views.
     */
    private void initView() {
        // Two separate inflations of the same filter layout, because one view cannot sit in both
        // the RecyclerView header and filterContainer at once.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.d12publish_ratings, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.d12publish_ratings, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = mHeaderView.findViewById(R.id.ddBZ);
        rv_genres = mHeaderView.findViewById(R.id.dbqx);
        rv_gender = mHeaderView.findViewById(R.id.dGTQ);
        rv_release = mHeaderView.findViewById(R.id.dBYM);
        rv_country = mHeaderView.findViewById(R.id.dhzI);
        rv_popular = mHeaderView.findViewById(R.id.dfRY);

        rv_type_f = mHeaderViewFilter.findViewById(R.id.ddBZ);
        rv_genres_f = mHeaderViewFilter.findViewById(R.id.dbqx);
        rv_gender_f = mHeaderViewFilter.findViewById(R.id.dGTQ);
        rv_release_f = mHeaderViewFilter.findViewById(R.id.dBYM);
        rv_country_f = mHeaderViewFilter.findViewById(R.id.dhzI);
        rv_popular_f = mHeaderViewFilter.findViewById(R.id.dfRY);

        dataList = new ArrayList<>();

        // Pull-to-refresh is turned off; only load-more at the bottom is handled here, through
        // onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mVerAdapter = new VerticalListAdapter(getActivity(), type, "", "");
        mVerAdapter.setItemClickLister(new VerticalListAdapter.ItemClickListener() {
            @Override
            public void onSearchItemClick(SearchResponse.SearchMovieDetailBean2 searchMovieBean) {
                EventReporter.reportDownloadTask("1", searchMovieBean.id, 3, searchMovieBean.title, order_by, type, year, season, lang_type);
            }

            @Override
            public void onMovieClick(MovieListBean.DataBeanX.DataBean.Movies20Bean movie) {

            }
        });
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mVerAdapter);

        mdapter1 = new FilterAdapter(getContext());
        mdapter2 = new FilterAdapter(getContext());
        mdapter3 = new FilterAdapter(getContext());
        mdapter4 = new FilterAdapter(getContext());
        mdapter5 = new FilterAdapter(getContext());
        mdapter6 = new FilterAdapter(getContext());

        rv_gender.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_genres.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_genres_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_gender_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_type.setAdapter(mdapter1);
        rv_genres.setAdapter(mdapter2);
        rv_gender.setAdapter(mdapter3);
        rv_release.setAdapter(mdapter4);
        rv_country.setAdapter(mdapter5);
        rv_popular.setAdapter(mdapter6);

        rv_type_f.setAdapter(mdapter1);
        rv_genres_f.setAdapter(mdapter2);
        rv_gender_f.setAdapter(mdapter3);
        rv_release_f.setAdapter(mdapter4);
        rv_country_f.setAdapter(mdapter5);
        rv_popular_f.setAdapter(mdapter6);
        // Each filter listener stores the tapped option id in its own query field, restarts from
        // page 1, reloads with scroll-to-top and reports the current filter set. The mapping is
        // mdapter1→type, mdapter2→genres, mdapter3→year, mdapter4→season, mdapter5→lang_type,
        // mdapter6→order_by.
        mdapter1.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                type = filterItem.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter2.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                genres = filterItem.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter3.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                year = filterItem.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter4.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                season = filterItem.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter5.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                lang_type = filterItem.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter6.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterOption filterItem) {
                page = 1;
                order_by = filterItem.id;
                loadData(true, false);
                EventReporter.reportDownloadTask("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });

        // Tracks whether a finger is on the list: down and move set the flag, and up clears it.
        // onScrolled reads it so that only touch-driven scrolling closes the floating panel.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;//让事件继续传递
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) lm);
                    int i = layoutManager.findFirstVisibleItemPosition();
                    // The header holding the inline filter rows is at position 0, so a first
                    // visible position of 1 or more means it has scrolled away and the compact
                    // title takes its place.
                    if (i >= 1) {
                        filterTitleText.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        filterTitleText.setVisibility(View.VISIBLE);
                        filterDivider.setVisibility(View.VISIBLE);
                    } else {
                        filterTitleText.setVisibility(View.GONE);
                        filterDivider.setVisibility(View.GONE);
                    }

                    // Closes the floating filter panel when the user scrolls the list by hand.
                    if (isRecyclerScroll) {
                        filterContainer.removeView(mHeaderViewFilter);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        // Tapping the container shows the floating filter panel. The view is removed before it is
        // added because ViewGroup.addView throws if the child already has a parent, which covers
        // repeated taps.
        filterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterContainer.removeView(mHeaderViewFilter);
                filterContainer.addView(mHeaderViewFilter);
                filterTitleText.setVisibility(View.GONE);
                filterDivider.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Requests one page using the current filter fields. On failure it rolls page back; on success
     * it replaces or appends the list items and refreshes the filters. isScrollToTop jumps to
     * position 0 only when results arrive.
     */
    private void loadData(final boolean isScrollToTop, boolean showLoadingView) {
        long startTime = System.currentTimeMillis();
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.postSixStringsTwoInts(type, genres, year, season, lang_type, order_by,
                page_size, page, new StatusListener() {
                    @Override
                    public void onEvent(int errorCode, String msg) {
                        // Undo the increment made by onLoadMore. For example, if loading page 3
                        // fails, page returns to 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        finishRefresh();
                        // Ends the load-more spinner and keeps load-more enabled so the user can
                        // retry by scrolling.
                        finishLoadMore(true);
                        if (retryButton != null) {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNotice(int pcode, String json) {
                        if (mHeaderView != null) {
                            mHeaderView.setVisibility(View.VISIBLE);
                        }

                        loadingView.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);
                        // A first-page response replaces the whole list; later pages are appended
                        // to it.
                        if (page == 1) {
                            dataList.clear();
                        }
                        SearchResultBean result = JsonParser.fromJson(json, SearchResultBean.class);
                        if (result != null && result.data != null) {
                            alldata = result.data;
                            // The filter lists are taken from every successful response, so the
                            // rows reflect the server's current options and selection.
                            setSelectData();
                            if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                setDataNotify(result.data.list);
                                if (isScrollToTop) {
                                    recyclerView.scrollToPosition(0);
                                }
                            } else {
                                // The empty view is shown only when the first page is empty. An
                                // empty later page just means the end of the results.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                                // Overrides the earlier finishLoadMore(true) so the layout shows
                                // no-more-data. setDataNotify(null) then only refreshes the
                                // adapters.
                                finishLoadMore(false);
                                setDataNotify(null);
                            }
                        }
                    }
                });
    }

    /**
     * Wraps a page of results into FeedItem rows of type 9 (holding SearchData) and type 2. For
     * example, 30 first-page results become [type 9 with 9 items, type 2, type 9 with 21 items]; 5
     * results become [type 9 with 5 items, type 2]; page 2 appends one type 9 item.
     */
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> list) {
        if (list != null) {
            if (page == 1) {
                // on the first page the first 9 results are separated from the rest by an item of type 2
                if (list.size() >= 9) {
                    FeedItem bean = new FeedItem();
                    bean.type = 9;
                    bean.SearchData = new ArrayList<>();
                    bean.SearchData.addAll(list.subList(0, 9));
                    dataList.add(bean);
                    FeedItem beanLine = new FeedItem();
                    beanLine.type = 2;
                    dataList.add(beanLine);

                    FeedItem bean2 = new FeedItem();
                    bean2.type = 9;
                    bean2.SearchData = new ArrayList<>();
                    bean2.SearchData.addAll(list.subList(9, list.size()));
                    dataList.add(bean2);
                } else {
                    FeedItem bean2 = new FeedItem();
                    bean2.type = 9;
                    bean2.SearchData = new ArrayList<>();
                    bean2.SearchData.addAll(list);
                    dataList.add(bean2);
                    FeedItem beanLine = new FeedItem();
                    beanLine.type = 2;
                    dataList.add(beanLine);
                }
            } else {
                FeedItem bean2 = new FeedItem();
                bean2.type = 9;
                bean2.SearchData = new ArrayList<>();
                bean2.SearchData.addAll(list);
                dataList.add(bean2);
            }
        }

        // The filter adapters are notified as well because setSelectData has just given them new
        // lists.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
        mdapter1.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter6.notifyDataSetChanged();
    }

    /**
     * For each category, marks the first option whose id equals the current query value as
     * selected and stores its title for the sticky title, then hands the six lists to their
     * adapters. It assumes alldata.filter and all six lists are non-null.
     */
    private void setSelectData() {
        SearchResultBean.FilterData data = alldata.filter;
        for (FilterOption item : data.type) {
            if (item.id.equals(type)) {
                cType = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterOption item : data.genres) {
            if (item.id.equals(genres)) {
                cType = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterOption item : data.year) {
            if (item.id.equals(year)) {
                cCity = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterOption item : data.season) {
            if (item.id.equals(season)) {
                item.isselect = true;
                cOrder = item.title;
                break;
            }
        }
        for (FilterOption item : data.lang_type) {
            if (item.id.equals(lang_type)) {
                item.isselect = true;
                cPub = item.title;
                break;
            }
        }
        for (FilterOption item : data.order_by) {
            if (item.id.equals(order_by)) {
                item.isselect = true;
                cGenre = item.title;
                break;
            }
        }

        mdapter1.setDatas(data.type);
        mdapter2.setDatas(data.genres);
        mdapter3.setDatas(data.year);
        mdapter4.setDatas(data.season);
        mdapter5.setDatas(data.lang_type);
        mdapter6.setDatas(data.order_by);

    }

    /**
     * finishLoadMore always stops the spinner. canLoadMore false sets the no-more-data state,
     * which stops further load-more until it is set back to false.
     */
    private void finishLoadMore(boolean canLoadMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (canLoadMore) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Retry restarts from the first page with the current filters.
     */
    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Called by BaseFragment. It loads only when the view exists and no load has started yet, but
     * it reports the category view on every call.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
        EventReporter.reportCategory("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when both this fragment and its parent are visible to the user. A matching message
     * scrolls to the top and triggers the refresh layout.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (!getParentFragment().getUserVisibleHint() || !getUserVisibleHint()) {
            return;
        }

        if (TextUtils.equals(msg, StringConstants.encodedText66) && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }

    }

    /**
     * Moves to the next page before loading; loadData's error path moves it back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false, false);
    }

    /**
     * Registers for EventBus messages once, reads the arguments, marks the view as created for
     * lazyLoad, builds the views, and loads at once when forceLoad is set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, true);
        }
    }


    /**
     * Redraws the filter rows when the fragment becomes visible. The mdapter1 check skips this
     * before initView has created the adapters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mdapter1 != null) {
            mdapter1.notifyDataSetChanged();
            mdapter2.notifyDataSetChanged();
            mdapter3.notifyDataSetChanged();
            mdapter4.notifyDataSetChanged();
            mdapter5.notifyDataSetChanged();
            mdapter6.notifyDataSetChanged();
        }
    }

}
