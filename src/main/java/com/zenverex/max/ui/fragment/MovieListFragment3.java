/*
 * Shows a vertical list of movie entries in a RecyclerView, taken either from a list passed in the
 * arguments or from pages fetched through ApiRequests.postStringsPaging. onActivityCreated reads
 * the arguments and then calls initView, which creates dataList and the adapter that every later
 * step writes to. Loading starts at once when forceLoad is set, or otherwise from lazyLoad once
 * the view exists. Pull-to-refresh, load-more and retry each drop the preset list and call
 * loadData with a new page number. The request callbacks then replace or extend the list and close
 * the refresh indicators.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.data.bean.MovieListBean;
import android.os.Bundle;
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
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.ChannelConfigResponse;
import com.zenverex.max.ui.adapter.MovieListAdapter2;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieListFragment3 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dape)
    RecyclerView recyclerView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;
    private MovieListAdapter2 mVerAdapter;
    /**
     * List taken from the arguments; while it is non-null, loadData shows it instead of sending a
     * request. Refresh, load-more and retry set it to null so that they always fetch from the
     * network.
     */
    private ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> mListData;
    /**
     * Backing list handed to the adapter. It is created in initView and kept across pages, so a
     * page-1 response clears it and later pages append to it.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> dataList;
    private int fromType;
    private String regionId;
    private String chartName;
    private String categoryId;
    /**
     * 1-based page number sent with each request. onLoadMore raises it before loading, and the
     * error callback lowers it again for pages above 1.
     */
    private int page = 1;
    private int page_size = 30;

    /**
     * When true, onActivityCreated loads at once instead of waiting for lazyLoad; loadData resets
     * it to false.
     */
    private boolean forceLoad;
    /**
     * Set by loadData so that lazyLoad starts at most one automatic load. It is never reset here,
     * so any later load comes only from refresh, load-more or retry.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated just before initView. lazyLoad waits for it because dataList and
     * the adapter exist only after initView.
     */
    private boolean viewCreated = false;

    @Override
    protected void setViewText() {

    }

    /**
     * Appends rather than replaces, so the single automatic call to loadData is what keeps the
     * preset list from being shown twice.
     */
    private void dealWithData(ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> list) {
        dataList.addAll(list);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    private void initView() {

        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets fromType, chartName and regionId as they stand at this point, so the
        // arguments must be read before initView runs.
        mVerAdapter = new MovieListAdapter2(getActivity(), fromType, chartName, regionId);

        recyclerView.setAdapter(mVerAdapter);

    }

    private void loadData() {

        // The load is marked before the preset-list shortcut, so lazyLoad will not run it again on
        // either path.
        load = true;
        forceLoad = false;

        // Data handed in through the arguments is shown without a request
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }

        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.postStringsPaging(categoryId, regionId, page, page_size, new StatusListener() {
            @Override
            public void onEvent(int status, String msg) {
                // This callback shows the retry button and undoes the load-more increment, so the
                // same page is requested next time. A failed request for page 3 leaves page at 2,
                // and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNotice(int code, String msg) {

                // A response for page 1 (first load, refresh or retry) replaces the list;
                // responses for later pages are appended to what is already shown.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                ChannelConfigResponse bean = JsonParser.fromJson(msg, ChannelConfigResponse.class);
                // The adapter is updated only when the parsed response has at least one item; a
                // null result or an empty data list leaves the adapter as it was.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    dataList.addAll(bean.getData());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Packs the values into the argument Bundle, and onActivityCreated reads them back with the
     * matching getters. A new argument therefore needs both a put here and a get there.
     */
    public static MovieListFragment3 newInstance(String category, String regionId, String chartName, boolean forceLoad, ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean> list, int fromType) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chartName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), regionId);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), fromType);

        MovieListFragment3 fragment = new MovieListFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3priest_width;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {


        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        if (getArguments() != null) {
            // A missing entry gives null, and the list is then fetched from the network instead.
            mListData = (ArrayList<MovieListBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            regionId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        initView();

        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        // The page is advanced before the request goes out; if the request fails, the error
        // callback steps it back.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page = 1;
        loadData();
    }

    private void finishLoadMore(boolean hasMore) {
        // refreshLayout is set to null when the view binding is cleared, so a response that
        // arrives after that does nothing here.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
