/*
 * Shows a two-column grid of items, filled either from a channel item passed in through the
 * arguments or from a network status request. newInstance stores a load flag, a position and the
 * channel item in the arguments. onViewCreated reads the flag and the item back and configures the
 * list. It then loads at once when the flag is set; otherwise lazyLoad starts the first load once
 * the view exists. The load and isfirst flags make the passed-in item show only on the first load,
 * and later loads, including pull-to-refresh and retry, go to the network.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.ChannelBean2;
import com.zenverex.max.ui.adapter.GridAdapter2;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;

import java.util.List;

/**
 * 网格列表Fragment
 * 显示网格布局的列表页面
 */
public class GridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Read from the arguments; when true, onViewCreated loads immediately instead of waiting for
     * lazyLoad.
     */
    private boolean isLoadData;
    private GridAdapter2 madapter;
    /**
     * Becomes true only after initView has set the listeners and the adapter, so lazyLoad cannot
     * call loadData on an unconfigured list.
     */
    private boolean viewCreated = false;

    @BindView(R.id.dEBw)
    FeedRecyclerView recyclerView;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dcnd)
    View loadingView;

    /**
     * Set in onViewCreated; its list is shown without a request on the first loadData only, and it
     * stays null when the argument is missing or of another type.
     */
    private ChannelBean2.ChannelItem mData;
    /**
     * Set at the start of every loadData, so lazyLoad triggers at most one load and skips it when
     * onViewCreated has already loaded.
     */
    private boolean load = false;
    private boolean isfirst = true;

    /**
     * @param more
     * @description 更多
     */
    private void finishLoadMore(boolean more) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // onLoadMore always passes false, so the first load-more gesture both ends the footer
            // animation and marks the list as having no more data.
            if (!more) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * @description 刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views before handing them to the pool, which is a fresh
        // one not shared with other lists.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        madapter = new GridAdapter2(getActivity(), "");
        recyclerView.setAdapter(madapter);
        // By the time retry is visible, loadData has already passed its one-time argument
        // shortcut, so a retry always issues a new request.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridFragment.this.loadData();
            }
        });
    }

    /**
     * @description 加载数据
     */
    private void loadData() {
        load = true;

        // Example: with an item passed in, the first call shows item.list and clears isfirst; a
        // later pull-to-refresh finds isfirst false and fetches from the network.
        if ((mData != null) && (isfirst)) {
            isfirst = false;
            setMData(mData.list);
            return;
        }
        // The spinner is on and retry is hidden while the request is pending; both callbacks hide
        // the spinner again.
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.fetchStatus(new StatusListener() {
            @Override
            public void onEvent(int online, String infoData) {
                // Failure path: stops the refresh animation and offers retry, leaving any items
                // already in the grid in place.
                finishRefresh();
                loadingView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNotice(int online, String infoData) {

                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // A null parse result, null data or a missing or empty list leaves the grid as it
                // was rather than clearing it.
                ChannelBean2 carscar = JsonParser.fromJson(infoData, ChannelBean2.class);
                if (carscar != null) {
                    ChannelBean2.ChannelItem channelItem = carscar.data;
                    if (channelItem != null) {
                        List<ChannelBean2.GridItem> stype = channelItem.list;
                        if (stype != null && stype.size() > 0) {
                            setMData(carscar.data.list);
                        }
                    }
                }
            }
        });
    }

    /**
     * @param isLoadData
     * @param position
     * @param channelItem
     * @return GridFragment
     * 创建新实例
     */
    public static GridFragment newInstance(boolean isLoadData, int position, ChannelBean2.ChannelItem channelItem) {
        Bundle args = new Bundle();
        // The keys come from StringDecoder.decode; onViewCreated reads the values back through the
        // same calls.
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), channelItem);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLoadData);
        GridFragment fragment = new GridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the adapter's items and redraws the whole grid; it needs the adapter that initView
     * creates.
     */
    private void setMData(List<ChannelBean2.GridItem> gridItems) {
        madapter.setDatas(gridItems);
        madapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y7linear_operations;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view is set up and nothing has loaded yet; the event is reported on
        // every call, even when no load happens.
        if (viewCreated && (!load)) {
            loadData();
        }

        EventReporter.onSeek("3");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No paging: load-more is closed at once.
        finishLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        isLoadData = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object channel = getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mData = channel instanceof ChannelBean2.ChannelItem ? (ChannelBean2.ChannelItem) channel : null; // the hidden argument keys may collide
        initView();
        // Set after initView, so any lazyLoad from here on finds the list ready.
        viewCreated = true;
        if (isLoadData) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
