/*
 * Runs a message list screen backed by CacheManager's stored notices, with a normal mode and an
 * edit mode. The adapter and this activity share the mNotices list: loadData refills it in place,
 * and the adapter reports row taps and check changes back through ItemClickListener. Each
 * CacheManager call runs on an io thread and delivers its result on the main thread. In edit mode,
 * resetUI shows the select-all row and bottom bar, and the mark-read and delete actions use the
 * adapter's checked rows. Both actions then reload the list and leave edit mode. onResume
 * refreshes the single-notice banner, the ad banner and the offline banner.
 */
package com.zenverex.max.ui.activity;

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
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.api.CacheManager;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.ui.adapter.MessageAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.FlagActionDispatcher;
import com.zenverex.max.util.NetworkUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterActivity extends BaseActivity2 implements MessageAdapter.ItemClickListener {
    @BindView(R.id.dEtc)
    TextView titleText;
    @BindView(R.id.dhCZ)
    IconView resetIcon;
    @BindView(R.id.dCPd)
    LinearLayout bottomBar;
    @BindView(R.id.dCSi)
    RecyclerView messageList;
    @BindView(R.id.dhLP)
    LinearLayout selectAllLayout;
    @BindView(R.id.dAjD)
    IconView selectAllIcon;
    @BindView(R.id.dDZd)
    TextView subtitleText;
    @BindView(R.id.dDkd)
    TextView deleteText;
    @BindView(R.id.deXl)
    TextView markReadText;
    @BindView(R.id.dHct)
    TextView helpText;
    @BindView(R.id.dHCk)
    TextView emptyText;
    @BindView(R.id.dDlk)
    RelativeLayout networkBanner;
    @BindView(R.id.dcGY)
    LinearLayout bannerContainer;
    @BindView(R.id.dAuV)
    RelativeLayout noticeBanner;
    @BindView(R.id.dadH)
    View commentBox;
    @BindView(R.id.ddxb)
    TextView commentBoxText;
    @BindView(R.id.dhrI)
    IconView headerIcon;
    @BindView(R.id.dDqG)
    IconView helpIcon;
    /**
     * Owned jointly with the adapter built in iniView; loadData clears and refills this same
     * instance, so replacing the reference would leave the adapter showing a stale list.
     */
    private List<ActionBean.DataBean> mNotices;
    private MessageAdapter messageNewAdapter;
    /**
     * Flipped on each tap of the select-all row and passed to setCheckAlls. resetUI sets it to
     * true on entering edit mode.
     */
    boolean isCheck = true;
    /**
     * Set by reSetCommentBox to the first matching notice; it is reset to null at the start of
     * each run so a fresh search happens on every resume.
     */
    private ActionBean.DataBean commentBoxBean;

    @Override
    protected int getLayoutId() {
        return R.layout.l18voice_attributes;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.v(R.attr.colorPrimary);
        themeConfig.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void setViewText() {
        headerIcon.setMyImageDrawable(343);
        selectAllIcon.setMyImageDrawable(88);
        titleText.setText(StringDecoder.getInstance().decode(582));
        markReadText.setText(StringDecoder.getInstance().decode(369));
        deleteText.setText(StringDecoder.getInstance().decode(661));
        subtitleText.setText(StringDecoder.getInstance().decode(540));
        resetIcon.setMyImageDrawable(101);
        helpIcon.setMyImageDrawable(288);
        deleteText.setText(StringDecoder.getInstance().decode(661));
        emptyText.setText(StringDecoder.getInstance().decode(708));
        helpText.setText(StringDecoder.getInstance().decode(701));
    }

    /**
     * One handler serves all seven ids bound in the view binding; the switch picks the action by
     * view id, and ids not listed fall through to the empty default.
     */
    @OnClick({R.id.dcrX, R.id.dhCZ, R.id.deXl, R.id.dAuV, R.id.dAxz, R.id.dHct, R.id.dDkd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dcrX:
                finish();
                break;
            case R.id.dhCZ:
                resetUI();
                break;
            case R.id.deXl:
                updateData();
                break;
            case R.id.dAuV:
                EventReporter.reportRating("", 10);
                MessageListActivity.startActivity(this, "1");
                break;
            case R.id.dAxz:
                EventReporter.reportRating("", 8);
                networkBanner.setVisibility(View.GONE);
                break;
            case R.id.dHct:
                EventReporter.reportRating("", 7);
                NetworkUtil.openSettings(this);
                break;
            case R.id.dDkd:
                deleteData();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles edit mode, using the visibility of selectAllLayout as the only record of which mode
     * is active. Entering edit mode checks every row and resets isCheck to true so the next
     * select-all tap unchecks. Leaving edit mode unchecks every row but leaves isCheck unchanged.
     */
    private void resetUI() {
        if (selectAllLayout.getVisibility() == View.VISIBLE) {
            selectAllLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
            selectAllIcon.setMyImageDrawable(96);
        } else {
            selectAllLayout.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
            messageNewAdapter.setCheckAlls(true);
            isCheck = true;
            selectAllIcon.setMyImageDrawable(88);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniView must run first: it creates mNotices and the adapter that loadData's callback
        // clears and notifies.
        iniView();
        loadData();
        SpUtil.putBoolean(App.getAppContext(), StringConstants.encodedText148, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        reSetCommentBox();
        BannerAdManager.getInstance().showBanner(bannerContainer, this);
        // The offline banner is only ever shown here; it is hidden again only by the dAxz click,
        // not when the connection returns.
        if (!NetworkUtil.isConnected(this))
            networkBanner.setVisibility(View.VISIBLE);
    }

    private void iniView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageList.setLayoutManager(layoutManager);
        mNotices = new ArrayList<>();
        messageNewAdapter = new MessageAdapter(this, mNotices);
        messageNewAdapter.setItemOnClickListener(this);
        messageList.setAdapter(messageNewAdapter);
        // Each tap flips isCheck and swaps the icon to match, then applies the new state to every
        // row through setCheckAlls.
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheck = !isCheck;
                if (isCheck) {
                    selectAllIcon.setMyImageDrawable(88);
                } else {
                    selectAllIcon.setMyImageDrawable(96);
                }
                if (messageNewAdapter != null)
                    messageNewAdapter.setCheckAlls(isCheck);
            }
        });
    }

    private void reSetCommentBox() {
        commentBoxBean = null;
        // The preference defaults to true, so the comment box shows unless the flag was stored as
        // false.
        boolean enable = SpUtil.getBoolean(this, StringConstants.encodedText146, true);
        commentBox.setVisibility(enable ? View.VISIBLE : View.GONE);
        CacheManager.getInstance().loadNotices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ActionBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ActionBean.DataBean> dataBeans) {

                // Takes the first notice that has a non-empty root id and an unread value other
                // than 1, the value that itemOnClickListener sets on an opened notice. For
                // example, with notices [root "", unread 0] and [root "r1", unread 0], the second
                // is chosen.
                for (ActionBean.DataBean dataBean : dataBeans) {
                    if (!TextUtils.isEmpty(dataBean.getRoot_id()) && dataBean.getUnread() != 1 && commentBoxBean == null) {
                        commentBoxBean = dataBean;
                        break;
                    }
                }
                if (commentBoxBean != null) {
                    noticeBanner.setVisibility(View.VISIBLE);
                    // The line is built as "name : content" and passed through StringFormatter
                    // with the limit 20 before display.
                    commentBoxText.setText(StringFormatter.format(MessageCenterActivity.this, commentBoxBean.getUname() + " : " + commentBoxBean.getContent(), 20));
                    EventReporter.reportProgress(NetworkUtil.isConnected(MessageCenterActivity.this) ? 0 : 1, enable ? "1" : "2");
                } else {
                    // With no candidate, the second argument is always "2", whatever the enable
                    // flag was.
                    EventReporter.reportProgress(NetworkUtil.isConnected(MessageCenterActivity.this) ? 0 : 1, "2");
                    noticeBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadData() {
        CacheManager.getInstance().loadNotices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ActionBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ActionBean.DataBean> dataBeans) {
                // A null or empty result skips the filtering entirely and empties the adapter
                // instead.
                if (dataBeans != null && dataBeans.size() > 0) {
                    mNotices.clear();
                    for (ActionBean.DataBean bean : dataBeans) {
                        // Keeps only notices whose root id is empty and whose job id is non-empty.
                        // For example, (root "", job "j1") is kept, while (root "r1", job "j1")
                        // and (root "", job "") are skipped.
                        if (!(TextUtils.isEmpty(bean.getRoot_id()) && !TextUtils.isEmpty(bean.getJobid()))) {
                            continue;
                        }
                        // Each kept notice starts selected, so the adapter sees every row as
                        // checked when the list is shown.
                        bean.setSelect(true);
                        mNotices.add(bean);
                    }
                    if (messageNewAdapter != null) {
                        messageNewAdapter.notifyDataSetChanged();
                    }

                } else if (messageNewAdapter != null) {
                    messageNewAdapter.clearDatas();
                }
            }
        });
    }

    /**
     * Deletes the rows the adapter reports as checked. With none checked, nothing is sent to the
     * cache, although the event is still reported.
     */
    private void deleteData() {
        if (messageNewAdapter != null) {
            EventReporter.reportRating("", 5);
            List<ActionBean.DataBean> resources = messageNewAdapter.getCheckedResources();
            if (resources.size() > 0) {
                CacheManager.getInstance().deleteNotices(resources).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                        // The reload and mode toggle run only on completion; resetUI toggles, so
                        // from edit mode this returns to normal mode.
                        loadData();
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

    /*标为已读*/
    private void updateData() {
        if (messageNewAdapter != null) {
            EventReporter.reportRating("", 6);
            List<ActionBean.DataBean> resources = messageNewAdapter.getCheckedResources();
            // Mirrors deleteData: nothing happens with zero checked rows, and on completion the
            // list reloads and edit mode is toggled off.
            if (resources.size() > 0) {
                CacheManager.getInstance().markMessagesRead(resources).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                        loadData();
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

    /**
     * Called by the adapter when a check changes; it recolours both action texts according to
     * whether at least one row is currently checked.
     */
    @Override
    public void checkItemOnClickListener() {
        if (messageNewAdapter != null) {
            if (messageNewAdapter.getCheckedResources().size() <= 0) {
                deleteText.setTextColor(getResources().getColor(R.color.aiv));
                markReadText.setTextColor(getResources().getColor(R.color.aiv));
            } else {
                deleteText.setTextColor(getResources().getColor(R.color.aEt));
                markReadText.setTextColor(getResources().getColor(R.color.aEt));
            }
        }
    }

    @Override
    public void itemOnClickListener(ActionBean.DataBean resources, int Pos) {
        // In edit mode a row tap only affects selection, so opening the notice is skipped.
        if (selectAllLayout.getVisibility() == View.VISIBLE)
            return;
        CacheManager.getInstance().markMessageRead(resources).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ActionBean.DataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ActionBean.DataBean bean) {

            }
        });
        // The row is updated locally right away rather than waiting for the cache write, so the
        // list redraws as read before the background call finishes.
        resources.setUnread(1);
        if (messageNewAdapter != null) {
            messageNewAdapter.notifyItemChanged(Pos);
        }
        FlagActionDispatcher.dispatchActionBean(this, resources);

    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only a second press reaches the default behaviour.
        if (selectAllLayout.getVisibility() == View.VISIBLE) {
            resetUI();
            return;
        }
        super.onBackPressed();
    }
}
