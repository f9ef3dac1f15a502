/*
 * Lists the episodes of one season of a title with a horizontal season picker, starts episode
 * downloads, and keeps each episode row in step with download events. The detail bean, movie id,
 * season and source come from the fields newInstance sets or, if those are empty, from the
 * arguments read in onActivityCreated, which then registers on the event bus and calls initView.
 * initView builds the episode adapter, fills mPageDataList from eps_dict through loadMflxEps, and
 * then builds the season list in showPop. Download messages arriving on the bus are matched
 * against each row's yid and applied on the UI thread.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.SeasonItem;
import com.zenverex.max.data.event.TextEvent;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.mvc.model.EpisodeItem;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.adapter.EpisodeAdapter;
import com.zenverex.max.ui.adapter.SeasonAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.chromecast.CastManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EpisodeListFragment extends BaseFragment {

    /**
     * Detail data for the title: data.ssn_list gives the seasons and data.eps_dict the episodes
     * per season. It is null until newInstance or onActivityCreated fills it.
     */
    public MovieDetailBean2 ttDetailBean;
    @BindView(R.id.dEBw)
    RecyclerView episodeRecycler;
    @BindView(R.id.dGma)
    RecyclerView seasonRecycler;
    @BindView(R.id.dEnX)
    TextView descText;
    @BindView(R.id.dDKS)
    TextView titleText;
    @BindView(R.id.ddTA)
    TextView tipText;
    @BindView(R.id.dhSW)
    ImageView backButton;
    @BindView(R.id.dCDd)
    LinearLayout loadingLayout;

    /**
     * Season currently shown. It is the key into eps_dict and the season passed to downloads, and
     * it is replaced when a season is tapped.
     */
    private String season_data;
    /**
     * Holds one SeasonItem per ssn_list entry, built by showPop.
     */
    List<SeasonItem> numList = new ArrayList<>();
    private CloseListener closeListener;
    private EpisodeAdapter madapter;
    private SeasonAdapter numAdapter;
    private String movid;
    /**
     * The episode most recently passed to goDownload.
     */
    public EpisodeBean currentDownBean;
    /**
     * Episodes of the season on screen, as returned by eps_dict for it; the download handlers
     * search this list by yid.
     */
    private  List<EpisodeBean> mPageDataList;
    /**
     * Season last loaded by loadMflxEps, sent with the more-click report.
     */
    public  String seasonname;
    /**
     * Source code from the caller, handed to SeasonAdapter as a string and to the reports.
     */
    private int mSource;

    @Override
    protected void setViewText() {
        // Texts are looked up by index through StringDecoder instead of from layout resources.
        descText.setText(StringDecoder.getInstance().getString(146));
        tipText.setText(StringDecoder.getInstance().getString(733));
        // The title joins two looked-up strings with one space.
        titleText.setText(StringDecoder.getInstance().getString(530)+" "+ StringDecoder.getInstance().getString(670));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o23author_real;
    }

    /**
     * 初始化组件
     */
    private void initView() {
        try {
            // Tapping back first tells closeListener, when one is set, and then lets the activity
            // handle back.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeListener != null) {
                        closeListener.close();
                    }
                    getActivity().onBackPressed();
                }
            });
            // The adapter gets the detail bean, movie id and starting season. It must exist before
            // loadMflxEps, which hands it the episode list.
            madapter = new EpisodeAdapter(getActivity(), ttDetailBean,movid,season_data);
            if (madapter != null) {
                // The season strip shows only when there are at least two seasons. A null list or
                // a single season, e.g. ssn_list of size 1, hides it.
                if (ttDetailBean != null) {
                    seasonRecycler.setVisibility(View.VISIBLE);
                }
                if (ttDetailBean.data.ssn_list == null || ttDetailBean.data.ssn_list.size() < 2) {
                    seasonRecycler.setVisibility(View.GONE);
                }
                episodeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A row's more action starts a download for that episode and reports it with its
                // position and the season's episode count. It then redraws every row so the row
                // can show its new state.
                madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(final EpisodeBean bean, final int pos) {
                       goDownload(bean);
                        // The report flag is read from shared preferences with 0 as the default.
                        EventReporter.reportFilter(movid, ttDetailBean.data.title,mSource,50,""+bean.id, bean.title,4,2,seasonname,pos,mPageDataList.size(), (int)SharedPrefsHelper.get(ResourceUtils.getContext(), StringConstants.REPORT_FLAG,0));
                        madapter.notifyDataSetChanged();
                    }
                });
                episodeRecycler.setAdapter(madapter);

                // Episodes are loaded before showPop builds the season strip; showPop only reads
                // ssn_list and season_data.
                loadMflxEps(season_data);

                showPop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the season's episodes from eps_dict and gives each one an EpisodeItem whose yid
     * identifies it in download events. It then hands the list to the adapter. The loading layout
     * is shown and hidden within the same call, since the data is already in memory.
     */
    private void loadMflxEps(String season) {
        seasonname = season;
        loadingLayout.setVisibility(View.VISIBLE);

        mPageDataList = ttDetailBean.data.eps_dict.get(season);
            loadingLayout.setVisibility(View.GONE);
            for (int po=0;po<mPageDataList.size();po++) {
                EpisodeBean eitemBeanParam = mPageDataList.get(po);
                EpisodeItem episodeItem = new EpisodeItem();
                // yid starts with the episode id and includes movid; download events are later
                // matched against yid with 1 or 2 appended.
                episodeItem.yid = eitemBeanParam.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movid + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The EpisodeItem is stored on the bean itself, so upDataUi, upDataUi2 and
                // upDateProgress reach it through mPageDataList.
                eitemBeanParam.itemBean = episodeItem;
            }
            // Both callers pass season_data as season, so the adapter receives the same season
            // that was looked up.
            madapter.setDatas(mPageDataList,season_data);
            madapter.notifyDataSetChanged();

    }
    /**
     * Builds the fragment with both its arguments Bundle and its fields set. onActivityCreated
     * falls back to the Bundle only when ttDetailBean is null, as when the fragment is recreated
     * without this method.
     */
    public static EpisodeListFragment newInstance(String movID,MovieDetailBean2 result, String season,int source) {
        Bundle args = new Bundle();
        EpisodeListFragment fragment = new EpisodeListFragment();
        args.putSerializable(TTDETAILBEAN, result);
        args.putSerializable(SEASON_Data, season);
        args.putString(MOVID, movID);
        args.putInt(SOURCE,source);
        fragment.setArguments(args);
        // the argument keys are hidden strings and collide, so the values are handed over directly as well
        fragment.ttDetailBean = result;
        fragment.season_data = season;
        fragment.movid = movID;
        fragment.mSource = source;
        return fragment;
    }
    /**
     * Argument keys, decoded once when the class is loaded and shared by newInstance and
     * onActivityCreated.
     */
    public static String TTDETAILBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String MOVID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Empty because all loading happens in onActivityCreated via initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 展示剧集列表
     */
    private void showPop() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seasonRecycler.setLayoutManager(linearLayoutManager);
        numAdapter = new SeasonAdapter(getActivity(),""+mSource);
        seasonRecycler.setAdapter(numAdapter);
        // Stays 0 when no entry equals season_data, so the strip then scrolls to the first season.
        int currentSelected = 0;
        for (int loop = 0; loop < ttDetailBean.data.ssn_list.size(); loop++) {

            String myssn = ttDetailBean.data.ssn_list.get(loop);
            SeasonItem itemBean = new SeasonItem();
            itemBean.num = myssn;
            if(TextUtils.equals(myssn, season_data)){

                // Example: ssn_list "1","2","3" with season_data "2" gives currentSelected 1.
                currentSelected = loop;
                itemBean.isPlaying = true;
            }else{
                itemBean.isPlaying = false;
            }
            numList.add(itemBean);
        }
        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        seasonRecycler.scrollToPosition(currentSelected);
        numAdapter.setLister(new SeasonAdapter.OnSeasonClickListener() {
            @Override
            public void onSeasonClick(String data) {
                season_data = data;
                EventBus.getInstance().post(new TextEvent(season_data));
                loadMflxEps(season_data);
            }
        });
    }
    /**
     * Reports the download request, then either starts it or asks for an upgrade. VIP users
     * download with type "3". Other users need the package from ShareHelper installed and fewer
     * than three downloads in DOWNLOAD_COUNT to download with type "2"; otherwise VipActivity
     * opens. Without the package, a CastManager dialog shows and a report is sent.
     */
    private void goDownload(final EpisodeBean episodeBean) {
        // The report is sent before the activity check, so it goes out even when the fragment is
        // detached.
        EventReporter.reportDownload(9,movid+"_"+episodeBean.id,ttDetailBean.data.title);
        if (getActivity() == null) {
            return;
        }
        currentDownBean =episodeBean;
        // The count is read here but not changed. With 0 as the default, counts 0, 1 and 2 allow a
        // download, and 3 or more open VipActivity.
        int downloadToday = (int) SharedPrefsHelper.get(getContext(), StringConstants.DOWNLOAD_COUNT, 0);
        if (SessionManager2.getInstance().isVip()) {
            // season_data + "" gives the text "null" if season_data is null.
            MovieTaskManager.getInstance().addDownload(getContext(), movid, season_data + "", episodeBean.id + "", ttDetailBean.data.cover,ttDetailBean.data.title, this.season_data, episodeBean.title, MoviePlayActivity.selectPlayingServerType, "3");
        } else {
            if (ShareHelper.isPackageInstalled(App.getInstance(), ShareHelper.getTargetPackage())) {
                if(downloadToday < 3){
                    MovieTaskManager.getInstance().addDownload(getContext(), movid, season_data, episodeBean.id + "", ttDetailBean.data.cover,ttDetailBean.data.title, this.season_data, episodeBean.title, MoviePlayActivity.selectPlayingServerType, "2");
                }else{
                    VipActivity.startActivity(getActivity(),10);
                }
            } else {

                // The dialog's close callback does nothing.
                CastManager.showDialog(getActivity(), 1, new CastManager.CastCallback() {
                    @Override
                    public void close() {

                    }
                });
                EventReporter.reportVideoQuality(movid,ttDetailBean.data.title, StringDecoder.decode(new byte[]{}, new byte[]{}),"1", StringDecoder.decode(new byte[]{}, new byte[]{}),0,12,episodeBean.id+"","","","","1");

            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids a second registration if onActivityCreated runs again for
        // this instance.
        if (!com.zenverex.max.util.EventBus.getDefault().isRegistered(this))// 订阅
        {
            com.zenverex.max.util.EventBus.getDefault().register(this);// 订阅
        }
        // Fields set by newInstance take precedence; the arguments are read only when those fields
        // are missing.
        if (ttDetailBean == null) {
        ttDetailBean = (MovieDetailBean2) getArguments().getSerializable(TTDETAILBEAN);
        season_data = getArguments().getString(SEASON_Data);
        movid = getArguments().getString(MOVID);
        // Source defaults to 0 when absent.
        mSource = getArguments().getInt(SOURCE,0);
        }
        // initView runs only while the fragment is attached to its activity.
        if (isAdded()) {
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus stops delivering to a
        // destroyed fragment.
        com.zenverex.max.util.EventBus.getDefault().unregister(this);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Accepts only messages with arg1 1002 while the activity is valid. A what of 16 updates
     * progress, 18 updates status with a full redraw, and 17, 5, 6 and 7 update status with a
     * single-row redraw; other values are ignored. msg.obj is cast to MovieDownloadItem.
     */
    @Subscribe
    public void onEvent(Message msg) {
        if (!ResourceUtils.isActivityValid(getActivity()) || msg == null || msg.arg1 != 1002) {
            return;
        }
        switch (msg.what) {
            case 16:
                upDateProgress((MovieDownloadItem) msg.obj);
                break;
            case 17:
                upDataUi((MovieDownloadItem) msg.obj);
                break;
            case 18:
                upDataUi2((MovieDownloadItem) msg.obj);
                break;
            case 5:
                upDataUi((MovieDownloadItem) msg.obj);
                break;
            case 6:
                upDataUi((MovieDownloadItem) msg.obj);
                break;
            case 7:
                upDataUi((MovieDownloadItem) msg.obj);
                break;
        }
    }

    /**
     * On the UI thread, finds the first row whose yid with 1 or 2 appended equals task.movieId. It
     * sets that row's down type to 3 and its status to the task's, then redraws the row with the
     * "tag" payload.
     */
    private void upDataUi(final MovieDownloadItem task) {
        ThreadUtil.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (task != null && mPageDataList != null && mPageDataList.size() > 0) {
                    for (int loop = 0; loop < mPageDataList.size(); loop++) {
                        EpisodeBean episodeBean = mPageDataList.get(loop);
                        EpisodeItem episodeItem = episodeBean.itemBean;
                        // Example: a row with yid Y matches a task whose movieId is Y1 or Y2.
                        if (TextUtils.equals(episodeItem.yid+"1", task.movieId) || TextUtils.equals(episodeItem.yid+"2", task.movieId)) {
                            episodeItem.setDownType(3);
                            episodeItem.setDownStatus(task.status);
                            madapter.notifyItemChanged(loop, "tag");
                            break;
                        }
                    }
                }
            }
        });
    }
    /**
     * Same match and update as upDataUi, but it redraws the whole list instead of one row.
     */
    private void upDataUi2(final MovieDownloadItem task) {
        ThreadUtil.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (task != null && mPageDataList != null && mPageDataList.size()>0) {
                    for (int loop = 0; loop < mPageDataList.size(); loop++) {
                        EpisodeBean episodeBean = mPageDataList.get(loop);
                        EpisodeItem episodeItem = episodeBean.itemBean;
                        if (TextUtils.equals(episodeItem.yid + "1", task.movieId) || TextUtils.equals(episodeItem.yid + "2", task.movieId)) {
                            episodeItem.setDownType(3);
                            episodeItem.setDownStatus(task.status);
                            madapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }
    /**
     * On the UI thread, copies the task's total size and progress into the matching row, sets
     * status 2 and redraws the row with the "tag" payload.
     */
    private void upDateProgress(final MovieDownloadItem task) {
        ThreadUtil.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (task != null && mPageDataList != null && mPageDataList.size() > 0) {
                    for (int loop = 0; loop < mPageDataList.size(); loop++) {
                        EpisodeBean episodeBean = mPageDataList.get(loop);
                        EpisodeItem episodeItem = episodeBean.itemBean;
                        if (TextUtils.equals(episodeItem.yid+"1", task.movieId)  || TextUtils.equals(episodeItem.yid+"2", task.movieId)) {
                            // A row already at status 300 is left unchanged, and the loop goes on
                            // scanning later rows.
                            if (episodeItem.getDownStatus() != 300) {
                                episodeItem.setDownType(3);
                                episodeItem.setTotalSize(task.totalSize);
                                episodeItem.setProgress(task.progress);
                                episodeItem.setDownStatus(2);
                                madapter.notifyItemChanged(loop, "tag");
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Callback run before the activity handles the back tap.
     */
    public interface CloseListener {
        void close();
    }
}
