/*
 * Shows one paged list of movies or stars for the list ID given in the launching intent, and
 * filters the loaded items locally as the user types. onCreate reads the intent extras and builds
 * the views in initView, then either opens the search box or loads page one. loadData picks the
 * movie or star request by videoType and passes each non-empty page to setDataNotify, which groups
 * the items into rows of movieTabBeanList. dataFiltering builds a one-row result in
 * searchMovieTabBeanList from those rows and swaps it into the adapter, and clearing the text
 * swaps the full list back. mPage is shared: refresh sets it to 1, load-more adds one, and a
 * failed request takes that increment back.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.ui.adapter.VerticalListAdapter;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh and load-more listener; initView registers it on refreshLayout.
 */
public class SearchActivity extends BaseActivity2 implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Keys compared against videoType: START_TYPE selects the star request and filter row type 8,
     * VIDEO_MOVIE and VIDEO_TV set listType, and Z_MOVIE sets listType 5 and makes the first
     * startMyActivity overload open DetailActivity instead.
     */
    public static String VIDEO_TV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String Z_MOVIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String VIDEO_MOVIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String START_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Visible only after showSearchStatus; onBackPressed treats its visibility as the sign that
     * search mode is open.
     */
    @BindView(R.id.dEuz) SearchEditText searchEditText;

    /**
     * Underlined in initView and shown only while a non-blank filter is active; tapping it reports
     * the query and opens the search tab with the typed text.
     */
    @BindView(R.id.dGfv) TextView searchResultText;

    /**
     * In isShowMovie mode it closes the activity; otherwise it clears and hides the search box and
     * brings back the title and search icon.
     */
    @BindView(R.id.dhhe) TextView cancelButton;

    @BindView(R.id.dape) RecyclerView recyclerView;

    /**
     * Shown when a request fails or page one comes back empty; tapping it reloads from page 1.
     */
    @BindView(R.id.dCKp) Button retryButton;

    /**
     * Visible from the start of each loadData call until its callback arrives.
     */
    @BindView(R.id.dcnd) LinearLayout loadingLayout;

    @BindView(R.id.dcNV) SmartRefreshLayout refreshLayout;

    @BindView(R.id.daGP) ImageView backView;

    @BindView(R.id.dbWK) ImageView searchIcon;

    @BindView(R.id.dErq) TextView titleText;

    private VerticalListAdapter mVerAdapter;
    private String movieListID;
    private String videoType;
    private String itemType;
    private String tabName;
    private String title;
    /**
     * The default is overwritten in onCreate by the intent extra, before initView hands source to
     * the adapter.
     */
    private String source = "1";
    /**
     * Page number sent with the next request; showSearchStatus resets it to 1 and mPageSize to 20.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Row type given to the single filter result row: 6 by default, 8 once onCreate sees
     * START_TYPE, matching the row type setDataNotify uses for each kind of request.
     */
    private int searchDataType = 6;
    /**
     * Derived from videoType in onCreate: "1" for VIDEO_MOVIE, "2" for VIDEO_TV, "5" for Z_MOVIE;
     * any other value keeps "1".
     */
    private String listType = "1";
    /**
     * When true the screen opens straight into search mode with the back arrow hidden, and the
     * cancel button finishes the activity.
     */
    private boolean isShowMovie;
    /**
     * Empty when no filter is active, otherwise exactly one row; onRefresh and onLoadMore check
     * its size to tell which mode is shown.
     */
    private List<FeedItem> searchMovieTabBeanList = new ArrayList<>();
    /**
     * Every loaded row built by setDataNotify; a page-1 response clears it before adding new rows.
     */
    private List<FeedItem> movieTabBeanList = new ArrayList<>();

    /**
     * Shared click handler that the view binding attaches to the retry button, the filter result
     * text and the back arrow.
     */
    @OnClick({R.id.dCKp, R.id.dGfv, R.id.daGP}) public void onViewClick(View view) {
        switch (view.getId()) {
            // Retry always restarts from page 1 and never shows the keyboard.
            case R.id.dCKp: mPage = 1;
                loadData(false);
                break;
            // The reported type code is "3" for star lists, "2" for TV and "1" for anything else;
            // the focus listener in initView uses the same mapping.
            case R.id.dGfv: EventReporter.reportPopup(3, TextUtils.equals(videoType, START_TYPE)
                            ? "3"
                            : TextUtils.equals(videoType, VIDEO_TV) ? "2" : "1", searchEditText.getText() + "");
                ResourceUtils.hideKeyboard(this, searchEditText);
                // Passes the typed text as it stands, untrimmed, to the search tab with code 8.
                IntentRouter.openSearchTab(this, 8, "" + searchEditText.getText());
                break;
            case R.id.daGP: finish();
                break;
            default:
                break;
        }
    }

    @Override protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override protected int getLayoutId() {
        return R.layout.o10play_notify;
    }

    @Override protected void onThemeChangeType() {

    }

    @Override protected void setViewText() {
        cancelButton.setText(StringDecoder.getInstance().getText(589));
    }

    /**
     * While the search box is visible, Back acts as the cancel button, so it leaves search mode
     * (or closes the screen in isShowMovie mode) instead of always leaving.
     */
    @Override public void onBackPressed() {
        if (searchEditText.getVisibility() == View.VISIBLE) {
            cancelButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected String pageName() {
        return null;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features can only be requested before content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 5.0以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Content is laid out behind the status bar, and the bar is drawn transparent so the
            // layout shows through it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate and before initView, because initView uses title,
        // tabName and source.
        title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source =
                        getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isShowMovie = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        initView();
        // In isShowMovie mode showSearchStatus opens the search box and itself loads page one with
        // the keyboard; otherwise page one loads without it.
        if (isShowMovie) {
            backView.setVisibility(View.GONE);
            showSearchStatus();
        } else {
            loadData(false);
        }

        // Example: a videoType equal to VIDEO_TV gives listType "2"; a value matching none of the
        // three keys leaves the default "1".
        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {
            listType = "1";
        } else if (TextUtils.equals(videoType, VIDEO_TV)) {
            listType = "2";
        } else if (TextUtils.equals(videoType, Z_MOVIE)) {
            listType = "5";
        }

        EventReporter.reportNotify(listType, source, movieListID, tabName);
        // Star lists make filter results use row type 8, the same type setDataNotify gives rows
        // from the star request.
        if (TextUtils.equals(videoType, START_TYPE)) {
            searchDataType = 8;
        }
    }

    /**
     * Records are synced with argument 0 before either launch; Z_MOVIE lists open DetailActivity
     * with the same extras, and this overload passes no isShowMovie flag, so this screen opens in
     * normal list mode.
     */
    public static void startMyActivity(Context context, String title, String movieListID, String videoType, String itemType,
                                       String source, String tabName) {
        AccountSyncManager.syncRecords(0);
        if (TextUtils.equals(videoType, Z_MOVIE)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), itemType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), itemType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            context.startActivity(intent);
        }
    }

    /**
     * Always opens this screen and passes the isShowMovie flag; unlike the other overload it
     * neither syncs records nor checks for Z_MOVIE.
     */
    public static void startMyActivity(Context context, String title, String movieListID, String videoType, String itemType,
                                       String source, boolean isShowMovie, String tabName) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), itemType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isShowMovie);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        context.startActivity(intent);
    }

    /**
     * refreshLayout is null once the view binding is unbound, so a network callback arriving later
     * must not touch it.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    private void initView() {
        //查询  显示下划线
        searchResultText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        searchResultText.getPaint().setAntiAlias(true);//抗锯齿

        titleText.setText(title);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The list never takes focus; nested scrolling is off and up to 300 off-screen rows stay
        // cached in their own recycled pool.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created once here; all later code only swaps its data through setDatas.
        mVerAdapter = new VerticalListAdapter(this, tabName, source);
        recyclerView.setAdapter(mVerAdapter);

        // Every edit, including the setText("") done by cancel, reruns the filter; blank text
        // restores the full list.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                dataFiltering(s.toString());
            }
        });

        // Reports whenever focus changes in either direction, since hasFocus is not checked.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EventReporter.reportSource(2, TextUtils.equals(videoType, START_TYPE)
                        ? "3"
                        : TextUtils.equals(videoType, VIDEO_TV) ? "2" : "1");
            }
        });

        searchEditText.setOnCancelClickListener(new SearchEditText.OnCancelClickListener() {
            @Override public void onCancelClick() {
                searchEditText.setText("");
            }
        });

        // Hint is table string 464 formatted with the page title.
        searchEditText.setHint(StringFormatter.format(StringDecoder.getInstance().getText(464),
                title));

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showSearchStatus();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (isShowMovie) {
                    finish();
                } else {
                    cancelButton.setVisibility(View.GONE);
                    if (searchEditText != null) {
                        searchEditText.setText("");
                        ResourceUtils.hideKeyboard(SearchActivity.this, searchEditText);
                        searchEditText.setVisibility(View.INVISIBLE);
                    }
                    searchIcon.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the loader and hides retry, then asks for page mPage of size mPageSize from the movie
     * or star request depending on videoType; in both callbacks onEvent is the failure path and
     * onNotice parses the response.
     */
    private void loadData(boolean isShowKeyBoard) {
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        if (!TextUtils.equals(videoType, START_TYPE)) {
            ApiRequests.requestMovieList(movieListID, mPage, mPageSize, new StatusListener() {
                @Override
                public void onEvent(int id, String error) {
                    // A failed load-more takes back the increment made by onLoadMore, so the next
                    // attempt asks for the same page; page 1 stays 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    finishRefresh();
                    finishLoadMore();
                    loadingLayout.setVisibility(View.GONE);
                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNotice(int id, String msg) {
                    finishRefresh();
                    finishLoadMore();
                    // A page-1 response replaces the list, so old rows are dropped before the new
                    // ones are added.
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    loadingLayout.setVisibility(View.GONE);
                    MovieListBean dramaListBean = JsonParser.fromJson(msg, MovieListBean.class);
                    if (dramaListBean != null && dramaListBean.getData() != null) {
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> dramaList = dramaListBean.getData().getAinfo();
                        // An empty later page only stops loading and keeps the rows shown; an
                        // empty first page hides the list and offers retry.
                        if (dramaList != null && dramaList.size() > 0) {
                            setDataNotify(dramaList, 6, isShowKeyBoard);
                        } else if (mPage == 1) {
                            recyclerView.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Same flow as the movie request, but reads stars_info instead of ainfo and builds
            // rows of type 8.
            ApiRequests.requestStarList(movieListID, mPage, mPageSize, new StatusListener() {
                @Override
                public void onEvent(int id, String error) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    finishRefresh();
                    finishLoadMore();
                    loadingLayout.setVisibility(View.GONE);
                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNotice(int id, String msg) {
                    finishRefresh();
                    finishLoadMore();
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    loadingLayout.setVisibility(View.GONE);
                    MovieListBean dramaListBean = JsonParser.fromJson(msg, MovieListBean.class);
                    if (dramaListBean != null && dramaListBean.getData() != null) {
                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> starList = dramaListBean.getData().getStars_info();
                        if (starList != null && starList.size() > 0) {
                            setDataNotify(starList, 8, isShowKeyBoard);
                        } else if (mPage == 1) {
                            recyclerView.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Page one becomes rows: the first nine items in a row of the given type, a type-2 row with no
     * items, then the rest in a third row. Example: 25 items give rows of 9, none and 16, and a
     * second page of 20 is appended to the third row, making it 36. Exactly 9 items leave the
     * third row empty.
     */
    private void setDataNotify(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> dramaList, int type, boolean isShowKeyBoard) {
        if (mPage == 1) {
            if (dramaList.size() >= 9) {
                FeedItem searchMovieTabBean = new FeedItem();
                searchMovieTabBean.type = type;
                searchMovieTabBean.featureData = new ArrayList<>();
                searchMovieTabBean.featureData.addAll(dramaList.subList(0, 9));
                movieTabBeanList.add(searchMovieTabBean);
                FeedItem searchMovieTabBean2 = new FeedItem();
                searchMovieTabBean2.type = 2;
                movieTabBeanList.add(searchMovieTabBean2);
                FeedItem searchMovieTabBean1 = new FeedItem();
                searchMovieTabBean1.type = type;
                searchMovieTabBean1.featureData = new ArrayList<>();
                searchMovieTabBean1.featureData.addAll(dramaList.subList(9, dramaList.size()));
                movieTabBeanList.add(searchMovieTabBean1);
            } else {
                FeedItem searchMovieTabBean = new FeedItem();
                searchMovieTabBean.type = type;
                searchMovieTabBean.featureData = new ArrayList<>();
                searchMovieTabBean.featureData.addAll(dramaList);
                movieTabBeanList.add(searchMovieTabBean);
                FeedItem searchMovieTabBean2 = new FeedItem();
                searchMovieTabBean2.type = 2;
                movieTabBeanList.add(searchMovieTabBean2);
            }
        } else {
            // With fewer than nine items on page one only two rows exist, so page two adds a
            // type-7 row; that makes three rows, and from page three on items are appended to that
            // type-7 row.
            if (movieTabBeanList.size() == 3) {
                movieTabBeanList.get(2).featureData.addAll(dramaList);
            } else {
                FeedItem searchMovieTabBean1 = new FeedItem();
                searchMovieTabBean1.type = 7;
                searchMovieTabBean1.featureData = new ArrayList<>();
                searchMovieTabBean1.featureData.addAll(dramaList);
                movieTabBeanList.add(searchMovieTabBean1);
            }
        }
        mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, listType, "");
        recyclerView.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
        // Only loads started by showSearchStatus show the keyboard, and only once their data
        // arrives.
        if (isShowKeyBoard) {
            ResourceUtils.showKeyboard(searchEditText);
        }
    }

    /**
     * Enters search mode and reloads from page 1; the old rows are dropped only when that response
     * arrives.
     */
    private void showSearchStatus() {
        searchEditText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        mPage = 1;
        mPageSize = 20;
        loadData(true);
    }

    /**
     * 数据筛选
     */
    private void dataFiltering(String sou) {
        // Blank input such as "  " counts as empty; other input is matched untrimmed, so "ab "
        // needs the trailing space in a title or star name.
        if (TextUtils.isEmpty(sou.trim())) {
            clearSearchData();
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            searchResultText.setVisibility(View.VISIBLE);
            searchMovieTabBeanList.clear();
            String texts = StringDecoder.getInstance().getText(665);
            texts = StringFormatter.format(texts, sou);
            searchResultText.setText(texts);
            // All matches go into one row of type searchDataType, so the result shows as a single
            // block no matter how many rows they came from.
            FeedItem searchMovieTabBean = new FeedItem();
            searchMovieTabBean.type = searchDataType;
            searchMovieTabBean.featureData = new ArrayList<>();
            if (movieTabBeanList.size() > 0) {
                for (FeedItem searchMovieTabBean1 : movieTabBeanList) {
                    List<MovieListBean.DataBeanX.DataBean.Movies20Bean> dramaList = searchMovieTabBean1.featureData;
                    if (dramaList != null && dramaList.size() > 0) {
                        // An item matches if its title or star name contains the input, ignoring
                        // case; the continue keeps a title match from being added again for its
                        // star name.
                        for (MovieListBean.DataBeanX.DataBean.Movies20Bean movie20Bean : searchMovieTabBean1.featureData) {
                            if (!TextUtils.isEmpty(movie20Bean.getTitle())) {
                                if (movie20Bean.getTitle().toLowerCase().contains(sou.toLowerCase())) {
                                    searchMovieTabBean.featureData.add(movie20Bean);
                                    continue;
                                }
                            }
                            if (!TextUtils.isEmpty(movie20Bean.getStar_name())) {
                                if (movie20Bean.getStar_name().toLowerCase().contains(sou.toLowerCase())) {
                                    searchMovieTabBean.featureData.add(movie20Bean);
                                }
                            }
                        }
                    }
                }
            }
            searchMovieTabBeanList.add(searchMovieTabBean);
            // The query is passed to the adapter only here; the full list is always given an empty
            // query.
            mVerAdapter.setDatas(searchMovieTabBeanList, videoType, itemType, movieListID, listType, sou);
            mVerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Emptying searchMovieTabBeanList switches onRefresh and onLoadMore back to real loading.
     */
    private void clearSearchData() {
        searchResultText.setVisibility(View.GONE);
        searchMovieTabBeanList.clear();
        mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, listType, "");
        recyclerView.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * While a filter result is shown, pull-to-refresh only stops its animation instead of
     * reloading.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (searchMovieTabBeanList.size() > 0) {
            finishRefresh();
        } else {
            mPage = 1;
            loadData(false);
        }
    }

    /**
     * Load-more is likewise idle during filtering; otherwise it asks for the next page, which
     * onEvent takes back on failure.
     */
    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (searchMovieTabBeanList.size() > 0) {
            finishLoadMore();
        } else {
            mPage += 1;
            loadData(false);
        }
    }
}
