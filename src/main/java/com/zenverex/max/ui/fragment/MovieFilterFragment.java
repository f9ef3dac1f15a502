/*
 * Shows a paged, filterable list of movie results under four dropdown filter headers. Each header
 * opens one shared DropPopup holding two recyclers, and picking an option stores its id in a
 * filter field, resets the page to 1 and calls loadData. loadData copies the filters into
 * FilterParams and posts them through ApiRequests.postSixMixed. A successful reply rebuilds the
 * filter options through setSelectData and appends result rows through setDataNotify, while a
 * failure rolls the page back and shows a retry button. onActivityCreated must call initView
 * before any load, because loadData uses the views and adapters created there.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FilterOption;
import com.zenverex.max.data.bean.MovieOrTVScreenBean;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.data.event.CountEvent;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.ui.adapter.FilterAdapter;
import com.zenverex.max.ui.adapter.FilterParams;
import com.zenverex.max.ui.adapter.OrderAdapter;
import com.zenverex.max.ui.popwindow.DropPopup;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * Acts as its own pull-to-refresh and load-more listener: refresh resets the page to 1, and
 * load-more advances it before requesting.
 */
public class MovieFilterFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the Rx subscription from toSubscribeEvents; onDestroyView cancels it.
     */
    private Subscription subscribe;
    @BindView(R.id.dFPi)
    TextView orderbyText;
    @BindView(R.id.dEZd)
    TextView genreText;
    @BindView(R.id.ddCr)
    TextView pubdateText;
    @BindView(R.id.dHJV)
    LinearLayout tipLayout;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dhEv)
    ImageView orderbyIcon;
    @BindView(R.id.dfTS)
    ImageView headerIcon;
    @BindView(R.id.dgPM)
    ImageView genreIcon;
    @BindView(R.id.dGYq)
    ImageView pubdateIcon;
    @BindView(R.id.dHLo)
    TextView headerText;
    @BindView(R.id.dbxT)
    LinearLayout orderbyFilter;
    @BindView(R.id.daeH)
    LinearLayout genreFilter;
    @BindView(R.id.dbZi)
    LinearLayout pubdateFilter;
    @BindView(R.id.dEEU)
    ImageView g2Icon;
    @BindView(R.id.dCdV)
    TextView g2Text;
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.daZh)
    View emptyView;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dBQn)
    LinearLayout filterContainer;
    @BindView(R.id.dgxa)
    LinearLayout g2Filter;

    /**
     * These two recyclers live in the inflated popup header, not in the bound layout, so initView
     * looks them up by hand.
     */
    RecyclerView orderbyRecycler;
    RecyclerView filterRecycler;
    private OrderAdapter orderbyAdapter;
    private FilterAdapter pubdateAdapter, genreAdapter, g2Adapter;
    /**
     * Set on the first loadData call and never cleared, so lazyLoad can start at most one load.
     */
    private boolean load = false;
    /**
     * Becomes true in onActivityCreated just before initView; lazyLoad does nothing until then.
     */
    private boolean viewCreated = false;
    /**
     * Current filter ids sent with every request; setSelectData matches them against the option
     * ids in each response to mark the selected option.
     */
    private String g2 = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    /**
     * One-based page number: set to 1 on refresh, retry or a filter change, raised on load-more
     * and lowered again when a request fails.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Single popup created once in initView and shared by all four filter headers.
     */
    DropPopup instance;
    private View mHeaderViewFilter;
    /**
     * Latest response payload; setSelectData reads its filter option lists.
     */
    private MovieOrTVScreenBean.MovieOrTVScreenBean1 alldata;
    private VerticalListAdapter mVerAdapter;
    /**
     * Rows shown by mVerAdapter, each a FeedItem that can hold many results; a page-1 response
     * clears it, and a CountEvent removes a row by index.
     */
    private List<FeedItem> dataList;

    private int mpageType;
    private String listID;
    /**
     * Read from the arguments, then cleared by every loadData call.
     */
    private boolean forceLoad;
    private String tabName;


    @Override
    protected int getLayoutId() {
        return R.layout.e22event_guide;
    }

    /**
     * Stops the load-more animation; false marks that no more data exists so the footer stops
     * asking for pages, and true re-enables paging.
     */
    private void finishLoadMore(boolean isload) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            if (isload) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Builds the list, the popup and the filter adapters, then wires the headers and option
     * clicks; it must run before loadData, which uses every object created here.
     */
    private void initView() {
        toSubscribeEvents();
        tipLayout.setVisibility(View.GONE);
        g2Filter.setVisibility(View.VISIBLE);
        // Inflated without a parent because it becomes the popup content; tapping empty space in
        // it hides both option lists.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.j15stared_image, null);
        orderbyRecycler = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dGby);
        filterRecycler = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dbRf);
        orderbyText.setText(StringDecoder.getInstance().getString(406));
        genreText.setText(StringDecoder.getInstance().getString(432));
        pubdateText.setText(StringDecoder.getInstance().getString(576));
        g2Text.setText(StringDecoder.getInstance().getString(430));
        dataList = new ArrayList<FeedItem>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The list adapter gets the values of g2, tabName and listID that are current at this
        // point.
        mVerAdapter = new VerticalListAdapter(getActivity(), g2, tabName, listID);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);

        orderbyAdapter = new OrderAdapter(getContext());
        g2Adapter = new FilterAdapter(getContext());
        pubdateAdapter = new FilterAdapter(getContext());
        genreAdapter = new FilterAdapter(getContext());
        // Sort options show as a single column, while the other three filters share one
        // three-column grid whose adapter is swapped on each header click.
        orderbyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        filterRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Created only once; dismissing the popup for any reason runs resetTvIv, which clears the
        // header highlight set by the click handlers below.
        if (instance == null) {
            instance = new DropPopup(mHeaderViewFilter, filterContainer);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }

        // Each header click highlights its label and icon, shows the matching recycler with that
        // filter's adapter, and opens the popup.
        g2Filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                g2Text.setTextColor(getResources().getColor(R.color.ahm));
                g2Icon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.q14solemnly_container));
                orderbyRecycler.setVisibility(View.GONE);
                filterRecycler.setVisibility(View.VISIBLE);
                filterRecycler.setAdapter(g2Adapter);
                if (null != instance) instance.showAnchored();

            }
        });
        orderbyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderbyText.setTextColor(getResources().getColor(R.color.ahm));
                orderbyIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.q14solemnly_container));
                orderbyRecycler.setVisibility(View.VISIBLE);
                filterRecycler.setVisibility(View.GONE);
                orderbyRecycler.setAdapter(orderbyAdapter);
                if (null != instance) instance.showAnchored();
            }
        });
        genreFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genreText.setTextColor(getResources().getColor(R.color.ahm));
                genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.q14solemnly_container));
                filterRecycler.setAdapter(genreAdapter);
                filterRecycler.setVisibility(View.VISIBLE);
                orderbyRecycler.setVisibility(View.GONE);
                if (null != instance) instance.showAnchored();

            }
        });
        pubdateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubdateText.setTextColor(getResources().getColor(R.color.ahm));
                pubdateIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.q14solemnly_container));
                filterRecycler.setAdapter(pubdateAdapter);
                filterRecycler.setVisibility(View.VISIBLE);
                orderbyRecycler.setVisibility(View.GONE);
                if (null != instance)
                    instance.showAnchored();
            }
        });
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderbyRecycler.setVisibility(View.GONE);
                filterRecycler.setVisibility(View.GONE);
            }
        });
        // Option clicks store the chosen id and reset to page 1 so the response replaces the list;
        // loadData then closes the popup and scrolls to the top.
        g2Adapter.setItemClickLister(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                g2 = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        orderbyAdapter.setItemClickLister(new OrderAdapter.OnOrderClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                orderby = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        pubdateAdapter.setItemClickLister(new FilterAdapter.OnFilterClickListener() {

            @Override
            public void onItemClick(FilterOption data) {
                pubdate = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        genreAdapter.setItemClickLister(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                genre = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        filterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * isScrollTop scrolls to the first row after a non-empty reply, and withReportLatency sends
     * timing results through EventReporter when a tab name is set; elapsed time counts from this
     * call to the callback.
     */
    private void loadData(final boolean isScrollTop, final boolean withReportLatency) {
        final long startTime = System.currentTimeMillis();

        load = true;
        forceLoad = false;

        // Copies the filters into the static FilterParams fields before the request, so code
        // reading them sees the values of the latest request.
        FilterParams.ORDERBY = orderby;
        FilterParams.RELEASE = pubdate;
        FilterParams.GENRES = genre;
        FilterParams.G2 = g2;

        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // Closing the popup also triggers resetTvIv through the dismiss listener.
        if (null != instance) instance.dismiss();


        ApiRequests.postSixMixed(orderby, genre, pubdate, page, page_size, g2, new StatusListener() {
            @Override
            public void onNotice(int code, String result) {
                final long endTime = System.currentTimeMillis();
                final long elapse = endTime - startTime;

                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Re-enables paging first; an empty result further down sets no-more-data again.
                finishLoadMore(true);
                // The list is cleared only when the page-1 reply arrives, so old rows stay visible
                // while it loads.
                if (page == 1) {
                    dataList.clear();
                }
                MovieOrTVScreenBean data = JsonParser.fromJson(result, MovieOrTVScreenBean.class);
                // An unparseable reply or one without data renders nothing and only reports code
                // "3"; on page 1 the list has already been cleared.
                if (null != data && null != data.data) {
                    if (withReportLatency && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTaskResult("1", "", tabName, elapse + "");
                    }
                    alldata = data.data;
                    // Runs on every parsed reply, before results are appended, so the filter lists
                    // always come from the newest response.
                    setSelectData();
                    List<SearchResponse.SearchMovieDetailBean2> alist = data.data.ainfo;
                    if (null != alist && alist.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        setDataNotify(data.data.ainfo);
                        if (isScrollTop) {
                            recyclerView.scrollToPosition(0);
                        }
                    } else {
                        // The empty view shows only when page 1 is empty; on later pages the rows
                        // already loaded stay and paging stops, and setDataNotify(null) only
                        // refreshes the adapters.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        finishLoadMore(false);
                        setDataNotify(null);
                    }
                } else {
                    if (withReportLatency && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTaskResult("3", "", tabName, "" + elapse);
                }
            }

            @Override
            public void onEvent(int code, String resultjson) {
                // Rolls back the page raised by onLoadMore, so the next load-more asks for the
                // same page again: page 3 fails, page becomes 2, and the next load-more requests
                // 3.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                finishLoadMore(true);
                if (withReportLatency && !TextUtils.isEmpty(tabName)) {
                    final long endTime = System.currentTimeMillis();
                    final long elapse = endTime - startTime;

                    // Code -2 is reported as "2"; any other failure is reported as "4" together
                    // with the response text.
                    if (code == -2) {
                        EventReporter.reportTaskResult("2", "", tabName, "" + elapse);
                    } else {
                        EventReporter.reportTaskResult("4", resultjson, tabName, "" + elapse);
                    }
                }

                // Null checks guard these views because the callback can run at any time after the
                // request.
                if (null != retryButton) retryButton.setVisibility(View.VISIBLE);
                if (null != loadingView) loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Argument keys come from StringDecoder.decode, and onActivityCreated reads them back through
     * the same calls, so a key change must be made in both places.
     */
    public static MovieFilterFragment newInstance(boolean force, String listID) {

        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), force);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);

        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory but also stores the tab name, which enables latency reporting in
     * loadData.
     */
    public static MovieFilterFragment newInstance(String tabName, String listID, boolean forceLoad) {

        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns all five header icons and label colours to the unselected look, including headerIcon
     * and headerText, which no click handler here highlights.
     */
    private void resetTvIv() {
        orderbyIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        pubdateIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        headerIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        g2Icon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        orderbyText.setTextColor(getResources().getColor(R.color.aIr));
        genreText.setTextColor(getResources().getColor(R.color.aIr));
        pubdateText.setTextColor(getResources().getColor(R.color.aIr));
        headerText.setTextColor(getResources().getColor(R.color.aIr));
        g2Text.setTextColor(getResources().getColor(R.color.aIr));
    }

    // On the first page the first nine results form one block, followed by a title row and the rest.
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> dats) {

        if (null != dats) {
            if (page == 1) {
                // Page 1 with 30 results gives a block of 9, a type-2 row and a block of 21; with
                // exactly 9 the second block is empty, and with 5 it gives one block of 5 plus the
                // type-2 row.
                if (dats.size() >= 9) {
                    FeedItem item = new FeedItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item.SearchData.addAll(dats.subList(0, 9));
                    dataList.add(item);
                    FeedItem it2 = new FeedItem();
                    it2.type = 2;
                    dataList.add(it2);
                    FeedItem item2 = new FeedItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item2.SearchData.addAll(dats.subList(9, dats.size()));
                    dataList.add(item2);
                } else {
                    FeedItem item = new FeedItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item.SearchData.addAll(dats);
                    dataList.add(item);
                    FeedItem it2 = new FeedItem();
                    it2.type = 2;
                    dataList.add(it2);
                }

            } else {
                // Later pages add a single block holding the whole page, so dataList counts
                // blocks, not individual results.
                FeedItem item = new FeedItem();
                item.type = 7;
                item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                item.SearchData.addAll(dats);
                dataList.add(item);
            }
        }
        // The four filter adapters are notified here as well, so the selection flags set in
        // setSelectData show up.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        orderbyAdapter.notifyDataSetChanged();
        pubdateAdapter.notifyDataSetChanged();
        genreAdapter.notifyDataSetChanged();
        g2Adapter.notifyDataSetChanged();
    }

    /**
     * For each filter list, finds the option whose id equals the stored value, flags it as
     * selected and updates its header label. The id "100" shows a fixed decoded label instead of
     * the title, except for sort order, which always shows the title. If no option matches, the
     * label stays unchanged.
     */
    private void setSelectData() {
        MovieOrTVScreenBean.MovieOrTVScreenBean2 screenfilter = alldata.filter;

        List<FilterOption> g2s = screenfilter.g2;
        for (FilterOption option : g2s) {
            if (option.id.equals(g2)) {
                if(TextUtils.equals(option.id,"100")){
                    g2Text.setText(StringDecoder.getInstance().getString(430));
                }else{
                    g2Text.setText(option.title);
                }
                option.isselect = true;
                break;
            }
        }
        List<FilterOption> terms = screenfilter.orderby;
        for (FilterOption option : terms) {
            if (option.id.equals(orderby)) {
                option.isselect = true;
                orderbyText.setText(option.title);
                break;
            }
        }
        List<FilterOption> dates = screenfilter.pub;
        for (FilterOption option : dates) {
            if (option.id.equals(pubdate)) {
                option.isselect = true;
                if(TextUtils.equals(option.id,"100")){
                    pubdateText.setText(StringDecoder.getInstance().getString(576));
                }else{
                    pubdateText.setText(option.title);
                }
                break;
            }
        }
        List<FilterOption> genres = screenfilter.genre;
        for (FilterOption option : genres) {
            if (option.id.equals(genre)) {
                option.isselect = true;
                if(TextUtils.equals(option.id,"100")){
                    genreText.setText(StringDecoder.getInstance().getString(432));
                }else{
                    genreText.setText(option.title);
                }
                break;
            }
        }
        // Replaces each adapter's options with the lists from the latest response.
        orderbyAdapter.setDatas(terms);
        pubdateAdapter.setDatas(dates);
        genreAdapter.setDatas(genres);
        g2Adapter.setDatas(g2s);
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Bound to the retry button shown on failure; reloads page 1, scrolls to the top and reports
     * latency.
     */
    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Loads only once the view is set up and only if no load has happened yet, including one
     * started by forceLoad.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }

    }

    /**
     * Order matters: register on the bus, read arguments, mark the view created, build the views,
     * then optionally load. Registration is skipped when already registered, so it is not done
     * twice.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(MovieFilterFragment.this);
        }

        if (getArguments() != null) {
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();

        // With forceLoad the first page loads at once; because loadData sets load to true, a later
        // lazyLoad does not load again.
        if (forceLoad) loadData(false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels the Rx subscription and unregisters from the event bus registered in
     * onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when this fragment and its parent are both visible and the command matches
     * StringConstants.encodedText66; it then scrolls to the top and auto-refreshes, which reaches
     * onRefresh and reloads page 1.
     */
    @Subscribe
    public void onEvent(String command) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()
                && TextUtils.equals(command, StringConstants.encodedText66)) {
            if (null != recyclerView) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Raises the page before requesting; a failed request lowers it again in the failure callback.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page++;
        loadData(false, false);
    }

    /**
     * Pull-to-refresh always starts again from page 1 with the current filters.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        loadData(false, false);
    }

    /**
     * Listens on the app's Rx event stream on the main thread; while this fragment is visible, a
     * CountEvent removes the row at index count from dataList if that index is in range. The index
     * counts FeedItem rows, not results.
     */
    public void toSubscribeEvents() {
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object object) {
                if (object != null && getUserVisibleHint()) {
                    if (object instanceof CountEvent) {
                        CountEvent aiEvent = (CountEvent) object;
                        if (null != dataList && dataList.size() > aiEvent.count) {
                            dataList.remove(aiEvent.count);
                        }
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
