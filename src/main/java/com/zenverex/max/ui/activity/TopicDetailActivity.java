/*
 * Shows a topic's titles page by page. onCreate reads the topic id, the types and the title from
 * the intent, sets up a VerticalListAdapter and loads page 1. Pull to refresh and the retry button
 * reset mPage to 1 and load-more increments it; loadData then requests that page and merges the
 * reply. Every loaded title goes into one FeedItem of type 6 at index 0, whose featureData grows
 * page by page, so the adapter shows them as one block. A failed request steps the page back, so
 * the next load-more asks for the same page again.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic page opened from a section row of the player's detail list: the topic's titles, paged,
 * with pull to refresh and a retry button.
 */
public class TopicDetailActivity extends BaseActivity2 implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Extra keys used only by startMyActivity and onCreate; source and tab name go straight to the
     * adapter and are not kept in fields.
     */
    private static final String EXTRA_TOPIC_ID = "topicId";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_VIDEO_TYPE = "videoType";
    private static final String EXTRA_ITEM_TYPE = "itemType";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_TAB_NAME = "tabName";

    @BindView(R.id.dape)
    RecyclerView rvList;
    @BindView(R.id.dCKp)
    Button btnRetry;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcGY)
    LinearLayout llAdContainer;
    @BindView(R.id.dChK)
    FrameLayout flHeaderContainer;
    @BindView(R.id.dAIS)
    TextView tvTitleBar;
    @BindView(R.id.dbWK)
    IconView ivFilterIcon;
    @BindView(R.id.ddIz)
    IconView ivCollectIcon;
    @BindView(R.id.ddgM)
    IconView ivShareIcon;
    @BindView(R.id.dDpo)
    AppBarLayout appBarLayout;
    @BindView(R.id.daXq)
    TextView tvTypeOne;
    @BindView(R.id.daYM)
    TextView tvTypeTwo;
    @BindView(R.id.dayo)
    TextView tvTypeThree;
    @BindView(R.id.daxP)
    TextView tvTypeFour;
    @BindView(R.id.daWv)
    TextView tvTypeFive;

    private VerticalListAdapter adapter;
    private final List<FeedItem> items = new ArrayList<>();
    private String topicId;
    private String videoType;
    private String itemType;
    /**
     * One-based page of the current or last request. Refresh, retry and load-more change it before
     * calling loadData, and failure steps it back.
     */
    private int mPage = 1;
    /**
     * Sent with every request as the page size.
     */
    private final int mPageSize = 20;

    public static void startMyActivity(Context context, String topicId, String title, String videoType,
                                       String itemType, String source, String tabName) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_VIDEO_TYPE, videoType);
        intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TAB_NAME, tabName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
        videoType = getIntent().getStringExtra(EXTRA_VIDEO_TYPE);
        itemType = getIntent().getStringExtra(EXTRA_ITEM_TYPE);
        tvTitleBar.setText(getIntent().getStringExtra(EXTRA_TITLE));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VerticalListAdapter(this, getIntent().getStringExtra(EXTRA_TAB_NAME), getIntent().getStringExtra(EXTRA_SOURCE));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadData();
    }

    @Override
    protected void setViewText() {
    }

    private void loadData() {
        // The spinner shows on every request, including load-more, and retry stays hidden until
        // the reply arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        ApiRequests.requestMovieList(topicId, mPage, mPageSize, new StatusListener() {
            @Override
            public void onEvent(int id, String error) {
                // Reverts the load-more increment so the failed page is asked for again. Example:
                // load-more moves 2 to 3, failure returns it to 2, and the next load-more asks for
                // 3 again. Page 1 stays 1.
                if (mPage > 1) {
                    mPage--;
                }
                // Both are finished because the callback cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.setVisibility(View.GONE);
                // Retry appears on any failure, even when earlier pages are already listed.
                btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNotice(int id, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.setVisibility(View.GONE);
                MovieListBean bean = JsonParser.fromJson(msg, MovieListBean.class);
                // A null bean or null data becomes a null list, which is treated as empty below.
                List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list = bean != null && bean.getData() != null ? bean.getData().getAinfo() : null;
                if (list == null || list.isEmpty()) {
                    // An empty first page offers retry. An empty later page only stops paging, and
                    // a refresh clears that state.
                    if (mPage == 1) {
                        btnRetry.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                    return;
                }
                // Page 1 clears the list and creates the single holder item, so a refresh replaces
                // the titles instead of appending them.
                if (mPage == 1) {
                    items.clear();
                    FeedItem item = new FeedItem();
                    item.type = 6;
                    item.featureData = new ArrayList<>();
                    items.add(item);
                }
                // Relies on a successful page 1 having put the holder at index 0; later pages
                // append to its featureData.
                items.get(0).featureData.addAll(list);
                // The whole list is handed over again and redrawn in full with
                // notifyDataSetChanged.
                adapter.setDatas(items, videoType, itemType, topicId, "5", "");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Chooses by view id: retry restarts from page 1, the dcrX view closes the page, and other ids
     * do nothing.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.dCKp:
                mPage = 1;
                loadData();
                break;
            case R.id.dcrX:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        mPage = 1;
        // Clears the no-more-data state left by an earlier empty page, so load-more works again
        // after the refresh.
        layout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Incremented before the request; the failure path in loadData reverts it.
        mPage++;
        loadData();
    }
}
