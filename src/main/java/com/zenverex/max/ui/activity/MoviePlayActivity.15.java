package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.common.JsonParser;
import com.zenverex.max.core.common.ToastUtil;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.CommentItemBean;
import com.zenverex.max.data.bean.FilterListBean;
import com.zenverex.max.data.bean.MovieHomeBean;
import com.zenverex.max.data.bean.comment.CommentResultBean;
import com.zenverex.max.data.event.ItemsEvent;
import com.zenverex.max.data.event.KeyValueEvent;
import com.zenverex.max.data.event.CodeInfoEvent;
import com.zenverex.max.data.event.MessageEvent;
import com.zenverex.max.data.event.StopEvent;
import com.zenverex.max.data.event.PauseEvent;
import com.zenverex.max.data.event.TextEvent;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.ui.popwindow.OperationsPopupWindow;
import com.zenverex.max.ui.popwindow.MovieListPopupWindow;
import com.zenverex.max.ui.popwindow.comment.LoginPopup;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.view.videogesture.VideoGestureView;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MoviePlayActivity extends BaseActivity2
        implements Player.Listener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    private Context context = this;
    String title = "";
    protected Disposable progressUpdateReactor;
    private LinearLayoutManager linearLayoutManager;
    private int mSource;
    private String ori_type = "1";
    private String mRootId = "";
    private String mtitle;
    private int subtitleIsHave = 0;

    private ExoPlayerWrapper player;
    private SubscriptionDialog unLockVideoDialog;
    private OperationsPopupWindow operationsPopup;
    private MovieListPopupWindow moviesDetailPop;
    private LoginPopup loginDetailPop;
    private CallbackManager myCallbackManager;

    private List<CommentItemBean> mDTypeList = new ArrayList<>();
    private MovieDetailBean2 movieTVHomeBean;
    private int mPage = 1;
    private String commentCount = "0";
    private String currentCommentTxt = "";
    private String cSelectType = "2";
    private int commentTopPos;
    @BindView(R.id.dekt)
    public LinearLayout anchorLayout;
    private String sortCode = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private int mPageSize = 30;
    private int mListPage = 1;
    @BindView(R.id.dEXW)
    FrameLayout commentLayout;
    @BindView(R.id.dCoK)
    FrameLayout detailContainer;
    @BindView(R.id.dbyk)
    TabLayout tabLayout;
    @BindView(R.id.dCMc)
    ImageView shareImage;
    @BindView(R.id.dBkF)
    RecyclerView commentList;
    private CommentAdapter playDetailAdapter;
    private String clickShareUnlockType;
    private String hitTxt;

    public void showLockDialog(String unlockType) {
        clickShareUnlockType = unlockType;
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (operationsPopup != null && operationsPopup.isShowing()) {
            return;
        }
        unLockVideoDialog = new SubscriptionDialog(this, unlockType, mtitle, movie_id,
                new SubscriptionDialog.ActionListener () {
                    @Override
                    public void onConfirm() {
                        if (!TextUtils.equals(unlockType, "3")) {
                            VipActivity.startActivity(context, 6);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null == movieTVHomeBean || null == movieTVHomeBean.data.share) {
                            return;
                        }
                        String sharelink = movieTVHomeBean.data.share +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                title.replace(" ", "_");
                        String sharetext = StringFormatter.format(movieTVHomeBean.data.text, title);
                        operationsPopup = new OperationsPopupWindow(MoviePlayActivity.this, sharetext, sharelink);
                    }
                }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportLike(unlockType, movie_id, title, "3");
            }
        });
        unLockVideoDialog.show();
    }

    protected void startProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = null;
    }

    private int loginFrom;

    public void showInstallToolsFeedback() {

    }

    public void showLoginDialog(String shareType, int loginFrom) {
        this.loginFrom = loginFrom;
        myCallbackManager = CallbackManager.Factory.create();
        loginDetailPop = new LoginPopup(this, myCallbackManager);
        loginDetailPop.showAt(shareType);
    }

    public void showMoreDetailList(String movie_id, String otitle) {
        moviesDetailPop = new MovieListPopupWindow(this, otitle);
        moviesDetailPop.showAsDropDown(anchorLayout);
        moviesDetailPop.setConfirmListener(new MovieListPopupWindow.ConfirmListener () {
            @Override
            public void onClick() {
                if (detailContainer != null && detailContainer.getVisibility() == View.VISIBLE) {
                    detailContainer.setVisibility(View.GONE);
                }
            }
        });
        moviesDetailPop.setItemClickListener(new MovieListPopupWindow.ItemClickListener () {
            @Override
            public void onItemSelected(int position) {
                sendPoint(position);
            }
        });
        ApiRequests.requestFilterMovies(movie_id, orderby, genre,
                pubdate, sortCode, mListPage, mPageSize,
                new StatusListener () {
                    @Override
                    public void onEvent(int statusCode, String msg) {
                        if (!isFinishing()) {
                            moviesDetailPop.setMovies(null);
                        }
                    }

                    @Override
                    public void onNotice(int statusCode, String json) {
                        FilterListBean movieCommonTitleBean = JsonParser.fromJson(json, FilterListBean.class);
                        if (movieCommonTitleBean == null || movieCommonTitleBean.getData() == null) {
                            return;
                        }

                        List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies20Beans = movieCommonTitleBean.getData().getFilter_ainfo();
                        if (movies20Beans != null && movies20Beans.size() > 0) {
                            moviesDetailPop.setMovies(movies20Beans);
                        } else {
                            moviesDetailPop.setMovies(null);
                        }
                    }
                });
    }

    public void submitComment(String txt) {
        sendPoint(90, "", hitTxt);
        hitTxt = "";
        ApiRequests.postComment("3", AccountSyncManager.getUserId(),
                "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,
                txt, AccountSyncManager.getUserInfo().user_name, new StatusListener () {
                    @Override
                    public void onEvent(int statusCode, String msg) {
                    }

                    @Override
                    public void onNotice(int statusCode, String json) {
                        CommentResultBean tvComment = JsonParser.fromJson(
                                json, CommentResultBean.class);
                        if (tvComment != null) {
                            EventBus.getInstance().post(new CodeInfoEvent(1, null));
                            playDetailAdapter.removeFooterView();
                            CommentItemBean dataBean = tvComment.getData();
                            dataBean.mtype = 6;
                            if (TextUtils.isEmpty(commentCount) || TextUtils.equals(commentCount, "0")) {
                                // The comment title row (mtype 10) is added once before the first comment.
                                CommentItemBean cth = null;
                                for (CommentItemBean dbean : mDTypeList) {
                                    if (dbean.mtype == 10) {
                                        cth = dbean;
                                        break;
                                    }
                                }
                                if (cth == null) {
                                    cth = new CommentItemBean();
                                    cth.data_type = cSelectType;
                                    cth.mtype = 10;
                                    mDTypeList.add(cth);
                                }
                                mDTypeList.add(dataBean);
                            } else {
                                if (TextUtils.isEmpty(mRootId)) {
                                    mDTypeList.add(commentTopPos + 1, dataBean);
                                } else {
                                    mDTypeList.add(commentTopPos + 2, dataBean);
                                }
                            }
                            playDetailAdapter.setDatas(mDTypeList,
                                    movieTVHomeBean.data.ep,
                                    movie_id, season_id,
                                    "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId, movieTVHomeBean.data.unixt);
                            playDetailAdapter.notifyDataSetChanged();
                            tabLayout.setScrollPosition(1, 0, true);
                            moveToCurrentPos(commentList, linearLayoutManager, commentTopPos);
                            notifyHCommentData(null, false, true);
                            ToastUtil.show(StringDecoder.getInstance().getString(1247));
                        }
                    }
                });
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object event) {
                if (event instanceof TextEvent) {
                    TextEvent textEvent = (TextEvent) event;
                    movieTVSeasonBean4 = textEvent.text;
                    sendPoint(12);
                } else if (event instanceof ItemsEvent) {
                    ItemsEvent itemsEvent = (ItemsEvent) event;
                    loadMflxEps(itemsEvent.items, itemsEvent.title, itemsEvent.title,
                            itemsEvent.enabled);
                } else if (event instanceof PauseEvent) {
                    setUnLockType();
                } else if (event instanceof StopEvent) {
                    if (isLoginRes) {
                        isLoginRes = false;
                        gotoDLAN();
                    }
                } else if (event.equals(ConfigKeys.loginSuccess) ||
                        event.equals(ConfigKeys.loginRefresh)) {
                    // Refresh the avatar and resume the action that asked for login.
                    ImageLoader.loadImage(context,
                            shareImage, AccountSyncManager.getUserInfo().user_face,
                            R.drawable.p22content_moments);
                    if (!TextUtils.isEmpty(currentCommentTxt) && loginFrom == 0) {
                        submitComment(currentCommentTxt);
                        currentCommentTxt = "";
                    } else if (loginFrom == 1 && playDetailAdapter != null) {
                        playDetailAdapter.submitLoginReplyData();
                    } else if (loginFrom == 2 && playDetailAdapter != null && playDetailAdapter.replyListPop != null) {
                        playDetailAdapter.replyListPop.onLoginSuccess();
                    } else if (loginFrom == 3 && playDetailAdapter != null &&
                            playDetailAdapter.replyListPop != null && playDetailAdapter.replyListPop.replyAdapter != null) {
                        playDetailAdapter.replyListPop.replyAdapter.submitLoginReplyData();
                    }
                    if (loginDetailPop != null) {
                        loginDetailPop.dismiss();
                    }
                } else if (event instanceof CodeInfoEvent) {
                    int code = ((CodeInfoEvent) event).code;
                    setCommentCount(code);
                } else if (event instanceof MessageEvent) {
                    mPage = 1;
                    getCommentList(true);
                } else if (event instanceof KeyValueEvent) {// Popup list.
                    KeyValueEvent keyValueEvent = (KeyValueEvent) event;
                    String otitle = keyValueEvent.value;
                    String movie_id = keyValueEvent.key;
                    showMoreDetailList(movie_id, otitle);
                } else if (event.equals(StringConstants.showPanelEvent)) {
                    try {
                        EventReporter.reportAction("9", "11", "", "");
                        EventReporter.reportSource("2");
                        tabLayout.setScrollPosition(2, 0, true, true);
                        commentLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }
        }).subscribe(EventBus.errorHandler());
    }

    private String movie_id;
    private String movieTVSeasonBean4;
    private String season_id;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private boolean isLoginRes;

    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Cancel full screen mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void sendPoint(int nclick, String fromurl, String fromtxt) {
        String videolen = "0";
        String playtimes = "0";
        if (player != null && player.getDuration() > 0) {
            videolen = "" + player.getDuration() / 1000;
            playtimes = "" + player.getCurrentPosition() / 1000;
        }
        EventReporter.reportPlayEvent(
                movie_id,
                title,
                mSource,
                nclick,
                "",
                "",
                5,
                subtitleIsHave,
                "",
                ori_type,
                0, fromurl, fromtxt, videolen, playtimes
        );
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    private interface ResultListener {
        void onResult(String value);

        void onResultList(List<String> values);
    }

}
