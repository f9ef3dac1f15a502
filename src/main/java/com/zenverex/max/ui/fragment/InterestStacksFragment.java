/*
 * Shows a paged vertical feed for one tab. Each page of results from ApiRequests.postListPaged
 * becomes a single FeedItem of type 15 in dataList, which VerticalListAdapter renders. Loading
 * starts in onActivityCreated when the forceLoad argument is set; otherwise lazyLoad loads once
 * the view is ready and nothing has been loaded. Pull to refresh resets page to 1, load more
 * raises it, and a failed request undoes the raise. Outcomes of reported loads go to EventReporter
 * with a code and the elapsed milliseconds. A matching String event scrolls to the top and
 * refreshes, and a LevelEvent from the Rx bus removes the item at that index.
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
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.bean.InterestStacksResponse;
import com.zenverex.max.data.event.LevelEvent;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class InterestStacksFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in toSubscribeEvents and cancelled in onDestroyView.
     */
    private Subscription subscribe;

    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.daZh)
    View emptyView;
    @BindView(R.id.dCKp)
    Button reloadButton;
    /**
     * Set by each loadData and never cleared here, so lazyLoad starts at most one load in this
     * fragment's life.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dBQn)
    LinearLayout contentLayout;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    private String urlPath;
    private boolean forceLoad;
    private VerticalListAdapter mVerAdapter;
    private int page = 1;
    private int page_size = 30;
    private List<FeedItem> dataList;
    private ArrayList<ParamsBean.Params> mParams;
    private String tabName;

    /**
     * The four values go into the arguments bundle; onActivityCreated reads them back, so each key
     * there must match the one used here. ziziParams is stored as a Serializable list.
     */
    public static InterestStacksFragment newInstance(String urlPath, boolean forceLoad, String tabName,
                                              ArrayList<ParamsBean.Params> ziziParams) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), urlPath);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), ziziParams);
        InterestStacksFragment fragment = new InterestStacksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps a repeat onActivityCreated on this instance from registering twice;
        // onDestroyView unregisters.
        if (!com.zenverex.max.util.EventBus.getDefault().isRegistered(this)) {
            com.zenverex.max.util.EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlPath = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unchecked cast of whatever newInstance stored; mParams stays null if the bundle has
            // no such entry.
            mParams = (ArrayList<ParamsBean.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        // With forceLoad false, the first load is left to lazyLoad.
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g22costume_real;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Subscribes before dataList exists; the handler checks dataList for null, so an event
        // handled that early is ignored.
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new VerticalListAdapter(getActivity(), "1", tabName);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: viewCreated ensures the bound views and adapter exist, and !load
        // stops a repeat once any load has started.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    private void loadData(final boolean report) {
        // Marked before the request, so a lazyLoad during the request won't start a second one.
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        // Start time for the elapsed milliseconds sent with each report.
        final long startTime = System.currentTimeMillis();
        urlPath = "/435/";
        // The callbacks read the page field when the response arrives, not when it is sent, so a
        // refresh during the request changes which branch runs below.
        ApiRequests.postListPaged(urlPath, null, page, page_size, new StatusListener() {
            @Override
            public void onNotice(int state, String json) {
                final long userTime = System.currentTimeMillis() - startTime;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A first-page response replaces the list: old items are cleared before the new
                // page is added, so a refresh does not duplicate entries.
                if (page == 1) {
                    dataList.clear();
                }

                InterestStacksResponse result = JsonParser.fromJson(json, InterestStacksResponse.class);

                // Report code "1" when parsing gives data and "3" when it doesn't, each only when
                // report is true.
                if (result != null && result.data != null) {
                    if (report) {
                        EventReporter.reportTaskResult("1", "", tabName, userTime + "");
                    }
                    List<InterestStacksResponse.InterestStacksBeanListBean> list = result.data.list;
                    // An empty page marks the end of the list; this finishLoadMore(false) follows
                    // the earlier finishLoadMore(true), so the no-more-data flag is set.
                    if (list != null && list.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        setDataNotify(result.data);
                    } else {
                        finishLoadMore(false);
                    }
                } else {
                    if (report) {
                        EventReporter.reportTaskResult("3", "", tabName, userTime + "");
                    }
                }
            }

            @Override
            public void onEvent(int state, String message) {
                // Undoes the page++ from onLoadMore so the next load more asks for the same page
                // again, and never goes below 1: page 3 fails, goes back to 2, and the next scroll
                // asks for 3 again.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                finishLoadMore(true);

                if (report) {
                    final long userTime = System.currentTimeMillis() - startTime;
                    // A state of -2 is reported as "2" with no message; any other failure is
                    // reported as "4" with the message.
                    if (state == -2) {
                        EventReporter.reportTaskResult("2", "", tabName, userTime + "");
                    } else {
                        EventReporter.reportTaskResult("4", message, tabName, userTime + "");
                    }
                }
                if (reloadButton != null) {
                    reloadButton.setVisibility(View.VISIBLE);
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
     * Cancels the Rx subscription and unregisters from the String bus, so neither delivers events
     * once the view is destroyed.
     */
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
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event,
                StringConstants.tabRefreshEvent)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Load more and refresh pass report false; only the first load and reload-button taps are
     * reported.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @OnClick(R.id.dCKp)
    public void onReloadClick() {
        page = 1;
        loadData(true);
    }


    /**
     * Each non-empty page is wrapped as one FeedItem holding that page's whole list, so dataList
     * grows by one item per page: two pages of 30 entries give two FeedItems.
     */
    private void setDataNotify(InterestStacksResponse.InterestStacksDataBean data) {
        if (data.list != null) {
            if (page == 1) {
                FeedItem feedItem = new FeedItem();
                feedItem.type = 15;//15为同频爱好
                feedItem.InterestStacksData = new ArrayList<>();
                feedItem.InterestStacksData.addAll(data.list);
                feedItem.data_type = data.data_type;
                feedItem.videoType = data.info_type_2;
                dataList.add(feedItem);
            } else {
                FeedItem feedItem = new FeedItem();
                feedItem.type = 15;
                feedItem.data_type = data.data_type;
                feedItem.videoType = data.info_type_2;
                feedItem.InterestStacksData = new ArrayList<>();
                feedItem.InterestStacksData.addAll(data.list);
                dataList.add(feedItem);
            }
        }
        // The whole list is pushed and redrawn, even when only one item was added.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    public void toSubscribeEvents() {
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj == null) return;
                        // level is used as an index into dataList and must be below its size:
                        // level 2 with three items removes the third item, and with two items
                        // nothing happens.
                        if (obj instanceof LevelEvent) {
                            LevelEvent event = (LevelEvent) obj;
                            if (dataList != null && dataList.size() > event.level) {
                                dataList.remove(event.level);
                                mVerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }
}
