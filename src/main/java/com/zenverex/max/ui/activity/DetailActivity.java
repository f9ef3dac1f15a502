/*
 * Loads one movie list page by page from ApiRequests.requestMovieList and shows it through a
 * VerticalListAdapter. onCreate reads the extras, wires the adapter and the refresh callbacks,
 * then calls loadData. loadData requests page mPage, and its StatusListener either appends the
 * page or shows the retry button. Paging state lives in mPage and items: refresh and retry set
 * mPage to 1, load-more raises it, and a failed request lowers it again.
 */
package com.zenverex.max.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of a curated movie list (SearchActivity.startMyActivity with Z_MOVIE): the list's titles,
 * paged, with pull to refresh and a retry button.
 */
public class DetailActivity extends BaseActivity2 implements OnRefreshListener, OnLoadMoreListener {
    /**
     * ButterKnife assigns each field from the view with the given id; the fields must be bound
     * before onCreate reaches titleText.setText, or that call throws a NullPointerException.
     */
    @BindView(R.id.dape)
    RecyclerView recyclerView;
    @BindView(R.id.dCKp)
    Button primaryButton;
    @BindView(R.id.dcnd)
    LinearLayout topLayout;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcGY)
    LinearLayout listLayout;
    @BindView(R.id.dChK)
    FrameLayout frameContainer;
    @BindView(R.id.dAIS)
    TextView titleText;
    @BindView(R.id.dFPi)
    TextView subtitleText;
    @BindView(R.id.dEZd)
    TextView descriptionText;
    @BindView(R.id.ddCr)
    TextView countText;
    @BindView(R.id.dHLo)
    TextView infoText;
    @BindView(R.id.dhEv)
    ImageView coverImage;
    @BindView(R.id.dgPM)
    ImageView iconImage;
    @BindView(R.id.dGYq)
    ImageView badgeImage;
    @BindView(R.id.dfTS)
    ImageView backgroundImage;
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.dCRq)
    IconView cartButton;
    @BindView(R.id.dbWK)
    IconView filterButton;
    @BindView(R.id.ddIz)
    IconView sortButton;
    @BindView(R.id.ddgM)
    IconView shareButton;
    @BindView(R.id.dAuF)
    IconView favoriteButton;
    @BindView(R.id.dGIS)
    IconView reportButton;
    @BindView(R.id.dgHx)
    IconView moreButton;
    @BindView(R.id.dbxT)
    LinearLayout actionLayout;
    @BindView(R.id.daeH)
    LinearLayout toolbarLayout;
    @BindView(R.id.dbZi)
    LinearLayout bottomLayout;
    @BindView(R.id.dHJV)
    LinearLayout headerLayout;
    @BindView(R.id.dBQn)
    LinearLayout footerLayout;
    @BindView(R.id.dDpo)
    AppBarLayout appBarLayout;

    private VerticalListAdapter adapter;
    /**
     * After any successful first page this holds exactly one FeedItem, and every page's movies are
     * appended to that item's featureData instead of becoming separate rows.
     */
    private final List<FeedItem> items = new ArrayList<>();
    private String title;
    private String movieListID;
    private String videoType;
    private String itemType;
    /**
     * One-based page of the current request; onLoadMore raises it before loading and onEvent
     * lowers it on failure.
     */
    private int mPage = 1;
    private final int mPageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void configTheme(a config) {
        ThemeHelper.applyTheme(config);
        config.y(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras in the order SearchActivity.startMyActivity puts them
        title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titleText.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // tabName and source come from the extras and are only handed to the adapter.
        adapter = new VerticalListAdapter(this, tabName, source);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadData();
    }

    @Override
    protected void setViewText() {
    }

    private void loadData() {
        // topLayout is shown while a request is pending and the retry button is hidden; both
        // callbacks hide topLayout again.
        topLayout.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.GONE);
        ApiRequests.requestMovieList(movieListID, mPage, mPageSize, new StatusListener() {
            @Override
            public void onEvent(int id, String error) {
                // Undoes the increment from onLoadMore: load-more from page 2 sets mPage to 3, a
                // failure puts it back to 2, and the next load-more asks for page 3 again. Page 1
                // never drops to 0.
                if (mPage > 1) {
                    mPage--;
                }
                // Both are finished because the callback cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                topLayout.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNotice(int id, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                topLayout.setVisibility(View.GONE);
                // A null bean, null data or null ainfo list counts the same as an empty page.
                MovieListBean bean = JsonParser.fromJson(msg, MovieListBean.class);
                List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list = bean != null && bean.getData() != null ? bean.getData().getAinfo() : null;
                if (list == null || list.isEmpty()) {
                    // An empty first page shows the retry button and leaves earlier entries on
                    // screen, since items is cleared only when data arrives. An empty later page
                    // stops load-more until onRefresh clears the no-more flag.
                    if (mPage == 1) {
                        primaryButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                    return;
                }
                // Page 1 rebuilds the single holder item of type 6; later pages append to
                // items.get(0), so they rely on a first page having loaded before them.
                if (mPage == 1) {
                    items.clear();
                    FeedItem item = new FeedItem();
                    item.type = 6;
                    item.featureData = new ArrayList<>();
                    items.add(item);
                }
                items.get(0).featureData.addAll(list);
                // The whole list is handed over again and fully redrawn; videoType, itemType and
                // movieListID are the values read in onCreate.
                adapter.setDatas(items, videoType, itemType, movieListID, "5", "");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Retry restarts from page 1, and the back button closes the page.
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
        // Resets paging and clears the no-more flag set by an empty later page, so load-more works
        // again after a refresh.
        mPage = 1;
        layout.setNoMoreData(false);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Raised before the request; onEvent rolls it back if the request fails.
        mPage++;
        loadData();
    }
}
