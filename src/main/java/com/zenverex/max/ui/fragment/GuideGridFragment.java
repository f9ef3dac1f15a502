/*
 * Shows guide items in a three-column grid, fetched page by page from ApiRequests.getGuideList
 * with 30 items per page and more loaded as the user reaches the end. onActivityCreated reads
 * forceLoad and the ChannelInfo from the arguments, calls initView, and loads at once if forceLoad
 * is set; otherwise lazyLoad starts the first load once the view exists. The load paths share
 * page: onLoadMore raises it before the request, a failed request lowers it again, and page 1
 * replaces the list on success. Tapping an item opens a promo dialog chosen by guideStyle, and the
 * link card opens the channel's link.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.ListResponse;
import com.zenverex.max.data.bean.ChannelInfo;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.ui.adapter.GridAdapter;
import com.zenverex.max.ui.dialogs.PromoCountdownDialog;
import com.zenverex.max.ui.dialogs.PromoInfoDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SignatureUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideGridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, GridAdapter.OnItemClickListener {

    @BindView(R.id.dbuf)
    TextView titleText;
    @BindView(R.id.dEBw)
    RecyclerView guideRecycler;
    @BindView(R.id.daZh)
    View emptyView;

    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dACR)
    CardView linkCard;

    @BindView(R.id.dHkM)
    IconView iv_plaidd;

    /**
     * When true, the first page loads in onActivityCreated; loadData resets it to false.
     */
    private boolean forceLoad;
    /**
     * Set by the first loadData so lazyLoad does not start another initial load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated after the arguments are read. lazyLoad waits for it because
     * loadData touches the views.
     */
    private boolean viewCreated = false;
    /**
     * One-based page to request; page_size stays 30.
     */
    private int page = 1;
    private int page_size = 30;
    private GridAdapter mVerAdapter;
    /**
     * Items of all pages loaded so far; emptied when page 1 loads successfully.
     */
    private List<MovieInfoBean> dataList;
    /**
     * Channel settings from the arguments: wbtn1 gives the title, glink the link, and cldata and
     * cldata1 the dialog data.
     */
    private ChannelInfo myMt;

    @Override
    protected void setViewText() {

        iv_plaidd.setMyImageDrawable(422);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p15eggnog_forward;
    }

    /**
     * 加载完毕
     */
    private void finishLoadMore(boolean isSuccess) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!isSuccess) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Needs myMt from the arguments, which onActivityCreated reads just before this call.
        titleText.setText(myMt.wbtn1);
        dataList = new ArrayList<>();
        // Only load-more is enabled, so the list grows by pages and pull-to-refresh is off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        guideRecycler.setLayoutManager(gridLayoutManager);
        mVerAdapter = new GridAdapter(getActivity());
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setOnItemClickListener(this);
        guideRecycler.setAdapter(mVerAdapter);
        linkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportClick("2", "1", "", "");
                // The link is built from glink with four empty extra values.
                ScreenUtil.openUrl(getActivity(), SignatureUtil.buildRawUrl(myMt.glink, "", "", "", ""));
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(boolean showLoading) {
        // load is set before the request so lazyLoad cannot start a second one while it runs.
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        long currentTime = System.currentTimeMillis();
        ApiRequests.getGuideList(page,page_size, new StatusListener() {
            @Override
            public void onEvent(int code, String msg) {
                // A failed page is undone so the next load-more asks for it again. For example, if
                // page 3 fails, page goes back to 2 and the next onLoadMore requests 3 again. Page
                // 1 stays 1.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                // Passes true here, so a failure does not mark the end of the data.
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNotice(int code, String msg) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A successful page 1 replaces the list; later pages append.
                if (page == 1) {
                    dataList.clear();
                }
                ListResponse homeResponse = JsonParser.fromJson(msg, ListResponse.class);
                if (homeResponse != null && homeResponse.getData() != null) {
                    // An empty page ends paging through finishLoadMore(false), and nothing is
                    // appended.
                    if (homeResponse.getData() == null || homeResponse.getData().isEmpty()) {
                        finishLoadMore(false);
                        return;
                    }
                    emptyView.setVisibility(View.GONE);
                    setDataNotify(homeResponse.getData());
                }

            }
        });
    }

    /**
     * 追加一页数据并刷新列表
     */
    private void setDataNotify(List<MovieInfoBean> guideItemList) {
        // Appends the page to dataList and redraws the whole grid.
        dataList.addAll(guideItemList);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dCKp)
    public void onReloadClick() {
        // Retry starts again from page 1, which replaces the list on success.
        page = 1;
        loadData(true);
    }

    /**
     * Packs forceLoad and the ChannelInfo into the arguments that onActivityCreated reads back.
     */
    public static GuideGridFragment newInstance(boolean forceLoad, ChannelInfo mt) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mt);
        GuideGridFragment fragment = new GuideGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Loads only after the view exists and only if no load has started, so it fires at most
        // once.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            myMt = (ChannelInfo) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
    public void onGuideItemClick(MovieInfoBean item) {
        if (getActivity() == null) {
            return;
        }
        EventReporter.reportClick("2", "6", item.getId(), item.getTitle());
        // Style "2" opens PromoCountdownDialog with cldata1 and does nothing if cldata1 is null.
        // Any other style opens PromoInfoDialog with cldata.
        if (TextUtils.equals(SessionManager2.getInstance().guideStyle, "2")) {
            if (myMt.cldata1 == null) {
                return;
            }
            new PromoCountdownDialog(getActivity(), "12", item, myMt.cldata1).show();
        } else {
            new PromoInfoDialog(getActivity(), "12", item, myMt.cldata).show();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the response replaces the list.
        page = 1;
        loadData(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; loadData lowers it again if the request fails.
        page++;
        loadData(false);
    }
}
