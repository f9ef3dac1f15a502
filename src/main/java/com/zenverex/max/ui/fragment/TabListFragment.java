/*
 * Shows one tab of a paged topic feed in a two-column staggered grid, fetched by posting tabUrl
 * with mParams, page and page_size. Pull-to-refresh restarts at page 1 and load-more moves to the
 * next page. The first load starts in onActivityCreated when the arguments ask for it, or later
 * through lazyLoad. The load flag keeps lazyLoad from starting it again. Two event channels also
 * drive the list: a String event scrolls to the top and refreshes while the tab is visible, and an
 * IntPairEvent stream removes a row by index.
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.event.IntPairEvent;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.data.bean.TopicListResponse;
import com.zenverex.max.ui.adapter.TopicListAdapter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class TabListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in toSubscribeEvents and cancelled in onDestroyView.
     */
    private Subscription subscribe;

    private String tabName;
    private String tabUrl;

    @BindView(R.id.dape)
    RecyclerView recyclerView;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;
    @BindView(R.id.dCKp)
    Button retryButton;

    private List<FeedItem> dataList;
    private TopicListAdapter mVerAdapter;

    /**
     * 1-based page for the next request: refresh and retry reset it to 1, load-more raises it, and
     * a failed later page steps it back.
     */
    private int page = 1;
    private int page_size = 30;
    private ArrayList<ParamsBean.Params> mParams;
    private boolean forceLoad;  //进入fragment后是否立即加载数据。true：立即加载。
    /**
     * Set when any request starts and never reset, so lazyLoad starts at most one load.
     */
    private boolean load = false;
    /**
     * lazyLoad can be called before the views exist; this stays false until onActivityCreated has
     * run.
     */
    private boolean viewCreated = false;

    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        // Retry restarts at page 1 and passes true, so its timing is reported like a first load.
        page = 1;
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3priest_width;
    }

    @Override
    protected void setViewText() {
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

        // Guarded so a repeated call does not register twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        viewCreated = true;
        // Without arguments, forceLoad stays false and tabUrl, tabName and mParams stay null.
        // mParams is also null when the overload without params was used.
        if (getArguments() != null) {
            forceLoad = getArguments()
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ParamsBean.Params>) getArguments()
                    .getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Must run before loadData because it creates dataList and the adapter that the response
        // callback writes to.
        initView();
        if (forceLoad)
            loadData(true);
    }

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mVerAdapter = new TopicListAdapter(getActivity(), 0, tabName, 1);
        recyclerView.setAdapter(mVerAdapter);
    }

    private void loadData(final boolean typeAutoRefresh) {
        // typeAutoRefresh is true for the first load, the lazy load and retry, while
        // pull-to-refresh and load-more pass false. Only the true case reports timing through
        // reportTaskResult: "1" for data, "3" for an empty result, "2" for error type -2 and "4"
        // with the message otherwise. Clearing forceLoad keeps the argument from starting another
        // load.
        load = true;
        forceLoad = false;
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        final long oTime = System.currentTimeMillis();
        ApiRequests.postListOfParams(tabUrl, mParams, page, page_size, new StatusListener() {
            @Override
            public void onNotice(int type, String data) {
                long tTime = System.currentTimeMillis();
                long useTime = tTime - oTime;
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // The refresh and load-more indicators are stopped whatever the outcome; the empty
                // branch below also calls finishLoadMore(false) to mark the end of data.
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                TopicListResponse response = JsonParser.fromJson(data, TopicListResponse.class);
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    if (typeAutoRefresh && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTaskResult("1", "", tabName, "" + useTime);
                    }
                    // Items with top_coll "1" are gathered into one type 12 row, and every other
                    // item becomes its own type 10 row. On page 1 with at least seven items, a
                    // type 2 row follows the seventh item whatever its kind: for items 0 to 7 with
                    // none pinned, the rows are 0 to 6, the type 2 row, then item 7. On later
                    // pages, pinned items are gathered but never added.
                    FeedItem zhiDingItem = new FeedItem();
                    zhiDingItem.type = 12;
                    zhiDingItem.newTopicData = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        TopicListResponse.DataBeanX item = response.getData().get(i);
                        FeedItem feedItem = new FeedItem();
                        if (TextUtils.equals(item.getTop_coll(), "1")) {//是置顶数据
                            //合并成一条
                            zhiDingItem.newTopicData.add(item);
                        } else {
                            feedItem.type = 10;// 正常数据
                            feedItem.newTopicData = new ArrayList<>();
                            feedItem.newTopicData.add(item);
                            dataList.add(feedItem);
                        }
                        if (page == 1){//第一页
                            if (response.getData().size()>=7){//7条及以上
                                if (i==6){//特定位置-新增一项
                                    FeedItem newItem = new FeedItem();
                                    newItem.type = 2;
                                    dataList.add(newItem);
                                }
                            }
                        }
                    }
                    if (zhiDingItem.newTopicData.size() > 0 && page == 1) {
                        // Inserted after the loop, so every other row shifts down by one.
                        dataList.add(0, zhiDingItem);//置顶合成一条插入第一个位置
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    // An empty or unparsable response ends load-more and marks that there is no
                    // more data.
                    finishLoadMore(false);
                    if (typeAutoRefresh && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTaskResult("3", "", tabName, "" + useTime);
                }
            }

            @Override
            public void onEvent(int type, String err) {
                // Stepping back lets the next load-more ask for the failed page again; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                if (typeAutoRefresh && !TextUtils.isEmpty(tabName)) {
                    long tTime = System.currentTimeMillis();
                    long useTime = tTime - oTime;
                    if (type == -2)
                        EventReporter.reportTaskResult("2", "", tabName, "" + useTime);
                    else
                        EventReporter.reportTaskResult("4", err, tabName, "" + useTime);
                }
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null)
                    retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both event channels are released together with the view: the subscription from initView
        // and the registration from onActivityCreated.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    public static TabListFragment newInstance(String url, boolean forceLoad, String name) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the overload above, with the request parameters added as a Serializable list that
     * onActivityCreated reads back into mParams.
     */
    public static TabListFragment newInstance(String url, boolean forceLoad, String name, ArrayList<ParamsBean.Params> params) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false also sets no-more-data, after which the layout stops offering load-more.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore)
                refreshLayout.setNoMoreData(true);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both this fragment and its parent are marked visible, so only the tab on
        // screen scrolls. autoRefresh then starts a refresh that ends in onRefresh and reloads
        // page 1.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, StringConstants.EVENT_SCROLL_TO_TOP)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void toSubscribeEvents() {
        // Events are handled on the main thread. An IntPairEvent whose second is 1 removes the row
        // at index first, but only while this tab is visible and the index is below the row count:
        // with 5 rows, first 4 removes the last row and first 5 is ignored. Indices count the
        // merged pinned row and the type 2 row too.
        subscribe = EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object == null)
                            return;
                        if (getUserVisibleHint()) {
                            if (object instanceof IntPairEvent) {
                                IntPairEvent pairEvent = (IntPairEvent) object;
                                if (pairEvent.second != 1)
                                    return;
                                if (dataList != null && dataList.size() > pairEvent.first) {
                                    dataList.remove(pairEvent.first);
                                    mVerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }
}
