/*
 * Shows a horizontal strip of dates above a pull-to-refresh list of entries for the selected date,
 * plus a clock that updates each second. loadDateData fetches the dates, marks today's entry
 * selected and calls loadListData for it. Tapping a date through onClick, or pulling to refresh,
 * reloads the list for mSelectDate. The prev/next buttons, the scroll listener and setCurrentPos
 * all write scrollDatePos, and checkDatePos enables or disables the buttons from it, treating the
 * strip as pages of three dates. initView must run before any load, because it creates the
 * adapters that the network callbacks fill.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.CalendarResponse;
import com.zenverex.max.data.bean.DateListResponse;
import com.zenverex.max.ui.adapter.CalendarAdapter;
import com.zenverex.max.ui.adapter.CalendarAdapter.DateSelectListener;
import com.zenverex.max.ui.adapter.DataAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.view.CenterSnapHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRefreshListener so pull-to-refresh arrives in onRefresh, and DateSelectListener so
 * date taps from CalendarAdapter arrive in onClick.
 */
public class CalendarFragment extends BaseFragment implements OnRefreshListener, DateSelectListener {
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    RecyclerView dataRecyclerView;
    @BindView(R.id.dAfh)
    RecyclerView calendarRecyclerView;
    @BindView(R.id.dcnd)
    View loadingLayout;
    @BindView(R.id.daZh)
    View contentLayout;

    @BindView(R.id.dfXu)
    TextView prevButton;
    @BindView(R.id.dfyG)
    TextView nextButton;

    @BindView(R.id.dbfI)
    TextView timeView;

    /**
     * Read from the arguments in onActivityCreated and passed to both adapters; it stays null when
     * the fragment has no arguments.
     */
    private String tabName;

    /**
     * When true, onActivityCreated loads the dates at once instead of waiting for lazyLoad.
     */
    private boolean forceLoad;
    private boolean load = false;
    /**
     * Set in onActivityCreated so that lazyLoad does not touch views before they are bound and
     * initialized.
     */
    private boolean viewCreated = false;

    private CalendarAdapter calendarAdapter;
    private DataAdapter dataAdapter;
    private List<CalendarResponse.DateItem> calendarList = new ArrayList<>();
    /**
     * Replaced in initView and cleared at the start of each loadListData, so it holds only the
     * entries of the latest request.
     */
    List<DateListResponse.ListItem> dataList = new ArrayList<>();


    /**
     * Date whose list was last requested; onClick compares against it to skip reloading the same
     * date, and onRefresh reloads it.
     */
    private String mSelectDate;


    final Handler mHandler = new Handler();
    /**
     * Refreshes the clock text and reposts itself one second later, so it repeats every second
     * until onDestroyView removes it from mHandler.
     */
    Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            setTimeCalendar();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.w4innately_operation;
    }

    /**
     * Page index as checkDatePos reads it, with three dates per page and 0 as the first page.
     */
    int scrollDatePos = 0;

    /**
     * 重新设置向前向后按钮
     */
    private void checkDatePos() {

        // Example: 7 dates give mod 1 and pageSize 2, so a partial last page makes pages 0 to 2
        // and next is disabled at 2; 6 dates give mod 0 and pageSize 2, so next is disabled at
        // page 1.
        int mod = calendarList.size() % 3;
        int pageSize = calendarList.size() / 3;
        if (mod == 0) {
            if (scrollDatePos == 0) {
                prevButton.setEnabled(false);
                nextButton.setEnabled(true);
            } else if (scrollDatePos == pageSize - 1) {
                prevButton.setEnabled(true);
                nextButton.setEnabled(false);
            } else {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
            }
        } else {
            if (scrollDatePos == 0) {
                prevButton.setEnabled(false);
                nextButton.setEnabled(true);
            } else if (scrollDatePos == pageSize) {
                prevButton.setEnabled(true);
                nextButton.setEnabled(false);
            } else {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
            }
        }
    }

    private void finishRefresh() {
        // The null check covers callbacks that arrive after unbind has cleared the bound views.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }


    @Override
    protected void setViewText() {
    }

    /**
     * Prev and next move scrollDatePos by one, scroll to it and refresh the button states; the
     * third view reloads the dates.
     */
    @OnClick({R.id.dfXu, R.id.dfyG, R.id.dCKp})
    public void onNavigationClick(View view) {
        switch (view.getId()) {
            case R.id.dfXu:
                scrollDatePos = scrollDatePos - 1;

                calendarRecyclerView.scrollToPosition(scrollDatePos);
                checkDatePos();
                break;
            case R.id.dfyG:
                scrollDatePos = scrollDatePos + 1;

                calendarRecyclerView.scrollToPosition(scrollDatePos);
                checkDatePos();
                break;
            case R.id.dCKp:

                loadDateData();

                break;
        }
    }


    @Override
    protected void lazyLoad() {
        // Loads only once the view is built and while load is false.
        if (viewCreated && !load) {
            loadDateData();
        }
    }

    private void initView() {

        // Shows the time right away; the ticker takes over after one second.
        setTimeCalendar();
        mHandler.postDelayed(timeTicker, 1000);

        dataList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);

        calendarAdapter = new CalendarAdapter(getActivity(), tabName);
        dataAdapter = new DataAdapter(getActivity(), tabName);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataRecyclerView.setAdapter(dataAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        calendarRecyclerView.setLayoutManager(layoutManager);
        calendarRecyclerView.setAdapter(calendarAdapter);



        CenterSnapHelper snap = new CenterSnapHelper();
        snap.attachToRecyclerView(calendarRecyclerView);

        calendarAdapter.setDateListener(this);

        // When a scroll settles, scrollDatePos is taken from the last fully visible date and the
        // buttons are refreshed, so manual swipes keep the buttons in step.
        calendarRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollDatePos =layoutManager.findLastCompletelyVisibleItemPosition();
                    checkDatePos();
                }
            }
        });

    }

    /**
     * 加载日历数据
     */
    private void loadDateData() {
        // The content stays hidden behind the loading view until a callback arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        ApiRequests.requestCalendar( new StatusListener() {
            @Override
            public void onEvent(int type, String msg) {

                // loadingLayout is null after unbind, so a late callback does not touch the views
                // of a destroyed layout.
                if (loadingLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNotice(int type, String msg) {

                // Today is matched by string against DateUtil.getTodayDate(). The matching entry
                // is marked selected and its list is requested; if no entry matches, no list is
                // loaded.
                CalendarResponse response = JsonParser.parse(msg, CalendarResponse.class);
                if (response != null) {
                    List<CalendarResponse.DateItem> data = response.getData();
                    for (CalendarResponse.DateItem item : data) {
                        if (TextUtils.equals(item.getDate(), DateUtil.getTodayDate())) {
                            item.setSelect(true);
                            loadListData(item.getDate());
                        }
                    }
                    // The new dates replace the old ones before setCurrentPos runs, because it
                    // looks for the selected entry in calendarList.
                    calendarList.clear();
                    calendarList.addAll(data);
                    calendarAdapter.setDatas(calendarList);
                    setCurrentPos();
                    calendarAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * 加载列表数据
     *
     * @param date
     */
    private void loadListData(final String date) {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // Cleared before the request so that the next response's entries are not appended to the
        // previous date's.
        dataList.clear();
        mSelectDate = date;
        ApiRequests.requestDateList( date, new StatusListener() {
            @Override
            public void onEvent(int type, String msg) {
                if (loadingLayout != null) {
                    // Ends the pull-to-refresh animation whether the load was started by a pull or
                    // by a tap.
                    finishRefresh();
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNotice(int type, String msg) {
                if (loadingLayout != null) {
                    finishRefresh();
                    loadingLayout.setVisibility(View.GONE);
                }
                DateListResponse response = JsonParser.parse(msg, DateListResponse.class);
                if (response != null) {
                    List<DateListResponse.ListItem> data = response.getData();
                    // Each entry is numbered by its position in the response, from 0 upward,
                    // before the list reaches the adapter together with the requested date.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOrder(i);
                    }
                    dataList.addAll(data);

                    dataAdapter.setDatas(dataList, date);
                    dataAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers only when not already registered, so a repeated onActivityCreated does not
        // register twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            // Both values are read under keys produced by StringDecoder, through the same calls
            // that newInstance uses to write them.
            forceLoad = getArguments()
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        viewCreated = true;

        // initView must come before loadDateData, since the callbacks use the adapters it creates.
        initView();


        if (forceLoad) {
            loadDateData();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Reloads the list of the date last requested; mSelectDate is still null if no list has
        // been loaded yet.
        loadListData(mSelectDate);
    }

    @Override
    public void onClick(CalendarResponse.DateItem item) {

        // Selects every entry whose date string equals the tapped item's and deselects all others.
        for (CalendarResponse.DateItem date : calendarList) {
            if (TextUtils.equals(date.getDate(), item.getDate())) {
                date.setSelect(true);
            } else {
                date.setSelect(false);
            }
        }

        // Tapping the date already shown only redraws the strip, without a new request.
        if (!TextUtils.equals(mSelectDate, item.getDate())) {
            loadListData(item.getDate());
        }

        calendarAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the ticker so it no longer posts once the view is gone.
        if (mHandler != null) mHandler.removeCallbacks(timeTicker);
    }

    @Subscribe
    public void onEvent(String msg) {

        // Reacts only when both this fragment and its parent are visible to the user, so hidden
        // tabs ignore the broadcast.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(msg, StringConstants.REFRESH_EVENT)) {
                if (dataRecyclerView != null) {
                    dataRecyclerView.scrollToPosition(0);
                    // autoRefresh ends in onRefresh, which reloads the current date's list after
                    // the list has jumped to the top.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Builds the fragment with forceLoad and a tab title stored in its arguments, which
     * onActivityCreated reads back.
     */
    public static CalendarFragment newInstance(boolean forceLoad, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.setArguments(bundle);
        return calendarFragment;
    }

    private void setCurrentPos() {

        // Converts the index of the first selected date to a page of three. Index 4 gives current
        // 5, mod 2, page 1; index 5 gives current 6, mod 0, page 1; with no selection the page is
        // 0.
        int current = 0;
        for (int i = 0; i < calendarList.size(); i++) {
            if (calendarList.get(i).isSelect()) {
                current = i;
                break;
            }
        }
        current = current+1;
        int mod = current % 3;
        if (mod == 0) {
            scrollDatePos = (current / 3) - 1;
        } else {
            scrollDatePos = current / 3;
        }

        calendarRecyclerView.scrollToPosition(scrollDatePos);
        checkDatePos();

    }

    private void setTimeCalendar() {
        // Guarded because the ticker can fire before binding or after unbind.
        if (timeView != null) {
            timeView.setText(DateUtil.getCurrentTime());
        }
    }
}
