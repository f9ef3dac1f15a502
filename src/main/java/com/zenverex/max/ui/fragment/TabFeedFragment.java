/*
 * Shows one tab of a paged, two-column feed. onActivityCreated reads back the arguments packed by
 * newInstance. initview wires the refresh layout, list and adapter, and loadData posts the tab URL
 * with its params and current page. dealWithData flattens each successful response into FeedItem
 * rows in dataList, and setDataNotify hands that list to the adapter. Pull-to-refresh resets the
 * page to 1 and load-more advances it, and a failed request rolls it back; row taps fetch more
 * items for one section, and bus events can remove rows or trigger a scroll-to-top refresh.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.data.bean.MovieListBean;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.PagedResponse;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.event.IntEvent;
import com.zenverex.max.data.event.IntPairEvent;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.adapter.TopicListAdapter;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class TabFeedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TopicListAdapter.OnItemActionListener {

    /**
     * Rx subscription created by toSubscribeEvents and cancelled in onDestroyView.
     */
    private Subscription subscribe;
    public static final String TAG = "";
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dEBw)
    FeedRecyclerView recyclerView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dfGL)
    RelativeLayout rootLayout;
    /**
     * Unbinder returned when onCreateView binds the annotated views.
     */
    Unbinder unBind;
    /**
     * Flattened rows shown by the adapter; created in initview, cleared when a page-1 response
     * arrives, and appended to by each later page.
     */
    private List<FeedItem> dataList;
    /**
     * When true the tab loads as soon as onActivityCreated finishes; loadData resets it to false.
     */
    private boolean forceLoad;
    private String mBgColor;
    private ArrayList<ParamsBean.Params> mParams;
    private TopicListAdapter radioAdapter;
    private String tabName, tabUrl;
    /**
     * One-based page to request next: onRefresh and onRetry reset it to 1, onLoadMore increments
     * it, and a failed request decrements it again when above 1.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Set once any load starts, so lazyLoad never starts a second initial load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated; lazyLoad waits for it because loadData touches the bound views and
     * dataList.
     */
    private boolean viewCreated = false;
    /**
     * True until the first section header is emitted after a page-1 load; that header gets type -3
     * and later ones type 3. Only page 1 resets it, so a later page's header takes -3 only if no
     * header was emitted since.
     */
    private boolean firstTitle = true;
    private boolean isFirstShow = true;

    /**
     * Packs the five values into the arguments Bundle; onActivityCreated reads them back with the
     * same decoded keys, so a key changed here must change there too.
     */
    public static TabFeedFragment newInstance(String tabUrl, boolean forceLoad, String tabName, ArrayList<ParamsBean.Params> mParams, String bgColor) {
        Bundle baseArgs = new Bundle();
        baseArgs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        baseArgs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        baseArgs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabUrl);
        baseArgs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bgColor);
        baseArgs.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mParams);
        TabFeedFragment fragment = new TabFeedFragment();
        fragment.setArguments(baseArgs);
        return fragment;
    }

    /**
     * Converts one page of sections into rows. On page 1 a type 11 row holding the shortcut list
     * comes first when shortcuts exist. Each section then becomes either a banner row, nothing, or
     * an optional header row plus a content row.
     */
    private void dealWithData(FeedResponse response) {
        if (page == 1) {
            firstTitle = true;
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                FeedItem chStar = new FeedItem();
                chStar.type = 11;
                chStar.smallTagsData = response.getShortcut();
                dataList.add(chStar);
            }
        }
        for (int s = 0; s < response.getData().size(); s++) {
            FeedResponse.DataBeanX hash = (FeedResponse.DataBeanX) response.getData().get(s);
            // A section whose secname matches the decoded name becomes a type 4 banner row
            // inserted at index 0, ahead even of the shortcut row.
            if (TextUtils.equals(hash.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                FeedItem gem = new FeedItem();
                gem.type = 4;
                gem.videoType = hash.getInfo_type();
                gem.data_type = hash.getData_type();
                gem.secname = hash.getSecname();
                gem.secdisplayname = hash.getName();
                gem.bannerData = hash.getData();
                dataList.add(0, gem);
            } else if (!SpUtil.getBoolean(mActivity, StringConstants.encodedText63, false) || !TextUtils.equals(hash.getData_type(), "4")) {
                // Only data types "1" to "11" produce rows; other types still reach the page-1
                // separator check below.
                if (TextUtils.equals("1", hash.getData_type()) || TextUtils.equals("2", hash.getData_type()) || TextUtils.equals("3", hash.getData_type()) || TextUtils.equals("4", hash.getData_type()) || TextUtils.equals("5", hash.getData_type()) || TextUtils.equals("6", hash.getData_type()) || TextUtils.equals("7", hash.getData_type()) || TextUtils.equals("8", hash.getData_type()) || TextUtils.equals("9", hash.getData_type()) || TextUtils.equals("10", hash.getData_type()) || TextUtils.equals("11", hash.getData_type())) {
                    // Header rows are emitted for data types 1 to 6 and 8; types 7, 9, 10 and 11
                    // get only the content row.
                    if (!TextUtils.equals("7", hash.getData_type()) && !TextUtils.equals("9", hash.getData_type()) && !TextUtils.equals("10", hash.getData_type()) && !TextUtils.equals("11", hash.getData_type())) {
                        FeedItem downloader = new FeedItem();
                        if (firstTitle) {
                            firstTitle = false;
                            downloader.type = -3;
                        } else {
                            downloader.type = 3;
                        }
                        downloader.mlist_id = hash.getPlaylist_key();
                        downloader.videoType = hash.getInfo_type();
                        downloader.data_type = hash.getData_type();
                        downloader.secdisplayname = hash.getName();
                        downloader.secname = hash.getSecname();
                        downloader.open_mode = hash.getOpen_mode();
                        // The more title is copied only when seeall is "1".
                        if (TextUtils.equals("1", hash.getSeeall())) {
                            downloader.moreTitle = hash.getSeeall_value();
                        }
                        dataList.add(downloader);
                    }
                    FeedItem stresses = new FeedItem();
                    stresses.type = 0;
                    stresses.total = hash.getTotal();
                    stresses.cover = hash.getCover();
                    stresses.link1 = hash.getLink1();
                    stresses.link2 = hash.getLink2();
                    stresses.subtitle = hash.getSubtitle();
                    stresses.open_mode = hash.getOpen_mode();
                    stresses.mlist_id = hash.getPlaylist_key();
                    stresses.secdisplayname = hash.getName();
                    stresses.secname = hash.getSecname();
                    stresses.videoType = hash.getInfo_type();
                    if (TextUtils.equals("1", hash.getSeeall())) {
                        stresses.moreTitle = hash.getSeeall_value();
                    }
                    stresses.display_type = hash.getDisplay_type();
                    stresses.data_type = hash.getData_type();
                    // Features come from the first data element: tvshow_info when non-empty,
                    // otherwise movies_20 when non-empty, with filter_no set to the list size and
                    // later sent with onClick requests. With no data elements, non-empty chart
                    // data is used instead.
                    if (hash.getData() != null && hash.getData().size() > 0) {
                        if (((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getTvshow_info() == null || ((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getTvshow_info().size() <= 0) {
                            if (((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getMovies_20() != null && ((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getMovies_20().size() > 0) {
                                stresses.featureData = ((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getMovies_20();
                                stresses.filter_no = stresses.featureData.size();
                            }
                        } else {
                            stresses.featureData = ((FeedResponse.DataBeanX.DataBean) hash.getData().get(0)).getTvshow_info();
                            stresses.filter_no = stresses.featureData.size();
                        }
                    } else if (hash.getData_charts() != null && hash.getData_charts().size() > 0) {
                        stresses.featureChartsData = hash.getData_charts();
                    }
                    // Data types 5, 9 and 11 keep the whole section data as bannerData and
                    // overwrite filter_no with its size; both paths set moreflag and append the
                    // row.
                    if (!TextUtils.equals(hash.getData_type(), "5") && !TextUtils.equals(hash.getData_type(), "9") && !TextUtils.equals(hash.getData_type(), "11")) {
                        stresses.moreflag = hash.getMoreflag();
                        dataList.add(stresses);
                    } else {
                        stresses.bannerData = hash.getData();
                        if (stresses.bannerData != null) {
                            stresses.filter_no = stresses.bannerData.size();
                        }
                        stresses.moreflag = hash.getMoreflag();
                        dataList.add(stresses);
                    }
                }
                // On page 1 one type 2 row is added: after section index 1 when there are two or
                // more sections, or after the only section. E.g. three sections give section 0,
                // section 1, the type 2 row, then section 2. A banner or skipped section at index
                // 1 means no type 2 row.
                if (page == 1) {
                    if (response.getData().size() >= 2 && s == 1) {
                        FeedItem arr = new FeedItem();
                        arr.type = 2;
                        dataList.add(arr);
                    } else if (response.getData().size() < 2 && response.getData().size() - 1 == s) {
                        FeedItem bean = new FeedItem();
                        bean.type = 2;
                        dataList.add(bean);
                    }
                }
            }
        }
        // The whole list is re-sent to the adapter after every page.
        setDataNotify();
    }

    /**
     * Ends the load-more animation; passing false also marks the footer as having no more data.
     */
    private void finishLoadMore(boolean hasNoMoreData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasNoMoreData) {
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
     * Must run after views are bound and arguments are read, since it uses rootLayout, tabName and
     * mBgColor. Color.parseColor throws IllegalArgumentException for a color string it cannot
     * parse.
     */
    private void initview() {
        toSubscribeEvents();
        if (!TextUtils.isEmpty(mBgColor)) {
            rootLayout.setBackgroundColor(Color.parseColor(mBgColor));
        }
        dataList = new ArrayList();
        // This fragment receives both refresh and load-more callbacks.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Large item cache and a private pool keeping at most five recycled views of view type
        // 101; the layout is a two-column vertical staggered grid.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the tab background color, or -1 when none was given, and reports
        // row taps back through onClick.
        radioAdapter = new TopicListAdapter(mActivity, 0, tabName, TextUtils.isEmpty(mBgColor) ? -1 : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    /**
     * tracker is true for the initial and retry loads and false for pull-to-refresh and load-more.
     * Only tracked loads report a result code and the elapsed milliseconds to EventReporter.
     */
    private void loadData(boolean tracker) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        long startTime = System.currentTimeMillis();
        // Request timestamp in whole seconds, as a decimal string.
        String time = "" + System.currentTimeMillis() / 1000;
        ApiRequests.postListWithParams(tabUrl, mParams, page, pagesize, time, new StatusListener() {
            @Override
            public void onNotice(int eventType, String message) {
                long currTime = System.currentTimeMillis() - startTime;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A page-1 response replaces the list, so the list is cleared before parsing;
                // later pages append.
                if (page == 1) {
                    dataList.clear();
                }
                FeedResponse response = JsonParser.parse(message, FeedResponse.class);
                if (response != null && response.getData() != null && response.getData().size() > 0) {

                    if (tracker) {
                        // Code "1" marks a non-empty response.
                        EventReporter.reportTaskResult("1", "", tabName, currTime + "");
                    }

                    dealWithData(response);
                } else {
                    // An empty or unparseable response marks no more data and is reported as code
                    // "3".
                    finishLoadMore(false);
                    if (tracker) {
                        EventReporter.reportTaskResult("3", "", tabName, currTime + "");
                    }
                }
            }

            @Override
            public void onEvent(int eventType, String message) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                if (tracker) {
                    long currTime = System.currentTimeMillis() - startTime;
                    // Failure codes: "2" for eventType -2, otherwise "4" together with the
                    // message.
                    if (eventType == -2) {
                        EventReporter.reportTaskResult("2", "", tabName, currTime + "");
                    } else {
                        EventReporter.reportTaskResult("4", message, tabName, currTime + "");
                    }
                }

                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The retry button appears after any failure; tapping it restarts from page 1.
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebinds the adapter to dataList, scrolls the list by one pixel, then redraws every row.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        isFirstShow = false;
    }

    @OnClick(R.id.dCKp)
    public void onRetry() {
        page = 1;
        loadData(true);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!com.zenverex.max.util.EventBus.getDefault().isRegistered(this)) {
            com.zenverex.max.util.EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onClick(FeedItem item, int position) {

        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.postIntsStringInt(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int eventType, String message) {
                    PagedResponse moreResponse = JsonParser.parse(message, PagedResponse.class);
                    if (moreResponse != null && moreResponse.getData() != null) {
                        item.page++;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> results = moreResponse.getData().getStars_info();
                        if (results.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        // This branch converts stars_info into bannerData entries; the other
                        // branches add movies_info or tvshow_info to featureData.
                        item.bannerData.addAll(ListUtils.toDataBeans(results));
                        if (moreResponse.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int eventType, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(item.mlist_id, "1")) {
            ApiRequests.postIntsStringIntAlt(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int eventType, String message) {
                    PagedResponse moreResponse = JsonParser.parse(message, PagedResponse.class);
                    if (moreResponse != null && moreResponse.getData() != null) {
                        item.page++;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> results = moreResponse.getData().getMovies_info();
                        if (results.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        item.featureData.addAll(results);
                        if (moreResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int eventType, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.postIntStringIntList(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int eventType, String message) {
                    PagedResponse moreResponse = JsonParser.parse(message, PagedResponse.class);
                    if (moreResponse != null && moreResponse.getData() != null) {
                        item.page++;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> results = moreResponse.getData().getMovies_info();
                        if (results.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        item.featureData.addAll(results);
                        if (moreResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int eventType, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, "")) {
            // Passes 4 rather than 9 as the second argument.
            ApiRequests.postIntsStringIntC(item.page, 4, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int eventType, String message) {
                    PagedResponse moreResponse = JsonParser.parse(message, PagedResponse.class);
                    if (moreResponse != null && moreResponse.getData() != null) {
                        item.page++;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> results = moreResponse.getData().getMovies_info();
                        if (results.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        item.featureData.addAll(results);
                        if (moreResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int eventType, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.postIntsStringIntB(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int eventType, String message) {
                    PagedResponse moreResponse = JsonParser.parse(message, PagedResponse.class);
                    if (moreResponse != null && moreResponse.getData() != null) {
                        item.page++;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> results = moreResponse.getData().getTvshow_info();
                        if (results.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }

                        item.featureData.addAll(results);
                        if (moreResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int eventType, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the tab layout and binds the annotated views, keeping the Unbinder in unBind.
        View view = inflater.inflate(R.layout.l2vertical_forward, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        com.zenverex.max.util.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, StringConstants.encodedText66)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setViewText() {
    }

    /**
     * Listens on the Rx event bus on the main thread and handles events only while this tab has a
     * visible hint. The removals below change dataList without notifying the adapter; the matching
     * String event calls notifyDataSetChanged.
     */
    public void toSubscribeEvents() {
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event != null && getUserVisibleHint()) {
                    if (event instanceof IntEvent) {
                        IntEvent event2 = (IntEvent) event;
                        // Removes the row at value and then the row that shifts into that index.
                        // E.g. value 4 on ten rows drops the original rows 4 and 5, leaving eight.
                        if (dataList != null && dataList.size() > event2.value) {
                            dataList.remove(event2.value);
                            if (dataList.size() > event2.value) dataList.remove(event2.value);
                        }
                    } else if (TextUtils.equals(event.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    } else if (event instanceof IntPairEvent) {
                        IntPairEvent bean = (IntPairEvent) event;
                        // Only pairs whose second is 5 remove a row, one at index first; other
                        // pairs are ignored.
                        if (bean.second != 5) {
                            return;
                        }
                        if (dataList != null && dataList.size() > bean.first) {
                            dataList.remove(bean.first);
                        }
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
