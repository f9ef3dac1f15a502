/*
 * Shows a paged, filterable list of movie or TV entries with a dropdown filter bar of five tabs
 * (type, order, genre, release date, country). The five filter values live in fields. Each tab
 * click shows a shared DropPopup holding one of two RecyclerViews, and each option click rewrites
 * one filter field and reloads page 1 through loadData. loadData calls
 * ApiRequests.requestScreenData, and the response both rebuilds the filter option lists
 * (setSelectData) and appends grouped result items to dataList (setDataNotify). Pull-to-refresh,
 * load-more, retry, a scroll-to-top event and a CountEvent stream all drive or edit that same list
 * and page counter.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FilterOption;
import com.zenverex.max.data.bean.MovieOrTVScreenBean;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.data.event.CountEvent;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.ui.adapter.GridFilterAdapter;
import com.zenverex.max.ui.adapter.FilterParams;
import com.zenverex.max.ui.adapter.ListFilterAdapter;
import com.zenverex.max.ui.popwindow.DropPopup;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * Filterable movie/TV list with a dropdown filter bar and paged loading.
 **/
public class MovieScreenFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Subscription to the CountEvent stream created in toSubscribeEvents; it is unsubscribed in
     * onDestroyView so the callback stops touching dataList after the views go away.
     */
    private Subscription subscribe;
    /**
     * Current filter selection, sent as-is to requestScreenData and copied into FilterParams on
     * every load; "100" is the starting value for every field except orderby, and setSelectData
     * shows a fixed label instead of the option title whenever the matching id is "100".
     */
    private String cntyno = "100", type = "100", orderby = "1", pubdate = "100", genre = "100";
    @BindView(R.id.dfTS)
    ImageView countryIcon;
    @BindView(R.id.dgxa)
    LinearLayout typeTab;
    @BindView(R.id.daeH)
    LinearLayout genreTab;
    @BindView(R.id.dbxT)
    LinearLayout orderTab;
    @BindView(R.id.dbZi)
    LinearLayout pubTab;
    @BindView(R.id.dHJV)
    LinearLayout countryTab;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.daZh)
    View emptyView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    /**
     * Option adapters, one per tab: mdapter3 holds release dates, mdapter4 genres, mdapter5 types,
     * mAdapterCountry countries and mdapter2 order options; the Grid ones are shown in
     * rv_filter_three and the List ones in rv_filter_one.
     */
    private GridFilterAdapter mdapter3;
    private GridFilterAdapter mdapter4;
    private ListFilterAdapter mdapter5;
    private GridFilterAdapter mAdapterCountry;
    private ListFilterAdapter mdapter2;
    /**
     * Both lists live inside mHeaderViewFilter, the popup content; rv_filter_one is a vertical
     * list and rv_filter_three a three-column grid, and each tab click shows one and hides the
     * other before swapping in its adapter.
     */
    RecyclerView rv_filter_one;
    RecyclerView rv_filter_three;
    private VerticalListAdapter mVerAdapter;
    /**
     * Backing list shared by reference with mVerAdapter; page 1 responses clear it, later pages
     * append to it, and CountEvent removes entries from it by index.
     */
    private List<FeedItem> dataList;

    @BindView(R.id.dhEv)
    ImageView orderIconOne;
    @BindView(R.id.ddCr)
    TextView pubText;
    @BindView(R.id.dEZd)
    TextView genreText;
    @BindView(R.id.dGYq)
    ImageView pubIcon;
    @BindView(R.id.dgPM)
    ImageView genreIcon;
    @BindView(R.id.dEEU)
    ImageView typeIcon;
    @BindView(R.id.dFPi)
    TextView orderText;
    @BindView(R.id.dHLo)
    TextView countryText;
    @BindView(R.id.dCdV)
    TextView typeText;
    @BindView(R.id.dBQn)
    LinearLayout filterBar;
    /**
     * Popup built once in initView and anchored to filterBar; it is set to null in onDestroyView,
     * which is why every use checks for null first.
     */
    DropPopup instance;
    private View mHeaderViewFilter;

    /**
     * page is 1-based and advanced by load-more; each request asks for page_size (30) results.
     */
    private int page = 1, page_size = 30;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * lazyLoad, and loadData clears it.
     */
    private boolean forceLoad;

    /**
     * Data part of the last parsed response; setSelectData reads its filter option groups.
     */
    private MovieOrTVScreenBean.MovieOrTVScreenBean1 alldata;
    /**
     * Set by the first loadData so lazyLoad never starts a second initial load.
     */
    private boolean load = false;
    /**
     * Set only after the arguments are read and just before initView, so lazyLoad cannot call
     * loadData before the views and adapters exist.
     */
    private boolean viewCreated = false;

    /**
     * Page type from the arguments; initView maps it to the starting type filter.
     */
    private int mpageType;
    @Override
    protected int getLayoutId() {
        return R.layout.e22event_guide;
    }

    @Override
    protected void setViewText() {

    }


    private String tabName;
    private String listID;


    /**
     * Stores pageType, forceLoad and genre in the arguments; onActivityCreated reads them back,
     * and genre only replaces the "100" default when it is non-empty.
     */
    public static MovieScreenFragment newInstance(int pageType, boolean forceLoad, String genre) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), genre);
        MovieScreenFragment fragment = new MovieScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant carrying tabName and listID: tabName enables load timing reports in loadData, and
     * listID is handed to VerticalListAdapter.
     */
    public static MovieScreenFragment newInstance(int pageType, String catName, String tabName, String listID, boolean forceLoad) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), catName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieScreenFragment fragment = new MovieScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /**
     * Starts the first page at most once, and only after onActivityCreated has built the views; a
     * load already started by forceLoad sets load and so blocks this one.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
    }

    /**
     * Order matters: the arguments must be read before initView, because initView uses genre and
     * mpageType, and initView must finish before any loadData call, which touches its views and
     * adapters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                genre = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, true);
        }
    }

    /**
     * Releases the CountEvent subscription and the event bus registration made in
     * onActivityCreated, and drops the popup so a later initView builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds the popup content, the result list and the five option adapters, then wires each tab
     * to open the popup and each option to reload; it does not load data itself.
     */
    private void initView() {
        toSubscribeEvents();

        // The type tab is only made visible while genre is still "100"; when a genre came in
        // through the arguments, the visibility set by the layout is left unchanged.
        if (TextUtils.equals(genre, "100")) {
            typeTab.setVisibility(View.VISIBLE);
        }
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.j15stared_image, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dGby);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.dbRf);
        orderText.setText(StringDecoder.getInstance().getString(406));
        genreText.setText(StringDecoder.getInstance().getString(432));
        pubText.setText(StringDecoder.getInstance().getString(576));
        countryText.setText(StringDecoder.getInstance().getString(678));
        typeText.setText(StringDecoder.getInstance().getString(768));
        // Maps the page type to the starting type filter, for example pageType 3 or 1 gives "1", 2
        // gives "2", and anything else such as 0 gives "100".
        switch (mpageType) {
            case 3:
            case 1:
                type = "1";
                break;
            case 2:
                type = "2";
                break;
            default:
                type = "100";
                break;
        }


        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayout);
        // The list adapter receives the type value chosen just above, together with tabName and
        // listID, once at construction.
        mVerAdapter = new VerticalListAdapter(getActivity(), type, tabName, listID);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);

        mAdapterCountry = new GridFilterAdapter(getContext());
        mdapter2 = new ListFilterAdapter(getContext());
        mdapter5 = new ListFilterAdapter(getContext());
        mdapter3 = new GridFilterAdapter(getContext());
        mdapter4 = new GridFilterAdapter(getContext());

        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Dismissing the popup, whether by an option click through loadData or by the user,
        // restores every tab's icon and text colour via resetTvIv.
        if (instance == null) {
            instance = new DropPopup(mHeaderViewFilter, filterBar);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }

        // Each tab click follows the same pattern: highlight its text and icon, show the matching
        // list, attach that tab's adapter, then show the popup; the type and order tabs use the
        // vertical list.
        typeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeText.setTextColor(getResources().getColor(R.color.ahm));
                typeIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(),R.drawable.q14solemnly_container));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter5);
                if (instance != null) {
                    instance.showAnchored();
                }
            }
        });

        orderTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderText.setTextColor(getResources().getColor(R.color.ahm));
                orderIconOne.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(),R.drawable.q14solemnly_container));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter2);
                if (instance != null) {
                    instance.showAnchored();
                }
            }
        });

        // Genre, release date and country use the three-column grid and hide the vertical list.
        genreTab.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            genreText.setTextColor(getResources().getColor(R.color.ahm));
                                            genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(),R.drawable.q14solemnly_container));
                                            rv_filter_three.setAdapter(mdapter4);
                                            rv_filter_three.setVisibility(View.VISIBLE);
                                            rv_filter_one.setVisibility(View.GONE);
                                            if (instance != null) {
                                                instance.showAnchored();
                                            }

                                        }
                                    }

        );

        pubTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubText.setTextColor(getResources().getColor(R.color.ahm));
                pubIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(),R.drawable.q14solemnly_container));
                rv_filter_three.setAdapter(mdapter3);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.showAnchored();
                }

            }
        });

        countryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryText.setTextColor(getResources().getColor(R.color.ahm));
                countryIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.q14solemnly_container));
                rv_filter_three.setAdapter(mAdapterCountry);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.showAnchored();
                }
            }
        });

        // Tapping the popup content outside an item hides both option lists without dismissing the
        // popup.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });

        // Every option click stores that option's id in its filter field, resets page to 1 and
        // reloads with isFilter true, so the result list jumps back to the top; these reloads are
        // not timed or reported.
        mAdapterCountry.setItemClickLister(new GridFilterAdapter.OnFilterClickListener() {

            @Override
            public void onFilterClick(FilterOption vod) {
                page = 1;
                cntyno = vod.id;
                loadData(true, false);
            }
        });

        mdapter5.setItemClickLister(new ListFilterAdapter.OnOrderClickListener() {

            @Override
            public void onOrderClick(FilterOption vod) {
                type = vod.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter2.setItemClickLister(new ListFilterAdapter.OnOrderClickListener() {

            @Override
            public void onOrderClick(FilterOption vod) {
                orderby = vod.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter3.setItemClickLister(new GridFilterAdapter.OnFilterClickListener() {

            @Override
            public void onFilterClick(FilterOption vod) {
                pubdate = vod.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter4.setItemClickLister(new GridFilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(FilterOption vod) {
                genre = vod.id;
                page = 1;
                loadData(true, false);
            }
        });
        filterBar.setVisibility(View.VISIBLE);

    }

    /**
     * Resets all five tabs, not only the one that opened the popup, since the popup does not
     * record which tab opened it.
     */
    private void resetTvIv() {
        orderIconOne.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        pubIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        countryIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));
        typeIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.p2collection_link));

        orderText.setTextColor(getResources().getColor(R.color.aIr));
        genreText.setTextColor(getResources().getColor(R.color.aIr));
        pubText.setTextColor(getResources().getColor(R.color.aIr));
        countryText.setTextColor(getResources().getColor(R.color.aIr));
        typeText.setTextColor(getResources().getColor(R.color.aIr));
    }

    /**
     * Retry restarts from page 1 and, unlike refresh or filter reloads, reports the load timing.
     */
    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Sends the current filters and page to the server; the callback clears dataList on page 1,
     * rebuilds the option lists, then appends results. isFilter scrolls back to the top after a
     * non-empty result, and reportEvent sends a timing report when tabName is set.
     */
    private void loadData(boolean isFilter, boolean reportEvent) {


        final long startTime = System.currentTimeMillis();
        load = true;
        forceLoad = false;

        // Publishes the active filter to the static FilterParams before the request goes out.
        FilterParams.ORDERBY = orderby;
        FilterParams.COUNTRY = cntyno;
        FilterParams.RELEASE = pubdate;
        FilterParams.GENRES = genre;
        FilterParams.TYPE = type;

        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // Closes the popup, which through its dismiss listener also resets the tab highlights.
        if (instance != null)
            instance.dismiss();
        ApiRequests.requestScreenData(orderby, type, genre, pubdate, page, page_size,
                cntyno, 0, new StatusListener() {
                    @Override
                    public void onNotice(int statusCode, String responseString) {
                        long endTime = System.currentTimeMillis();
                        final long cost = endTime - startTime;

                        // finishLoadMore(true) clears any earlier no-more-data flag; the
                        // empty-result branch below sets it again.
                        loadingView.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);

                        // The old items stay on screen until the response arrives; they are
                        // cleared only now, and only for page 1.
                        if (page == 1)
                            dataList.clear();

                        // When parsing fails or data is missing, only the "3" report is sent, and
                        // a page 1 list has already been cleared without the adapter being
                        // notified.
                        MovieOrTVScreenBean mData = JsonParser.fromJson(responseString, MovieOrTVScreenBean.class);
                        if (mData != null && mData.data != null) {

                            if (reportEvent && !TextUtils.isEmpty(tabName)) {
                                EventReporter.reportTabLoad("1", "", tabName, cost + "");
                            }

                            // Option lists are rebuilt before the results are appended, so
                            // setDataNotify's notify calls also refresh the filter adapters.
                            alldata = mData.data;
                            setSelectData();
                            List<SearchResponse.SearchMovieDetailBean2> vodInfos = mData.data.minfo;

                            // An empty result shows the empty view only on page 1; on later pages
                            // the items already loaded stay, and finishLoadMore(false) marks that
                            // no more data is available.
                            if (vodInfos != null && vodInfos.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                setDataNotify(mData.data.minfo);
                                if (isFilter) {
                                    recyclerView.scrollToPosition(0);
                                }
                            } else {
                                if (page==1){
                                    emptyView.setVisibility(View.VISIBLE);
                                }else {
                                    emptyView.setVisibility(View.GONE);
                                }

                                finishLoadMore(false);
                                // Passing null adds no items but still pushes the list and option
                                // adapters to redraw.
                                setDataNotify(null);
                            }

                        } else {
                            if (reportEvent && !TextUtils.isEmpty(tabName)) {
                                EventReporter.reportTabLoad("3", "", tabName, cost + "");
                            }
                        }
                    }

                    @Override
                    public void onEvent(int code, String msg) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example, if page 3 fails, page goes back to 2 and
                        // the next load-more requests 3.
                        if (page > 1) {
                            page--;
                        }
                        finishRefresh();
                        finishLoadMore(true);
                        if (reportEvent && !TextUtils.isEmpty(tabName)) {
                            long endTime = System.currentTimeMillis();
                            final long cost = endTime - startTime;
                            // A -2 code is reported as status "2" without a message; every other
                            // code is reported as "4" together with msg.
                            if (code == -2) {
                                EventReporter.reportTabLoad("2", "", tabName, cost + "");
                            } else {
                                EventReporter.reportTabLoad("4", msg, tabName, cost + "");
                            }
                        }

                        // Shows the retry button so the user can restart from page 1.
                        if (retryButton != null) {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // On the first page a type-2 item is inserted after the first nine results.
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> vodInfos) {
        // Each response becomes type-7 items holding search results. With 30 results on page 1 the
        // list gets a type-7 item with results 0-8, the type-2 item, then a type-7 item with the
        // remaining 21; exactly 9 results leave the last item empty, and fewer than 9 give one
        // type-7 item followed by the type-2 item. Later pages each append a single type-7 item.
        if (null != vodInfos) {

            if (page == 1) {
                if (vodInfos.size() >= 9) {
                    FeedItem item = new FeedItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(vodInfos.subList(0, 9));
                    dataList.add(item);
                    FeedItem item1 = new FeedItem();
                    item1.type = 2;
                    dataList.add(item1);
                    FeedItem item2 = new FeedItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();
                    item2.SearchData.addAll(vodInfos.subList(9, vodInfos.size()));
                    dataList.add(item2);
                } else {
                    FeedItem item = new FeedItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(vodInfos);
                    dataList.add(item);
                    FeedItem item1 = new FeedItem();
                    item1.type = 2;
                    dataList.add(item1);
                }
            } else {
                FeedItem item2 = new FeedItem();
                item2.type = 7;
                item2.SearchData = new ArrayList<>();
                item2.SearchData.addAll(vodInfos);
                dataList.add(item2);
            }
        }


        // The option adapters are notified here too because setSelectData has just handed them new
        // lists and selection flags.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mAdapterCountry.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
    }


    /**
     * For each of the five option groups, finds the first option whose id equals the current
     * filter value, marks it selected and puts its title on the tab; for an id of "100" a fixed
     * string is used instead, except for order, which always shows the title. A value with no
     * matching option leaves that tab's label unchanged.
     */
    private void setSelectData() {
        MovieOrTVScreenBean.MovieOrTVScreenBean2 filter = alldata.filter;

        for (FilterOption filter1 : filter.country) {
            if (filter1.id.equals(cntyno)) {
                if (TextUtils.equals(filter1.id, "100")) {
                    countryText.setText(StringDecoder.getInstance().getString(678));
                } else {
                    countryText.setText(filter1.title);
                }
                filter1.isselect = true;
                break;
            }
        }
        for (FilterOption filter1 : filter.type) {
            if (filter1.id.equals(type)) {
                if (TextUtils.equals(filter1.id, "100")) {
                    typeText.setText(StringDecoder.getInstance().getString(768));
                } else {
                    typeText.setText(filter1.title);
                }
                filter1.isselect = true;
                break;
            }
        }

        for (FilterOption filter1 : filter.orderby) {
            if (filter1.id.equals(orderby)) {
                filter1.isselect = true;
                orderText.setText(filter1.title);
                break;
            }
        }
        for (FilterOption filter1 : filter.pub) {
            if (filter1.id.equals(pubdate)) {
                filter1.isselect = true;
                if (TextUtils.equals(filter1.id, "100")) {
                    pubText.setText(StringDecoder.getInstance().getString(576));
                } else {
                    pubText.setText(filter1.title);
                }
                break;
            }
        }
        for (FilterOption filter1 : filter.genre) {
            if (filter1.id.equals(genre)) {
                filter1.isselect = true;
                if (TextUtils.equals(filter1.id, "100")) {
                    genreText.setText(StringDecoder.getInstance().getString(432));
                } else {
                    genreText.setText(filter1.title);
                }
                break;
            }
        }


        // Hands each group to its adapter; the list and grid views are only redrawn when
        // setDataNotify notifies them.
        mAdapterCountry.setDatas(filter.country);
        mdapter2.setDatas(filter.orderby);
        mdapter3.setDatas(filter.pub);
        mdapter4.setDatas(filter.genre);
        mdapter5.setDatas(filter.type);

    }

    /**
     * Pull-to-refresh reloads page 1 with the current filters, without a timing report or scroll
     * reset.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadData(false, false);
    }

    /**
     * Advances page before loading; a failed request undoes this in the onEvent callback.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = page + 1;
        loadData(false, false);
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Ends the load-more animation and sets the no-more-data flag: hasData false stops further
     * load-more requests until a later finishLoadMore(true) clears it.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (hasData) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }


    /**
     * Only reacts while both this fragment and its parent are marked visible; the scroll-top event
     * jumps the list to the top, and autoRefresh then fires onRefresh, which reloads page 1.
     */
    @Subscribe
    public void onEvent(String event) {
        if (!getParentFragment().getUserVisibleHint() || !getUserVisibleHint())
            return;
        if (TextUtils.equals(event, StringConstants.EVENT_SCROLL_TOP) && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Called from initView and kept in subscribe. Each CountEvent on the stream is delivered on
     * the main thread and its count is used as an index into dataList; the item at that index is
     * removed from the list shared with mVerAdapter.
     */
    public void toSubscribeEvents() {
        subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event != null && event instanceof CountEvent) {
                    CountEvent event1 = (CountEvent) event;
                    // The bounds check skips indexes outside the list, for example count 3 when
                    // the list holds 3 items.
                    if (dataList!=null && dataList.size()>event1.count){
                        dataList.remove(event1.count);
                    }
                }
            }
        })
                .subscribe(EventBus.defaultSubscriber());
    }

}
