package com.zenverex.max.ui.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.DetailListItem;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.dservice.mservice.LocalRecordManager;
import com.zenverex.max.mvc.model.EpisodeItem;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.fragment.GuideGridFragment;
import com.zenverex.max.ui.fragment.EpisodeFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements
        Player.Listener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {


    boolean isLayoutChanges = true;
    private Context context = this;

    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;

    @BindView(R.id.dbyk)
    TabLayout tabLayout;


    @BindView(R.id.dcIj)
    LinearLayout commentButton;


    @BindView(R.id.dEXW)
    FrameLayout commentLayout;

    @BindView(R.id.deII)
    TextView castText;

    @BindView(R.id.dfDJ)
    IconView ageTextView;

    @BindView(R.id.dBkF)
    RecyclerView commentList;

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;

    LinearLayout ly_movie_info;
    TextView tv_title;




    TextView tv_movie_info1;
    TextView tv_movie_info2;
    TextView tv_more_info;


    //设置footer
    private View footerView;
    private LinearLayoutManager linearLayoutManager;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movieTVSeasonBean4;


    private MovieDetailBean2 movieTVHomeBean;

    IconView iv_d_save;
    TextView tv_header_fav;



    private int mSource;

    private boolean mScheudle = false;
    private boolean is_LocComm = false;
    private String mRootId = "";
    EpisodeFragment detailEpisodesDataFragment;

    String seasonname = "";
    public EpisodeAdapter2 mAdapter;
    String title = "";
    TextView commentCountTop;

    private String movie_id;
    private String mtitle;
    private String season_id;
    private String[] titles;



    private String floatStatus = "1";

    private List<DetailListItem> mDTypeList = new ArrayList<>();

    @BindView(R.id.dcpE)
    LinearLayout subtitleLayout;
    @BindView(R.id.dcVg)
    ImageView favIcon;

    private ReSidebarData reSidebarData;

    private CommentAdapter playDetailAdapter;
    private int mPage = 1;

    String commentSource = "1";
    private int commentTopPos;
    boolean isReportChangeTab = true;
    private int lastCurrentPosition = 0;
    long showCommentCurrentTime = 0;
    private boolean isRecyclerScroll;



    private void initData(MovieDetailBean2 movieTVHomeBean) {

        this.floatStatus = showFirstAD();
        this.reSidebarData = movieTVHomeBean.data.sidebar;
        if (TextUtils.isEmpty(this.mtitle)) {
            this.mtitle = movieTVHomeBean.data.title;
        }
        this.ly_movie_info.setVisibility(View.VISIBLE);

        this.title = movieTVHomeBean.data.title;
        tv_title.setText(this.title);


        String rate = StringDecoder.getInstance().decode(1959);
        String crtla = StringDecoder.getInstance().decode(1966);
        String pub_date = StringDecoder.getInstance().decode(1952);


        String title1 = "";
        String title2 = "";


        if (!TextUtils.isEmpty(movieTVHomeBean.data.rate)) {
            rate += movieTVHomeBean.data.rate+"  |  ";
        } else {
            rate = "";
        }

        if (!TextUtils.isEmpty(movieTVHomeBean.data.crtla)) {
            crtla += movieTVHomeBean.data.crtla+"  |  ";
        } else {
            crtla = "";
        }

        if (!TextUtils.isEmpty(movieTVHomeBean.data.pub_date1)) {
            pub_date += movieTVHomeBean.data.pub_date1;
        } else {
            pub_date = "";
        }

        if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(crtla) && TextUtils.isEmpty(pub_date)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        else  if (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(crtla) && !TextUtils.isEmpty(pub_date)) {
            title1 = rate + crtla;
            title2 = pub_date + getMoreInfoContext();
        }

        else  if (TextUtils.isEmpty(rate) || TextUtils.isEmpty(crtla) || TextUtils.isEmpty(pub_date)) {
            title1 = rate + crtla + pub_date;
        }




        tv_movie_info1.setText(title1);
        tv_movie_info2.setText(title2);





        if (movieTVHomeBean.data.more == 1) {
            tv_more_info.setVisibility(View.VISIBLE);
        } else {
            tv_more_info.setVisibility(View.GONE);
        }




        boolean isFavorite = LocalRecordManager.getInstance().isFavorite(this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + "3");

        this.favIcon.setSelected(isFavorite);

        if (isFavorite == true) {

           iv_d_save.setMyImageDrawable(249);

           tv_header_fav.setText(StringDecoder.getInstance().decode(1949));

        } else {
            tv_header_fav.setText(StringDecoder.getInstance().decode(805));
           iv_d_save.setMyImageDrawable(248);

        }


        this.subtitleLayout.setVisibility(View.GONE);

        if (LocalRecordManager.getInstance().hasRecord(this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + "3")) {
            this.castText.setText(StringDecoder.getInstance().decode(735));
            ageTextView.setMyImageDrawable(18);
        } else {
            this.castText.setText(StringDecoder.getInstance().decode(735));
            ageTextView.setMyImageDrawable(125);
        }


        initDetailDataFragment(movieTVHomeBean);



    }




    private void initDetailDataFragment(MovieDetailBean2 detailBean) {


        String seasonText = StringDecoder.getInstance().decode(1240);
        String commentText = StringDecoder.getInstance().decode(1296);


        if(detailBean.mt!=null&&detailBean.mt.tbn!=null&&!detailBean.mt.tbn.isEmpty()) {


            int ad = SpUtil.getInt(App.getAppContext(), StringConstants.encodedText155,0);

            String moreText= detailBean.mt.tbn.get(ad%detailBean.mt.tbn.size());


            SpUtil.putInt(App.getAppContext(), StringConstants.encodedText155,ad+1);


            this.titles = new String[]{seasonText, commentText,moreText};

            GuideGridFragment fragment = GuideGridFragment.newInstance(true, detailBean.mt);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dEXW, fragment);
            transaction.addToBackStack(null);
            transaction.commit();


        }else{
            this.titles = new String[]{seasonText, commentText};

        }



        for (int i = 0; i < this.titles.length; i++) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText(this.titles[i]));
        }
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
            if (tabAt != null) {

                //设置新的自定义样式
                
                View view = LayoutInflater.from(this).inflate(R.layout.r22corner_fleshy, null);
                TextView tv = (TextView) view.findViewById(R.id.dDFt);

                tv.setTextColor(ResourceUtils.getColor(this, R.attr.theme_m_text_color));

                IconView iconView = (IconView) view.findViewById(R.id.dEsi);
                if (i == 1) {
                    commentCountTop = (TextView) view.findViewById(R.id.dDdY);
                    commentCountTop.setVisibility(View.VISIBLE);
                } else if (i==2) {

                    iconView.setMyImageDrawable(418);
                    iconView.setVisibility(View.VISIBLE);

                }

                tv.setText(tabAt.getText());
                tabAt.setCustomView(view);
            }
        }

        if (this.tabLayout != null) {
            this.tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getColor(this, R.attr.theme_m_text_color));
            this.tabLayout.setTabTextColors(ResourceUtils.getColor(this, R.attr.theme_m_text_color_hint), ResourceUtils.getColor(this, R.attr.theme_m_text_color));
        }


        if (detailBean == null || detailBean.data == null ||  detailBean.data.eps_dict == null  || detailBean.data.eps_dict.size() < 1) {
            return;
        }


        List<EpisodeBean> epList = detailBean.data.eps_dict.get(this.movieTVSeasonBean4);
        this.loadingProgress.setVisibility(View.GONE);

        for (int s = 0; s < epList.size(); s++) {
            EpisodeBean videoBeans = epList.get(s);
            EpisodeItem item = new EpisodeItem();
            item.yid = videoBeans.id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
            videoBeans.itemBean = item;
        }


        if (this.mAdapter == null) {
            this.mAdapter = new EpisodeAdapter2(this.context, detailBean, this.movie_id, this.movieTVSeasonBean4);
        }
        loadMflxEps(epList, this.movieTVSeasonBean4, this.movieTVSeasonBean4, true);


        DetailListItem headerItem = new DetailListItem();
        headerItem.mtype= 101;
        mDTypeList.add( headerItem);


        DetailListItem epsItem = new DetailListItem();
        epsItem.epsList = epList;
        epsItem.mtype=1;
        mDTypeList.add(epsItem);




        if (detailBean.list != null && detailBean.list.size() == 1) {
            for (MovieDetailBean2.ListItem zData : detailBean.list) {
                DetailListItem dataItem = new DetailListItem();
                dataItem.zData = zData;
                dataItem.mtype=2;
                mDTypeList.add(dataItem);
            }

            DetailListItem sectionItem = new DetailListItem();
            sectionItem.mtype =3;
            mDTypeList.add(sectionItem);

        } else if (detailBean.list != null && detailBean.list.size() == 2) {

            for (MovieDetailBean2.ListItem zData : detailBean.list) {
                DetailListItem dataItem = new DetailListItem();
                dataItem.zData = zData;
                dataItem.mtype= 2;
                mDTypeList.add(dataItem);
            }

            DetailListItem sectionItem = new DetailListItem();
            sectionItem.mtype = 3;
            mDTypeList.add(sectionItem);
        } else if (detailBean.list != null && detailBean.list.size() > 2) {
            for (int i = 0; i < detailBean.list.size(); i++) {
                MovieDetailBean2.ListItem zData = detailBean.list.get(i);
                if (TextUtils.equals(zData.dtype, "101")){
                    EventReporter.reportReceive("8");
                }

                if(i==2){
                    DetailListItem sectionItem = new DetailListItem();
                    sectionItem.mtype = 3;
                    mDTypeList.add(sectionItem);
                }

                DetailListItem dataItem = new DetailListItem();
                dataItem.zData = zData;
                dataItem.mtype= 2;
                mDTypeList.add(dataItem);


            }
        }


        //集数 Fragment 初始化 替换
        if (this.detailEpisodesDataFragment == null) {
            this.detailEpisodesDataFragment = EpisodeFragment.newInstance(this.movie_id, detailBean, this.movieTVSeasonBean4, this.mSource, this.mScheudle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dfPs, this.detailEpisodesDataFragment);
            transaction.commitAllowingStateLoss();
        }


        playDetailAdapter.setOnCommentSelectTypeListener(new CommentAdapter.OnCommentSelectTypeListener() {
            @Override
            public void onSelect(String selectType) {
                onChangeCommentType(selectType);
            }
        });


        playDetailAdapter.setClickLister(new CommentAdapter.OnEpsListener() {

            @Override
            public void onPoint(int id) {

                sendPoint(id);
            }

            @Override
            public void onEpsUpdate(int pos,List<EpisodeBean> data) {


                sendPoint(10);
                setEpsItemClick(pos, detailBean,data);

            }


        });

        try {
            this.mAdapter.setOnItemClickListener(new EpisodeAdapter2.OnEpisodeClickListener() {
                @Override
                public void onEpisodeClick(int pos) {
                    sendPoint(126);

                    EpisodeFragment detailEpisodesDataFragment = MoviePlayActivity.this.detailEpisodesDataFragment;
                    if (detailEpisodesDataFragment != null) {
                        MoviePlayActivity.this.movieTVSeasonBean4 = detailEpisodesDataFragment.seasonname;
                    }
                    setEpsItemClick(pos, detailBean,mAdapter.getDatas());
                }


            });

        } catch (Exception e) {

        }

        //初始化评论区域
        initHCommentLayout();


        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentSource = "3";
                showReplyEditPop("", 85);
            }
        });

        //设置FootVIew
        DetailListItem footerItem = new DetailListItem();
        footerItem.mtype = -3;
        mDTypeList.add(footerItem);



        commentTopPos = mDTypeList.size();

        footerView = LayoutInflater.from(context).inflate(R.layout.o9disobeyed_cloud, null);
        IconView ivReport =  footerView.findViewById(R.id.dcgV);
        ivReport.setMyImageDrawable(350);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playDetailAdapter.setFooterView(footerView);
        playDetailAdapter.setDatas(mDTypeList,detailBean.data.ep,movie_id,season_id,movieTVSeriesMyflixerDetailEPSBeanNew3.id+"",mRootId,movieTVHomeBean.data.unixt);
        playDetailAdapter.notifyDataSetChanged();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getCommentList(false);
            }
        });


        commentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    isRecyclerScroll =true;
                }
                return false;
            }
        });

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                commentLayout.setVisibility(View.GONE);
                int position = tab.getPosition();

                if (position == 0) {

                    moveToCurrentPos(commentList,linearLayoutManager,0);

                } else if (position==1){


                    moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);

                } else{
                    EventReporter.reportReceive("2");
                    commentLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                int position = tab.getPosition();
                commentLayout.setVisibility(View.GONE);
                if (position == 0) {

                    moveToCurrentPos(commentList,linearLayoutManager,0);
                    sentPointCommentLen();
                } else if (position==1){
                    commentSource="2";
                    if (showCommentCurrentTime==0){
                        showCommentCurrentTime = System.currentTimeMillis();
                    }
                    sendPoint(87);

                    moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);

                } else{
                    EventReporter.reportReceive("2");
                    commentLayout.setVisibility(View.VISIBLE);
                }



            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });



        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (recyclerView.canScrollVertically(1)){

                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition()==0) {
                        isLayoutChanges = true;
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);



            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastCurrentPosition =linearLayoutManager.findLastVisibleItemPosition();
                if (isRecyclerScroll) {

                    if (lastCurrentPosition<commentTopPos){
                        sentPointCommentLen();
                    }
                    if (linearLayoutManager.findFirstVisibleItemPosition()<commentTopPos-1){
                        isReportChangeTab = true;
                        tabLayout.setScrollPosition(0,0,true,true);

                    }else{
                        commentSource ="1";
                        if (isReportChangeTab){
                            isReportChangeTab = false;
                            sendPoint(112);
                        }
                        if (showCommentCurrentTime == 0) {
                            showCommentCurrentTime = System.currentTimeMillis();
                        }
                        tabLayout.setScrollPosition(1,0,true,true);
                    }
                }
            }
        });


        if (is_LocComm){
            if (titles != null && titles.length > 0) {
                commentSource ="2";
                if (showCommentCurrentTime == 0) {
                    showCommentCurrentTime = System.currentTimeMillis();
                }
                TabLayout.Tab tabAt = this.tabLayout.getTabAt(titles.length - 1);
                tabAt.select();
                moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);
            }
        }



    }

}
