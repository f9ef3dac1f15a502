/*
 * Lists download entries from the local database, lets the user select and delete them, starts or
 * stops every download through DownloadService, and shows external-storage usage. onCreate
 * registers for EventBus, refreshes MovieTaskManager, builds the views, reads storage figures and
 * reports item counts. onResume reloads the list every time. Message events with arg1 equal to
 * 1002 are routed by their what value either to a full reload or to per-row updates, which match a
 * row's tv id against the item's movieId. dataList is given to the adapter once in initView; after
 * that it is only cleared and refilled in place, and the adapter is then notified.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.DownloadAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.ThemeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadListActivity extends BaseActivity2 {

    @BindView(R.id.dcBw)
    TextView editButton;
    @BindView(R.id.dDUy)
    LinearLayout startStopLayout;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.dEtc)
    TextView titleText;
    @BindView(R.id.dhCZ)
    IconView emptyView;
    @BindView(R.id.dEEU)
    IconView startStopIcon;
    @BindView(R.id.dCdV)
    TextView startStopText;
    @BindView(R.id.deVA)
    LinearLayout deleteLayout;
    @BindView(R.id.dDKc)
    TextView selectAllButton;
    @BindView(R.id.dAsi)
    TextView deleteButton;
    @BindView(R.id.dePb)
    TextView usedSpaceText;
    @BindView(R.id.dFaK)
    TextView availableSpaceText;
    @BindView(R.id.dCXy)
    ProgressBar storageProgress;
    @BindView(R.id.dBrV)
    TextView tipText1;
    @BindView(R.id.dCiY)
    TextView tipText2;
    /**
     * Set true in onResume and false in onPause. The per-row update methods return early while it
     * is false, and the reload in onResume brings the rows up to date afterwards.
     */
    boolean isOnResume; // this activity maybe in the background
    private Context context = this;
    private DownloadAdapter mAdapter;
    /**
     * Rows shown by the adapter. initData rebuilds it from both database tables. isSelect on each
     * row is the edit-mode selection.
     */
    private List<DownloadMovie> dataList = new ArrayList<>();
    /**
     * True when every row's download status is 300 or 111, as computed by setDataType. The
     * start/stop button reads it to choose between resume-all and stop-all.
     */
    private boolean isAllStop = true;
    /**
     * Edit mode: the adapter shows selection controls and the bottom delete bar is visible.
     */
    private boolean isEdit = false;
    private Handler mHandler;

    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.v(R.attr.colorPrimary);
        themeConfig.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.m22updates_moments;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * The isRegistered check keeps a second register call from failing, because EventBus rejects
     * double registration. initView must run before readSDCard, which writes into bound views. It
     * must also run before onResume, whose initData uses mAdapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        MovieTaskManager.getInstance().refreshList();
        initView();
        readSDCard();
        sendPoint();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Messages with any other arg1 or what value are ignored. A null obj is handled inside the
     * called methods, since each of them checks for null.
     */
    @Subscribe
    public void onEvent(Message mes) {
        if (!ResourceUtils.isActivityValid(this))
            return;

        if (mes != null && mes.arg1 == 1002) {
            switch (mes.what) {
                case -2:
                case -1:
                case 5:
                case 1793:
                case 769:
                    initData();
                    break;
                case 17:
                    exceptionTypeHandling((MovieDownloadItem) mes.obj);
                    break;
                case 6:
                case 7:
                case 8:
                case 18:
                    upData((MovieDownloadItem) mes.obj);
                    break;
                case 16:
                    upDataProgress((MovieDownloadItem) mes.obj);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isOnResume = true;
        // The KEY_SHOW_POP preference defaults to false when it is absent. The null check guards
        // against mAdapter not having been created yet.
        boolean isFirst = (Boolean) SharedPrefsHelper.getPreference(context, StringConstants.KEY_SHOW_POP, false);
        if (isFirst && mAdapter != null) {
            mAdapter.setIsShowPop(true);
        }
        // Reloading on every resume applies any changes whose per-row events were skipped while
        // the screen was paused.
        initData();
    }

    @Override
    protected void setViewText() {
        // Labels are looked up by numeric index. 540 is the label setSelectType shows when not
        // every row is selected, and 261 is the label edit mode reverts to.
        selectAllButton.setText(StringDecoder.getInstance().getString(540));
        deleteButton.setText(StringDecoder.getInstance().getString(661));
        editButton.setText(StringDecoder.getInstance().getString(261));
        tipText1.setText(StringDecoder.getInstance().getString(502));
        tipText2.setText(StringDecoder.getInstance().getString(414));
    }

    private void initView() {
        emptyView.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        emptyView.setMyImageDrawable(101);
        editButton.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color3));
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches report the same event. They then flip the adapter's edit flag,
                // rebind every row, toggle the delete bar and swap the button label between 756
                // and 261.
                if (!isEdit) {
                    EventReporter.reportLatency(3,0);
                    isEdit = true;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.VISIBLE);
                    editButton.setText(StringDecoder.getInstance().getString(756));
                } else {
                    EventReporter.reportLatency(3,0);
                    isEdit = false;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.GONE);
                    editButton.setText(StringDecoder.getInstance().getString(261));
                }
            }
        });
        titleText.setText(StringDecoder.getInstance().getString(18));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                EventReporter.reportSearch(1,0,"");
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When every row is already selected, which includes an empty list, this clears
                // them all. Otherwise it selects them all. Example: three rows with two selected
                // is not "all", so all three become selected.
                if (getEditSelectType()) {
                    for (DownloadMovie e : dataList) {
                        e.isSelect = false;
                    }
                } else {
                    for (DownloadMovie e : dataList) {
                        e.isSelect = true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLatency(6,0);
                // Each selected row is handed to the adapter for deletion. The screen then leaves
                // edit mode in the same way as the edit button does.
                for (DownloadMovie e : dataList) {
                    if (e.isSelect) {
                        mAdapter.sendDeleteFileInfo(e);
                    }
                }
                isEdit = false;
                mAdapter.setEditType(isEdit);
                mAdapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DownloadAdapter(this);
        mAdapter.setDatas(dataList);
        mAdapter.setEditType(isEdit);
        mAdapter.setItemClickLister(new DownloadAdapter.ItemClickListener() {
            @Override
            public void onItemClick() {
                // In edit mode a tap may change whether all rows are selected, so the select-all
                // label is refreshed. Outside edit mode a tap may change a download status, so the
                // start/stop button is refreshed.
                if (isEdit) {
                    setSelectType();
                } else {
                    setDataType();
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);
        startStopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the request is sent. setDataType recomputes it from
                // real statuses on the next reload or status event.
                if (isAllStop) {
                    isAllStop = !isAllStop;
                    starall();
                    EventReporter.reportLatency(2,0);
                } else {
                    isAllStop = !isAllStop;
                    stopAll();
                    EventReporter.reportLatency(1,0);
                }
            }
        });
    }

    /**
     * Episodes are added first and movies second, each skipping type 6 and wrapped in a fresh
     * DownloadMovie via setData. Example: two episodes (one of type 6) plus three movies give four
     * rows. They are sorted, the adapter is rebound and the start/stop button is refreshed.
     */
    private void initData() {
        dataList.clear();
        ArrayList<DownloadEpisode> downloadEpisodes = DatabaseManager.getDatabase().query(DownloadEpisode.class);
        ArrayList<DownloadMovie> downloadMovies = DatabaseManager.getDatabase().query(DownloadMovie.class);
        for (DownloadEpisode ep : downloadEpisodes) {
            if (ep.type == 6) {
                continue;
            }
            DownloadMovie d = new DownloadMovie();
            d.setData(ep);
            dataList.add(d);
        }
        for (DownloadMovie mov : downloadMovies) {
            if (mov.type == 6) {
                continue;
            }
            DownloadMovie d = new DownloadMovie();
            d.setData(mov);
            dataList.add(d);
        }
        sortData();
        mAdapter.notifyDataSetChanged();
        setDataType();
    }

    /**
     * Rows are sorted ascending by getSpare1. Comparing the longs directly avoids the overflow
     * that subtracting them and casting to int could cause. Collections.sort is stable, so rows
     * with equal values keep the episodes-before-movies order.
     */
    private void sortData() {
        Collections.sort(dataList, new Comparator<DownloadMovie>() {
            @Override
            public int compare(DownloadMovie m1, DownloadMovie m2) {
                long s1 = m1.getSpare1();
                long s2 = m2.getSpare1();
                if (s1 > s2) {
                    return 1;
                } else if (s1 < s2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * From Android 8.0 onward the intent goes through startForegroundService, which requires the
     * service to call startForeground promptly. Earlier versions use startService. stopAll,
     * sendTryStart and sendAllStart follow the same pattern.
     */
    private void starall() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_RESUME_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_RESUME_ALL);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void stopAll() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_STOP_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void setSelectType() {
        if (getEditSelectType()) {
            selectAllButton.setText(StringDecoder.getInstance().getString(589));
        } else {
            selectAllButton.setText(StringDecoder.getInstance().getString(540));
        }
    }

    /**
     * Returns true only when no row has isSelect false, so an empty list counts as all selected.
     */
    private boolean getEditSelectType() {
        boolean isAll = true;
        for (DownloadMovie e : dataList) {
            if (!e.isSelect) {
                isAll = false;
            }
        }
        return isAll;
    }

    /**
     * The loop stops at the first row whose status is neither 300 nor 111. Example: statuses [300,
     * 111] keep isAllStop true and show icon 115. Statuses [300, 200] set it false at the second
     * row and show icon 114. An empty list counts as all stopped.
     */
    private void setDataType() {
        isAllStop = true;
        for (DownloadMovie d : dataList) {
            if (d.getDownStatus() != 300 && d.getDownStatus() != 111) {
                isAllStop = false;
                break;
            }
        }
        if (isAllStop) {
            startStopIcon.setMyImageDrawable(115);
            startStopText.setText(StringDecoder.getInstance().getString(423));
        } else {
            startStopIcon.setMyImageDrawable(114);
            startStopText.setText(StringDecoder.getInstance().getString(264));
        }
    }

    /**
     * Counts rows with the same type-6 filter that initData uses, tallied per table, and reports
     * both counts once when the screen is created.
     */
    private void sendPoint() {
        int episodes = 0;
        int moviees = 0;
        ArrayList<DownloadEpisode> downloadEpisodes = DatabaseManager.getDatabase().query(DownloadEpisode.class);
        ArrayList<DownloadMovie> downloadMovies = DatabaseManager.getDatabase().query(DownloadMovie.class);
        for (DownloadEpisode ep : downloadEpisodes) {
            if (ep.type == 6) {
                continue;
            }
            episodes++;
        }
        for (DownloadMovie mov : downloadMovies) {
            if (mov.type == 6) {
                continue;
            }
            moviees++;
        }
        EventReporter.reportReferrer(episodes, moviees);

    }

    /**
     * Does nothing unless external storage is mounted. Sizes are in GiB: the block size times the
     * block count is multiplied as a long, then divided as a float. Example: 4096-byte blocks ×
     * 2,621,440 blocks give 10.0 GiB. With 2.5 GiB free, 7.5 GiB is used and the progress is 75.
     */
    public void readSDCard() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            float sd1T = blockSize * blockCount / 1024.0F / 1024.0F / 1024.0F;
            float sdFreeT = blockSize * availCount / 1024.0F / 1024.0F / 1024.0F;
            float sdUseT = sd1T - sdFreeT;
            try {
                // At 0.1 GiB free or less, a different progress drawable is used.
                if (sdFreeT <= 0.1) {
                    storageProgress
                            .setProgressDrawable(App.getAppContext().getResources()
                                    .getDrawable(R.drawable.c5priest_delta));
                } else {
                    storageProgress
                            .setProgressDrawable(App.getAppContext().getResources()
                                    .getDrawable(R.drawable.t0height_inlaid));
                }
                // The value is truncated toward zero. If the total is 0 the ratio is NaN, which
                // casts to 0. Exceptions thrown while updating these views are swallowed.
                int proress = (int) ((sdUseT / sd1T) * 100);
                storageProgress.setProgress(proress);
                StringFormatter.format("", sd1T);
                String usedSize = StringFormatter.format("", sdUseT);
                String freeSize = StringFormatter.format("", sdFreeT);
                usedSpaceText.setText("  " + usedSize + "");
                availableSpaceText.setText("  " + freeSize + "");
            } catch (Exception e) {
            }
        }
    }

    public static void startMyActivity(Context context, int fromSource) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        context.startActivity(intent);
    }

    /**
     * Sends the item to DownloadService with ACTION_UPDATE_URL.
     */
    public void sendTryStart(final MovieDownloadItem down) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction(DownloadService.ACTION_UPDATE_URL);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), down);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

    }

    /**
     * The start/stop button is refreshed even when the item is null or the screen is paused,
     * because upError's early returns come later.
     */
    private void exceptionTypeHandling(MovieDownloadItem progress) {
        setDataType();
        upError(progress);
    }

    /**
     * Every row whose tv id matches is updated, not only the first. The status is overwritten
     * unless the row's current status is 300, 500 or 18. The size, loaded length, progress and
     * speed are always copied.
     */
    private void upError(MovieDownloadItem progress) {
        if (progress == null)
            return;

        if (!isOnResume) //this activity maybe in the background
            return;

        for (int i = 0; i < dataList.size(); i++) {
            DownloadMovie task = dataList.get(i);
            if (task != null && task.getTvId() != null && task.getTvId().equals(progress.movieId)) {
                task.setType(3);
                if (task.getDownStatus() != 300 && task.getDownStatus() != 500 && task.getDownStatus() != 18) {
                    task.setDownStatus(progress.status);
                }
                task.setTotalSize(progress.totalSize);
                task.setLoadingLength(progress.loadingLength);
                task.setProgress(progress.progress);
                task.setSpeed(progress.speed);
                mAdapter.upItemData(task);
            }
        }
    }

    private void upData(MovieDownloadItem progress) {
        // Posted to the UI thread, and runs even when the method then returns early for a null
        // item or a paused screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDataType();
            }
        });
        if (progress == null)
            return;

        if (!isOnResume) //this activity maybe in the background
            return;

        for (int i = 0; i < dataList.size(); i++) {
            DownloadMovie task = dataList.get(i);
            if (task != null && task.getTvId() != null && task.getTvId().equals(progress.movieId)) {
                // Unlike upDataProgress, this copies the status without any exceptions and leaves
                // the type and sizes untouched.
                task.setDownStatus(progress.status);
                mAdapter.upItemData(task);
            }
        }
    }

    /**
     * Same matching and field rules as upError, without refreshing the start/stop button.
     */
    private void upDataProgress(MovieDownloadItem progress) {
        if (progress == null)
            return;

        if (!isOnResume) //this activity maybe in the background
            return;

        for (int i = 0; i < dataList.size(); i++) {
            DownloadMovie task = dataList.get(i);
            if (task != null && task.getTvId() != null && task.getTvId().equals(progress.movieId)) {
                task.setType(3);
                if (task.getDownStatus() != 300 && task.getDownStatus() != 500 && task.getDownStatus() != 18) {
                    task.setDownStatus(progress.status);
                }
                task.setTotalSize(progress.totalSize);
                task.setLoadingLength(progress.loadingLength);
                task.setProgress(progress.progress);
                task.setSpeed(progress.speed);
                mAdapter.upItemData(task);
            }
        }
    }

    public void sendAllStart() {
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction(DownloadService.ACTION_START_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Rows with status 8 are skipped, and so are rows of type 6 or 2. For a type 1 row, a
     * downStatus of 300 changes it to type 7; for a type 7 row, any other downStatus changes it
     * back to type 1. Each of these changes is saved with Replace. Type 5 rows are left unchanged.
     * All other rows become type 3 and take downStatus, except that a row with status 2 keeps it
     * unless downStatus is 300.
     */
    private void upDateAllUI(final int downStatus) {
        if (!isOnResume) //this activity maybe in the background
            return;

        for (DownloadMovie task : dataList) {
            if (task.getDownStatus() != 8) {
                if (task.type == 6 || task.type == 2) {
                    continue;
                }
                if (task.type == 1 || task.type == 7 || task.type == 5) {
                    if (task.type == 1) {
                        if (300 == downStatus) {
                            task.type = 7;
                            DatabaseManager.getDatabase().update(task, com.litesuits.orm.db.model.ConflictAlgorithm.Replace);
                        }
                    } else {
                        if (task.type == 7 && 300 != downStatus) {
                            task.type = 1;
                            DatabaseManager.getDatabase().update(task, com.litesuits.orm.db.model.ConflictAlgorithm.Replace);
                        }
                    }
                    continue;
                }
                task.setType(3);
                if (300 == downStatus) {
                    task.setDownStatus(downStatus);
                } else {
                    if (task.getDownStatus() != 2) {
                        task.setDownStatus(downStatus);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (context != null) {
            MovieTaskManager.getInstance().refreshList();
        }
    }
}
