/*
 * A paged list fragment that fetches results from a URL path with filter parameters, groups them
 * into feed rows for a vertical adapter, and drives pull-to-refresh and load-more.
 * onActivityCreated reads the arguments packed by newInstance, registers for bus events and builds
 * the views in initView. It loads at once when forceLoad is set; otherwise lazyLoad starts the
 * first load once the view exists. The page counter is shared state: refresh and retry reset it to
 * 1, load-more increments it before loadData, and a failed request rolls it back. Each response
 * rebuilds or extends dataList through setDataNotify, while a bus subscription removes entries by
 * position, and onDestroyView releases both subscriptions.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.data.bean.MovieOrTVScreenBean;
import com.zenverex.max.data.event.PositionEvent;
import com.zenverex.max.net.api.ApiCallback;
import com.zenverex.max.net.api.ApiService;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class SearchListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rx bus subscription created in toSubscribeEvents and unsubscribed in onDestroyView.
     */
    private Subscription subscribe;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dEBw)
    RecyclerView recyclerView;

    @BindView(R.id.dcnd)
    View loadingView;

    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.daZh)
    View emptyView;

    @BindView(R.id.dBQn)
    LinearLayout filterBar;

    private ArrayList<ParamsBean.Params> mParams;
    private List<FeedItem> dataList;
    private VerticalListAdapter mVerAdapter;
    private String urlPath;
    /**
     * When true, onActivityCreated loads immediately instead of waiting for lazyLoad; each
     * loadData call clears it.
     */
    private boolean forceLoad;
    /**
     * Set by loadData and never cleared in this class, so lazyLoad starts a load only while
     * nothing has been requested yet.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated before initView, so lazyLoad does nothing until the bound views
     * exist.
     */
    private boolean viewCreated = false;
    /**
     * One-based page number sent with each request; it decides in the callback and in
     * setDataNotify whether to replace or append.
     */
    private int page = 1;
    private int page_size = 30;
    private String tabName;

    /**
     * Ends the load-more animation; with hasData false it also marks the footer as having no more
     * data. The null check covers a callback that arrives after unbind has nulled the view.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasData) {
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
     * Must run after view binding. It subscribes to position events first, then creates dataList
     * and hands that same list to the adapter, which setDataNotify re-passes after each change.
     */
    private void initView() {
        toSubscribeEvents();

        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new VerticalListAdapter(getActivity(), "1",tabName);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);

        filterBar.setVisibility(View.GONE);
    }

    /**
     * isMainView is true for the first load and for retry, and false for refresh and load-more;
     * only main-view loads are reported through EventReporter. Elapsed time is measured from just
     * before the request.
     */
    private void loadData(boolean isMainView) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        final long startTime = System.currentTimeMillis();
        ApiService.requestList(urlPath, mParams, page, page_size, new ApiCallback() {
            @Override
            public void onSuccess(int code, String data) {
                final long elapsed = System.currentTimeMillis() - startTime;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list contents; later pages are appended by setDataNotify.
                if (page == 1) {
                    dataList.clear();
                }

                MovieOrTVScreenBean result = JsonParser.fromJson(data, MovieOrTVScreenBean.class);
                // An unparseable body or a missing data object is reported with status "3", a
                // parsed one with status "1".
                if (result == null || result.data == null) {
                    if (isMainView) {
                        EventReporter.reportListLoad("3", "", tabName, elapsed + "");
                    }
                } else {
                    if (isMainView) {
                        EventReporter.reportListLoad("1", "", tabName, elapsed + "");
                    }

                    List<SearchResponse.SearchMovieDetailBean2> banners = result.data.ainfo;
                    // An empty or missing ainfo list on any page marks no more data and leaves the
                    // existing rows as they are.
                    if (banners != null && banners.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        setDataNotify(result.data.ainfo);
                    } else {
                        finishLoadMore(false);
                    }
                }
                // If nothing is shown after handling the response, the empty view appears;
                // setDataNotify(null) adds no rows and only re-notifies the adapter so the cleared
                // list is displayed.
                if (dataList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    setDataNotify(null);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                finishLoadMore(true);
                if (isMainView) {
                    final long elapsed = System.currentTimeMillis() - startTime;
                    // Error code -2 is reported with status "2"; any other failure is reported
                    // with status "4" and its message.
                    if (errCode == -2) {
                        EventReporter.reportListLoad("2", "", tabName, elapsed + "");
                    } else {
                        EventReporter.reportListLoad("4", errMsg, tabName, elapsed + "");
                    }
                }
                // These views are null-checked because the failure may be delivered after the
                // bindings were cleared.
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                int currentPage = page;
                System.out.println();
            }
        });
    }

    /**
     * Packs the arguments that onActivityCreated reads back; each key comes from
     * StringDecoder.decode, so the writes here and the reads there must stay in step. The
     * parameter list is stored as a Serializable.
     */
    public static SearchListFragment newInstance(String urlPath, boolean forceLoad,String tabName, ArrayList<ParamsBean.Params> param) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), urlPath);
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), tabName);//标记标签
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}),param);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On page 1 with six or more results the list becomes three rows: a type-7 row with the first
     * six, a type-2 row with no search data, and a type-7 row with the rest. For example, 30
     * results give rows of 6, the type-2 row, then 24, and exactly 6 results leave the third row
     * empty. Fewer than six results give two rows, a type-7 row with all of them and the type-2
     * row. On later pages, results are appended to the third row when there are exactly three
     * rows; otherwise a new type-7 row is added.
     */
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> list) {

        if (list != null) {
            if (page == 1) {
                if (list.size() >= 6) {
                    //普通列表
                    FeedItem data = new FeedItem();
                    data.type = 7;
                    data.SearchData = new ArrayList<>();
                    data.SearchData.addAll(list.subList(0, 6));
                    dataList.add(data);
                    FeedItem data2 = new FeedItem();
                    data2.type = 2;
                    dataList.add(data2);
                    //列表
                    FeedItem data3 = new FeedItem();
                    data3.type = 7;
                    data3.SearchData = new ArrayList<>();
                    data3.SearchData.addAll(list.subList(6, list.size()));
                    dataList.add(data3);
                } else {
                    //普通列表
                    FeedItem data = new FeedItem();
                    data.type = 7;
                    data.SearchData = new ArrayList<>();
                    data.SearchData.addAll(list);
                    dataList.add(data);
                    FeedItem data2 = new FeedItem();
                    data2.type = 2;
                    dataList.add(data2);
                }
            } else {
                //普通列表
                if (dataList.size() == 3) {
                    dataList.get(2).SearchData.addAll(list);
                } else {
                    FeedItem data3 = new FeedItem();
                    data3.type = 7;
                    data3.SearchData = new ArrayList<>();
                    data3.SearchData.addAll(list);
                    dataList.add(data3);
                }
            }
        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Retry button handler, wired in the ViewBinding class; it restarts from page 1 as a main-view
     * load.
     */
    @OnClick(R.id.dCKp)
    public void reloadFirstPage() {
        page = 1;
        loadData(true);
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the views exist and no load has been started yet.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check prevents a second registration if this callback runs again for
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read before initView because initView passes tabName to the adapter.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
            urlPath = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            mParams = (ArrayList<ParamsBean.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        viewCreated = true;

        initView();

        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Assumes a parent fragment exists. It acts only when both that parent and this fragment
        // are visible and the event equals the scroll-to-top constant.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, StringConstants.EVENT_SCROLL_TOP)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // autoRefresh triggers onRefresh, which resets page to 1 and reloads.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e22event_guide;
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailure moves it back if the request fails.
        page++;
        loadData(false);
    }

    /**收到事件时按位置移除列表项*/
    public void toSubscribeEvents() {
        // Observed on the main thread because it changes dataList, which the adapter also uses;
        // positions at or beyond the current size are ignored.
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null && event instanceof PositionEvent){
                            PositionEvent refresh = (PositionEvent) event;
                            if (dataList != null && dataList.size()>refresh.position){
                                dataList.remove(refresh.position);
                            }
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

    @Override
    protected void setViewText() {

    }
}
