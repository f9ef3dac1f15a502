/*
 * Shows paged search results for one word in a RecyclerView with pull-to-refresh and load-more,
 * and sends user actions to EventReporter. onActivityCreated reads the arguments and the host
 * intent, wires views and listeners in initview, then calls loadData. loadData posts the word,
 * page and v_type; on success getDetailInfo turns the response into ListItem2 rows, and
 * setDataNotify hands them to the adapter. The page, result, secname, secid and p_if_tags fields
 * are shared between the load path, the click callbacks and setIsResume, which builds a report
 * from them. A hint panel with feedback and close controls appears when page two loads, unless
 * dismissed earlier, and when page one comes back empty.
 */
package com.zenverex.max.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.callback.TopicClickListener;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.MovieDetailWrapper;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.data.bean.ListItem2;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.PageType;
import com.zenverex.max.ui.adapter.SearchAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more, radio-check, item-click and topic-click listener, so every
 * callback reads and writes the same fields directly.
 */
public class SearchResultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        CompoundButton.OnCheckedChangeListener, SearchAdapter.ItemClickListener,TopicClickListener{
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    /**
     * Receives the whole dataList through setDatas each time setDataNotify runs.
     */
    private SearchAdapter radioAdapter;
    /**
     * Rows behind the list; created in initview, cleared when page 1 loads, appended to for later
     * pages.
     */
    private List<ListItem2> dataList;
    @BindView(R.id.dcnd)
    View progressView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.daZh)
    View loadingView;
    /**
     * 1-based page index; onLoadMore raises it before loading, and a failed request steps it back
     * so the next attempt asks for the same page.
     */
    private int page=1;
    /**
     * Result type sent with each request; reportLaunch fires on page 1 only while this is 4.
     */
    private int v_type=4;
    @BindView(R.id.dCly)
    LinearLayout hintLayout;
    /**
     * Played when the hint panel is shown; animation1 is played when it is hidden.
     */
    private Animation animation;
    private Animation animation1;
    @BindView(R.id.dcWK)
    TextView hintText;
    Unbinder unBind;
    @BindView(R.id.dgdt)
    TextView feedbackView;
    @BindView(R.id.dbOB)
    TextView loadingText;
    @BindView(R.id.dhSW)
    ImageView closeButton;
    @BindView(R.id.daPl)
    RadioButton radioTabOne;
    @BindView(R.id.dbOw)
    RadioButton radioTabThree;
    @BindView(R.id.daiy)
    RadioButton radioTabTwo;
    @BindView(R.id.dfPy)
    RadioButton radioTabFour;
    @BindView(R.id.dCKt)
    RadioButton radioTabFive;
    @BindView(R.id.deTI)
    View bottomHintView;
    private int pagesize=30;
    private String word;
    private int search_type;
    /**
     * Set when a page comes back empty; onRefresh clears it.
     */
    boolean noMoreData=false;
    private SearchFragment2 searchMovieFragment;
    /**
     * Set once the user closes the hint or opens feedback; after that the hint is not shown again
     * when page two loads.
     */
    private boolean isShowReport=false;
    /**
     * setIsResume sends ec_type "1" only when this is 3, and "0" otherwise.
     */
    private int if_bestmatch=2;
    private String source;
    private int charts_no=0;
    List<SearchResponse.SearchMovieDetailBean2 > typ4=new ArrayList<>();
    /**
     * 1 with the topic id in secid when page 1 carried a topic block, 2 with an empty secid
     * otherwise; both go into the setIsResume report.
     */
    private int secname=0;
    private String secid="";
    private SearchResponse.TopicData topicData;
    private int p_order=0;
    private int p_if_tags;
    /**
     * 1 after a response with rows, 2 after an empty one, 0 before any response.
     */
    private int result;
    /**
     * Puts word and search_type in the arguments Bundle as well as the fields, because only
     * arguments survive when the system recreates the fragment; onActivityCreated reads them back
     * from there. The source set here is later replaced by the host intent's value.
     */
    public static SearchResultFragment newInstance(String source,String word,int search_type) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), word);
        args.putInt(SearchResultFragment2.ARG_WORD_TYPE, search_type);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        fragment.search_type=search_type;
        fragment.source=source;
        fragment.word=word;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.x17maneuvers_referable, container, false);
        // Fills every @BindView field; the returned Unbinder can null them again.
        unBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setFragment(SearchFragment2 searchMovieFragment) {
        this.searchMovieFragment=searchMovieFragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            search_type = getArguments().getInt(SearchResultFragment2.ARG_WORD_TYPE);
        }
        // Reads an int extra from the host activity's intent, 0 if absent, and source becomes its
        // decimal text, so 0 gives "0".
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        source=""+mSource;
        // initview must run first: loadData clears dataList and uses the adapter that initview
        // creates.
        initview();
        loadData();

    }

    private void initview() {
        dataList=new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        radioTabOne.setOnCheckedChangeListener(this);
        radioTabThree.setOnCheckedChangeListener(this);
        radioTabTwo.setOnCheckedChangeListener(this);
        radioTabFour.setOnCheckedChangeListener(this);
        radioTabFive.setOnCheckedChangeListener(this);
        // Focus and nested scrolling are turned off on the list.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views built, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager= new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        radioAdapter=new SearchAdapter(mActivity);
        radioAdapter.setWord(word);
        radioAdapter.setOnEpsClickListener(this);
        radioAdapter.setTopicClickLister(this);
        recyclerView.setAdapter(radioAdapter);
        // When scrolling stops (state 0 is idle) while the hint panel is visible, the bottom hint
        // ends up visible only if isSlideToBottom is true and hidden otherwise.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0&&hintLayout.getVisibility()==View.VISIBLE) {
                    if (SearchResultFragment.this.recyclerView.canScrollVertically(-1)) {
                        bottomHintView.setVisibility(View.GONE);
                    } else {
                        bottomHintView.setVisibility(View.GONE);
                    }
                    if (SearchResultFragment.this.recyclerView.canScrollVertically(1)) {
                        bottomHintView.setVisibility(View.GONE);
                    }
                    if (isSlideToBottom(recyclerView)){
                        bottomHintView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Opens the feedback page carrying the current hint text, then hides the hint panel and
        // blocks it from showing again.
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(PageType.FEEDBACK);
                isShowReport=true;
                hintLayout.setVisibility(View.GONE);
                hintLayout.startAnimation(animation1);
                bottomHintView.setVisibility(View.GONE);
            }
        });
        // Hides the hint panel the same way as the feedback link, but opens no page.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowReport=true;
                hintLayout.setVisibility(View.GONE);
                hintLayout.startAnimation(animation1);
                bottomHintView.setVisibility(View.GONE);
            }
        });
        // Tab labels come from StringDecoder string indexes.
        radioTabOne.setText(StringDecoder.getInstance().getString(358));
        radioTabThree.setText(StringDecoder.getInstance().getString(204));
        radioTabTwo.setText(StringDecoder.getInstance().getString(124));
        radioTabFour.setText(StringDecoder.getInstance().getString(736));
        radioTabFive.setText(StringDecoder.getInstance().getString(802));
        initAnimations_One();
    }

    /**
     * Sets the feedback, loading and retry labels.
     */
    @Override
    public void setViewText() {
        feedbackView.setText(StringDecoder.getInstance().getString(447));
        loadingText.setText(ResourceUtils.getString(R.string.text_loading));
        retryButton.setText(ResourceUtils.getString(R.string.retry));
    }

    /**
     * Must run before the hint panel is shown or hidden, since loadData and both click handlers
     * start these animations.
     */
    private void initAnimations_One() {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.k10attributed_line);
        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.y4data_devilry);
    }
    // true once the visible part reaches three quarters of the whole content
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The integer division happens before the multiply: a range of 1000 gives 750, so extent
        // 400 plus offset 350 is true; a range of 10 gives 10/4*3 = 6.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()/4*3)
            return true;
        return false;
    }
    private void loadData() {
        // A first page ends any running refresh or load-more spinner and drops old rows before the
        // request goes out.
        if(page==1){
            finishRefresh();
            finishLoadMore(true);
            dataList.clear();
            if (v_type==4){
                EventReporter.reportLaunch(9,"",word, SearchFragment2.search_text_type,4,"",0,0);
            }
        }
        // Shows the progress view and hides retry until a callback arrives.
        progressView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // The request runs asynchronously; onEvent handles a failed request and onNotice receives
        // the response body as a JSON string.
        ApiRequests.postStringIntsTwo(word,page,v_type,new StatusListener() {
            @Override
            public void onEvent(int reqCode, String message) {
                // Undoes onLoadMore's increment so load-more or retry asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                progressView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Null-checked because unbind sets the bound views to null.
                if (retryButton!=null)
                    retryButton.setVisibility(View.VISIBLE);
            }
            @Override
            public void onNotice(int continueDay, String data) {
                progressView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces rather than extends the list.
                if(page==1)dataList.clear();
                SearchResponse responseBean = JsonParser.fromJson(data, SearchResponse.class);
                // Only a response with at least one row is treated as results; anything else takes
                // the empty branch.
                if(responseBean != null&&responseBean.data.list!=null&&responseBean.data.list.size()>0 ){
                    getDetailInfo(responseBean.data.list,responseBean.data.rltd_word,responseBean.data.topic);
                    setDataNotify();
                    // The hint appears once results reach a second page, unless the user already
                    // closed it or opened feedback.
                    if (page==2&&isShowReport==false){
                        hintLayout.setVisibility(View.VISIBLE);
                        hintLayout.startAnimation(animation);
                        bottomHintView.setVisibility(View.VISIBLE);
                        String key= StringDecoder.getInstance().getString(453);
                        // Fills the decoded template with the search word.
                        key= StringFormatter.format(key,word);
                        hintText.setText(key);
                    }
                    result=1;
                }else {
                    result=2;
                    // Notifies even with no new rows, so an emptied page-1 list clears the view.
                    setDataNotify();
                    if (page==1){
                        // nothing matches: the "can't find it" prompt with its link to feedback
                        hintLayout.setVisibility(View.VISIBLE);
                        hintText.setText(StringFormatter.format(StringDecoder.getInstance().getString(453),word));
                    }
                    // Stops further load-more calls until onRefresh resets the flag.
                    refreshLayout.setNoMoreData(true);
                    noMoreData=true;
                    ToastUtil.show(ResourceUtils.getString(R.string.load_end));
                }
            }
        });
    }
    /**
     * Null-safe because a callback can arrive after the views were unbound.
     */
    private void finishRefresh() {
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }
    /**
     * Every call here passes true; false would also mark the list as having no more data.
     */
    private void finishLoadMore(boolean success) {
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            if (!success){
                refreshLayout.setNoMoreData(true);
                noMoreData=true;
            }
        }
    }
    /**
     * On page 1 builds an optional topic row (type 3), the first result (type 0), a type 1 row,
     * then the other results as type 0; three results with a topic give types 3,0,1,0,0, and one
     * result without a topic gives 0,1. Later pages append every result as type 0. loadData calls
     * this only with a non-empty list, so get(0) has a row.
     */
    private void getDetailInfo(List<SearchResponse.SearceAllSearchMovieDetail> movie_data, List<String> list, SearchResponse.TopicData topicData) {
        // Stored for clickTopic, which reads its vp flag when no item is passed.
        this.topicData=topicData;
        if (movie_data != null) {
            if (page==1){
                if (movie_data.size()>=2){
                    if (topicData!=null&& topicData.list!=null&&topicData.list.size()>0){
                        ListItem2 listItem2=new ListItem2();
                        listItem2.type=3;
                        listItem2.topicdata=topicData;
                        dataList.add(listItem2);
                        secname=1;
                        secid=topicData.id;
                        // Reports only after secname and secid are set, so the report carries this
                        // page's topic state.
                        setIsResume();
                    }else{
                        secname=2;
                        secid="";
                        setIsResume();
                    }
                    ListItem2 listItem21=new ListItem2();
                    listItem21.type=0;
                    listItem21.mdData=movie_data.get(0);
                    dataList.add(listItem21);
                    ListItem2 listItem22=new ListItem2();
                    listItem22.type=1;
                    dataList.add(listItem22);
                    for (int i=1;i<movie_data.size();i++){
                        ListItem2 listItem23=new ListItem2();
                        listItem23.type=0;
                        listItem23.mdData=movie_data.get(i);
                        dataList.add(listItem23);
                    }
                }else{
                    if (topicData!=null&& topicData.list!=null&&topicData.list.size()>0){
                        ListItem2 listItem2=new ListItem2();
                        listItem2.type=3;
                        listItem2.topicdata=topicData;
                        dataList.add(listItem2);
                        secname=1;
                        secid=topicData.id;
                        setIsResume();
                    }else{
                        secname=2;
                        secid="";
                        setIsResume();
                    }
                    ListItem2 listItem21=new ListItem2();
                    listItem21.type=0;
                    listItem21.mdData=movie_data.get(0);
                    dataList.add(listItem21);
                    ListItem2 listItem22=new ListItem2();
                    listItem22.type=1;
                    dataList.add(listItem22);
                }
            }else{
                for (int i=0;i<movie_data.size();i++){
                    ListItem2 listItem22=new ListItem2();
                    listItem22.type=0;
                    listItem22.mdData=movie_data.get(i);
                    dataList.add(listItem22);
                }
            }

        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the no-more flag and restarts from page 1.
        noMoreData=false;
        page=1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before loading; a failed request lowers it again.
        page+=1;
        loadData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only radioTabFive reacts: checking it reloads from page 1 with v_type 4; the other tabs
        // trigger nothing here.
        switch (buttonView.getId()){
            case R.id.dCKt:
                if (isChecked){
                    page=1;
                    v_type=4;
                    loadData();
                }
                break;
        }

    }
    private void setDataNotify(){
        // Passes the whole list and redraws every row instead of notifying only the added range.
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }
    private int mSource;
    /**
     * Starts SinglePageActivity for the given page type, passing the hint panel's current text and
     * the int 17 as extras.
     */
    private void gotoDetail(PageType pageType) {
        Intent intent = new Intent(getActivity(), SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, pageType.getValue());
        String page_text=hintText.getText().toString();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),page_text);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 17);
        getActivity().startActivity(intent);
    }

    /**
     * With a null item the vp flag comes from the stored topicData (1 stays 1, anything else or
     * missing data gives 2) and the id is empty; with an item, its own id, its vp flag and "1" are
     * sent.
     */
    @Override
    public void clickTopic(SearchResponse.TopicItem list, int position) {
        p_order=0;
        if (list==null){
            int i=1;
            if (topicData!=null&&topicData.vp==1){
                i=1;
            }else{
                i=2;
            }
            EventReporter.reportDownload(position,"",search_type,word,1,p_if_tags,0,"", i);
        }else{
            int i=1;
            if (list.vp==1){
                i=1;
            }else{
                i=2;
            }
            EventReporter.reportDownload(position,list.id,search_type,word,1,p_if_tags,0,"1",i);
        }
    }

    @Override
    public void itemClick(SearchResponse.SearceAllSearchMovieDetail listBean, int position,int pos) {
        p_order=0;
        if(listBean.best == 1 && !TextUtils.isEmpty(listBean.board)){
            p_if_tags=3;
        }else if( listBean.best == 1 || listBean.medit == 1) {
            p_if_tags = 1;
        }else if( !TextUtils.isEmpty(listBean.board)){
            p_if_tags = 2;
        }else {
            p_if_tags = 0;
        }
        String p_from="1";
        if (listBean.data_type==1){
            p_from="1";
        }else if (listBean.data_type==3){
            p_from="2";
        }else if (listBean.data_type==5){
            p_from="3";
        }else if (listBean.data_type==4){
            p_from="4";
        }
        int i=1;
        if (listBean.vp==1){
            i=1;
        }else{
            i=2;
        }
        EventReporter.reportDownload(pos,listBean.id,search_type,word,listBean.data_type==5 ?  5:1,p_if_tags,position,p_from,i);

    }

    /**
     * Positions 0 to 5 map to report ids 13 to 18, anything else to 0. Tags follow the same rule
     * as itemClick, but data_type 5 here falls back to p_from "1" and the type sent is always 1.
     */
    @Override
    public void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail listBean,
                                MovieDetailWrapper.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean, int position,
                                int pos, boolean isprefetch, List<MovieDetailWrapper.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
        int id=0;
        if (position==0){
            id=13;
        }else if (position==1){
            id=14;
        }else if (position==2){
            id=15;
        }else if (position==3){
            id=16;
        }else if (position==4){
            id=17;
        }else if (position==5){
            id=18;
        }
        p_order=0;
        if(listBean.best == 1 && !TextUtils.isEmpty(listBean.board)){
            p_if_tags=3;
        }else if( listBean.best == 1 || listBean.medit == 1) {
            p_if_tags = 1;
        }else if( !TextUtils.isEmpty(listBean.board)){
            p_if_tags = 2;
        }else {
            p_if_tags = 0;
        }
        String p_from="1";
        if (listBean.data_type==1){
            p_from="1";
        }else if (listBean.data_type==3){
            p_from="2";
        }else if (listBean.data_type==4){
            p_from="4";
        }
        int i=1;
        if (listBean.vp==1){
            i=1;
        }else{
            i=2;
        }
        EventReporter.reportDownload(id,listBean.id,search_type,word,1,p_if_tags,pos,p_from, i);
        // A prefetched position 2 opens the video page and skips playback.
        if (isprefetch&&position==2){
            IntentRouter.openVideoPage(getActivity(),listBean.id,listBean.title,search_type,word);
            return;
        }
        MovieDetailWrapper.MovieTVSeriesMyflixerDetailEPSBeanNew3 epsBean=null;
        // Prefetched positions 3, 4 and 5 count from the end of list: with 10 episodes, position 4
        // takes index 8; list needs at least three entries for position 3.
        if (isprefetch&&position==3){
            epsBean=list.get(list.size()-3);

        }else if (isprefetch&&position==4){
            epsBean=list.get(list.size()-2);

        }else if(isprefetch&&position==5){
            epsBean=list.get(list.size()-1);
        }else{
            // Otherwise position indexes list directly and must be within its size.
            epsBean=list.get(position);}
        // Season and episode ids are passed as text.
        IntentRouter.playVideoAndFinish(getActivity(),listBean.id,epsBean.ssn_id+"",epsBean.id+"",4,2,
                listBean.title,3,"","",false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls showAd on every resume.
        showAd();
    }

    @OnClick(R.id.dCKp)
    public void onRetryClick() {
        // Retry always restarts from page 1.
        page = 1;
        loadData();
    }
    @Override
    protected void lazyLoad() {

    }
    /**
     * Position 1 checks radioTabTwo and 2 checks radioTabThree; values outside 0 to 4 do nothing.
     * Only position 4 leads to a load, through onCheckedChanged.
     */
    public void setClickRadioButton(int position){
        if (position==0){
            radioTabOne.setChecked(true);
        }else if (position==1){
            radioTabTwo.setChecked(true);
        }else if (position==2){
            radioTabThree.setChecked(true);
        }else if (position==3){
            radioTabFour.setChecked(true);
        }else if (position==4){
            radioTabFive.setChecked(true);
        }
    }
    public void showAd() {
    }
    /**
     * Makes the visibility report in setUserVisibleHint fire only the first time the fragment
     * becomes visible.
     */
    boolean isShowSh=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint() && !isShowSh){
                isShowSh=true;
                setIsResume();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends source, result, the search word and type, if_bestmatch, charts_no and the topic fields
     * secname and secid; call it after those fields are set.
     */
    public void setIsResume(){
        String ec_type="0";
        if (if_bestmatch==3){
            ec_type="1";
        }else{
            ec_type="0";
        }
        EventReporter.reportStream(source,8, ec_type,result,word,"null",if_bestmatch,search_type,charts_no,secname,secid);
    }
}
