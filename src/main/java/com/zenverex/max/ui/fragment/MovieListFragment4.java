/*
 * Shows a paged, filterable list of movies fetched from a remote endpoint for the current type and
 * topic filters. Once the view exists, onViewCreated or lazyLoad calls loadData. Its callback
 * either steps the page back and shows retry, or clears the list on page 1, rebuilds the filter
 * chips through setSelectData and appends movies through setDataNotify. The filter chips appear
 * twice: once as the list's header and once as a floating copy put into headerContainer on tap.
 * Both copies share the same two adapters, so a selection shows in both. Load-more raises page;
 * filter changes and retry reset it to 1.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FilterItem;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.data.bean.MovieOrTVScreenBean;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.FilterAdapter;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MovieListFragment4 extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    RecyclerView movieListView;
    @BindView(R.id.dcnd)
    View loadingView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.daZh)
    View emptyView;
    @BindView(R.id.ddJr)
    TextView titleText;
    @BindView(R.id.dcvE)
    View headerDivider;
    @BindView(R.id.ddzv)
    RelativeLayout headerContainer;

    /**
     * Filter rows inside the two header copies: the first of each pair lives in mHeaderView, the
     * Filter one in mHeaderViewFilter.
     */
    RecyclerView typeListView;
    RecyclerView typeFilterListView;
    RecyclerView topicListView;
    RecyclerView topicFilterListView;
    /**
     * mdapter2 serves both type rows and mdapter3 both topic rows, so one data set and one
     * selection state drive both header copies.
     */
    private FilterAdapter mdapter2;
    private FilterAdapter mdapter3;

    /**
     * load records that a request has been started, so lazyLoad fetches only if none ran yet;
     * forceLoad may be replaced from the arguments and decides whether onViewCreated loads at
     * once.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad = true;
    /**
     * True while a finger is down or moving on the list, so onScrolled can tell a user drag from a
     * scroll made in code.
     */
    boolean isRecyclerScroll=false;

    /**
     * 1-based page sent to the server, with page_size items asked for per request.
     */
    private int page = 1;
    private int page_size = 40;

    private List<FeedItem> dataList;
    private VerticalListAdapter mVerAdapter;

    private View mHeaderView;  //头布局
    private View mHeaderViewFilter;  //头布局filter
    /**
     * Selected type and topic ids, sent with every request; these start values apply until a chip
     * is clicked.
     */
    String type="1";
    String topic="101";
    private MovieListBean.MovieListData allData;
    private MovieOrTVScreenBean.MovieOrTVScreenBean2 currentBean;

    private String source;
    /**
     * Static, so shared by all instances; setSelectData sets them and onScrolled shows them once
     * the header scrolls away.
     */
    public static String g1Title;
    public static String g2Title;


    /**
     * Ends the footer loading animation; passing false marks that no more data exists, which stops
     * further load-more. The null check covers callbacks that arrive after the views are unbound.
     */
    private void finishLoadMore(boolean hasMoreData){
        if(refreshLayout != null){
            refreshLayout.finishLoadMore();
            if(hasMoreData)
                refreshLayout.setNoMoreData(false);
            else
                refreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh(){
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Must run after view binding, because it uses the bound views to build both header copies,
     * the movie adapter and every listener.
     */
    private void initView(){
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.d12publish_ratings,null);
        mHeaderViewFilter=LayoutInflater.from(getActivity()).inflate(R.layout.d12publish_ratings,null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        typeListView =  mHeaderView.findViewById(R.id.dGTQ);
        topicListView =  mHeaderView.findViewById(R.id.dBYM);
        typeFilterListView =  mHeaderViewFilter.findViewById(R.id.dGTQ);
        topicFilterListView =  mHeaderViewFilter.findViewById(R.id.dBYM);
        // Hides two parts in the in-list header only; the floating copy keeps them.
        mHeaderView.findViewById(R.id.dhzI).setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.dfRY).setVisibility(View.GONE);

        dataList = new ArrayList<>();
        // Pull-to-refresh is off, so only load-more at the bottom fetches pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        movieListView.setLayoutManager(layoutManager);
        mVerAdapter = new VerticalListAdapter(getActivity(), "1","","");

        mVerAdapter.setItemClickLister(new VerticalListAdapter.ItemClickListener() {
            @Override
            public void onMovieClick(MovieListBean.DataBeanX.DataBean.Movies20Bean movieDetailBean) {
                EventReporter.reportSessionDetail("2", type, 3, topic,movieDetailBean.getId(), movieDetailBean.getTitle());
            }

            @Override
            public void onSearchMovieClick(SearchResponse.SearchMovieDetailBean2 movieDetailBean2) {
            }
        });


        // The adapter gets the same list instance that the loadData callback later clears and
        // fills.
        mVerAdapter.setDatas(dataList);

        mVerAdapter.setHeaderView(mHeaderView);
        movieListView.setAdapter(mVerAdapter);

        mdapter2 = new FilterAdapter(getContext());
        mdapter3 = new FilterAdapter(getContext());
        typeListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        topicListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        typeFilterListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        topicFilterListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        typeListView.setAdapter(mdapter2);
        topicListView.setAdapter(mdapter3);
        typeFilterListView.setAdapter(mdapter2);
        topicFilterListView.setAdapter(mdapter3);

        mdapter2.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterItem bean) {
                // A new filter restarts at page 1, so the reply replaces the list instead of being
                // appended to it.
                type=bean.id;
                page = 1;
                loadData(false);

                EventReporter.reportSessionDetail("2", type, 13, topic,bean.getId(), bean.getTitle());
            }
        });

        mdapter3.setItemClickLister(new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterClick(FilterItem bean) {
                topic=bean.id;
                page = 1;
                loadData(false);
                EventReporter.reportSessionDetail("2", type, 13, topic,bean.getId(), bean.getTitle());
            }
        });

        movieListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN||event.getAction()== MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll=true;
                } else  if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll=false;
                }
                // Returning false leaves the event to the RecyclerView so normal scrolling still
                // works.
                return false;
            }
        });

        movieListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    //获取可视的第一个view
                    int topPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Position 0 is the header; once it has scrolled out, the compact title joins
                    // the two filter titles.
                    if(topPosition>=1){
                        titleText.setText(g1Title+""+g2Title);
                        titleText.setVisibility(View.VISIBLE);
                        headerDivider.setVisibility(View.VISIBLE);
                    }else{
                        titleText.setVisibility(View.GONE);
                        headerDivider.setVisibility(View.GONE);
                    }
                    // Only a user drag closes the floating filter; scrolling done in code leaves
                    // it in place.
                    if(isRecyclerScroll){
                        headerContainer.removeView(mHeaderViewFilter);
                    }
                }
            }
        });


        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing first is needed because a View can have only one parent, and adding it
                // while it is still attached would throw.
                headerContainer.removeView(mHeaderViewFilter);
                headerContainer.addView(mHeaderViewFilter);
                titleText.setVisibility(View.GONE);
                headerDivider.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e15resources_desc;
    }

    @Override
    protected void setViewText() {

    }
    @Override
    protected void lazyLoad() {
        // Fetches only once: later visibility changes do not reload if a request has already
        // started.
        if (viewCreated&&!load) {
            loadData(false);
        }
        EventReporter.reportCategory("2");
    }

    private void loadData(final boolean showLoading) {
        // Set before the request so that a lazyLoad arriving while it is in flight does not start
        // a second one.
        load = true;
        forceLoad = false;

        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.postStringsAndInts(type,topic,page_size,page, new StatusListener() {
            @Override
            public void onEvent(int status, String statusMessage) {
                // Failure path: undoes the step from onLoadMore, so a failed page 3 leaves page at
                // 2 and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
                // Leaves load-more enabled so the user can try again by scrolling.
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNotice(int code, String content) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list; later pages add to what is already there.
                if(page==1){
                    dataList.clear();
                }
                MovieListBean rec = JsonParser.fromJson(content, MovieListBean.class);

                // A reply with data updates the filters and appends movies. Any other reply shows
                // the empty view on page 1 and disables load-more on any page.
                if (rec != null&& rec.data!= null) {
                    emptyView.setVisibility(View.GONE);
                    allData=rec.data;
                    setSelectData();
                    setDataNotify(rec.data.list);

                } else {
                    if(page==1){
                        emptyView.setVisibility(View.VISIBLE);
                      }else{
                         emptyView.setVisibility(View.GONE);
                     }

                    finishLoadMore(false);
                    setDataNotify(null);
                }
                // This flag leaves the loading indicator alone; when true it closes the floating
                // filter and jumps to the top.
                if(showLoading){
                    headerContainer.removeView(mHeaderViewFilter);
                    movieListView.scrollToPosition(0);
                }

            }
        });
    }
    /**
     * onViewCreated reads these arguments back: isLoad becomes forceLoad and source is stored.
     */
    public static MovieListFragment4 newInstance(boolean isLoad,String source) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLoad);
        MovieListFragment4 fragment = new MovieListFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.dCKp)
    public void onRetryClick(){
        page=1;
        loadData(false);
    }

    /**
     * All movies live in one FeedItem of type 8 at index 0. Page 1 creates it with the first
     * batch, and later pages add to its featureData, so two pages of 40 give one item holding 80
     * movies. A null list adds nothing but still refreshes all three adapters.
     */
    private void setDataNotify(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list){
        if(list!=null){
            if(page== 1){
                FeedItem item= new FeedItem();
                item.type = 8;
                item.featureData = new ArrayList<>();
                item.featureData.addAll(list);
                dataList.add(item);
            }else{
                dataList.get(0).featureData.addAll(list);
            }

        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
    }

    /**
     * In each group, marks the first chip whose id equals type or topic and records its title; if
     * none matches, the static titles keep their earlier values. The chip lists from the latest
     * reply then replace the adapters' data.
     */
    private void setSelectData(){
        MovieListBean.MovieListFilter filter=allData.filter;
        for(FilterItem item:filter.type){
            if(item.id.equals(type)){
                g1Title=item.title;
                item.isselect=true;
                break;
            }
        }
        for(FilterItem item:filter.topic){
            if(item.id.equals(topic)){
                g2Title=item.title;
                item.isselect=true;
                break;
            }
        }
        mdapter2.setDatas(filter.type);
        mdapter3.setDatas(filter.topic);
    }


    /**
     * mdapter2 is null until initView runs, so the chips are redrawn only once the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(mdapter2!=null){
                mdapter2.notifyDataSetChanged();
                mdapter3.notifyDataSetChanged();
            }
        }
    }

    /**
     * Raises page before loading; the failure path in loadData steps it back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments, when present, replace the default forceLoad of true; viewCreated is set
        // before initView so that lazyLoad can fetch from then on.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();

        if (forceLoad){
            loadData(false);
        }
    }

    /**
     * EventBus subscriber: when this fragment and its parent are both visible and the message
     * equals the constant, it scrolls to the top and starts the refresh animation.
     */
    @Subscribe
    public void onEvent(String msg) {
        if(getParentFragment().getUserVisibleHint()&&getUserVisibleHint()&&TextUtils.equals(msg, StringConstants.encodedText66)){
            if(movieListView!=null){
                movieListView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
