/*
 * Shows a pageable vertical list in a pull-to-refresh RecyclerView, fetching pages of mPageSize
 * items through ApiRequests.postIntPair and parsing each reply into ListResponse2. The first load,
 * pull-down and the reload button set mPage to 1, while load-more increments it. The success
 * callback then replaces or appends to the shared mDataList depending on mPage, and the failure
 * callback rolls mPage back. Views must be bound and initView must run before any load, so the
 * adapter exists when data arrives. Item and tag clicks are reported through EventReporter.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.ListResponse2;
import com.zenverex.max.ui.adapter.ListItemAdapter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class VerticalListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dEBw)
    RecyclerView recyclerView;

    private ListItemAdapter mVerAdapter;

    @BindView(R.id.dcnd)
    View loadingView;

    @BindView(R.id.dCKp)
    Button reloadButton;

    /**
     * Set from the fragment arguments in onViewCreated and cleared at the start of every loadData
     * call.
     */
    private boolean forceLoad = true;//是否强制加载
    private boolean load = false;//是否已经加载过
    /**
     * Gates lazyLoad so it cannot start a request before initView has set up the list and adapter.
     */
    private boolean viewCreated = false;//view加载

    /**
     * Items gathered across all loaded pages; the adapter is handed this same list on every
     * setData.
     */
    private List<ListResponse2.Item> mDataList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; callers change it before calling loadData, so
     * the request reads the new value.
     */
    private int mPage = 1;

    private int mPageSize = 40;


    /**
     * The null check covers callbacks that arrive after unbind has cleared refreshLayout; passing
     * false switches the footer to its no-more-data state.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {

        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    private void initView() {

        /*************初始化下拉刷新列表***********/
        refreshLayout.setOnRefreshListener(this); /*** 设置刷新监听 ***/
        refreshLayout.setOnLoadMoreListener(this);/*** 设置加载监听 ***/
        /**** 性能优化 ****/
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views attached-ready instead of rebinding them when they
        // scroll back.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity); /*** RecyclerView布局管理器 ***/
        recyclerView.setLayoutManager(manager);
        mVerAdapter = new ListItemAdapter(mActivity); /*** RecyclerView适配器 ***/
        //条目点击事件
        mVerAdapter.setItemClickLister(new ListItemAdapter.OnItemClickListener() {

            @Override
            public void onTagClick(String id) {

                EventReporter.reportSessionInfo("4", id, 14, "", "");
            }


            @Override
            public void onItemClick(ListResponse2.Item data) {

                EventReporter.reportSessionInfo("4", "", 3, data.id, data.title);
            }
        });
        recyclerView.setAdapter(mVerAdapter);

    }


    /**
     * 加载数据
     */
    private void loadData(boolean pullToRefresh) {
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        // Both callbacks hide the spinner and end any running refresh or load-more animation, so
        // the header and footer never stay stuck.
        ApiRequests.postIntPair(mPage, mPageSize, new StatusListener() {
            @Override
            public void onNotice(int code, String message) {

                loadingView.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A reply that fails to parse or carries an empty list leaves mDataList and the
                // adapter unchanged.
                ListResponse2 response = JsonParser.fromJson(message, ListResponse2.class);
                if (response != null && response.data != null && response.data.list != null && response.data.list.size() > 0)
                    setData(response.data.list);
            }


            @Override
            public void onEvent(int code, String message) {
                // Rolling back makes the next load-more retry the failed page: if page 3 fails,
                // mPage drops from 3 to 2 and the next onLoadMore asks for 3 again; page 1 stays
                // at 1.
                if (mPage > 1) {
                    mPage--;
                }
                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);

                //操作失败时显示
                reloadButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stores the source label and whether the list should load as soon as its view exists.
     */
    public static VerticalListFragment newInstance(boolean loadData, final String source) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loadData);
        VerticalListFragment fragment = new VerticalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setData(List<ListResponse2.Item> list) {
        // Page 1 replaces the list so a refresh drops stale rows; later pages append, e.g. two
        // full pages of 40 give 80 items.
        if (mPage == 1) {
            mDataList.clear();
            mDataList.addAll(list);
        } else {
            mDataList.addAll(list);
        }
        // The adapter gets the accumulated list, and a full notify redraws every row.
        mVerAdapter.setDatas(mDataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dCKp)
    public void reload() {

        // Starting over from page 1 rebuilds the list instead of appending to it.
        mPage = 1;
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v22sensitive_shadow;
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is ready; the category report is sent on every call, even when
        // nothing loads.
        if (viewCreated && !load) {
            loadData(true);
        }
        EventReporter.reportCategory("4");
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        /**** 加载更多 ****/
        mPage += 1;
        // mPage was already advanced, so this requests the next page; a failed request undoes the
        // increment.
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        /**** 下拉刷新 ****/
        mPage = 1;
        // With mPage back at 1, the reply replaces the whole list in setData.
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built with newInstance; without arguments, getArguments returns
        // null and this line throws.
        forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
        // Set only after initView, so lazyLoad cannot reach a missing adapter.
        viewCreated = true;
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws existing rows when the page becomes visible, without sending a new request.
        if (isVisibleToUser) {
            if (mVerAdapter != null)
                mVerAdapter.notifyDataSetChanged();
        }
    }
}
