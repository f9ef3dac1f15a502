/*
 * Shows the seasons and episodes of one title inside the play screen, as a horizontal season strip
 * above a vertical episode list, and starts episode downloads. The data comes from a
 * MovieDetailBean2 given to newInstance, and onActivityCreated reads it back from the arguments
 * bundle when the fields are unset. initView then reuses the hosting MoviePlayActivity's
 * EpisodeAdapter, loads the current season's episodes from the bean's eps_dict and builds the
 * season strip, where a tap posts a TextEvent and reloads the list. Download Messages from the
 * event bus are matched to episodes through the yid each episode gets while loading, and they
 * update that row's status or progress. An episode's more action calls goDownload, which queues a
 * download, opens the VIP screen or shows a tools dialog, depending on VIP status, an installed
 * package and a stored count.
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
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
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

public class EpisodeFragment extends BaseFragment {

    /**
     * Keys for the arguments bundle, written by newInstance and read back in onActivityCreated;
     * their values come from StringDecoder.decode and are used exactly as returned.
     */
    public static String TTDETAILBEAN=com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data=com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String MOVID=com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String ISSCHEDULE = com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dGma)
    RecyclerView seasonList;
    @BindView(R.id.dDKS)
    TextView titleText;
    @BindView(R.id.dEnX)
    TextView tipText;
    @BindView(R.id.ddTA)
    TextView headerText;
    @BindView(R.id.dEBw)
    RecyclerView episodeList;
    @BindView(R.id.dhSW)
    ImageView backButton;
    @BindView(R.id.dCDd)
    LinearLayout loadingLayout;
    /**
     * Name of the season whose episodes are loaded; set on each loadMflxEps call and passed to the
     * filter report.
     */
    public String seasonname;
    /**
     * Episodes of the loaded season as returned by eps_dict; download events are matched against
     * this list's itemBean values, so it must be loaded before they can update anything.
     */
    private List<EpisodeBean> mPageDataList;
    /**
     * Season items for the strip; showPop only appends, while upData clears first, so showPop
     * should run once per view.
     */
    List<SeasonItem> numList = new ArrayList<>();
    private EpisodeAdapter madapter;
    private SeasonAdapter numAdapter;
    public MovieDetailBean2 ttDetailBean;
    /**
     * Selected season name, used both as the eps_dict key and to mark the playing entry in
     * ssn_list.
     */
    private String season_data;
    private String movid;
    private int mSource;

    /**
     * Values go into the bundle and straight into the fields; the fields serve this instance, and
     * the bundle is the fallback onActivityCreated reads when ttDetailBean is null, as in a
     * fragment rebuilt by the system.
     */
    public static EpisodeFragment newInstance(String movid, MovieDetailBean2 ttDetailBean, String season_data,int source, boolean isSchedule) {
        Bundle args = new Bundle();
        EpisodeFragment fragment = new EpisodeFragment();
        args.putSerializable(TTDETAILBEAN, ttDetailBean);
        args.putSerializable(SEASON_Data, season_data);
        args.putString(MOVID, movid);
        args.putInt(SOURCE,source);
        args.putBoolean(ISSCHEDULE,isSchedule);
        fragment.setArguments(args);
        // the argument keys are hidden strings and collide, so the values are handed over directly as well
        fragment.ttDetailBean = ttDetailBean;
        fragment.season_data = season_data;
        fragment.movid = movid;
        fragment.mSource = source;
        fragment.isSchedule = isSchedule;
        return fragment;
    }

    /**
     * When true, loadMflxEps scrolls the episode list to its last entry.
     */
    private boolean isSchedule;
    @Override
    protected int getLayoutId() {
        return R.layout.o23author_real;
    }

    @Override
    protected void lazyLoad() {
    }
    /**
     * The host must be a MoviePlayActivity; otherwise the cast throws and the catch below silently
     * skips the rest of the setup, as it does for any other failure here.
     */
    private void initView(){
        try {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            // The adapter is owned by the activity and shared, so the listener and data set here
            // replace whatever it held before; with no adapter nothing is set up.
            madapter = ((MoviePlayActivity) getActivity()).mAdapter;

            if (madapter != null) {
                if (ttDetailBean != null) {
                    seasonList.setVisibility(View.VISIBLE);
                }
                // The strip stays visible only with two or more seasons; a title with one season
                // or no ssn_list hides it.
                if (ttDetailBean.data.ssn_list == null || ttDetailBean.data.ssn_list.size() < 2) {
                    seasonList.setVisibility(View.GONE);
                }
                episodeList.setLayoutManager(new LinearLayoutManager(getActivity()));

                madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(EpisodeBean bean, int position) {
                        goDownload(bean);
                        // Reported after the download attempt; position and the list size place
                        // the episode within the current season, and the stored filter type
                        // defaults to 0.
                        EventReporter.reportFilter(movid,ttDetailBean.data.title,mSource,50,""+bean.id,bean.title,4,2,seasonname,position, mPageDataList.size(), (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.REPORT_FILTER_TYPE,0));
                        madapter.notifyDataSetChanged();
                    }
                });
                episodeList.setAdapter(madapter);
                // Episodes load before showPop, which reads the same season_data to pick the
                // highlighted season.
                loadMflxEps(season_data);
                showPop();
            }
        }catch (Exception e){

        }

    }


    /**
     * The season name must be a key in eps_dict: a missing key gives a null list and the size()
     * call in the loop throws.
     */
    private void loadMflxEps(String title) {
        this.seasonname=title;
        loadingLayout.setVisibility(View.VISIBLE);
        mPageDataList = ttDetailBean.data.eps_dict.get(seasonname);
        loadingLayout.setVisibility(View.GONE);
        for (int i = 0; i < mPageDataList.size(); i++) {
            EpisodeBean episodeBean = mPageDataList.get(i);
            EpisodeItem item = new EpisodeItem();
            // Each yid joins the episode id, movid and decoded suffixes; download messages carry
            // this yid followed by "1" or "2" as their movieId.
            item.yid = episodeBean.id +  com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{})+ movid+ com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{})+ com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{});
            episodeBean.itemBean = item;
        }
        // Passes season_data rather than title, but every caller sets the two to the same value
        // first.
        madapter.setDatas(mPageDataList, season_data);
        if (isSchedule){
            episodeList.scrollToPosition(mPageDataList.size()-1);
        }
        madapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (ttDetailBean == null) {
        ttDetailBean = (MovieDetailBean2) getArguments().getSerializable(TTDETAILBEAN);
        season_data = getArguments().getString(SEASON_Data);
        movid = getArguments().getString(MOVID);
        isSchedule=getArguments().getBoolean(ISSCHEDULE,false);
        mSource=getArguments().getInt(SOURCE,0);
        }

        // initView touches the bound views and the activity, so it runs only while the fragment is
        // attached.
        if (isAdded()) {

            initView();
        }
    }

    /**
     * Builds the strip from ssn_list and highlights the entry equal to season_data. For example,
     * with seasons "1", "2", "3" and season_data "2", item 1 gets isPlaying and the strip scrolls
     * to position 1; with no match, pos stays 0.
     */
    private void showPop() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seasonList.setLayoutManager(linearLayoutManager);
        numAdapter = new SeasonAdapter(getActivity(),"" + mSource);
        seasonList.setAdapter(numAdapter);
        int pos = 0;

        for (int i = 0; i < ttDetailBean.data.ssn_list.size(); i++) {
            String season  = ttDetailBean.data.ssn_list.get(i);

            SeasonItem itemBean = new SeasonItem();
            itemBean.num = season;

            if (TextUtils.equals(season, season_data)) {
                pos = i;
                itemBean.isPlaying = true;
            } else {
                itemBean.isPlaying = false;
            }

            numList.add(itemBean);
        }

        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        seasonList.scrollToPosition(pos);

        numAdapter.setLister(new SeasonAdapter.OnSeasonClickListener() {
            @Override
            public void onSeasonClick(String season) {

                // The new season is stored first so that the TextEvent and loadMflxEps both use
                // it; the TextEvent tells bus subscribers which season was picked.
                season_data = season;
                EventBus.getInstance().post(new TextEvent(season_data));
                loadMflxEps(season_data);
            }
        });

    }



    @Override
    protected void setViewText() {
        tipText.setText(StringDecoder.getInstance().getString(146));
        headerText.setText(StringDecoder.getInstance().getString(733));
        titleText.setText(StringDecoder.getInstance().getString(530) + " " + StringDecoder.getInstance().getString(670));
    }




    /**
     * 接收消息处理
     * @param msg
     */
    @Subscribe
    public void onEvent(Message msg) {
        if(!ResourceUtils.isActivityValid(getActivity())){return;}
        if (msg == null) {
            return;
        }

        if (msg.arg1 == 1002) {
            switch (msg.what) {
                case 5:
                    MovieDownloadItem dBean = (MovieDownloadItem) msg.obj;
                    upDataUi(dBean);
                    break;
                case 6:
                    MovieDownloadItem dBean1 = (MovieDownloadItem) msg.obj;
                    upDataUi(dBean1);
                    break;
                case 7:
                    MovieDownloadItem dBean2 = (MovieDownloadItem) msg.obj;
                    upDataUi(dBean2);
                    break;
                case 17:
                    MovieDownloadItem dBean3 = (MovieDownloadItem) msg.obj;
                    upDataUi(dBean3);
                    break;
                case 16:
                    MovieDownloadItem dBean4 = (MovieDownloadItem) msg.obj;
                    upDateProgress(dBean4);
                    break;
                case 18:
                    MovieDownloadItem dBean5 = (MovieDownloadItem) msg.obj;
                    upDataUi2(dBean5);
                    break;
            }
        }
    }

    /**
     * Runs on the UI thread because bus events may arrive on another thread. It stops at the first
     * episode whose yid plus "1" or "2" equals movieId, so if yid were abc, movieId abc1 or abc2
     * would match. Only that row is rebound, with the "tag" payload.
     */
    private void upDataUi(final MovieDownloadItem info) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < mPageDataList.size(); i++) {
                    EpisodeItem episodeItem = mPageDataList.get(i).itemBean;
                    if (TextUtils.equals(episodeItem.yid + "1", info.movieId) || TextUtils.equals(episodeItem.yid + "2", info.movieId)) {
                        episodeItem.setDownType(3);
                        episodeItem.setDownStatus(info.status);
                        madapter.notifyItemChanged(i, "tag");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same matching as upDataUi, but it redraws the whole list instead of one row.
     */
    private void upDataUi2(final MovieDownloadItem info) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < mPageDataList.size(); i++) {
                    EpisodeItem episodeItem = mPageDataList.get(i).itemBean;
                    if (TextUtils.equals(episodeItem.yid + "1", info.movieId) || TextUtils.equals(episodeItem.yid + "2", info.movieId)) {
                        episodeItem.setDownType(3);
                        episodeItem.setDownStatus(info.status);
                        madapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * The break sits inside the status check, so a match in status 300 is left alone and the
     * search goes on through later episodes.
     */
    private void upDateProgress(final MovieDownloadItem info) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < mPageDataList.size(); i++) {
                    EpisodeItem episodeItem = mPageDataList.get(i).itemBean;
                    if (TextUtils.equals(episodeItem.yid + "1", info.movieId) || TextUtils.equals(episodeItem.yid + "2", info.movieId)) {
                        // items in status 300 are not updated by progress events
                        if(episodeItem.getDownStatus() != 300){
                            episodeItem.setDownType(3);
                            episodeItem.setTotalSize(info.totalSize);
                            episodeItem.setProgress(info.progress);
                            // A progress event moves the matched item to status 2 and records its
                            // total size and progress.
                            episodeItem.setDownStatus(2);
                            madapter.notifyItemChanged(i, "tag");
                            break;
                        }
                    }
                }
            }
        });
    }
@Override
public void onDestroy() {
    // Ends the bus subscription made in onActivityCreated.
    super.onDestroy();
    EventBus.getDefault().unregister(this);
}

    /**
     * Does nothing unless attached. VIP users get a download tagged "3". Without VIP but with the
     * target package installed, a stored count below 3 queues a download tagged "2", so a count of
     * 2 downloads while 3 opens the VIP screen. Otherwise a tools dialog is shown.
     */
    public void goDownload(EpisodeBean episodeBean) {
        if(getActivity() != null) {
            // Read with a default of 0; it is never changed in this method.
            final int openToolsCount = (Integer) SharedPrefsHelper.getPreference(getContext(), StringConstants.OPEN_TOOLS_COUNT, 0);
            if (SessionManager2.getInstance().isVip()) {
                MovieTaskManager.getInstance().addDownload(
                        getContext(),
                        movid,
                        ""+season_data,
                        ""+episodeBean.id,
                        ttDetailBean.data.cover,
                        ttDetailBean.data.title,
                        season_data,
                        episodeBean.title,
                        MoviePlayActivity.selectPlayingServerType, "" + 3
                );
            } else if (ShareHelper.isPackageInstalled(App.getInstance(), ShareHelper.getTargetPackage())) {
                if (openToolsCount < 3) {
                    MovieTaskManager.getInstance().addDownload(
                            getContext(),
                            movid,
                            season_data,
                            ""+episodeBean.id,
                            ttDetailBean.data.cover,
                            ttDetailBean.data.title,
                            season_data,
                            episodeBean.title,
                            MoviePlayActivity.selectPlayingServerType, "" + 2
                    );
                } else {
                    VipActivity.startActivity(getActivity(), 10);
                }
            } else {
                // The dialog and the flag need a MoviePlayActivity host, but the report below is
                // sent whatever the host is.
                if(getActivity() instanceof MoviePlayActivity) {
                    final MoviePlayActivity activity = (MoviePlayActivity) getActivity();
                    activity.isOpenToolsDialog = true;
                    CastManager.showToolsDialog(getActivity(), 1, new CastManager.DialogCloseListener() {
                        @Override
                        public void close() {
                            activity.showInstallToolsFeedback();
                        }
                    });
                }
                EventReporter.reportVideoQuality(movid,ttDetailBean.data.title, com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{}),"1", com.zenverex.max.util.StringDecoder.decode(new byte[]{}, new byte[]{}),0,12,episodeBean.id+"","","","","1");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Swaps in new detail data and rebuilds the season strip after clearing it, but it does not
     * reload the episode list. It needs numAdapter, so showPop must have run first.
     */
    public void upData(MovieDetailBean2 ttdetail, String season_data) {
        this.ttDetailBean = ttdetail;
        this.season_data = season_data;
        numList.clear();
        int pos = 0;

        for (int i = 0; i < ttDetailBean.data.ssn_list.size(); i++) {
            String season = ttDetailBean.data.ssn_list.get(i);

            SeasonItem itemBean = new SeasonItem();
            itemBean.num = season;

            if (TextUtils.equals(season, this.season_data)) {
                pos = i;
                itemBean.isPlaying = true;
            } else {
                itemBean.isPlaying = false;
            }

            numList.add(itemBean);
        }

        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        seasonList.scrollToPosition(pos);

    }


}
