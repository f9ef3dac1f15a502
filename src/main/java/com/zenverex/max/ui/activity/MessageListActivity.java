/*
 * Shows the message list. Cached notices are read from CacheManager on an IO thread, filtered and
 * shown; on the first load they are merged with notices fetched from the server since the last
 * stored date. mNotices is the one list shared with MessageAdapter, so each load mutates it in
 * place and then notifies the adapter. The edit bar's visibility acts as the edit-mode flag: it
 * gates item clicks, back presses and the select-all and delete controls. Deletions go through
 * CacheManager and end by reloading from the cache without a network request.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.api.CacheManager;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.data.bean.comment.MessageRecordResponse;
import com.zenverex.max.data.event.ScrollTopEvent;
import com.zenverex.max.receiver.PushConstants;
import com.zenverex.max.ui.adapter.MessageAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FlagActionDispatcher;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.NetworkUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements MessageAdapter.ItemClickListener so the adapter reports row taps, checkbox changes
 * and single-row deletes back to this activity.
 */
public class MessageListActivity extends BaseActivity2 implements MessageAdapter.ItemClickListener {

    @BindView(R.id.dEtc)
    TextView titleText;
    @BindView(R.id.dhCZ)
    IconView editIcon;
    @BindView(R.id.dCPd)
    LinearLayout editBar;
    @BindView(R.id.dCSi)
    RecyclerView recyclerView;
    @BindView(R.id.dHct)
    TextView settingText;
    @BindView(R.id.dHCk)
    TextView emptyText;
    @BindView(R.id.dDlk)
    RelativeLayout tipLayout;
    @BindView(R.id.dfGC)
    TextView selectAllText;
    @BindView(R.id.dAsi)
    TextView deleteText;
    @BindView(R.id.dBrI)
    RelativeLayout loadingLayout;
    @BindView(R.id.dDqG)
    IconView backIcon;


    private MessageAdapter messageNewAdapter;
    /**
     * Source string taken from the launching intent; it is passed to the adapter and to the
     * EventReporter calls.
     */
    private String mSource;

    /**
     * Puts the source under the same decoded key that onCreate reads back, so both sides must keep
     * using that key.
     */
    public static void startActivity(Context context, String source) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MessageListActivity.class);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Owned by this activity and handed by reference to MessageAdapter in iniView. It is null
     * until iniView runs, so iniView must come before loadData and before any click handler that
     * reads its size.
     */
    private List<ActionBean.DataBean> mNotices;

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c9parallax_louisiana;
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.v(R.attr.colorPrimary);
        themeConfig.y(true);
    }
    /**
     * Handles the edit icon, select-all, delete, back, tip-close and settings views wired up in
     * MessageListActivity_ViewBinding.
     */
    @OnClick({R.id.dhCZ, R.id.dfGC, R.id.dAsi, R.id.dcrX, R.id.dAxz, R.id.dHct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dhCZ:
                EventReporter.reportMessageAction("5", mSource); //编辑
                resetUI();

                break;
            case R.id.dfGC:
                // Selects all when not every row is checked, otherwise clears all. For example, 2
                // of 5 checked gives true and 5 of 5 gives false.
                boolean checkAll = messageNewAdapter.getCheckedResources().size() != mNotices.size();
                messageNewAdapter.setCheckAlls(checkAll);
                break;
            case R.id.dAsi:
                deleteData();
                break;
            case R.id.dcrX:
                finish();
                break;
            case R.id.dAxz:
                EventReporter.reportRating("", 8); //点击关闭
                // The tip is hidden only until the next onResume that finds the device offline.
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.dHct:
                EventReporter.reportRating("", 7); //点击设置
                NetworkUtil.openSettings(this);
                break;
        }
    }

    /**
     * Toggles edit mode. Leaving it also unchecks every row, so the next entry into edit mode
     * starts with nothing selected.
     */
    private void resetUI() {

        if (editBar.getVisibility() == View.VISIBLE) {
            editBar.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
        } else {
            editBar.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
        }


    }

    /**
     * Deletes the checked rows from the cache. Only onCompleted reloads the list and leaves edit
     * mode, so an error leaves both the list and the edit bar as they were.
     */
    private void deleteData() {
        if (messageNewAdapter != null) {
            EventReporter.reportRating("", 5); //点击删除
            List<ActionBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            // With nothing checked the click is still reported, but nothing is deleted.
            if (checkedResources.size() > 0) {
                CacheManager.getInstance().deleteNotices(checkedResources)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                            @Override
                            public void onCompleted() {
                                // Passing false reloads from the cache alone, without repeating
                                // the server request.
                                loadData(false);
                                resetUI();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ActionBean.DataBean> dataBeans) {
                            }
                        });

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the source under the key that startActivity wrote; this is null when another path
        // starts the activity without it.
        mSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // iniView must run before loadData, because loadData's onNext fills mNotices and notifies
        // the adapter that iniView creates.
        iniView();
        loadData(true);
        // Opening the list clears all three new-notice indicators stored in preferences.
        SpUtil.putBoolean(MessageListActivity.this, StringConstants.KEY_NEW_NOTICE_DOT, false);
        SpUtil.putBoolean(MessageListActivity.this, StringConstants.KEY_NEW_NOTICE_BADGE, false);
        SpUtil.putBoolean(MessageListActivity.this, StringConstants.KEY_NEW_NOTICE_TIP, false);
        // Reports 0 when connected and 1 when offline.
        EventReporter.reportProgress(NetworkUtil.isConnected(this) ? 0 : 1, mSource);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The tip is shown on every resume while offline, but it is never hidden again here when
        // the connection returns.
        if (!NetworkUtil.isConnected(this)) {
            tipLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Requests notices newer than the stored last date, using "0" when none is stored. The result
     * is merged into currentList, the filtered cache list, which is mutated and then appended to
     * mNotices. Either callback hides the loading layout.
     */
    private void getServerData(List<ActionBean.DataBean> currentList) {
        ApiRequests.requestNotices(SpUtil.getString(MessageListActivity.this, StringConstants.KEY_NOTICE_LAST_DATE, "0"), new StatusListener() {
            @Override
            public void onEvent(int status, String action) {

                if (loadingLayout != null) {

                    loadingLayout.setVisibility(View.GONE);
                }


                // On this non-notice result, the cached list is shown unchanged. mNotices is
                // appended to, not cleared; on the first load it is still the empty list from
                // iniView.
                mNotices.addAll(currentList);

                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNotice(int status, String data) {

                if (loadingLayout != null) {

                    loadingLayout.setVisibility(View.GONE);
                }
                // An unparsable body or a response without data skips the merge, and only the
                // cached list is shown.
                MessageRecordResponse response = JsonParser.fromJson(data, MessageRecordResponse.class);
                if (response != null && response.getData() != null) {
                    List<ActionBean.DataBean> serverList = response.getData().getList();
                    List<ActionBean.DataBean> repliesList = new ArrayList<>();
                    if (serverList != null && serverList.size() > 0) {
                        for (ActionBean.DataBean dataBean : serverList) {
                            // An empty date gives a push time of 0. Any other date string is
                            // parsed as an int, so a non-numeric date would throw
                            // NumberFormatException here.
                            if (TextUtils.isEmpty(dataBean.getDate())) {
                                dataBean.setPush_time(0);
                            } else {
                                dataBean.setPush_time(Integer.parseInt(dataBean.getDate()));
                            }
                            // Each server item gets its id copied into jobid and the notice flag
                            // set before it is merged and saved.
                            dataBean.setJobid(dataBean.getId());
                            dataBean.setFlag(PushConstants.NOTICE_FLAG);
                            // 本地已有的同一条消息由服务端数据替换
                            for (int i = 0; i < currentList.size(); i++) {
                                // Only the first local item with a matching id is collected for
                                // each server item.
                                if (TextUtils.equals(dataBean.getId(), currentList.get(i).getId())) {
                                    repliesList.add(currentList.get(i));
                                    break;
                                }
                            }
                        }
                        if (currentList.size() > 0) {
                            currentList.removeAll(repliesList);
                        }
                        // The first server item's date becomes the starting point for the next
                        // request.
                        SpUtil.putString(MessageListActivity.this, StringConstants.KEY_NOTICE_LAST_DATE, serverList.get(0).getDate());
                        // With exactly one local item, the server items go after it; otherwise
                        // they go in front. For example, local [A, B] with server [X] gives [X, A,
                        // B], while local [A] gives [A, X].
                        if (currentList.size() == 1) {
                            currentList.addAll(serverList);
                        } else {
                            currentList.addAll(0, serverList);
                        }
                        // Only the new server items are written to the cache; the call is
                        // fire-and-forget on the IO thread.
                        CacheManager.getInstance().saveNotices(serverList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                }

                mNotices.addAll(currentList);

                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
                // Posted after every onNotice call, whether or not server items were merged;
                // onEvent does not post it.
                EventBus.getInstance().post(new ScrollTopEvent());
            }
        });
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void iniView() {

        // Stays visible until one of the server callbacks in getServerData hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mNotices = new ArrayList<>();
        messageNewAdapter = new MessageAdapter(this, mNotices, mSource);
        messageNewAdapter.setItemOnClickListener(this);
        recyclerView.setAdapter(messageNewAdapter);


    }

    /**
     * Reads cached notices on an IO thread and keeps those with a non-empty root id and an unread
     * value other than 1; for example, items with unread 0 and 1 keep only the 0 one. With isNet,
     * the filtered list is written back through updateNotices and merged with server data. Without
     * it, the list replaces mNotices directly.
     */
    private void loadData(boolean isNet) {
        CacheManager.getInstance().getNotices()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<ActionBean.DataBean>, List<ActionBean.DataBean>>() {
                    @Override
                    public List<ActionBean.DataBean> call(List<ActionBean.DataBean> dataBeans) {
                        List<ActionBean.DataBean> list = new ArrayList<>();
                        // A null cache result yields an empty list, so onNext always receives a
                        // non-null list.
                        if (dataBeans != null) {
                            for (ActionBean.DataBean item : dataBeans) {
                                if (!TextUtils.isEmpty(item.getRoot_id()) && item.getUnread() != 1) {
                                    list.add(item);
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ActionBean.DataBean> dataBeans) {

                        if (isNet) {
                            updateData(dataBeans);
                            getServerData(dataBeans);
                        } else {
                            mNotices.clear();
                            mNotices.addAll(dataBeans);
                            messageNewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field. Only the list passed in is written to the cache, and an
     * empty list skips the write.
     */
    private void updateData(List<ActionBean.DataBean> mNotices) {
        if (mNotices.size() > 0) {
            CacheManager.getInstance().updateNotices(mNotices)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Called by the adapter when a checkbox changes. With nothing checked, the delete label uses
     * the first color and plain text; otherwise it uses the second color and appends the count, so
     * 3 checked shows the label followed by "(3)". Select-all switches to its second label only
     * when every row of mNotices is checked.
     */
    @Override
    public void checkItemOnClickListener() {

        if (messageNewAdapter != null) {
            List<ActionBean.DataBean> checkedResources = messageNewAdapter.getCheckedResources();
            if (checkedResources.size() <= 0) {
                deleteText.setTextColor(getResources().getColor(R.color.aBy));
                deleteText.setText(StringDecoder.getInstance().getString(583));
                selectAllText.setText(StringDecoder.getInstance().getString(540));
            } else {
                deleteText.setTextColor(getResources().getColor(R.color.aGL));
                deleteText.setText(StringDecoder.getInstance().getString(583) + "(" + checkedResources.size() + ")");
                if (checkedResources.size() == mNotices.size()) {
                    selectAllText.setText(StringDecoder.getInstance().getString(246));
                } else {
                    selectAllText.setText(StringDecoder.getInstance().getString(540));
                }
            }

        }
    }

    @Override
    public void itemOnClickListener(ActionBean.DataBean dataBean, int position) {
        // In edit mode, taps only toggle selection in the adapter, so no action is dispatched.
        if (editBar.getVisibility() == View.VISIBLE) {
            return;
        }
        EventReporter.reportMessageAction("1", mSource); //点击一条消息
        FlagActionDispatcher.dispatchActionBean(this, dataBean);

    }

    /**
     * Deletes one notice from the cache and then reloads from the cache only; edit mode is not
     * changed.
     */
    @Override
    public void deleteItem(final ActionBean.DataBean dataBean, int position) {

        EventReporter.reportMessageAction("4", mSource);
        CacheManager.getInstance().deleteNotice(dataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActionBean.DataBean>() {
                    @Override
                    public void onCompleted() {
                        loadData(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ActionBean.DataBean dataBean) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and a second press finishes the activity.
        if (editBar.getVisibility() == View.VISIBLE) {
            resetUI();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void setViewText() {
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectAllText.setText(StringDecoder.getInstance().getString(540));
        editIcon.setMyImageDrawable(101);
        backIcon.setMyImageDrawable(288);
        emptyText.setText(StringDecoder.getInstance().getString(708));
        settingText.setText(StringDecoder.getInstance().getString(701));
    }
}
