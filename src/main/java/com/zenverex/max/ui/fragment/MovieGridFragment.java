/*
 * Shows a paged two-column staggered grid of PageResponse items with pull-to-refresh and
 * load-more. Data arrives from ApiRequests.postTypeCode: each response is appended to dataList and
 * advances rPage, and a refresh resets rPage to 1 so the next response replaces the list. Two
 * buses feed it. A String event can trigger an automatic refresh, and an Rx stream can redraw the
 * grid or remove an item. Visibility changes and onPause turn the time between startTime and now
 * into a duration report, and the upgrade banner appears only for logged-out users.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.PageResponse;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.adapter.MovieGridAdapter;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.data.event.IntPairEvent;
import com.zenverex.max.storage.AccountSyncManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * 影视Grid列表模版fragment
 */
public class MovieGridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rx subscription created in toSubscribeEvents and cancelled in onDestroyView.
     */
    private Subscription subscribe;

    /**
     * The single list the adapter shows; pages are appended to it, and it is cleared only when
     * page 1 answers.
     */
    private List<PageResponse.PageItem> dataList;

    @BindView(R.id.dEBw)
    FeedRecyclerView gridView;

    @BindView(R.id.dcnd)
    View loadingView;

    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    Unbinder unBind;

    @BindView(R.id.dfom)
    LinearLayout upgradeBanner;

    @BindView(R.id.dBMs)
    TextView subtitleText;

    @BindView(R.id.dbYg)
    TextView titleText;

    private boolean forceLoad;
    private MovieGridAdapter radioAdapter;
    /**
     * Milliseconds between startTime and the moment the page was hidden or paused.
     */
    private long reportTimes;
    /**
     * Zero means no open visible session, which stops a duration from being reported twice.
     */
    private long startTime;
    private String tabName;
    private MovieListBean mMovieHomeBean;
    /**
     * Counts load-more requests but only decides whether the retry button shows; the request
     * itself uses rPage.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * The page number sent to the server; it advances only after a response with items.
     */
    private int rPage = 1;
    private int rPageSize = 30;
    private boolean viewCreated = false;

    public static MovieGridFragment newInstance(boolean forceLoad) {
        Bundle args = new Bundle();
        MovieGridFragment fragment = new MovieGridFragment();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers for String events only once, reads forceLoad, then sets up the views before any
     * load so dataList and the adapter exist when responses arrive.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewCreated = true;
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when forceLoad did not already load in onActivityCreated; each lazyLoad call
        // issues a new request.
        if (this.viewCreated && !this.forceLoad) {
            loadData();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.u2longest_concerted, container, false);
        // ButterKnife fills the annotated fields here, so initview and all callbacks rely on
        // onCreateView having run.
        this.unBind = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancels the Rx subscription and leaves the bus so no events reach the fragment after its
        // views are gone.
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    private void dealWithData(MovieListBean bean) {
        setDataNotify();
    }

    @Override
    public void setViewText() {
        this.titleText.setText(StringDecoder.getInstance().getString(421));
        this.subtitleText.setText(StringDecoder.getInstance().getString(1770));
    }

    /**
     * Example: the first response on rPage 1 with 30 items fills dataList and moves rPage to 2, so
     * the next load-more asks for page 2.
     */
    private void dealWithData2(List<PageResponse.PageItem> data) {
        this.dataList.addAll(data);
        setDataNotify();
        this.rPage++;
    }

    /**
     * Calling with false also tells the layout there is no more data; both calls in loadData pass
     * true.
     */
    private void finishLoadMore(boolean isSuccess) {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishLoadMore();
            if (!isSuccess) {
                this.refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    private void initview() {
        this.toSubscribeEvents();
        this.dataList = new ArrayList();

        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);

        this.gridView.setFocusableInTouchMode(false);
        this.gridView.setFocusable(false);
        this.gridView.setHasFixedSize(true);
        this.gridView.setNestedScrollingEnabled(false);

        // A cache of 300 views and a private pool keep already-bound cells instead of rebinding
        // them while scrolling.
        this.gridView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        this.gridView.setRecycledViewPool(pool);

        // Two spans with vertical orientation (1), and gap handling off (0), so the scroll
        // listener below re-balances columns itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager.setGapStrategy(0);
        this.gridView.setLayoutManager(layoutManager);

        radioAdapter = new MovieGridAdapter(mActivity);
        this.gridView.setAdapter(radioAdapter);
        this.gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-balance the staggered columns after scrolling
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Reports the click with the login state ("1" logged in, "2" not), then opens page "2"
        // through IntentRouter.
        upgradeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportGoods(AccountSyncManager.isLoggedIn() ? "1" : "2", "1", "", "", "3");
                IntentRouter.openPage(getActivity(), "2");
            }
        });
    }

    private void loadData() {
        // Requests page rPage. onEvent is the callback that carries no data: it stops the spinners
        // and shows retry only on page 1. onNotice parses msg as a PageResponse.
        ApiRequests.postTypeCode(rPage, new StatusListener() {
            @Override
            public void onEvent(int code, String msg) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null && MovieGridFragment.this.page == 1) {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNotice(int code, String msg) {
                // rPage 1 means a first load or a refresh, so old items are dropped before the new
                // page is appended.
                if (rPage == 1) {
                    dataList.clear();
                }
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                PageResponse hoc = JsonParser.fromJson(msg, PageResponse.class);
                // When the body has no list, nothing is appended and rPage stays the same, so the
                // next load-more asks for that page again.
                if (hoc != null && hoc.data != null && hoc.data.list != null) {
                    dealWithData2(hoc.data.list);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountSyncManager.isLoggedIn()) {
            upgradeBanner.setVisibility(View.GONE);
        } else {
            upgradeBanner.setVisibility(View.VISIBLE);
        }
        // A session timer starts only while this page is the visible one.
        if (getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hiding closes an open session and reports its length. Showing restarts the timer,
        // redraws the grid and reports the menu view; before initview the adapter is null, so
        // nothing happens there.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (startTime != 0) {
                reportTimes = System.currentTimeMillis() - startTime;
                sendPoint();
            }
        } else if (radioAdapter != null) {
            startTime = System.currentTimeMillis();
            radioAdapter.notifyDataSetChanged();
            EventReporter.reportMenu(AccountSyncManager.isLoggedIn() ? "1" : "2", "1", "", "");
        }
        if (upgradeBanner != null) {
            if (AccountSyncManager.isLoggedIn()) {
                upgradeBanner.setVisibility(View.GONE);
            } else {
                upgradeBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible also reports, and sendPoint resets startTime so a later hide does
        // not count the same time again.
        if (getUserVisibleHint() && startTime != 0) {
            reportTimes = System.currentTimeMillis() - startTime;
            sendPoint();
        }
    }

    private void sendPoint() {
        // The duration is sent in whole seconds; for example, 12500 ms becomes 12.
        EventReporter.reportAdDetail("", "", "", "", "4", reportTimes / 1000, "1", "6", "");
        startTime = 0;
    }

    @Subscribe
    public void onEvent(String event) {
        // Refreshes only when both this fragment and its parent are visible and the event is the
        // refresh event. It scrolls to the top first; a null parent throws, and the empty catch
        // ignores that.
        try {
            if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()
                    && TextUtils.equals(event, StringConstants.refreshEvent) && this.gridView != null) {
                this.mMovieHomeBean = null;
                this.gridView.scrollToPosition(0);
                this.refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout2) {
        this.mMovieHomeBean = null;
        // Both counters reset, so the response lands in the page-1 branch that clears dataList.
        this.page = 1;
        this.rPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout2) {
        this.mMovieHomeBean = null;
        // Only page grows here; the next request reuses rPage, which moved forward after the last
        // successful response.
        this.page++;
        loadData();
    }

    private void setDataNotify() {
        // Hands the adapter the same dataList instance each time, then redraws.
        radioAdapter.setDatas(dataList);
        gridView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.dCKp})
    public void onRetryClick() {
        // Starts over from page 1 and hides the button until a response without data shows it
        // again.
        this.page = 1;
        this.rPage = 1;
        loadData();
        retryButton.setVisibility(View.GONE);
    }

    public void toSubscribeEvents() {
        // Events are handled on the main thread and only while this page is visible. A string
        // matching the decoded value redraws the grid; an IntPairEvent with second == 2 removes
        // the item at index first. Example: with 5 items, first = 4 removes the last one, and
        // first = 5 is ignored.
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event != null && MovieGridFragment.this.getUserVisibleHint()) {
                    if (TextUtils.equals(event.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    } else if (event instanceof IntPairEvent) {
                        IntPairEvent pairEvent = (IntPairEvent) event;
                        if (pairEvent.second == 2 && dataList != null && dataList.size() > pairEvent.first) {
                            dataList.remove(pairEvent.first);
                            radioAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
