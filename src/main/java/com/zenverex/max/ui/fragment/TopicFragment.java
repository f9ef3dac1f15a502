/*
 * Shows a two-column staggered grid of topics loaded page by page from ApiClient.getTopicList,
 * with pull-to-refresh, load-more and a retry button. Loading starts in onActivityCreated when the
 * forceLoad argument is true, or later from lazyLoad once the view exists. loadData shares the
 * page counter and dataList with the refresh, load-more and retry handlers, which set page before
 * calling it. Each response is turned into FeedItem entries and handed to TopicListAdapter. Two
 * event sources are watched: a String event that scrolls to the top and refreshes, and an Rx
 * stream whose ListItemEvent with action 3 removes an entry.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.TopicListResponse;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.event.ListItemEvent;
import com.zenverex.max.network.api.ApiClient;
import com.zenverex.max.network.api.ResponseCallback;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.TopicListAdapter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class TopicFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rx subscription to the event stream, created in initView and released in onDestroyView.
     */
    private Subscription subscribe;

    @BindView(R.id.dape)
    RecyclerView recyclerView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;

    private List<FeedItem> dataList;
    private TopicListAdapter mVerAdapter;

    /**
     * One-based page sent to the API; page 1 rebuilds the list from scratch, higher pages append
     * to it.
     */
    private int page = 1;
    private int page_size = 30;

    private String tabName;
    /**
     * Set to true by loadData; once true, lazyLoad no longer starts a load.
     */
    private boolean load = false;
    private boolean forceLoad;

    /**
     * Set in onActivityCreated so lazyLoad cannot reach views, dataList or the adapter before
     * initView has built them.
     */
    private boolean viewCreated = false;

    @Override
    protected int getLayoutId() {
        return R.layout.v3priest_width;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions keep lazyLoad to a single first load that runs only after the view is
        // ready.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering this fragment twice when onActivityCreated runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;

        if (getArguments() != null) {
            // These argument keys must match the ones newInstance writes, or the defaults false
            // and null are read.
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // initView must come before loadData, which relies on dataList, the bound views and the
        // adapter.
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

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A dedicated pool for this RecyclerView that caps how many views of one view type are
        // kept for reuse.
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mVerAdapter = new TopicListAdapter(getActivity(), 0, tabName, 3);
        recyclerView.setAdapter(mVerAdapter);
    }

    /**
     * report decides whether the outcome and duration go to EventReporter; the first load and
     * retry pass true, refresh and load-more pass false.
     */
    private void loadData(final boolean report) {
        load = true;
        forceLoad = false;
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // Start time for the duration sent with every reported outcome.
        final long startTime = System.currentTimeMillis();
        ApiClient.getTopicList(page, page_size, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                long duration = System.currentTimeMillis() - startTime;
                // Only page 1 clears the list; later pages append below what is already shown.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                // A null result, null data or an empty list all fall to the else branch below.
                TopicListResponse adBean = JsonParser.fromJson(responseString, TopicListResponse.class);
                if (adBean != null && adBean.getData() != null && adBean.getData().size() > 0) {
                    if (report && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTabLoad("1", "", tabName, duration + "");
                    }

                    // Topics marked as top_coll are gathered into a single header item
                    FeedItem bannerBean = new FeedItem();
                    bannerBean.type = 12;
                    bannerBean.newTopicData = new ArrayList<>();

                    // With page 1 and ten entries where entries 0 and 3 have top_coll "1", the
                    // loop adds two, then three type-10 items, then the type-2 item after index 6,
                    // then three more; the header is then inserted in front, giving header, five
                    // topics, type 2, three topics.
                    for (int i = 0; i < adBean.getData().size(); i++) {
                        TopicListResponse.DataBeanX bean = adBean.getData().get(i);
                        FeedItem mTypeBean = new FeedItem();
                        if (TextUtils.equals(bean.getTop_coll(), "1")) {
                            bannerBean.newTopicData.add(bean);
                        } else {
                            mTypeBean.type = 10;
                            mTypeBean.newTopicData = new ArrayList<>();
                            mTypeBean.newTopicData.add(bean);
                            dataList.add(mTypeBean);
                        }

                        // On the first page an extra item of type 2 follows the seventh entry
                        if (page == 1 && adBean.getData().size() >= 7 && i == 6) {
                            FeedItem banner = new FeedItem();
                            banner.type = 2;
                            dataList.add(banner);
                        }
                    }
                    // Inserted at index 0 after the loop so the header stays first; on later pages
                    // the top_coll entries gathered here are not shown.
                    if (bannerBean.newTopicData.size() > 0 && page == 1) {
                        dataList.add(0, bannerBean);
                    }

                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    // An empty page ends load-more and marks that there is no more data.
                    finishLoadMore(false);

                    if (report && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTabLoad("3", "", tabName, duration + "");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Steps back from the page that failed so the next load-more asks for it again;
                // page 1 stays as is.
                if (page > 1) {
                    page--;
                }
                if (report && !TextUtils.isEmpty(tabName)) {
                    long duration = System.currentTimeMillis() - startTime;
                    // A status code of -2 is reported as "2" without a message; any other failure
                    // is reported as "4" with the error text.
                    if (statusCode == -2) {
                        EventReporter.reportTabLoad("2", "", tabName, duration + "");
                    } else {
                        EventReporter.reportTabLoad("4", error_msg, tabName, duration + "");
                    }
                }
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                // The retry button lets the user restart from page 1 through onRetryClick.
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * hasData false also sets the no-more-data state, so the layout stops offering load-more.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        // Retry always restarts from page 1, so the list is rebuilt.
        page = 1;
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading; onFailure moves it back if the request fails.
        page = page + 1;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 without reporting the load.
        page = 1;
        loadData(false);
    }

    /**
     * Stores forceLoad and tabName under the keys onActivityCreated reads back.
     */
    public static TopicFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void onEvent(String type) {
        // Reacts only when this fragment and its parent are both visible and the event string is
        // SCROLL_TOP_REFRESH.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(type, StringConstants.SCROLL_TOP_REFRESH)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    public void toSubscribeEvents() {
        subscribe = EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o == null) {
                            return;
                        }

                        // Events are handled only while this fragment is visible; others are
                        // dropped.
                        if (getUserVisibleHint()) {
                            if (o instanceof ListItemEvent) {
                                ListItemEvent mEvent = (ListItemEvent) o;
                                switch (mEvent.action) {
                                    case 3:
                                        // The size check skips a position that is past the end of
                                        // dataList.
                                        if (dataList != null && dataList.size() > mEvent.position) {
                                            dataList.remove(mEvent.position);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }
}
