/*
 * Shows one feed tab as a two-column staggered grid that loads its sections from the server page
 * by page. newInstance stores the tab's settings as arguments, and onActivityCreated reads them
 * back. initview then sets up the refresh layout, grid and adapter, and loadData fetches the page
 * held in the shared page counter. dealWithData flattens a successful response into FeedItem rows,
 * told apart by their type number, and setDataNotify hands those rows to the adapter. A row's
 * "more" tap in onClick fetches extra entries into that row alone, and bus events delete rows or
 * redraw the adapter while the tab is visible.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.PagedResponse;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.event.IntEvent;
import com.zenverex.max.data.event.IntPairEvent;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.TopicListAdapter;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.util.ArrayUtils;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * Acts as its own refresh, load-more and row-action listener, so those callbacks can change the
 * page counter and dataList directly.
 */
public class ColorListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TopicListAdapter.OnItemActionListener {

    /**
     * Rx subscription created by toSubscribeEvents, kept so onDestroyView can end it.
     */
    private Subscription subscribe;

    public static final String TAG = "";
    private TopicListAdapter radioAdapter;
    private String tabName;
    private String mBgColor;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * lazyLoad. loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Page of the tab feed, starting at 1. Refresh and retry reset it to 1, load-more raises it
     * before the request, and a failed request steps it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Page size sent with every tab request.
     */
    private int pagesize = 30;
    /**
     * Set by the first loadData call and never cleared, so lazyLoad can start at most one load.
     */
    private boolean load = false;
    private String tabUrl;
    /**
     * Flattened rows that setDataNotify hands to the adapter; bus events remove rows from it
     * directly.
     */
    private List<FeedItem> dataList;
    /**
     * Keeps lazyLoad from loading before the views and arguments are ready.
     */
    private boolean viewCreated = false;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    FeedRecyclerView recyclerView;
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dfGL)
    RelativeLayout rootLayout;
    Unbinder unBind;
    private ArrayList<ParamsBean.Params> mParams;
    /**
     * True until the first title row after a page-1 rebuild is added, so that row gets type -3 and
     * later ones get type 3. It is reset only when page 1 is rebuilt.
     */
    private boolean firstTitle = true;

    /**
     * Packs the tab settings into the argument bundle. onActivityCreated reads them back with the
     * same decode calls, so the two sets of keys must stay in step.
     */
    public static ColorListFragment newInstance(String url, boolean autoLoad, String tabName, ArrayList<ParamsBean.Params> params, String bgColor) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), autoLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bgColor);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        ColorListFragment fragment = new ColorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.l2vertical_forward, container, false);
        // Fills the @BindView fields from rootView; the returned Unbinder clears them again.
        unBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering only when not yet registered keeps a recreated view from registering the
        // same fragment twice.
        if (!com.zenverex.max.util.EventBus.getDefault().isRegistered(this))
            com.zenverex.max.util.EventBus.getDefault().register(this);
        // Set before any load, so a lazyLoad call from here on may fetch.
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unchecked cast of the list newInstance stored; it is null if no list was passed.
            mParams = (ArrayList<ParamsBean.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Views must be set up before loadData runs, because it touches loadingView, retryButton
        // and the adapter.
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * Starts again from the first page, so the response replaces dataList instead of extending it.
     */
    @OnClick({R.id.dCKp})
    public void onRetryClick() {
        page = 1;
        loadData(true);
    }

    /**
     * Fetches only once the view exists and no load has happened yet. Since load is never reset,
     * later calls do nothing.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void setViewText() {

    }

    /**
     * Sets up the background, the refresh listeners, the grid and the adapter, and starts the bus
     * subscription. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
     * so a non-empty mBgColor must be a valid color such as #RRGGBB.
     */
    private void initview() {
        toSubscribeEvents();
        if (!TextUtils.isEmpty(mBgColor))
            rootLayout.setBackgroundColor(Color.parseColor(mBgColor));
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows bound instead of rebinding them while scrolling.
        recyclerView.setItemViewCacheSize(300);
        // A fresh pool, so recycled row views are not shared with any other list.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same background color, with white as the fallback when none was
        // passed.
        radioAdapter = new TopicListAdapter(mActivity, 0, tabName, TextUtils.isEmpty(mBgColor) ? Color.WHITE : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    /**
     * Requests the current page for this tab. The result arrives in onNotice as raw data or in
     * onEvent as a failure. needReport is true for the first load, lazy loads and retries, while
     * pull-to-refresh and load-more pass false, so only the first kinds are timed and reported.
     */
    private void loadData(boolean needReport) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // startTime times the request for the report; time uses the same clock in whole seconds as
        // a string, e.g. 12345 ms gives "12".
        final long startTime = System.currentTimeMillis();
        String time = System.currentTimeMillis() / 1000 + "";
        ApiRequests.loadTabData(tabUrl, mParams, page, pagesize, time, new StatusListener() {
            @Override
            public void onNotice(int taskId, String data) {
                final long duration = System.currentTimeMillis() - startTime;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Ends any load-more spinner without marking the end of data; the empty case below
                // does that.
                finishLoadMore(true);
                // Cleared before parsing, so a page-1 result replaces the rows rather than adding
                // to them.
                if (page == 1)
                    dataList.clear();
                FeedResponse response = JsonParser.parse(data, FeedResponse.class);
                // A failed parse, missing data or an empty section list counts as the end of the
                // feed. Load-more is switched off and status "3" is reported instead of "1".
                if (response == null || response.getData() == null || response.getData().size() <= 0) {
                    finishLoadMore(false);
                    if (needReport)
                        EventReporter.reportTabLoad("3", "", tabName, duration + "");
                    return;
                }
                if (needReport)
                    EventReporter.reportTabLoad("1", "", tabName, duration + "");
                dealWithData(response);
            }

            @Override
            public void onEvent(int taskId, String message) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                if (needReport) {
                    final long duration1 = System.currentTimeMillis() - startTime;
                    // taskId -2 is reported as status "2"; any other failure is reported as "4"
                    // with its message.
                    if (taskId == -2) {
                        EventReporter.reportTabLoad("2", "", tabName, duration1 + "");
                    } else {
                        EventReporter.reportTabLoad("4", message, tabName, duration1 + "");
                    }
                }
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Null-checked because unbind may already have cleared the bound views when the
                // callback runs.
                if (retryButton != null)
                    retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns each server section into rows. A section whose secname matches the decoded key becomes
     * one banner row at the head of the list. Other sections with data_type "1" to "11" become an
     * optional title row plus a content row; type "4" is skipped while the hide setting is on. Row
     * types used here are 11 (shortcut), 4 and -4 (banner), -3 and 3 (title), 0 (content) and 2
     * (divider).
     */
    private void dealWithData(FeedResponse response) {
        if (page == 1) {
            firstTitle = true;
            // The shortcut row is added only on page 1, and only when the response has shortcuts.
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                FeedItem shortcut = new FeedItem();
                shortcut.type = 11;
                shortcut.smallTagsData = response.getShortcut();
                dataList.add(shortcut);
            }
        }
        for (int i = 0; i < response.getData().size(); i++) {
            FeedResponse.DataBeanX datas = response.getData().get(i);
            if (TextUtils.equals(datas.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                FeedItem item = new FeedItem();
                // Fewer than 3 entries are kept as they are under type 4. 3 or 4 entries are
                // regrouped with 1, and 5 or more with 2, under type -4; e.g. 6 entries take the
                // regroup(..., 2) path.
                if (datas.getData().size() < 3) {
                    item.type = 4;
                    item.bannerData = datas.getData();
                } else {
                    item.type = -4;
                    if (datas.getData().size() < 5)
                        item.bannerData = ArrayUtils.regroup(datas.getData(), 1);
                    else
                        item.bannerData = ArrayUtils.regroup(datas.getData(), 2);
                }
                item.data_type = datas.getData_type();
                item.videoType = datas.getInfo_type();
                item.secname = datas.getSecname();
                item.secdisplayname = datas.getName();
                // Inserted at index 0, above the shortcut row and everything added so far. With
                // several banner sections, the last one processed ends up first.
                dataList.add(0, item);
            } else if (!(SpUtil.getBoolean(mActivity, StringConstants.KEY_HIDE_TYPE_FOUR, false) && TextUtils.equals(datas.getData_type(), "4"))) {
                if (TextUtils.equals("1", datas.getData_type()) || TextUtils.equals("2", datas.getData_type()) || TextUtils.equals("3", datas.getData_type()) || TextUtils.equals("4", datas.getData_type()) || TextUtils.equals("5", datas.getData_type()) || TextUtils.equals("6", datas.getData_type()) || TextUtils.equals("7", datas.getData_type()) || TextUtils.equals("8", datas.getData_type()) || TextUtils.equals("9", datas.getData_type()) || TextUtils.equals("10", datas.getData_type()) || TextUtils.equals("11", datas.getData_type())) {
                    // Types "7", "9", "10" and "11" get no title row; the other types get a title
                    // row just before their content row.
                    if (!(TextUtils.equals("7", datas.getData_type()) || TextUtils.equals("9", datas.getData_type()) || TextUtils.equals("10", datas.getData_type()) || TextUtils.equals("11", datas.getData_type()))) {
                        FeedItem title = new FeedItem();
                        // E.g. with three titled sections on page 1, the first title row is -3 and
                        // the next two are 3.
                        if (firstTitle) {
                            firstTitle = false;
                            title.type = -3;
                        } else
                            title.type = 3;
                        title.mlist_id = datas.getPlaylist_key();
                        title.videoType = datas.getInfo_type();
                        title.data_type = datas.getData_type();
                        title.secdisplayname = datas.getName();
                        title.secname = datas.getSecname();
                        title.open_mode = datas.getOpen_mode();
                        // moreTitle is set only when seeall is "1"; otherwise it keeps its
                        // FeedItem default.
                        if (TextUtils.equals("1", datas.getSeeall())) {
                            title.moreTitle = datas.getSeeall_value();
                        }
                        dataList.add(title);
                    }
                    FeedItem item = new FeedItem();
                    item.type = 0;
                    item.total = datas.getTotal();
                    item.cover = datas.getCover();
                    item.link1 = datas.getLink1();
                    item.link2 = datas.getLink2();
                    item.subtitle = datas.getSubtitle();
                    item.open_mode = datas.getOpen_mode();
                    item.mlist_id = datas.getPlaylist_key();
                    item.secdisplayname = datas.getName();
                    item.secname = datas.getSecname();
                    item.videoType = datas.getInfo_type();
                    if (TextUtils.equals("1", datas.getSeeall())) {
                        item.moreTitle = datas.getSeeall_value();
                    }
                    item.display_type = datas.getDisplay_type();
                    item.data_type = datas.getData_type();
                    // Feature entries come from the A20 list of the first data element whenever
                    // data is present. Chart data is used only when data is null or empty.
                    // filter_no counts the loaded feature entries, and onClick later sends it.
                    if (datas.getData() != null && datas.getData().size() > 0) {
                        if (datas.getData().get(0).getA20() != null && datas.getData().get(0).getA20().size() > 0) {
                            item.featureData = datas.getData().get(0).getA20();
                            item.filter_no = item.featureData.size();
                        }
                    } else if (datas.getData_charts() != null && datas.getData_charts().size() > 0) {
                        item.featureChartsData = datas.getData_charts();
                    }
                    // For types "5", "9" and "11" the raw data list also becomes the banner data,
                    // and filter_no is then overwritten with its size.
                    if (TextUtils.equals(datas.getData_type(), "5") || TextUtils.equals(datas.getData_type(), "9") || TextUtils.equals(datas.getData_type(), "11")) {
                        item.bannerData = datas.getData();
                        if (item.bannerData != null) {
                            item.filter_no = item.bannerData.size();
                        }
                    }
                    item.moreflag = datas.getMoreflag();
                    dataList.add(item);
                }
                // On the first page a divider goes after the second section, or after the only one
                if (page == 1) {
                    // This runs for every section that reached this branch, including data types
                    // outside "1" to "11" that added no rows. It does not run for banner or hidden
                    // sections, so no divider is added if such a section is at index 1.
                    if (response.getData().size() >= 2 && i == 1) {
                        FeedItem line = new FeedItem();
                        line.type = 2;
                        dataList.add(line);
                    } else if (response.getData().size() < 2 && (response.getData().size() - 1) == i) {
                        FeedItem line = new FeedItem();
                        line.type = 2;
                        dataList.add(line);
                    }
                }
            }
        }
        if (page == 1) {
            // Runs once per first-page build, after all rows are in place.
            ShareUtils.refreshStatusList(getContext());
        }
        setDataNotify();
    }

    /**
     * Every update hands over the whole list and redraws all rows, not just the new ones.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * With success false the layout is also marked as having no more data; nothing in this class
     * sets that back to false.
     */
    private void finishLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!success) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Ends the Rx subscription and drops the bus registration so no event reaches views of a
     * destroyed layout; onActivityCreated registers again for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        com.zenverex.max.util.EventBus.getDefault().unregister(this);
    }

    /**
     * The fragment is expected to sit inside a parent fragment. Both must report as visible, so
     * only the selected tab scrolls to the top and refreshes.
     */
    @Subscribe
    public void onEvent(String event) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {// the tab is selected
            if (TextUtils.equals(event, StringConstants.EVENT_SCROLL_TOP_REFRESH)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    // autoRefresh calls onRefresh, which resets page to 1 and reloads.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Advances the page before requesting it; the failure path in loadData undoes this.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        loadData(false);
    }

    /**
     * Handles a row's "more" tap. The row's videoType picks one of five request kinds, tried in
     * order, and each asks for item.page with the row's mlist_id and filter_no. On success the new
     * entries are appended to that row's own list and only that row is redrawn. moreflag becomes
     * "0" when a page comes back empty or the loaded count equals the server total, and on failure
     * the row is redrawn unchanged.
     */
    @Override
    public void onClick(final FeedItem item, final int position) {
        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Asks for 9 entries; the stars list is converted and appended to bannerData, not
            // featureData.
            ApiRequests.loadMoreStars(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int taskId, String data) {
                    PagedResponse response = JsonParser.parse(data, PagedResponse.class);
                    if (response != null && response.getData() != null) {
                        // The page advances before the empty check, so an empty reply still moves
                        // the row on.
                        item.page += 1;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies = response.getData().getStars_info();
                        if (movies.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.bannerData.addAll(ListUtils.toDataBeans(movies));
                        // The test is exact equality: e.g. a total of 18 ends paging after two
                        // full pages of 9. If the count passes the total without matching it,
                        // moreflag is left as it was.
                        if (response.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int taskId, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if ((TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) && (TextUtils.equals(item.mlist_id, "1"))) {
            ApiRequests.loadMoreListMovies(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int taskId, String data) {
                    PagedResponse response = JsonParser.parse(data, PagedResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> bean20 = response.getData().getMovies_info();
                        if (bean20.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // The movie list is appended to featureData, which must already be
                        // non-null for this row.
                        item.featureData.addAll(bean20);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int taskId, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.loadMoreMovies(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int taskId, String data) {
                    PagedResponse response = JsonParser.parse(data, PagedResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> bean20 = response.getData().getMovies_info();
                        if (bean20.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(bean20);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int taskId, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, "")) {
            // Asks for 4 entries per request instead of 9.
            ApiRequests.loadMoreMovieCards(item.page, 4, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int taskId, String data) {
                    PagedResponse response = JsonParser.parse(data, PagedResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> bean20 = response.getData().getMovies_info();
                        if (bean20.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(bean20);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int taskId, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.loadMoreTvShows(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
                @Override
                public void onNotice(int taskId, String data) {
                    PagedResponse response = JsonParser.parse(data, PagedResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        // Reads the TV show list of the response rather than the movie list.
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> bean20 = response.getData().getTvshow_info();
                        if (bean20.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(bean20);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onEvent(int taskId, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Listens on the app's Rx bus on the main thread and edits dataList only while this tab is
     * visible; events that arrive while it is hidden are dropped, not queued. An IntEvent drops
     * the row at its index and the row after it, an IntPairEvent with second 5 drops the single
     * row at first, and a matching string only redraws. Removals do not notify the adapter
     * themselves. initview calls this once per created view, and onDestroyView ends the
     * subscription.
     */
    public void toSubscribeEvents() {
        subscribe = EventBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o == null || !getUserVisibleHint()) {
                            return;
                        }
                        if (o instanceof IntEvent) {
                            IntEvent intEvent = (IntEvent) o;
                            // E.g. with 5 rows, value 3 removes rows 3 and 4, value 4 removes only
                            // row 4, and value 5 does nothing.
                            if (dataList != null && dataList.size() > intEvent.value) {
                                // removes the entry at the index together with the one after it, if there is one
                                dataList.remove(intEvent.value);
                                // remove(int) shifts later rows down, so the same index now points
                                // at what was the next row.
                                if (dataList.size() > intEvent.value) dataList.remove(intEvent.value);
                            }
                        } else if (TextUtils.equals(o.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                        } else if (o instanceof IntPairEvent) {
                            IntPairEvent intPairEvent = (IntPairEvent) o;
                            // E.g. the pair (3, 5) removes row 3, while (3, 2) is ignored.
                            if (intPairEvent.second != 5) {
                                return;
                            }
                            if (dataList != null && dataList.size() > intPairEvent.first) {
                                dataList.remove(intPairEvent.first);
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

}
