/*
 * Shows a paged list of movies from a server endpoint inside a layout that supports
 * pull-to-refresh and load-more. newInstance stores the endpoint path, tab name, request
 * parameters and a force-load flag as arguments, and onActivityCreated reads them back and builds
 * the list. It loads at once only when force-load is set; otherwise lazyLoad starts the first
 * load, once. Refresh resets page to 1, load-more increments it, and the failure callback rolls
 * the increment back. setDataNotify groups results into FeedItem rows, and two event streams let
 * other code scroll the list to the top or remove a row.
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
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.data.event.LevelEvent;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.core.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class MovieListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Subscription created in toSubscribeEvents and released in onDestroyView.
     */
    private Subscription subscribe;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.dBQn)
    LinearLayout footerLayout;
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.daZh)
    View emptyView;

    /**
     * Read from the arguments; when true, the first load starts in onActivityCreated instead of
     * waiting for lazyLoad. loadData resets it to false.
     */
    private boolean forceLoad;
    private String urlPath;
    private String tabName;

    /**
     * Set by the first loadData call and never reset, so lazyLoad starts at most one load.
     */
    private boolean load = false;


    /**
     * Becomes true in onActivityCreated after the arguments are read, which keeps lazyLoad from
     * loading before the views and urlPath exist.
     */
    private boolean viewCreated = false;

    private VerticalListAdapter mVerAdapter;
    /**
     * Row list shared with mVerAdapter; setDataNotify decides how results are grouped into its
     * rows.
     */
    private List<FeedItem> dataList;

    /**
     * Current page, counted from 1; onRefresh and onRetryClick reset it, and onLoadMore advances
     * it before the request.
     */
    private int page = 1;
    private int page_size = 30;
    private ArrayList<ParamsBean.Params> mParams;

    /**
     * Always ends the load-more animation; passing false also marks that no more data remains, so
     * load-more stops firing.
     */
    private void finishLoadMore(boolean notNoMoreData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!notNoMoreData){
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new VerticalListAdapter(getActivity(), "1", tabName);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);

        footerLayout.setVisibility(View.GONE);
    }

    /**
     * try_report is true for the first load and for retry, and false for refresh and load-more, so
     * only the former report timings. Setting load before the request stops lazyLoad from starting
     * a second load.
     */
    private void loadData(boolean try_report) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // Start time for measuring how long the request takes; the elapsed milliseconds are
        // reported as a string.
        long sending = System.currentTimeMillis();
        ApiRequests.postListPaged(urlPath, mParams, page, page_size, new StatusListener() {
            @Override
            public void onNotice(int startID, String msg) {
                long spent = System.currentTimeMillis() - sending;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A first-page result replaces the list; later pages append to it.
                if (page == 1) dataList.clear();

                SearchResponse bean = JsonParser.fromJson(msg, SearchResponse.class);
                // A missing body or missing data is reported with code "3"; the list is left as it
                // was, apart from the page-1 clear above.
                if (bean == null || bean.data == null){
                    if (try_report){

                        EventReporter.reportListLoad("3", "", tabName, spent+"");
                    }
                } else {
                    if (try_report) EventReporter.reportListLoad("1", "", tabName, spent+"");

                    List<SearchResponse.SearchMovieDetailBean2> minfo = bean.data.minfo;
                    if (minfo != null && minfo.size() > 0){
                        emptyView.setVisibility(View.GONE);
                        setDataNotify(bean.data.minfo);
                    } else {
                        // An empty page marks that no more data remains, which stops further
                        // load-more calls.
                        finishLoadMore(false);
                    }

                }
            }

            @Override
            public void onEvent(int type, String msg) {
                // Undoes the page++ from onLoadMore so the next load-more asks for the same page
                // again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                finishLoadMore(true);
                if (try_report) {
                    long spent = System.currentTimeMillis()- sending;
                    // Error type -2 is reported with code "2"; any other type is reported with
                    // code "4" together with the message.
                    if (type == -2) {
                        EventReporter.reportListLoad("2", "", tabName, spent+"");
                    } else {
                        EventReporter.reportListLoad("4", msg, tabName, spent+"");
                    }
                }
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                System.out.println();
            }
        });
    }

    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        page = 1;
        loadData(true);
    }

    public static MovieListFragment newInstance(String urlPath, boolean forceLoad,String tabName,
                                                ArrayList<ParamsBean.Params> params) {

        Bundle bundle = new Bundle();
        // Each value is stored under the key decoded here and read back with the matching decode
        // call in onActivityCreated.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), urlPath);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e22event_guide;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only after onActivityCreated has run, and only if no load has started yet.
        if(viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(getArguments()!=null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlPath = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ParamsBean.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        viewCreated = true;
        // initView must come after the arguments are read, because the adapter is built with
        // tabName.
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
        // Unregisters in onDestroyView, matching the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both this fragment and its parent are marked visible, so only the tab on
        // screen scrolls to the top and refreshes.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()
                && TextUtils.equals(event, StringConstants.SCROLL_TOP_REFRESH)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // autoRefresh plays the refresh animation and calls onRefresh, which reloads page
                // 1.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    public void toSubscribeEvents() {

        // Removes the list entry at the index carried by the event
        subscribe = EventBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object == null) return;
                        if (object instanceof LevelEvent) {
                            LevelEvent event = (LevelEvent) object;
                            // level is used as an index into dataList, and out-of-range values are
                            // ignored; because results are grouped into FeedItem rows, the index
                            // selects a row, not a single movie.
                            if (dataList != null && dataList.size() > event.level){
                                dataList.remove(event.level);
                                mVerAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

    /**
     * With a first page of 30 results, the list becomes three rows: six movies, a type 2 row, and
     * the other 24 movies. A second page of 30 then goes into the third row, which then holds 54.
     * With fewer than six results, the first page gives only two rows, so each later page adds a
     * new type 7 row.
     */
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> minfo) {
        if (minfo != null) {
            if (page==1) {
                // First page: up to six results, a type 2 entry, then the remaining results
                if (minfo.size() >= 6) {
                    FeedItem fdtm1 = new FeedItem();
                    fdtm1.type = 7;
                    fdtm1.SearchData = new ArrayList<>();
                    fdtm1.SearchData.addAll(minfo.subList(0, 6 ));
                    dataList.add(fdtm1);

                    FeedItem livefm = new FeedItem();
                    livefm.type = 2;
                    dataList.add(livefm);

                    FeedItem fdtm2 = new FeedItem();
                    fdtm2.type = 7;
                    fdtm2.SearchData = new ArrayList<>();
                    // With exactly six results, this row is created with an empty list, which
                    // still keeps dataList at three rows for later pages to append to.
                    fdtm2.SearchData.addAll(minfo.subList(6, minfo.size()));
                    dataList.add(fdtm2);
                } else {
                    FeedItem fdtm1 = new FeedItem();
                    fdtm1.type = 7;
                    fdtm1.SearchData = new ArrayList<>();
                    fdtm1.SearchData.addAll(minfo);
                    dataList.add(fdtm1);

                    FeedItem livefm = new FeedItem();
                    livefm.type = 2;
                    dataList.add(livefm);
                }
            } else {
                // Three rows means the first page had at least six results, so later pages extend
                // the third row instead of adding new rows.
                if (dataList.size() == 3){
                    dataList.get(2).SearchData.addAll(minfo);
                } else {
                    FeedItem fdtm1 = new FeedItem();
                    fdtm1.type = 7;
                    fdtm1.SearchData = new ArrayList<>();
                    fdtm1.SearchData.addAll(minfo);
                    dataList.add(fdtm1);
                }
            }
        }


        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }
}
