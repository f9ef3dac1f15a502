/*
 * Builds the home screen's tab pager from a server reply, then decides whether to show a media
 * prompt for a featured card. loadData reads watch history on an io thread and sends it through
 * ApiRequests.postThirtyDays. On a usable reply it stores account and promo settings in
 * SessionManager2, then calls dealWithPageData, initTabView and showPlayGuide in that order, since
 * the feed tab and the prompt both read the pageBean that dealWithPageData fills. Loading starts
 * either in onActivityCreated when the forceLoad argument is set, or from lazyLoad once the view
 * exists, and the load flag stops it from starting twice.
 */
package com.zenverex.max.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.BigCardBean;
import com.zenverex.max.data.bean.PromoInfo;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.HomePageBean;
import com.zenverex.max.data.bean.HomeResponse;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.event.BooleanEvent;
import com.zenverex.max.data.event.LoginEvent;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ui.activity.LaunchActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.ui.dialogs.GridPickDialog;
import com.zenverex.max.ui.dialogs.MediaDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeTabFragment extends BaseFragment {
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Tab id sent by pointShowSh. It starts at 4; after a page change it becomes the selected flex
     * item's id parsed as an integer, or the raw position when there is no flex list.
     */
    private int flag = 4;
    /**
     * Page-type codes compared as strings with each flex item's dp_type in initTabView and with
     * the reply's flag in dealWithPageData.
     */
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String ALLMOVIEPAGE = "1";
    private static final String COLLECTIONSPAGE = "5";
    private static final String STARTPAGE = "6";
    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE = "8";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";
    private static final String SCHEDULE = "12";
    private static final String INTEREST_STACKS = "13";
    /**
     * Set only by dealWithPageData, and only for the feature or collections flag. It is passed
     * into FeedFragment and scanned by showPlayGuide, so it stays null for other flags.
     */
    HomePageBean pageBean;

    /**
     * Set when loadData starts, so a later lazyLoad won't start a second load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated so that lazyLoad waits until the bound views exist.
     */
    private boolean viewCreated = false;
    private boolean forceLoad;
    private FeedFragment feedFragment;

    @BindView(R.id.dfbG)
    ViewPager viewPager;
    @BindView(R.id.dCMT)
    TabLayout tabLayout;
    @BindView(R.id.ddgn)
    IconView filterButton;
    /**
     * Same list object as the reply's flex data. GridPickDialog and the page listener share it,
     * and dealPageSelect changes its select flags in place.
     */
    private List<HomeResponse.DataBean.FlexBean> flexBeanList;
    private GridPickDialog channelDialog;

    @BindView(R.id.datV)
    IconView titleBar;//loading
    @BindView(R.id.dcLI)
    FrameLayout loadingLayout;
    @BindView(R.id.dcnd)
    LinearLayout retryLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.q18cloister_offset;
    }

    /**
     * Parses the full reply a second time with fastjson, takes one nested object and reads five
     * string fields by decoded keys. Only the feature and collections tags build pageBean and
     * attach imu and mgk; any other tag leaves pageBean untouched.
     */
    private void dealWithPageData(String data, String tag) {
        JSONObject jsonObject = JSON.parseObject(data);
        JSONObject object = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pageData = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String eigData = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String imu = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String migData = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String mgk = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(tag, FEATUREFRAGMENTPAGE) || TextUtils.equals(tag, COLLECTIONSPAGE)) {
            pageBean = JsonParser.parseObject(pageData, HomePageBean.class);
            if (pageBean != null) {
                pageBean.setImu(imu);
                pageBean.setMgk(mgk);
            }
            try {
                // A promo is parsed only when its text is non-empty and differs from a decoded
                // marker string. Any exception inside this block is printed and skipped, so
                // pageBean then keeps no promo.
                if (!TextUtils.isEmpty(eigData) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eigData)) {
                    PromoInfo eigBean = JsonParser.parseObject(eigData, PromoInfo.class);
                    // Only gtype "2" is attached to the page here, while gtype "1" goes to the
                    // session in onNotice. The mig promo below is attached whatever its type.
                    if ("2".equals(eigBean.getGtype())) {
                        pageBean.setEig(eigBean);
                    }
                }
                if (!TextUtils.isEmpty(migData) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(migData)) {
                    PromoInfo migBean = JsonParser.parseObject(migData, PromoInfo.class);
                    pageBean.setMig(migBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing for a null or empty list. Otherwise it marks the first item selected and adds
     * one title per item. A fragment is added only for a recognized dp_type; the default case adds
     * none.
     */
    private void initTabView(List<HomeResponse.DataBean.FlexBean> data) {
        if (data != null && data.size() > 0) {
            flexBeanList = data;
            flexBeanList.get(0).setSelect(true);
            for (int i = 0; i < flexBeanList.size(); i++) {
                titles.add(flexBeanList.get(i).getTitle());
                switch (flexBeanList.get(i).getDp_type()) {
                    case ALLMOVIEPAGE:
                        // Each tab fragment gets i == 0, so only the first tab is told it is the
                        // initial one. It also gets a name made from a decoded prefix plus the
                        // item title.
                        frags.add(MovieFilterFragment.newInstance(i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case FEATUREFRAGMENTPAGE:
                        // Kept in a field so that setUserVisibleHint can pass visibility on to the
                        // feed tab.
                        feedFragment = FeedFragment.newInstance(i == 0, pageBean, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle());
                        frags.add(feedFragment);
                        break;
                    case COLLECTIONSPAGE:
                        frags.add(TopicFragment.newInstance(i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case COMMONPAGE_C:
                        frags.add(TabListFragment.newInstance(flexBeanList.get(i).getApi(),i==0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case COMMONPAGE:
                        frags.add(SearchListFragment.newInstance(flexBeanList.get(i).getApi(),i==0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(),flexBeanList.get(i).getParams()));
                        break;
                    case COMMONPAGE_F:
                    // Both codes build a ColorListFragment, which also receives the item's
                    // background colour.
                    case COMMONPAGE_TV:
                        frags.add(ColorListFragment.newInstance(flexBeanList.get(i).getApi(),i==0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(),flexBeanList.get(i).getParams(),flexBeanList.get(i).getBgcolor()));
                        break;
                    case SCHEDULE:
                        frags.add(CalendarFragment.newInstance(i==0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case INTEREST_STACKS:
                        frags.add(InterestStacksFragment.newInstance(flexBeanList.get(i).getApi(), i==0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams()));
                        break;
                    default:
                        break;
                }
            }
            // Titles and fragments are handed over in flex-list order, so a pager position is
            // meant to match the same index in flexBeanList.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            }

            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager rebuilds the tab row from the adapter's page titles, replacing
            // the tabs added just above.
            tabLayout.setupWithViewPager(viewPager);
            // Setting the limit to the item count keeps every created tab fragment alive. With 5
            // flex items the limit is 5, so switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(flexBeanList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (flexBeanList != null && flexBeanList.size() > 0) {
                        dealPageSelect(position);

                        // The flex id must be numeric text. An id of "17" sets flag to 17, and
                        // that value is reported just below.
                        flag = Integer.parseInt(flexBeanList.get(position).getId());
                    } else {
                        flag = position;
                    }

                    pointShowSh();
                    // A LoginEvent is posted on every page change, not only after a login.
                    EventBus.getInstance().post(new LoginEvent());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Wires the retry and filter buttons. It is called right before loadData on both the lazy path
     * and the forced path.
     */
    private void initView() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides its own button and shows retryLayout before reloading. The failure
                // callback in loadData later reverses both.
                retryButton.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
                loadData();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportClick(getTabFragmentPageName(), "12");
                // A new dialog is built on each click over the current flexBeanList. The picked
                // position goes straight to setCurrentItem as a pager index.
                channelDialog = new GridPickDialog(getActivity(), flexBeanList, new GridPickDialog.OnItemPickListener() {
                    @Override
                    public void onItemPicked(int position) {
                        channelDialog.dismiss();
                        viewPager.setCurrentItem(position);
                    }
                });
                channelDialog.show();
            }
        });
    }

    /**
     * Clears every flag and then sets one, so exactly one flex item is marked selected after each
     * page change.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    @BindView(R.id.dCKp)
    Button retryButton;


    private void loadData() {
        load = true;
        // Clearing forceLoad means the argument value only drives the first load.
        forceLoad = false;

        loadingLayout.setVisibility(View.VISIBLE);

        // Captured before the history scan, so costTime covers both the scan and the network
        // request.
        final long startTime = System.currentTimeMillis();
        // Emits a list that always holds two strings: the first qualifying movie id, and the list
        // of played ids.
        rx.Observable.create(new rx.Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> items = new ArrayList<>();
                String deadLine, items2;
                ArrayList<WatchHistory> playHistories = ListUtils.toArrayList(MovieTaskManager.getInstance().getHistory());
                if (playHistories != null && playHistories.size() > 0) {
                    ListUtils.sort(playHistories);
                    deadLine = "";
                    String playedList = "";
                    // first movie id, then a comma-separated list of movies played for more than a minute
                    for (WatchHistory playHistory : playHistories) {
                        // Only entries with more than 60000 of progress count. For example,
                        // A(90000), B(30000), C(120000) with C last gives "A" and "A,C". If B were
                        // last instead, the list would be "A,".
                        if (playHistory.playProgress > 60000) {
                            if (TextUtils.isEmpty(deadLine)) {
                                deadLine = playHistory.movieId;
                                playedList = playHistory.movieId + ",";
                            } else {
                                // The comma is left off when the id equals the id of the last
                                // entry in the whole sorted list. Any entry sharing that id,
                                // wherever it sits, also gets no comma.
                                if (TextUtils.equals(playHistory.movieId,
                                        playHistories.get(playHistories.size() - 1).movieId)) {
                                    playedList += playHistory.movieId;
                                } else {
                                    playedList += playHistory.movieId + ",";
                                }
                            }
                        }
                    }
                    items2 = playedList;
                } else {
                    // With no history, both strings sent are empty.
                    deadLine = "";
                    items2 = "";
                }
                items.add(deadLine);
                items.add(items2);
                subscriber.onNext(items);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> tlst) {
                ApiRequests.postThirtyDays(tlst.get(0), tlst.get(1), new StatusListener() {
                    @Override
                    public void onEvent(int event, String validLink) {
                        long costTime = System.currentTimeMillis() - startTime;
                        // Failure code -2 is reported as result "2"; any other failure code is
                        // reported as "4".
                        if (event == -2) {
                            EventReporter.reportTaskResult("2", validLink, StringDecoder.decode(new byte[]{}, new byte[]{}), costTime + "");
                        } else {
                            EventReporter.reportTaskResult("4", validLink, StringDecoder.decode(new byte[]{}, new byte[]{}), costTime + "");
                        }
                        // On failure the loading layout stays visible and the retry button appears
                        // over it. BooleanEvent(false) is posted as in the success path.
                        loadingLayout.setVisibility(View.VISIBLE);
                        retryLayout.setVisibility(View.GONE);
                        EventBus.getInstance().post(new BooleanEvent(false));
                        titleBar.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNotice(int event, String validLink) {
                        titleBar.setVisibility(View.GONE);
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        // The session updates below run before the null check, and only when data
                        // is present.
                        HomeResponse homeResponse = JsonParser.parseObject(validLink, HomeResponse.class);
                        if (homeResponse != null && homeResponse.getData() != null) {
                            SessionManager2.getInstance().accountId = homeResponse.getData().getClk();
                            // A gtype "1" promo is stored in the session, and its cover is
                            // preloaded when it has one.
                            if (homeResponse.getData().getEig() != null && "1".equals(homeResponse.getData().getEig().getGtype())) {
                                SessionManager2.getInstance().eigConfig = homeResponse.getData().getEig();
                                if (!TextUtils.isEmpty(homeResponse.getData().getEig().getCover())) {
                                    ImageLoader.preload(homeResponse.getData().getEig().getCover());
                                }
                            }
                        }

                        // A reply that doesn't parse, or has no data, is reported as result "3"
                        // and shows the retry button. The tabs are not built.
                        if (homeResponse == null || homeResponse.getData() == null) {
                            EventReporter.reportTaskResult("3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), costTime + "");
                            retryLayout.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            // Must run before initTabView because FeedFragment.newInstance
                            // receives pageBean.
                            dealWithPageData(validLink, homeResponse.getData().getFlag());
                            initTabView(homeResponse.getData().getFlex());
                            showPlayGuide(homeResponse.getData().getGi_lst(), costTime);
                        }

                        // Posted on both outcomes of a received reply.
                        EventBus.getInstance().post(new BooleanEvent(false));
                    }
                });
            }
        });
    }

    /**
     * Stores forceLoad under a decoded key, which onActivityCreated reads back with the same
     * decode call.
     */
    public static HomeTabFragment newInstance(boolean forceLoad) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);

        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Runs only after the view exists and before any load has started; both flags must hold.
        if (viewCreated && !load) {
            initView();
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // Assumes newInstance set the arguments; getArguments() is dereferenced directly.
        forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titleBar.setVisibility(View.VISIBLE);
        if (forceLoad) {
            initView();
            loadData();
        }
    }

    @Override
    protected void setViewText() {
        // Registers the title bar with the host's theme list, but only when the host is a
        // MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getThemeViewEntities().add(titleBar);
        }
        filterButton.setMyImageDrawable(25);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void pointShowSh() {
        // Sends the current flag, which is 4 until the first page change.
        EventReporter.reportCollect(1, StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pointShowSh();
            // Any non-null host is cast to MainActivity here, unlike the instanceof check in
            // setViewText.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).changeSearchTags();
            }
            // Only the feed tab is told about visibility, and only when it becomes visible.
            if (feedFragment != null) {
                feedFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    public void startOpenPage(int tag) {
        // The tag is used as a pager index. The call is ignored before the view is bound.
        if (viewPager != null) {
            viewPager.setCurrentItem(tag);
        }
    }

    /**
     * 获取当前页面下标
     */
    public int getTabFragmentPage() {
        // Returns 0 when the pager isn't bound, the same value as the first page.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    public String getTabFragmentPageName() {
        try {
            // Any exception, such as the current item being past the end of the list, is
            // swallowed, and "" is returned.
            if (viewPager != null && flexBeanList != null && flexBeanList.size() > 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(viewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {
        }
        return "";
    }

    private long showApTime;
    /**
     * These flags start at 2 and become 1 when the feed holds data_type "103", "104" or "107".
     * showPlayGuide never sets them back, and iptv_guide starts at 0 instead.
     */
    private int like_list = 2;
    private int like_mlist = 2;
    private int iptv_guide = 0;
    /**
     * Kept in a field, so a card picked on an earlier call is still set when no card qualifies on
     * a later one.
     */
    BigCardBean finalBigCardBean;

    private void showPlayGuide(List<BigCardBean> bigCardBeans, long costTime) {
        if (pageBean != null && pageBean.getData() != null && pageBean.getData().size() > 0) {
            for (FeedResponse.DataBeanX dataBeanX : pageBean.getData()) {
                if(TextUtils.equals(dataBeanX.getData_type(),"103")){
                    like_list=1;
                }
                if(TextUtils.equals(dataBeanX.getData_type(),"104")){
                    like_mlist=1;
                }
                if(TextUtils.equals(dataBeanX.getData_type(),"107")){
                    iptv_guide=1;
                }
            }
        }
        // Time since LaunchActivity.startAPTime, sent with every report below.
        showApTime = System.currentTimeMillis()-LaunchActivity.startAPTime;
        // On the first run the stored value is 0. The run reports result "2", stores 1 and shows
        // no dialog, so only later launches can show one.
        if (SpUtil.getInt(getContext(), StringConstants.encodedText114, 0) == 0) {//未展示过
            EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                    , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
           SpUtil.putInt(getContext(), StringConstants.encodedText114, 1);
        } else {
            if (bigCardBeans != null && bigCardBeans.size() > 0) {
                // pick the first card whose episode is not stored yet
                for (BigCardBean bigCardBean : bigCardBeans) {
                    // The fid key is id, eps and eid joined as text. For example, "12", "3" and
                    // "45" give "12345", the same key that is set at 484.
                    if (!DownloadManager2.getInstance().containsFid(bigCardBean.getId() + bigCardBean
                            .getEps() + bigCardBean.getEid())) {
                        finalBigCardBean = bigCardBean;
                        break;
                    }
                }
            }
            // Every branch that doesn't show the dialog reports result "2".
            if (finalBigCardBean != null) {
                if (TextUtils.isEmpty(finalBigCardBean.getCover())) {
                    EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                            , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ImageLoader.display(getActivity(), finalBigCardBean.getCover(), new ImageLoader.LoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {

                                // When StorageUtil is initialized, the prompt is skipped after the
                                // image loads.
                                if (StorageUtil.isInitialized) {
                                    EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                                            , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
                                    return;
                                }

                                final String id = finalBigCardBean.getId();
                                final String eid = finalBigCardBean.getEid();
                                final String eps = finalBigCardBean.getEps();
                                String title = finalBigCardBean.getTitle();
                                // The card is saved under its fid before the dialog opens, so the
                                // check at 457 skips it on later launches.
                                finalBigCardBean.setFid(finalBigCardBean.getId() + finalBigCardBean.getEps() + finalBigCardBean.getEid());
                                DownloadManager2.getInstance().saveEpisode(finalBigCardBean);
                                final MediaDialog mediaDialog = new MediaDialog(getActivity(), bitmap, finalBigCardBean);
                                mediaDialog.setListener(new MediaDialog.MediaListener() {
                                    @Override
                                    public void onClose() {
                                        // Closing the dialog starts playback of this episode and
                                        // finishes the activity.
                                        IntentRouter.playVideoAndFinish(getActivity(), id, eps, eid, 18, 2,
                                                "", 5, "", "",false);
                                    }

                                    @Override
                                    public void onFavorite() {
                                        EventReporter.reportDetailedEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), "19", id, title, "10", "", "", "", "", "", "", "", "1");
                                    }
                                });
                                // Result "1" is reported only here, when the dialog is actually
                                // shown.
                                EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                                        , costTime + "", "1",showApTime,2,like_list,like_mlist,iptv_guide);
                                mediaDialog.show();
                            }

                            @Override
                            public void onFail() {
                                EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                                        , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
                            }
                        });
                    } else {
                        EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                                , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
                    }
                }
            } else {
                EventReporter.reportSubscription("1", "", StringDecoder.decode(new byte[]{}, new byte[]{})
                        , costTime + "", "2",showApTime,2,like_list,like_mlist,iptv_guide);
            }
        }
    }
}
