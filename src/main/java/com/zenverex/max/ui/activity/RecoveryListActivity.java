/*
 * Shows the episodes of one download list whose type is 6 and lets the user select them in an edit
 * mode and pass the selected ones to the adapter for deletion. onCreate reads the list id and
 * title from the launching intent and refreshes MovieTaskManager, then runs initView before
 * initData, because initData notifies the adapter that initView creates. dataList is handed to
 * RecoveryListAdapter by reference, so selection flags changed by item clicks or by the select-all
 * button are read back here through getEditSelectType. When serviceConnection connects, it sends
 * the service a message whose replyTo points at mHandler.
 */
package com.zenverex.max.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.ui.adapter.RecoveryListAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecoveryListActivity extends BaseActivity2 {
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.dEtc)
    TextView titleView;
    @BindView(R.id.dhCZ)
    IconView statusView;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.dcBw)
    TextView editButton;
    @BindView(R.id.deVA)
    LinearLayout bottomBar;
    @BindView(R.id.dDKc)
    TextView selectAllButton;
    @BindView(R.id.dAsi)
    TextView deleteButton;
    /**
     * Id of the download list, taken from the intent in onCreate and passed to findEpisodes in
     * both initData and sendPoint.
     */
    private String list_id;
    private String mtitle;
    private Context context = this;
    /**
     * True only between onResume and onPause.
     */
    boolean isOnResume;
    /**
     * Shared with the adapter through setDatas, so initData clears and refills this same list
     * rather than replacing it.
     */
    private List<DownloadEpisode> dataList = new ArrayList<>();
    private RecoveryListAdapter mAdapter;
    /**
     * Edit-mode flag, copied into the adapter by setEditType; it also decides whether item clicks
     * refresh the select-all label.
     */
    private boolean isEdit = false;
    private Messenger mServiceMessenger;
    private boolean isConnected = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the service binder, then sends a message with what set to 2 and replyTo set to
            // a Messenger over mHandler, so that any reply is delivered to mHandler; a
            // RemoteException is only printed.
            mServiceMessenger = new Messenger(service);
            Messenger mMessenger = new Messenger(mHandler);
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = mMessenger;
            try {
                mServiceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private Handler mHandler;

    /**
     * Returns true only if every entry in dataList has isSelect set; for example, three items with
     * one unselected give false, and an empty list gives true because the loop never runs.
     */
    private boolean getEditSelectType() {
        boolean isEdits = true;
        for (DownloadEpisode datas : dataList) {
            if (!datas.isSelect) {
                isEdits = false;
            }
        }
        return isEdits;
    }

    /**
     * Rebuilds dataList from the manager's episodes for list_id, keeping only those with type 6,
     * then redraws the adapter; mAdapter must already exist, so this runs after initView.
     */
    private void initData() {
        dataList.clear();
        List<DownloadEpisode> list = MovieTaskManager.getInstance().findEpisodes(list_id);
        for (int i = 0; i < list.size(); i++) {
            DownloadEpisode downloadEpisode = list.get(i);
            if (downloadEpisode.type == 6) {
                dataList.add(downloadEpisode);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a builder) {
        ThemeHelper.applyTheme(builder);
        builder.v(R.attr.colorPrimary);
        builder.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    private void initView() {
        // statusView is hidden and the edit button shown, so the header offers only the edit
        // toggle.
        statusView.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        statusView.setMyImageDrawable(101);
        editButton.setTextColor(ResourceUtils.getAttrColor(RecoveryListActivity.this, R.attr.theme_m_text_color3));
        // Each click flips edit mode: both branches report event 4, push the new flag to the
        // adapter, redraw every row, show or hide bottomBar and swap the button label between two
        // texts.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEdit) {
                    EventReporter.reportStartup(4);
                    isEdit = true;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    bottomBar.setVisibility(View.VISIBLE);
                    editButton.setText(StringDecoder.getInstance().getString(756));
                } else {
                    EventReporter.reportStartup(4);
                    isEdit = false;
                    mAdapter.setEditType(isEdit);
                    mAdapter.notifyDataSetChanged();
                    bottomBar.setVisibility(View.GONE);
                    editButton.setText(StringDecoder.getInstance().getString(261));
                }
            }
        });
        // Acts as a toggle: if all items are selected it clears every flag, otherwise it sets
        // every flag, so two of three selected becomes three of three. The label is then refreshed
        // and the rows redrawn.
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getEditSelectType()) {
                    for (DownloadEpisode datas : dataList) {
                        datas.isSelect = false;
                    }
                } else {
                    for (DownloadEpisode datas : dataList) {
                        datas.isSelect = true;
                    }
                }
                setSelectType();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Reports event 3, then passes each selected episode, in list order, to the adapter's
        // sendDeleteFileInfo.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportStartup(3);
                for (DownloadEpisode dat : dataList) {
                    if (dat.isSelect) {
                        mAdapter.sendDeleteFileInfo(dat);
                    }
                }
            }
        });
        titleView.setText(mtitle);
        // Finishes through onBackPressed and then reports a search event with arguments 1, 0 and
        // an empty string.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                EventReporter.reportSearch(1, 0, "");
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets dataList before it is attached; item clicks update the select-all label
        // only in edit mode.
        mAdapter = new RecoveryListAdapter(this);
        mAdapter.setDatas(dataList);
        mAdapter.setItemClickLister(new RecoveryListAdapter.ItemClickListener() {
            @Override
            public void onItemClick() {
                if (isEdit) {
                    setSelectType();
                }
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were turned off just above, so notifyDataSetChanged does not animate
        // the selection redraws.
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Counts the type-6 episodes by querying the manager again rather than using dataList, and
     * reports that count.
     */
    private void sendPoint() {
        int i1 = 0;
        List<DownloadEpisode> list = MovieTaskManager.getInstance().findEpisodes(list_id);
        for (int i = 0; i < list.size(); i++) {
            DownloadEpisode downloadEpisode = list.get(i);
            if (downloadEpisode.type == 6) {
                i1++;
            }
        }
        EventReporter.reportNetworkType(i1);
    }

    /**
     * Picks one of two select-all labels depending on whether every item is currently selected.
     */
    private void setSelectType() {
        if (getEditSelectType()) {
            selectAllButton.setText(StringDecoder.getInstance().getString(589));
        } else {
            selectAllButton.setText(StringDecoder.getInstance().getString(540));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m1recovery_press;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read under keys produced by StringDecoder.decode; either may be null if
        // the launcher left it out.
        list_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Refreshes the manager before findEpisodes is first called in initData and sendPoint.
        MovieTaskManager.getInstance().refreshList();
        initView();
        initData();
        sendPoint();
    }

    /**
     * Puts the id, type and title into the intent under decoded keys and starts this activity from
     * the given context.
     */
    public static void startMyActivity(Context context, String id, String title, int type) {
        Intent it = new Intent(context, RecoveryListActivity.class);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(it);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus before the base class finishes teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
    }

    //发送开始试玩任务
    public void sendTryStart(MovieDownloadItem movieTryTask) {
        // Sends the task to DownloadService as an extra on an ACTION_UPDATE_URL intent.
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction(DownloadService.ACTION_UPDATE_URL);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTryTask);
        // From Android O, a service started while the app may be in the background has to go
        // through startForegroundService, and the service must then call startForeground soon
        // after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void setViewText() {
        // These starting labels match the "not all selected" text in setSelectType and the "not
        // editing" text in the edit toggle.
        selectAllButton.setText(StringDecoder.getInstance().getString(540));
        deleteButton.setText(StringDecoder.getInstance().getString(661));
        editButton.setText(StringDecoder.getInstance().getString(261));
    }
}
