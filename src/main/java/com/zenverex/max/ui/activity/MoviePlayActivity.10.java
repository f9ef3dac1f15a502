package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.ui.dialogs.MessageDialog2;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.ui.popwindow.comment.CommentInputDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.MyAnimationUtils;
import com.zenverex.max.util.NativeAdUtil;
import com.zenverex.max.util.NetworkUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.WeakContextHandler;
import com.zenverex.max.view.videogesture.VideoGestureView;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    private String movie_id;
    private String nowPlayingUrl;
    public static int selectPlayingServerType = 2;
    private int commentTopPos;
    private Context context = this;
    private PlayInfo mdatabean = new PlayInfo();

    @BindView(R.id.desM)
    ImageView premiumIconA;
    @BindView(R.id.deRg)
    ImageView premiumIconB;
    @BindView(R.id.dbPa)
    ImageView premiumIconC;
    @BindView(R.id.dFcf)
    IconView bottomBar;
    @BindView(R.id.dHIw)
    ImageView vipBadge;
    @BindView(R.id.dfUM)
    RelativeLayout bottomPanel;
    private String ori_type = "1";
    private float mPlaySpeed = 1.00f;
    private int mSource;
    @BindView(R.id.dCRB)
    RelativeLayout leftPanel;
    @BindView(R.id.ddti)
    RelativeLayout controlLayout;
    @BindView(R.id.dfWi)
    View castTipView;
    @BindView(R.id.daoT)
    RelativeLayout castLayout;

    @BindView(R.id.dcYE)
    ImageView closeButton;
    @BindView(R.id.dceO)
    RelativeLayout collectionHintLayout;
    @BindView(R.id.detZ)
    IconView castControlView;
    @BindView(R.id.dgTR)
    IconView screenControlView;
    @BindView(R.id.dDAO)
    View clockRestoreView;
    public @BindView(R.id.dekt)
    LinearLayout anchorLayout;

    @BindView(R.id.dGiq)
    LinearLayout dubHintLayout;

    @BindView(R.id.dcYj)
    TextView dubConfirmButton;

    @BindView(R.id.dcaU)
    TextView dubDialogButton;
    @BindView(R.id.dcJD)
    IconView shareIcon;
    private LinearLayoutManager linearLayoutManager;
    private CommentInputDialog popComment;
    @BindView(R.id.dbyk)
    TabLayout tabLayout;
    private TextView tv_server1;
    private LinearLayout ly_server_all;
    @BindView(R.id.dDJR)
    IconView pipButton;
    @BindView(R.id.dBkn)
    TextView durationText;
    @BindView(R.id.dDtB)
    View popupOverlay;
    @BindView(R.id.dHDL)
    TextView overlayTitleText;

    @BindView(R.id.dcLS)
    RelativeLayout controlPanel;


    @BindView(R.id.dGmQ)
    View processLayout;
    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dHgq)
    TextView commentHintText;
    @BindView(R.id.dgYn)
    TextView commentCountView;
    @BindView(R.id.dhCW)
    View dividerView;


    @BindView(R.id.dAoD)
    LinearLayout cueLayout;
    @BindView(R.id.dBkF)
    RecyclerView commentList;
    @BindView(R.id.dEhb)
    public RelativeLayout commentLayout2;
    private boolean isShowPop3 = false;
    private boolean isiVideoAdShowing = true;

    private String gWord;
    private String hitTxt;

    private int lastCurrentPosition = 0;
    long showCommentCurrentTime = 0;
    private boolean isShowNoResourceDialog = false;
    private String currentCommentTxt = "";
    @BindView(R.id.dCuc)
    View connectTipView;

    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;
    @BindView(R.id.dbvy)
    TextView errorText;
    @BindView(R.id.daqJ)
    FrameLayout commentPanel;
    @BindView(R.id.dBoo)
    FrameLayout commentToggleLayout;

    @BindView(R.id.dCZr)
    RelativeLayout collectionLayout;

    private boolean isReportInputPoint;
    private boolean isClickChromeCast;
    private CastSession mCastSession;

    private void showNormalColView() {
        castLayout.setVisibility(View.GONE);
        showProgreesSeekBar();
        bottomPanel.setVisibility(View.VISIBLE);
        controlPanel.setVisibility(View.VISIBLE);
        if (SessionManager2.getInstance().getSavedConfig() != null) {
            collectionHintLayout.setVisibility(View.GONE);
            collectionLayout.setVisibility(View.VISIBLE);
        } else {
            collectionHintLayout.setVisibility(View.VISIBLE);
            collectionLayout.setVisibility(View.GONE);
        }
        shareIcon.setVisibility(View.VISIBLE);
        if ((Boolean) SharedPrefsHelper.getPreference(this, StringConstants.encodedText74, Boolean.TRUE)) {
            shareIcon.setMyImageDrawable(334);
        }
        bottomBar.setVisibility(View.VISIBLE);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipButton.setVisibility(View.VISIBLE);
        }
    }

    private void showHCommentLayout() {
        showCommentCurrentTime = System.currentTimeMillis();
        controlLayout.setVisibility(View.GONE);
        setSubTitleLocation(0);
        screenControlView.setVisibility(View.GONE);
        commentHintText.setVisibility(View.GONE);
        commentCountView.setVisibility(View.GONE);
        commentToggleLayout.setVisibility(View.GONE);
        visibleSystemUi();
        commentPanel.setVisibility(View.VISIBLE);
        int width = DisplayUtils.readScreenWidth(this);


        int width2 = (width / 5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        anchorLayout.setLayoutParams(layoutParams);


        MyAnimationUtils.animateTo(commentLayout2, DisplayUtils.readScreenWidth(this), width2 * 3, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2 * 2, -1);
        commentPanel.setLayoutParams(layoutParams2);
        notifyHCommentData(null, false, false);
    }

    private void showNativeAdRemoveView() {
        if (SessionManager2.getInstance().isMember()) {
            if (TextUtils.equals("2", ori_type)) {
                NativeAdUtil.showNativeAd(MoviePlayActivity.this, leftPanel, leftPanel.getWidth(), leftPanel.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeNativeAd();
                    }
                });
            }
        } else {
            closeNativeAd();
        }
    }

    // Returns true when the dub hint layout is shown
    private boolean showNoDubDialog(String subUrl, final MovieShareBean shareBean, int source) {
        boolean result = false;
        final WatchHistory watchHistory = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
        //引导
        dubDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialActivity.startActivity(context, mSource);
                sendPoint(152);
            }
        });
        dubConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dubHintLayout.setVisibility(View.GONE);
                ParsingControl(subUrl, shareBean, source);
                sendPoint(151);
            }
        });
        dubHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (watchHistory != null) {
            if (watchHistory.Spare1 != 1) {
                dubHintLayout.setVisibility(View.VISIBLE);
                result = true;
                saveHistoryTime(true);
            }
        }
        return result;
    }

    private void showNoResourceDialog() {
        ly_server_all.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        NoticeDialog noticeDialog = new NoticeDialog(this, new NoticeDialog.NoticeCallback() {
            @Override
            public void onClose() {
                isShowNoResourceDialog = false;
            }

            @Override
            public void onShow() {
                isShowNoResourceDialog = true;
            }
        });
        noticeDialog.show();

    }

    private void showNormalAwardVideo() {
        WeakContextHandler.getInstance(ResourceUtils.getContext()).post(new Runnable() {
            @Override
            public void run() {
                if (SessionManager2.getInstance().retryCount == 1) {
                    if (RewardedAdManager.getInstance().isAdReady(MoviePlayActivity.this)) {
                        isiVideoAdShowing = false;
                        RewardedAdManager.getInstance().showAd2(MoviePlayActivity.this);
                        EventReporter.reportCount(8);
                    } else {
                        //激励广告未准备好，展示插页广告
                        InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
                    }
                } else {
                    //展示插页广告
                    InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
                }
            }
        });

    }


    private void showNoticeDialog() {
        MessageDialog2 dialog = new MessageDialog2(this, StringDecoder.getInstance().getString(705), StringDecoder.getInstance().getString(713), StringDecoder.getInstance().getString(701));
        dialog.show();
        dialog.setListener(new MessageDialog2.MessageDialogListener() {

            @Override
            public void onPrimaryAction() {
                EventReporter.reportTimer(AccountSyncManager.isLoggedIn() ? 2 : 1, 23);
            }

            @Override
            public void onSecondaryAction() {
                EventReporter.reportTimer(AccountSyncManager.isLoggedIn() ? 2 : 1, 22);
                saveSub();
                NetworkUtil.refreshNetwork(ResourceUtils.getContext());
            }
        });
    }

    private void showPlayWhileownloadingPOP() {
        if (!SessionManager2.getInstance().isMember()) {
            return;
        }
        if (popupOverlay.getVisibility() == View.VISIBLE) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeButton.setOnClickListener(this);
            EventReporter.reportTheme(8);
            clockRestoreView.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clockRestoreView.setVisibility(View.GONE);
                }
            }, 10000);
        }
    }

    private void showRetryBt() {
        retryButton.setVisibility(View.VISIBLE);
    }

    private void showScreenControl() {
        if (screenControlView.getVisibility() == View.VISIBLE) {
            screenControlView.setVisibility(View.GONE);
        } else {
            screenControlView.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    private void showProgreesSeekBar() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            processLayout.setVisibility(View.VISIBLE);
        } else {
            connectTipView.setVisibility(View.VISIBLE);
        }
    }


    private void showPremFlag() {
        try {
            int showCount = (int) SharedPrefsHelper.getPreference(context, StringConstants.encodedText83, 0);
            if (showCount < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                vipBadge.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().isMember()) {
                    vipBadge.setVisibility(View.VISIBLE);
                } else {
                    vipBadge.setVisibility(View.INVISIBLE);
                }
            }


            int showProduction = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText84, 0);
            if (showProduction < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                premiumIconC.setVisibility(View.INVISIBLE);
                premiumIconA.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    castTipView.setVisibility(View.GONE);
                } else {
                    castTipView.setVisibility(View.VISIBLE);
                }
                if (SessionManager2.getInstance().isMember()) {
                    premiumIconC.setVisibility(View.VISIBLE);
                    premiumIconA.setVisibility(View.VISIBLE);
                } else {
                    premiumIconC.setVisibility(View.INVISIBLE);
                    premiumIconA.setVisibility(View.INVISIBLE);
                }
            }

            int showReward = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText85, 0);
            if (showReward < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                premiumIconB.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().isMember()) {
                    premiumIconB.setVisibility(View.VISIBLE);
                } else {
                    premiumIconB.setVisibility(View.INVISIBLE);
                }
            }

            controlLayout.setVisibility(View.VISIBLE);
            controllerTimer();
            if (!TextUtils.isEmpty(nowPlayingUrl)) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (nowPlayingUrl.contains(ResourceUtils.getContext().getPackageName())) {
                        if (isClickChromeCast) {
                            castLayout.setVisibility(View.VISIBLE);
                            connectTipView.setVisibility(View.GONE);
                            castControlView.setVisibility(View.GONE);
                            onVideoPlayPause();
                        }
                    } else {
                        castLayout.setVisibility(View.VISIBLE);
                        connectTipView.setVisibility(View.GONE);
                        castControlView.setVisibility(View.GONE);
                        onVideoPlayPause();
                    }
                } else {
                    castLayout.setVisibility(View.GONE);
                    showProgreesSeekBar();
                }
            }
        } catch (Exception e) {
        }
    }

    private void showRemoveView(long pos) {
        if (!SessionManager2.getInstance().isMember()) {
            return;
        }
        long remain = pos % (SessionManager2.getInstance().maxIdleSeconds - SessionManager2.getInstance().pageSize);
        long interval = SessionManager2.getInstance().pageSize;
        if (pos > 0 && remain == 0) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                String timeText = StringDecoder.getInstance().getString(760) + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval + StringDecoder.decode(new byte[]{}, new byte[]{});
                showControl();
                popupOverlay.setVisibility(View.VISIBLE);
                EventReporter.reportTheme(3);
                EventReporter.reportAbTest(5, 1);
                overlayTitleText.setText(timeText);
                durationText.setText(StringDecoder.getInstance().getString(761));
                goneTime();
            }
        }
    }

    private void showReplyEditPop(String reply, int from) {
        isReportInputPoint = true;
        if (TextUtils.isEmpty(reply)) {
            hitTxt = TextUtils.isEmpty(gWord) ? StringDecoder.getInstance().getString(1258) : gWord;
        } else {
            hitTxt = reply;
        }
        sendPoint(from, "", hitTxt);
        popComment = new CommentInputDialog(hitTxt, currentCommentTxt, new CommentInputDialog.CommentInputListener() {
            @Override
            public void onTextChanged(String s) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    sendPoint(122);
                }
                currentCommentTxt = s;
            }

            @Override
            public void onSubmit(String s) {
                if (AccountSyncManager.isLoggedIn()) {
                    currentCommentTxt = "";
                    submitComment(s);
                } else {
                    showLoginDialog("18", 0);
                }

            }
        });
        popComment.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (lastCurrentPosition < commentTopPos) {
            moveToCurrentPos(commentList, linearLayoutManager, commentTopPos);
            tabLayout.setScrollPosition(1, 0, true, true);
        }

    }

    private void showpop3() {
        boolean isLogin = (boolean) ly_server_all.getTag();
        boolean hasDubServer = (boolean) tv_server1.getTag();
        if (selectPlayingServerType == 2 && isLockEpsDUB() && getDUBEpsLockTime() > 0 && !isShowPop3 && isLogin && hasDubServer) {
            WatchHistory bean = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
            if (bean != null && bean.listId.equals(mdatabean.episodeId)
                    && bean.playProgress > 0 && getDUBEpsLockTime() > bean.playProgress) {
                isShowPop3 = true;
                return;
            }
            dividerView.setVisibility(View.VISIBLE);
            cueLayout.setVisibility(View.GONE);
            isShowPop3 = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dividerView.setVisibility(View.GONE);
                    cueLayout.setVisibility(View.VISIBLE);
                }
            }, 10000);
        }
    }


    private void showXSpeedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.j15added_expected, null);
        final PopupWindow showPopupWindow = new CenteredPopup(view, null).getPopupWindow();
        LinearLayout ll_dialog = view.findViewById(R.id.ddaH);
        TextView tv_speed1 = view.findViewById(R.id.dHFk);
        TextView tv_speed2 = view.findViewById(R.id.dfxy);
        TextView tv_speed3 = view.findViewById(R.id.dgDn);
        TextView tv_speed4 = view.findViewById(R.id.dhiy);
        TextView tv_speed5 = view.findViewById(R.id.dEKP);
        if (mPlaySpeed == 1) {
            tv_speed4.setTextColor(ResourceUtils.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 2) {
            tv_speed1.setTextColor(ResourceUtils.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.5) {
            tv_speed2.setTextColor(ResourceUtils.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.25) {
            tv_speed3.setTextColor(ResourceUtils.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == .75) {
            tv_speed5.setTextColor(ResourceUtils.getThemeColor(context, R.attr.theme_m_text_color3));
        }
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow.dismiss();
            }
        });
        tv_speed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(2.00f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(1.50f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(1.25f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlaySpeed(1.00f);
                showPopupWindow.dismiss();
            }
        });
        tv_speed5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(0.75f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });

        showPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                goneSystemUi();
            }
        });

    }

    private void startAd() {
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            BannerAdManager.getInstance().resumeMrec();
            BannerAdManager.getInstance().resumeSecondaryBanner();
        } else {
            BannerAdManager.getInstance().resumeListenedBanner();
        }
    }

    public static void startMyActivity(Context context, String movie_id, String strName, String listId, String strSrCh, int server_id, int strEp,
                                       String strDb, String strCover, boolean isBlur, boolean isVip, boolean isResume, boolean isFollow, String strFrom, boolean isNextVip, float
                                               mPlaySpeed, boolean isNext, boolean isFromCast, String placementPosition) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), listId);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strEp);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strSrCh);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), server_id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strCover);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strDb);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isBlur);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isResume);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isFollow);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strFrom);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isNextVip);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mPlaySpeed);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isNext);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isFromCast);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), placementPosition);

        context.startActivity(intent);
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).finish();
        }
    }


}
