/*
 * Shows a list of hot words for one type string, mPtype, through HotwordAdapter, and passes taps
 * to a SearchFragment.TagClickListener. onActivityCreated reads a source int from the activity
 * intent, builds the list and calls loadData. loadData sends one request through
 * ApiRequests.postValueOnly and caches the parsed HotwordResponse in hotwordBean; later calls
 * reuse that cache without asking again. For one particular mPtype the titles are also copied into
 * StorageUtil's shared selectedUrls and pendingUrls lists. After a failure the reload button sends
 * a new request.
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
import com.zenverex.max.data.bean.HotwordResponse;
import com.zenverex.max.ui.adapter.HotwordAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.view.FixedSpanLayoutManager;

import java.util.List;

public class HotwordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dcnd)
    LinearLayout loadingView;

    @BindView(R.id.dCKp)
    Button reloadButton;
    private boolean load = false;
    private boolean viewCreated = false;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dape)
    RecyclerView recyclerView;

    private HotwordAdapter mVerAdapter;
    private int page = 1;
    private int page_size = 30;
    private List<String> dataList;
    private HotwordResponse hotwordBean;
    private boolean forceLoad;
    private SearchFragment.TagClickListener lister;
    private String mPtype;
    private int mSource;

    /**
     * The no-argument constructor leaves lister and mPtype null, so the adapter and the request
     * then get null for them.
     */
    public HotwordFragment(SearchFragment.TagClickListener lister, String ptype) {
        this.lister = lister;
        this.mPtype = ptype;
    }

    /**
     * Lets outside callers run loadData again; once a response is cached this only pushes that
     * data to the adapter, with no new request.
     */
    public void setshowData() {
        loadData();
    }

    public HotwordFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3priest_width;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView because the adapter is built with mSource; it is 0 when the intent
        // lacks this extra. Requires the fragment to be attached to an activity.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        viewCreated = true;
        initView();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        // With both gestures turned off, pulls do not start a refresh or a load more; the
        // load-more listener is not registered here at all.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        FixedSpanLayoutManager layoutManager = new FixedSpanLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        mVerAdapter = new HotwordAdapter(getActivity(), mPtype, lister, mSource);
        recyclerView.setAdapter(mVerAdapter);
        mVerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
    }


    private void loadData() {
        // loadingView is null before binding and after unbind, so calls made while no view is
        // bound stop here.
        if (loadingView == null) {
            return;
        }
        if (loadingView == null) {
            return;
        }
        // Cache hit: any earlier parsed response ends the method here without a request. This
        // includes one whose data was empty, in which case nothing new is shown.
        if (hotwordBean != null) {
            if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                mVerAdapter.setDatas(hotwordBean.data);
                mVerAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Shows the spinner and hides the retry button while the request is running; each callback
        // hides the spinner again, once it is past its null check.
        loadingView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        ApiRequests.postValueOnly(mPtype, new StatusListener() {
            @Override
            public void onNotice(int state, String json) {
                // The refresh layout is reset before the null check; these helpers check
                // refreshLayout for null themselves.
                finishRefresh();
                finishLoadMore(true);
                // The response can arrive after the view is gone; then nothing is parsed,
                // hotwordBean stays null, and the next loadData asks again.
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // Cached even when data is empty; only a null parse result leaves the cache empty
                // so that a later call retries.
                hotwordBean = JsonParser.fromJson(json, HotwordResponse.class);
                if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                    mVerAdapter.setDatas(hotwordBean.data);
                    mVerAdapter.notifyDataSetChanged();
                    // Only this type changes the shared StorageUtil state: selectedUrls is cleared
                    // and refilled in response order. Each title is also inserted at index 0 of
                    // pendingUrls, which is not cleared, so titles A, B, C end up as C, B, A in
                    // front of older entries.
                    if (TextUtils.equals(mPtype, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        StorageUtil.selectedUrls.clear();
                        for (HotwordResponse.HotwordItem item : hotwordBean.data) {
                            StorageUtil.selectedUrls.add(item.title);
                            StorageUtil.pendingUrls.add(0,item.title);
                        }
                    }
                }
            }

            @Override
            public void onEvent(int state, String message) {
                finishRefresh();
                finishLoadMore(true);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (reloadButton != null) {
                    reloadButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * Wired to the retry button by HotwordFragment_ViewBinding.
     */
    @OnClick(R.id.dCKp)
    public void onReloadClick() {
        page = 1;
        loadData();
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    //暂无更多数据
    private void finishLoadMore(boolean hasMore) {
        // Every caller in this class passes true, so setNoMoreData is never reached from here.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }
}
