package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.PlayDetailItem;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.dialogs.PriceOptionDialog;
import com.zenverex.max.ui.fragment.EpisodeFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.videogesture.VideoGestureView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dCBh)
    TextView lockTimeText;
    @BindView(R.id.dgRn)
    TextView durationLabelText;
    @BindView(R.id.dEhQ)
    TextView buyText;
    @BindView(R.id.dbvy)
    TextView errorText;
    @BindView(R.id.dAHk)
    TextView durationText;
    @BindView(R.id.dGkD)
    TextView dubTipText;

    @BindView(R.id.dAAo)
    TextView downloadTextView;//用于显示倍率
    @BindView(R.id.ddoR)
    IconView batteryView;
    @BindView(R.id.dAsk)
    LinearLayout batteryLayout;
    @BindView(R.id.dAhw)
    TextView headerTitleText;
    @BindView(R.id.daoT)
    RelativeLayout castLayout;

    /**
     * Static, so the chosen server type stays the same across activity instances. It starts at 2
     * and is set to 1 or 2 from the dialog options.
     */
    public static int selectPlayingServerType = 2;

    private Context context = this;

    private ExoPlayerWrapper player;

    private MovieDetailBean2 movieTVHomeBean;

    private MovieShareBean movieShareBean;

    private String movieTVSeasonBean4;

    private String season_id;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    private TextView tv_server1;

    private TextView tv_server2;

    private TextView tv_server2_trial;

    private PriceOptionDialog lockDialog;

    /**
     * In milliseconds. It is divided by 1000 before being compared with the lock time in seconds.
     */
    private long contentPosition;

    private class PlayInfo {
        private String episodeId;

        private String playUrl;

        private int firstNumber;

        private int lineIndex;
    }

    /**
     * The next-episode switch needs both episodeId and playUrl. If either is empty, nothing
     * happens.
     */
    private PlayInfo mdatabean = new PlayInfo();

    private boolean isPlayAndD = false;

    private String mRootId = "";


    public EpisodeAdapter2 mAdapter;

    private List<EpisodeBean> next2Player = new ArrayList<>();

    EpisodeFragment detailEpisodesDataFragment;

    String title = "";

    /**
     * isLockMovie only changes for users without any purchase. For users with a purchase it keeps
     * its previous value. A movie is locked when pl is "1" and no flag under encodedText68 plus id
     * is saved.
     */
    private void setLockTvStatus(String id) {
        lockTvId = id;
        if (!SessionManager2.getInstance().hasAnyPurchase()) {
            if (TextUtils.equals(movieTVHomeBean.data.pl, "1") && !SpUtil.getBoolean(this, StringConstants.encodedText68 + id, false)) {
                isLockMovie = true;
            } else {
                isLockMovie = false;
            }
        }
    }

    private int if_first = 0;

    private List<PlayDetailItem> mDTypeList = new ArrayList<>();

    /**
     * Keeps at most the two episodes that follow position. Example: with 6 episodes and position
     * 3, it keeps indexes 4 and 5. When position is the last index, the list ends up empty.
     */
    private void setNext2PlayerData(List<EpisodeBean> detail, int position) {
        next2Player.clear();
        for (int i = 0; i < detail.size(); i++) {
            if (i == position + 1) {
                next2Player.add(detail.get(i));
            } else if (i == position + 2) {
                next2Player.add(detail.get(i));
            }
        }
    }

    /**
     * Both server labels are reset to the hint color, then each label whose text equals name is
     * highlighted. When needSave is true, the history time is saved before switching.
     */
    private void setServerLink(String name, boolean needSave) {
        lname = name;
        if (needSave) {
            saveHistoryTime(false);
        }
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(StringDecoder.getInstance().getString(516));
        tv_server1.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color_hint));
        tv_server2.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color_hint));
        String ff_name = tv_server1.getText().toString();
        String xg_name = tv_server2.getText().toString();
        if (name.equals(ff_name)) {
            tv_server1.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_tab_indicator_color));
        }
        if (name.equals(xg_name)) {
            tv_server2.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_tab_indicator_color));
        }
    }

    /**
     * Hides each server label whose text equals lName. Both are hidden if both match.
     */
    private void setServiceIsShow(String lName) {
        String ff_name = tv_server1.getText().toString();
        String xg_name = tv_server2.getText().toString();
        if (lName.equals(ff_name)) {
            tv_server1.setVisibility(View.GONE);
        }
        if (lName.equals(xg_name)) {
            tv_server2.setVisibility(View.GONE);
        }
    }

    /**
     * 更新当面选集为下一集
     */
    private void setNextOnePlayer(PlayInfo minfo) {
        // If the current episode is the last one or is not found, p stays 0 and playback moves to
        // the first episode. Example: with 5 episodes and the current one at index 4, p is 0. The
        // list must not be empty, because get(p) is called.
        if (mAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(minfo.episodeId) || TextUtils.isEmpty(minfo.playUrl)) {
            return;
        }
        List<EpisodeBean> mEP = mAdapter.getDatas();
        int p = 0;
        for (int i = 0; i < mEP.size(); i++) {
            EpisodeBean bean = mEP.get(i);
            if (minfo.episodeId.equals("" + bean.id)) {
                if (i != mEP.size() - 1) {
                    p = i + 1;
                    break;
                }
            }
        }
        // Clears every flag first so that only index p is marked as playing.
        for (int i = 0; i < mEP.size(); i++) {
            mEP.get(i).isPlaying = false;
        }
        mAdapter.getDatas().get(p).isPlaying = true;
        mAdapter.notifyDataSetChanged();
        setNext_player(p);
    }

    /**
     * Cleared every time the playing episode changes.
     */
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    private void setNext_player(int position) {
        if (mAdapter == null) {
            return;
        }
        // Does nothing until a player exists. The current stream is stopped before the next
        // episode is loaded.
        if (player != null) {
            startVideoAdtime.clear();
            List<EpisodeBean> mEp = mAdapter.getDatas();
            movieTVSeriesMyflixerDetailEPSBeanNew3 = mEp.get(position);//设置当前播放剧集
            String id = "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id;
            player.stop();
            setNext2PlayerData(mEp, position);
            isPlayAndD = false;
            setEpsItemClick(position, movieTVHomeBean, mEp);
        }
    }

    /**
     * Returns true when a lock dialog is shown or already showing, and false when playback may go
     * on. When the dub lock does not apply, ponitSh(0) runs and false is returned.
     */
    private boolean setDubLockType(String id, final MovieShareBean bean, int openDubLock, int toPlayNew) {
        if (openDubLock == 1) {
            dubTipText.setText(StringDecoder.getInstance().getString(804));
        } else {
            dubTipText.setText(StringDecoder.getInstance().getString(796));
        }
        // Clears all paint flags so a strike-through from an earlier call does not remain when the
        // dub source is available.
        tv_server2.getPaint().setFlags(0);//还原
        // Both tags must already hold Boolean values, because the casts unbox them.
        boolean dub = (boolean) ly_server_all.getTag();
        boolean serverOne = (boolean) tv_server1.getTag();
        if (movieTVHomeBean != null && movieTVHomeBean.data != null && getDubLock() && dub && serverOne) {
            if (TextUtils.isEmpty(movieShareBean.data.dub6)) {
                tv_server2_trial.setBackgroundResource(R.drawable.o8service_three);
                tv_server2_trial.setTextColor(ResourceUtils.getColor(R.color.aCw));
                tv_server2_trial.setText(StringDecoder.getInstance().getString(1846));
                ponitSh(3);
                tv_server2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            } else {
                tv_server2_trial.setBackgroundResource(R.drawable.z12cloister_error);
                tv_server2_trial.setTextColor(ResourceUtils.getColor(R.color.aGL));
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    tv_server2_trial.setText(StringDecoder.getInstance().getString(1831));
                    ponitSh(2);
                } else {
                    // This is in seconds since the epoch. The trial text shows while less than
                    // data.free seconds have passed since ScreenUtil.getStartTime().
                    long time = System.currentTimeMillis() / 1000;
                    if ((time - ScreenUtil.getStartTime()) < movieTVHomeBean.data.free) {
                        tv_server2_trial.setText(StringDecoder.getInstance().getString(1629));
                        ponitSh(1);
                    } else {
                        tv_server2_trial.setText(StringDecoder.getInstance().getString(1831));
                        ponitSh(2);
                    }
                }

            }
            tv_server2_trial.setVisibility(View.VISIBLE);
            // The lock time is in seconds and is shown in whole minutes by integer division, so
            // 150 becomes "2".
            lockTimeText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1876), (getDUBEpsLockTime() / 60) + ""));
            buyText.setText(StringDecoder.getInstance().getString(1871));
            buyText.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipActivity.startActivity(context, 0);
                }
            });
            if (!SessionManager2.getInstance().hasAnyPurchase() && openDubLock == 2 && isLockEpsDUB()) {
                int mType = 0;
                if (getDUBEpsLockTime() == 0) {
                    // With no lock time, mType is 1 when nothing has played yet or the same
                    // episode is requested again. Otherwise it is 0.
                    if (mdatabean.episodeId == null || TextUtils.equals(mdatabean.episodeId, id)) {
                        mType = 1;
                    } else {
                        mType = 0;
                    }
                } else if (getDUBEpsLockTime() != 0) {
                    // The first check compares saved history progress, converted from ms to
                    // seconds, with the lock time in seconds. Example: a lock time of 300 and
                    // saved progress of 420000 ms give 420 > 300, so mType is 3. Once isShowTypeC
                    // is set, the live contentPosition is used instead.
                    if (!isShowTypeC) {
                        WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                        if (history != null && history.listId.equals(id) && history.playProgress > 0) {
                            if (getDUBEpsLockTime() < (history.playProgress / 1000)) {
                                isShowTypeC = true;
                                mType = 3;
                            } else {
                                mType = 2;
                            }
                        } else {
                            mType = 2;
                        }
                    } else {
                        if (contentPosition > 0 && (contentPosition / 1000) > getDUBEpsLockTime()) {
                            mType = 3;
                        } else {
                            mType = 2;
                        }
                    }
                } else {
                    mType = 0;
                }
                //弹框已显示时直接拦截
                if (lockDialog != null && lockDialog.isShowing()) {
                    return true;
                }
                
                lockDialog = new PriceOptionDialog(MoviePlayActivity.this, movieTVHomeBean.data.text, movie_id, new PriceOptionDialog.PriceOptionListener() {
                    @Override
                    public void onOptionOne(int pos) {
                        if (pos == 0) {
                            EventReporter.reportSubscriptionPlan("1", "2", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 1) {
                            EventReporter.reportSubscriptionPlan("2", "4", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 2) {
                            EventReporter.reportSubscriptionPlan("3", "6", movie_id, id, movieTVHomeBean.data.title);
                        } else {
                            EventReporter.reportSubscriptionPlan("2", "4", movie_id, id, movieTVHomeBean.data.title);
                        }
                        ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
                        if (channelBean != null) {
                            headerTitleText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1696), channelBean.name));
                        } else {
                            headerTitleText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1696), ""));
                        }
                        showBottonDialog();
                    }

                    @Override
                    public void onOptionTwo(int pos) {
                        int openType = 0;
                        if (pos == 0) {
                            openType = 56;
                            EventReporter.reportSubscriptionPlan("1", "7", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 1) {
                            openType = 57;
                            EventReporter.reportSubscriptionPlan("2", "7", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 2) {
                            openType = 58;
                            EventReporter.reportSubscriptionPlan("3", "7", movie_id, id, movieTVHomeBean.data.title);
                        } else {
                            openType = 57;
                            EventReporter.reportSubscriptionPlan("2", "7", movie_id, id, movieTVHomeBean.data.title);
                        }
                        VipActivity.startActivity(context, openType);
                        SharedPrefsHelper.put(context, StringConstants.encodedText86, 1);
                        // This static value is shared by every instance. It is written together
                        // with the same value under encodedText86 in preferences, so both must be
                        // kept in step.
                        MoviePlayActivity.selectPlayingServerType = 1;
                        if (toPlayNew == 1) {
                            onVideoPlayStart();
                        } else {
                            ParsingControl(id, bean, 1);
                        }
                    }

                    @Override
                    public void onOptionThree(int pos) {
                        if (pos == 0) {
                            EventReporter.reportSubscriptionPlan("1", "1", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 1) {
                            EventReporter.reportSubscriptionPlan("2", "3", movie_id, id, movieTVHomeBean.data.title);
                        } else if (pos == 2) {
                            EventReporter.reportSubscriptionPlan("3", "5", movie_id, id, movieTVHomeBean.data.title);
                        } else {
                            EventReporter.reportSubscriptionPlan("2", "3", movie_id, id, movieTVHomeBean.data.title);
                        }
                        if (pos == 2) {
                            ParsingControl(id, bean, 2);
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 2);
                            MoviePlayActivity.selectPlayingServerType = 2;
                            if (toPlayNew == 1) {
                                onVideoPlayStart();
                            }
                        } else if (pos == 3) {
                            // isSetHistory is set before ParsingControl, so setHistoryProgress
                            // skips restoring saved progress for this play.
                            isSetHistory = true;
                            ParsingControl(id, bean, 2);
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 2);
                            MoviePlayActivity.selectPlayingServerType = 2;
                            onVideoPlayStart();
                        } else {
                            if (toPlayNew == 1) {
                                onVideoPlayStart();
                            } else {
                                ParsingControl(id, bean, 1);
                            }
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 1);
                            MoviePlayActivity.selectPlayingServerType = 1;
                        }
                    }
                }, getResources().getConfiguration().orientation, mType, (getDUBEpsLockTime() / 60) + "");
                // mType 2 opens the dialog only once, guarded by isShowTypeC. Later checks then
                // take the contentPosition branch. The screen is forced to portrait before the
                // dialog is shown.
                if (mType == 2 && !isShowTypeC) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    isShowTypeC = true;
                    lockDialog.show();
                    EventReporter.reportCustom("3", movie_id, id, movieTVHomeBean.data.title);
                    return true;
                } else if (mType != 2) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    lockDialog.show();
                    if (mType == 0) {
                        EventReporter.reportCustom("1", movie_id, id, movieTVHomeBean.data.title);
                    } else if (mType == 1) {
                        EventReporter.reportCustom("2", movie_id, id, movieTVHomeBean.data.title);
                    }
                    return true;
                }
            }
        } else {
            ponitSh(0);
        }
        return false;
    }

    /**
     * Every episode in every season is first marked not playing, then every entry whose id matches
     * is marked playing. This keeps the flags consistent across seasons. mRootId is reset before
     * loadData and before the adapter gets it.
     */
    private void setEpsItemClick(final int index, final MovieDetailBean2 movieDetailBean, final List<EpisodeBean> listBeans) {

        showAdRewarded();
        isClickEspToChromecast=true;
        chromecastCDNOrToUrl="";
        castLayout.setVisibility(View.GONE);
        closeLink();
        sendTimePoint(2);
        movieTVSeriesMyflixerDetailEPSBeanNew3 = listBeans.get(index);
        movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
        Set season = movieDetailBean.data.eps_dict.keySet();
        for (Object key : season) {
            List<EpisodeBean> list = movieDetailBean.data.eps_dict.get(key);
            for (EpisodeBean bean : list) {
                bean.isPlaying = false;
            }
        }
        for (Object key : season) {
            List<EpisodeBean> list = movieDetailBean.data.eps_dict.get(key);
            for (EpisodeBean bean : list) {
                if (TextUtils.equals("" + bean.id, ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id))) {
                    bean.isPlaying = true;
                }
            }
        }
        if (detailEpisodesDataFragment != null) {
            detailEpisodesDataFragment.upData(movieDetailBean, movieTVSeasonBean4);
        }
        mAdapter.notifyDataSetChanged();
        setNext2PlayerData(listBeans, index);
        isPlayAndD = false;
        mRootId =  "";
        loadData(movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);
        // Needs at least two entries, because index 1 holds the episode list of the current
        // season.
        if (mDTypeList != null && mDTypeList.size() > 1) {
            mDTypeList.get(1).epsList = movieDetailBean.data.eps_dict.get(movieTVSeasonBean4);
            playDetailAdapter.setDatas(mDTypeList, movieDetailBean.data.ep, movie_id, season_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",mRootId,movieTVHomeBean.data.unixt);
            playDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores progress at most once per isSetHistory reset. if_first becomes 2 after a seek to
     * saved progress and 1 when starting from zero. Logged-out users under type code two use
     * tempPlayProgress. Everyone else uses stored history, and only when it is for the same
     * episode and has progress above 0.
     */
    private void setHistoryProgress(PlayInfo minfo) {
        if (SessionManager2.getInstance().isTypeCodeTwo()) {
            if (AccountSyncManager.isLoggedIn()) {
                if (!isSetHistory) {
                    WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    if (history != null && history.listId.equals(minfo.episodeId) && history.playProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(history.playProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            } else {
                if (!isSetHistory) {
                    if (tempPlayProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(tempPlayProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            }
        } else {
            if (!isSetHistory) {
                WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                if (history != null && history.listId.equals(minfo.episodeId) && history.playProgress > 0) {
                    if (player != null) {
                        isSeekBarTo = true;
                        player.seekTo(history.playProgress);
                    }
                    if_first = 2;
                } else {
                    if_first = 1;
                }
                isSetHistory = true;
            }
        }
    }

    private LinearLayout ly_server_all;

    private String lockTvId;
    private boolean isLockMovie;
    private boolean isClickEspToChromecast;
    /**
     * A battery level of 0 hides the battery layout. Below Lollipop it is always hidden.
     */
    private void setPowerType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int type = ScreenUtil.getBatteryLevel(this);
            durationText.setText(DateUtil.formatTime(System.currentTimeMillis()));
            if (type == 0) {
                batteryLayout.setVisibility(View.GONE);
            } else if (type > 0 && type < 20) {
                batteryView.setMyImageDrawable(58);
            } else if (type > 20 && type < 40) {
                batteryView.setMyImageDrawable(19);
            } else if (type > 40 && type < 60) {
                batteryView.setMyImageDrawable(160);
            } else if (type > 60 && type < 80) {
                batteryView.setMyImageDrawable(5);
            } else if (type > 80) {
                batteryView.setMyImageDrawable(95);
            }
        } else {
            batteryLayout.setVisibility(View.GONE);
        }
    }

    private float mPlaySpeed = 1f;
    /**
     * When there is no player, the label and mPlaySpeed stay unchanged. Pitch is kept at 1 while
     * speed changes.
     */
    private void setPlaySpeed(float rate) {
        if (player != null) {
            downloadTextView.setText(rate + "X");
            mPlaySpeed = rate;
            PlaybackParameters playbackParameters = new PlaybackParameters(rate, 1F);//也可以为非标准速度0.5F等等
            player.getExoPlayer().setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * Turns a yearly price into a daily one with two decimals. Example: "36.50" gives 0.1,
     * formatted as "0.10", and the leading 0 is kept by the pattern. An empty or unparsable price
     * hides the label.
     */
    private void setPrice(String price, String symbol) {
        if (TextUtils.isEmpty(price)) {
            durationLabelText.setVisibility(View.GONE);
        } else {
            try {
                float priceDay = Float.valueOf(price) / 365;
                DecimalFormat df = new DecimalFormat("##0.00");
                String result = df.format(priceDay);
                if (TextUtils.equals(SessionManager2.getInstance().getPayMode(), "1") || SessionManager2.getInstance().isSvipFlag()) {
                    String temp = String.format(StringDecoder.getInstance().getString(783), symbol + result);
                    durationLabelText.setText(temp);
                } else {
                    PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
                    // Outside pay mode "1" and SVIP, a saved price with k1 equal to "0" shows
                    // fixed text instead of the daily price.
                    if (priceData != null && priceData.k1 != null && TextUtils.equals(priceData.k1, "0")) {
                        durationLabelText.setText(StringDecoder.getInstance().getString(1927));
                    } else {
                        String temp = String.format(StringDecoder.getInstance().getString(783), symbol + result);
                        durationLabelText.setText(temp);
                    }
                }
            } catch (Exception e) {
                durationLabelText.setVisibility(View.GONE);
            }
        }
    }
    private String lname = "0";
    //是否重置缩放
    private void setScale(boolean isScale) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isScale) {
                    gestureView.setTargetScale(1.0f);
                    gestureView.setOpenScale(false);
                } else {
                    WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    if (history != null) {
                        if (history.FlotSpare1 !=0f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            gestureView.setTargetScale(history.FlotSpare1);
                        }
                    }
                }
            }
        }, 500);
    }

    private String movie_id;//影视id

    private CommentAdapter playDetailAdapter;

    /**
     * Once true, lock checks use the live position instead of saved history.
     */
    private boolean isShowTypeC = false;

    /**
     * While true, saved progress is not applied again.
     */
    private boolean isSetHistory = false;

    /**
     * Progress in ms for logged-out users under type code two.
     */
    private int tempPlayProgress = 0;
    private String chromecastCDNOrToUrl="";

    private boolean isSeekBarTo = false;

}
