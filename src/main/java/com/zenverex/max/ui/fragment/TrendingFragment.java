/*
 * Shows a list built from up to three row types: a type 0 row, a type 1 row holding the download
 * list, and, when allowed, a type 2 row of trending movies. The download row is kept in step with
 * download messages. Loading runs as a chain: initData reads stored downloads off the main thread,
 * setData derives the shown download list off the main thread, and loadData rebuilds the adapter
 * rows on the main thread. Download messages reach onEvent and either restart that chain or patch
 * the first download entry in place. A MovieChangedEvent stores the chosen movie and opens a
 * dialog, and a later result with request code TO_DOWNLOAD starts a download task for that stored
 * movie.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.MovieListBean;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.core.db.LocalMovieStore;
import com.zenverex.max.data.bean.ListItem;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.MovieTrendingBean;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.event.StopEvent;
import com.zenverex.max.data.event.MovieChangedEvent;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.ui.activity.MovieDetailActivity;
import com.zenverex.max.ui.adapter.MovieListAdapter;
import com.zenverex.max.ui.dialogs.ActionDialog;
import com.zenverex.max.ui.popwindow.OperationsPopupWindow;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TrendingFragment extends BaseFragment {
    @BindView(R.id.dape)
    RecyclerView recyclerView;
    /**
     * Trending movies parsed from the fetch in loadTrindingData. While this is null or empty no
     * type 2 row is added, and once it is set the fetch is not repeated.
     */
    private MovieTrendingBean movieTreadingBean;
    private MovieListAdapter madapter;
    private Context context;
    /**
     * Adapter rows, cleared and rebuilt by every loadData call and then handed to the adapter.
     */
    private List<ListItem> dataList = new ArrayList<>();
    /**
     * Entries shown in the type 1 row. Only setData replaces it, as a whole and on the main
     * thread, and its first element is what the progress handlers patch.
     */
    private List<DownloadMovie> downloadList = new ArrayList<>();
    private ActionDialog unLockVideoDialog;
    private OperationsPopupWindow operationsPopup;
    /**
     * Movie from the last MovieChangedEvent, read later on a background thread by onActivityResult
     * to build the download task.
     */
    private MovieListBean.DataBeanX.DataBean.Movies20Bean currentDBean;
    private boolean isCheck = false;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.u23bakers_options;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Reads every stored download off the main thread, writes the list back to the store on the
     * main thread, then passes it to setData. A full reload therefore hops background, main,
     * background, main before rows change, and callers keep seeing the old downloadList until the
     * last hop runs.
     */
    private void initData() {

        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                List<DownloadMovie> storeList = LocalMovieStore.loadAll();
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LocalMovieStore.saveAll(storeList);
                        setData(storeList);
                    }
                });

            }
        });


    }


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The guard keeps a repeated onViewCreated on the same instance from registering twice.
        // onDestroy is where it unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Must be set before initview, which builds the adapter with it and later hands it to the
        // download manager.
        context = getActivity();
        initview();
    }

    private void initview() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 offscreen item views cached instead of rebinding them.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        madapter = new MovieListAdapter(context);
        // Only the more action does anything: it reports decision 9 with the movie id and title,
        // then opens the detail screen for that id. Plain item clicks are ignored.
        madapter.setOnMoreClick(new MovieListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(MovieTrendingBean.TrendingMovie feedItem) {
                EventReporter.reportDecision(9, feedItem.getId(), feedItem.getTitle());
                MovieDetailActivity.StartMyActivity(getActivity(), feedItem.getId());
            }

            @Override
            public void onClick(FeedItem feedItem, int position) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(madapter);


        // Starts the first asynchronous load, so rows appear only after setData returns to the
        // main thread.
        initData();

    }


    /**
     * Type 0 and type 1 rows are always added, even when downloadList is empty. The type 2 row
     * needs trending data and either no downloads or a first entry of type 6.
     */
    private void  loadData() {
        dataList.clear();
        ListItem listItem = new ListItem();
        listItem.type = 0;
        ListItem listItem1 = new ListItem();
        listItem1.type = 1;
        listItem1.dlData = downloadList;
        dataList.add(listItem);
        dataList.add(listItem1);

        // Example: an empty downloadList gives true, so trending shows. A first entry set to type
        // 3 by the progress handlers gives false and hides it.
        boolean isAdd = downloadList.size() > 0 ? downloadList.get(0).type == 6 : true;
        if (isAdd) {
            if (movieTreadingBean != null && movieTreadingBean.data != null && movieTreadingBean.data.size() > 0) {
                ListItem listItem2 = new ListItem();
                listItem2.type = 2;
                listItem2.MData = movieTreadingBean.data;
                dataList.add(listItem2);
            }
        }

        madapter.setDatas(dataList);
        madapter.notifyDataSetChanged();

    }

    /**
     * Runs on every resume. An empty stored value skips the network and only reloads downloads.
     * Otherwise the fetch runs until movieTreadingBean is set, after which resumes just reload
     * downloads.
     */
    private void loadTrindingData() {
        String cached = SpUtil.getString(ResourceUtils.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(cached)) {
            initData();
        } else {
            if (TextUtils.equals(cached,"")) {

            } else {
                if (movieTreadingBean != null) {
                    initData();
                } else {
                    // Both callbacks end in initData, so the download row refreshes whether or not
                    // trending data arrived. Only onNotice parses the result, and if parsing
                    // yields null the fetch runs again on the next resume.
                    ApiRequests.fetchTrendingMovies(new StatusListener() {
                        @Override
                        public void onEvent(int action, String result) {
                            initData();
                            System.out.println();
                        }

                        @Override
                        public void onNotice(int action, String result) {
                            movieTreadingBean = JsonParser.fromJson(result, MovieTrendingBean.class);
                            initData();
                        }
                    });
                }
            }
        }
    }

    /**
     * Derives the download row. It first takes one entry built from the first episode with a type
     * other than 6, found in the earliest stored movie that has one. It then adds each stored
     * movie that has any type 6 episode, as is. Example: A with a type 6 episode and B with type 3
     * and type 6 episodes give [entry from B's type 3 episode, A, B].
     */
    private void setData(List<DownloadMovie> list) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {

                // built apart from the shown list, which the main thread reads, and handed over there
                final List<DownloadMovie> downloadList = new ArrayList<>();
                // At most one entry whose episode type is not 6 goes first
                for (DownloadMovie dItem : list) {
                    if (downloadList.size() > 0) {
                        break;
                    }

                    List<DownloadEpisode> list = MovieTaskManager.getInstance().findEpisodes(dItem.getMovie_id());


                    for (DownloadEpisode dEpen : list) {
                        if (downloadList.size() > 0) {
                            break;
                        }
                        if (dEpen.type != 6 && downloadList.size() == 0) {
                            // No movie id is set on this built entry, and the progress handlers
                            // patch the first entry only when its movie id is empty.
                            DownloadMovie itemBean = new DownloadMovie();
                            itemBean.title = dEpen.title;
                            itemBean.downPosterUrl = dEpen.downPosterUrl;
                            itemBean.setProgress(dEpen.getProgress());
                            itemBean.setDownStatus(dEpen.getDownStatus());
                            downloadList.add(itemBean);
                        }

                    }

                }

                for (DownloadMovie dItem : list) {

                    List<DownloadEpisode> list = MovieTaskManager.getInstance().findEpisodes(dItem.getMovie_id());
                    for (DownloadEpisode dEpen : list) {
                        if (dEpen.type == 6) {
                            downloadList.add(dItem);
                            break;
                        }
                    }

                }


                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Swapping the field on the main thread keeps loadData and the progress
                        // handlers from seeing a half-built list.
                        TrendingFragment.this.downloadList = downloadList;
                        loadData();
                    }
                });
            }
        });

    }

    /**
     * If there is no entry, or the first entry carries a movie id, a full reload starts. That
     * reload is asynchronous, so the patch below still works on the current list and runs only if
     * its first entry has an empty movie id. The patched entry gets type 3, which also makes
     * loadData hide the trending row on the next rebuild.
     */
    private void upDataUi(MovieDownloadItem omgPrompt) {
        if (omgPrompt == null) {
            return;
        }
        if (downloadList.size() == 0 || !TextUtils.isEmpty(downloadList.get(0).getMovie_id())) {
            initData();
        }
        if (downloadList.size() > 0 && TextUtils.isEmpty(downloadList.get(0).getMovie_id())) {
            final DownloadMovie item = downloadList.get(0);
            item.setType(3);
            item.setTotalSize(omgPrompt.totalSize);
            item.setProgress(omgPrompt.progress);
            item.setDownStatus(omgPrompt.status);
            item.loadingLength = omgPrompt.loadingLength;
            item.speed = omgPrompt.speed;

            item.downPosterUrl = omgPrompt.posterUrl;

            // For videoFrom 0 the title is the last piece after splitting on the decoded
            // separator. Otherwise it is the last two "&&" pieces joined directly, so
            // "Show&&S1&&E2" becomes "S1E2". A null name, or a single piece such as "Show", throws
            // and leaves the title empty.
            try {
                if (omgPrompt.videoFrom == 0) {
                    String[] temps = omgPrompt.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = temps[temps.length - 1];
                } else {
                    String[] temps = omgPrompt.name.split("&&");
                    item.title = temps[temps.length - 2] + temps[temps.length - 1];
                }
            } catch (Exception e) {
                item.title = "";
            }


            // The adapter update runs later on the main thread through the view's queue, after
            // this handler returns.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    madapter.upItemData(item);
                }
            });
        }

    }

    /**
     * Same patch as upDataUi but for progress ticks. The status is forced to 2 whatever the
     * message says, the "&&" pieces are joined with a hyphen ("Show&&S1&&E2" gives "S1-E2"), and
     * the adapter is updated at once instead of posted.
     */
    private void upDateProgress(MovieDownloadItem prompt) {
        if (prompt == null) {
            return;
        }
        if (downloadList.size() == 0 || !TextUtils.isEmpty(downloadList.get(0).getMovie_id())) {
            initData();
        }
        if (downloadList.size() > 0 && TextUtils.isEmpty(downloadList.get(0).getMovie_id())) {
            DownloadMovie item = downloadList.get(0);
            item.setType(3);
            item.setTotalSize(prompt.totalSize);
            item.setProgress(prompt.progress);
            item.setDownStatus(2);
            item.loadingLength = prompt.loadingLength;
            item.speed = prompt.speed;
            item.downPosterUrl = prompt.posterUrl;
            try {
                if (prompt.videoFrom == 0) {
                    String[] temps = prompt.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = temps[temps.length - 1];
                } else {
                    String[] temps = prompt.name.split("&&");
                    item.title = temps[temps.length - 2] + "-" + temps[temps.length - 1];
                }
            } catch (Exception e) {
                item.title = "";
            }

            madapter.upItemData(item);

        }
    }

    @Subscribe
    public void onEvent(final Message msg) {
        // Acts only on messages with arg1 1002 while the host activity is valid. Codes -2, -1 and
        // 5 reload the whole download row. 16 goes to upDateProgress, and 6, 7, 8, 17 and 18 go to
        // upDataUi. Other codes are ignored. For the patch codes msg.obj must be a
        // MovieDownloadItem or null, or the cast throws.
        if (ResourceUtils.isActivityValid(getActivity()) && msg != null && msg.arg1 == 1002) {
            switch (msg.what) {
                case -2:
                    initData();
                    break;
                case -1:
                    initData();
                    break;
                case 5:
                    initData();
                    break;
                case 6:
                    upDataUi((MovieDownloadItem) msg.obj);
                    break;
                case 7:
                    upDataUi((MovieDownloadItem) msg.obj);
                    break;
                case 8:
                    upDataUi((MovieDownloadItem) msg.obj);
                    break;
                case 16:
                    upDateProgress((MovieDownloadItem) msg.obj);
                    break;
                case 17:
                    upDataUi((MovieDownloadItem) msg.obj);
                    break;
                case 18:
                    upDataUi((MovieDownloadItem) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts a download for the movie stored by the last MovieChangedEvent whenever the
        // request code matches, whatever resultCode is. Nothing happens if no such event has
        // arrived.
        if (requestCode == TO_DOWNLOAD) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    if (currentDBean != null) {
                        DownloadMovie itemBean = new DownloadMovie();
                        itemBean.setMovie_id(currentDBean.getId());
                        itemBean.videofrom = 0;
                        itemBean.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        itemBean.downPosterUrl = currentDBean.getCover();
                        String title = currentDBean.getTitle();
                        // Colons in the file name become spaces, so "Part:2" is stored as "Part
                        // 2", while the title set below keeps the colon.
                        if (title.contains(":")) {
                            title = title.replace(":", " ");
                        }
                        itemBean.setFileName(title);
                        itemBean.setTitle(currentDBean.getTitle());
                        DownloadManager2.getInstance().startTask(itemBean,context);

                    }
                }
            });

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the download row is rebuilt each time the fragment
        // comes back.
        loadTrindingData();
        // The flag is only ever pushed as true, so a false value leaves whatever the adapter
        // already had.
        if ((Boolean) SharedPrefsHelper.getPreference(context, StringConstants.KEY_IS_ON_RESUME, false)) {
            if (madapter != null) {
                madapter.setisonResume(true);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code matched in onActivityResult to start the pending download.
     */
    private static final int TO_DOWNLOAD = 256;

    /**
     * Returns early while this dialog or the share popup created from it is still showing, so at
     * most one is up at a time. The primary action fetches share text for the movie and builds the
     * popup from the returned page and link. Cancelling reports a like event with the movie id and
     * title.
     */
    public void showLockDialog(MovieListBean.DataBeanX.DataBean.Movies20Bean movie) {
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (operationsPopup != null && operationsPopup.isShowing()) {
            return;
        }
        unLockVideoDialog = new ActionDialog(mActivity, "2",
                movie.getTitle(), movie.getId(),
                new ActionDialog.ActionCallback() {
                    @Override
                    public void onPrimaryAction() {
                        ShareUtils.fetchShareText(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                movie.getId(), movie.getTitle(), new ShareUtils.ShareCallback() {
                                    @Override
                                    public void onResult(String gotoPayDownloadSharePage, String link) {
                                        operationsPopup = new OperationsPopupWindow(mActivity, gotoPayDownloadSharePage, link);
                                    }
                                });
                    }

                    @Override
                    public void onSecondaryAction() {

                    }
                }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportLike("2", movie.getId(), movie.getTitle(), "3");
            }
        });
        unLockVideoDialog.show();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread. The refresh constant and StopEvent only redraw
        // the current rows, while a MovieChangedEvent records the movie for onActivityResult and
        // opens the dialog for it.
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals(StringConstants.EVENT_REFRESH)) {
                            madapter.notifyDataSetChanged();
                        } else {
                            if (o instanceof MovieChangedEvent) {
                                currentDBean = ((MovieChangedEvent) o).movie;
                                showLockDialog(currentDBean);
                            } else if (o instanceof StopEvent) {
                                madapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());
    }

}
