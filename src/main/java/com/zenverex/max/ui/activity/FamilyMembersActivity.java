/*
 * Shows the family member list and adapts its main button to whether the user owns the family and
 * is VIP. onCreate calls initView, which hands the shared listUserData list to the adapter and
 * calls loadData. loadData runs a BillingManager query first and fetches the family only if that
 * succeeds; the fetch fills listUserData and mRemain. Every loadData outcome ends in
 * notifyUserData, which sets the button, icon, empty-state and list visibility and refreshes the
 * adapter. Pull-to-refresh, the dismiss dialog and returning from the add-member screen (request
 * 1011) all rerun loadData, while removing a member or leaving goes through quitMember.
 */
package com.zenverex.max.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.event.LogoutEvent;
import com.zenverex.max.mvc.model.FamilyResponse;
import com.zenverex.max.ui.adapter.FamilyMemberAdapter;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersActivity extends BaseActivity2 implements FamilyMemberAdapter.ItemClickListener {


    /**
     * FamilyMembersActivity_ViewBinding assigns these fields and sends clicks on actionButton,
     * joinText, both link texts, addIconView and the dgBi view to onOptionClick.
     */
    @BindView(R.id.dbqi)
    TextView joinText;
    @BindView(R.id.dhGB)
    TextView actionButton;
    @BindView(R.id.dGFS)
    LinearLayout emptyStateView;
    @BindView(R.id.ddcS)
    LinearLayout memberListContainer;
    @BindView(R.id.dEfJ)
    TextView firstLinkText;
    @BindView(R.id.dasr)
    TextView secondLinkText;
    @BindView(R.id.ddTA)
    TextView footerText;
    @BindView(R.id.dfwg)
    TextView descText;
    @BindView(R.id.dfwy)
    TextView titleText;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;
    @BindView(R.id.dFzO)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAZt)
    RecyclerView memberRecycler;
    @BindView(R.id.ddoP)
    IconView addIconView;

    /**
     * The adapter shares listUserData, so rows change only when that list is edited and
     * notifyDataSetChanged is then called from notifyUserData.
     */
    private FamilyMemberAdapter accountAdapter;
    /**
     * The list is cleared and refilled in place rather than replaced, so the adapter always keeps
     * the same list it was built with.
     */
    private List<FamilyResponse.Data> listUserData;
    /**
     * Remaining-slot count from the server response, shown as "(n)" on the action button; 0 hides
     * the button, and removing a member raises it by one locally.
     */
    private int mRemain;

    /**
     * Sends the dismiss request and reloads the list when onNotice fires; the onEvent callback
     * does nothing, so the screen then stays as it was.
     */
    private void familyDismiss() {
        ApiRequests.postUidFid(new StatusListener() {
            @Override
            public void onNotice(int code, String from) {
                loadData();

            }

            @Override
            public void onEvent(int code, String message) {

            }
        });
    }


    /**
     * Sets the fixed labels and the first action-button text: owner and VIP gets text 828, owner
     * without VIP gets 826, and any non-owner gets 854. notifyUserData later replaces this text,
     * adding the remaining count for VIP owners.
     */
    @Override
    protected void setViewText() {
        addIconView.setMyImageDrawable(168);
        joinText.setText(StringDecoder.getInstance().getText(826));
        descText.setText(StringDecoder.getInstance().getText(815));
        firstLinkText.setText(StringDecoder.getInstance().getText(816));
        secondLinkText.setText(StringDecoder.getInstance().getText(846));
        titleText.setText(StringDecoder.getInstance().getText(829));
        footerText.setText(StringDecoder.getInstance().getText(832));
        if (AccountSyncManager.isFamilyOwner()) {
            if (AccountSyncManager.isVip()) {
                actionButton.setText(StringDecoder.getInstance().getText(828));
            } else {
                actionButton.setText(StringDecoder.getInstance().getText(826));
            }
        } else {
            actionButton.setText(StringDecoder.getInstance().getText(854));
        }
    }


    /**
     * The list has to exist before the adapter is built because the adapter keeps that reference,
     * and the adapter is attached before loadData so that its callbacks have rows to refresh.
     */
    private void initView() {
        listUserData = new ArrayList<>();

        // Paint.setFlags replaces the whole flag set and so clears anti-aliasing, which is why
        // setAntiAlias(true) follows each call.
        firstLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        firstLinkText.getPaint().setAntiAlias(true);
        secondLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        secondLinkText.getPaint().setAntiAlias(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//设置默认纵向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberRecycler.setLayoutManager(layoutManager);
        accountAdapter = new FamilyMemberAdapter(FamilyMembersActivity.this, listUserData);
        accountAdapter.setItemOnClickListener(this);
        memberRecycler.setAdapter(accountAdapter);
        loadData();
        // Each pull reruns loadData; the spinner stops only when one of its callbacks calls
        // finishRefresh.
        refreshLayout.setOnRefreshListener(refreshlayout -> loadData());
    }

    /**
     * The loading view stays visible until notifyUserData hides it. If the BillingManager query
     * fails, the family fetch is skipped and the old list is shown again.
     */
    private void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        BillingManager.getInstance().query("0", new BillingManager.AdLoadCallback() {
            @Override
            public void onFail() {
                // The null check covers a callback that arrives after unbind has set the bound
                // fields to null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                notifyUserData();
            }

            @Override
            public void onSuccess() {
                ApiRequests.postFidWithKey(AccountSyncManager.getUserInfo().uid, new StatusListener() {
                    @Override
                    public void onEvent(int code, String message) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        notifyUserData();

                    }

                    @Override
                    public void onNotice(int code, String from) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // The list is cleared before parsing, so a reply that does not parse
                        // leaves an empty list and the empty state, while mRemain keeps its
                        // previous value.
                        listUserData.clear();
                        FamilyResponse familyResponse = JsonParser.fromJson(from, FamilyResponse.class);  //得到获取的json数据并且解析数据
                        if (familyResponse != null) {
                            mRemain = familyResponse.getRemain();
                            if (familyResponse.getData() != null) {
                                List<FamilyResponse.Data> familyMemberList = familyResponse.getData();

                                listUserData.addAll(familyMemberList);

                            }
                        }
                        notifyUserData();
                    }
                });
            }
        });
    }


    /**
     * Derives the whole screen state from the owner and VIP flags, mRemain and the list size. For
     * example, a VIP owner with mRemain 2 gets label 828 + "(2)", an enabled button and a hidden
     * add icon; with mRemain 0 the button is disabled and GONE.
     */
    private void notifyUserData() {
        actionButton.setVisibility(View.VISIBLE);
        if (AccountSyncManager.isFamilyOwner()) {
            if (AccountSyncManager.isVip()) {
                addIconView.setVisibility(View.INVISIBLE);
                actionButton.setText(StringDecoder.getInstance().getText(828) + "(" + mRemain + ")");
                if (mRemain == 0) {
                    actionButton.setBackground(getResources().getDrawable(R.drawable.o11network_shape));
                    actionButton.setEnabled(false);
                    actionButton.setVisibility(View.GONE);
                } else {
                    actionButton.setBackground(getResources().getDrawable(R.drawable.c25welcomed_three));
                    actionButton.setEnabled(true);
                }
            } else {
                addIconView.setVisibility(View.VISIBLE);
                actionButton.setText(StringDecoder.getInstance().getText(826));
            }
        } else {
            addIconView.setVisibility(View.INVISIBLE);
            actionButton.setText(StringDecoder.getInstance().getText(854));
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        // With exactly one entry, a non-owner sees the empty state instead of the list, while an
        // owner still sees the list. An empty list always shows the empty state.
        if (listUserData.size() > 0) {
            emptyStateView.setVisibility(View.GONE);
            memberListContainer.setVisibility(View.VISIBLE);
            if (listUserData.size() == 1) {
                if (!AccountSyncManager.isFamilyOwner()) {
                    emptyStateView.setVisibility(View.VISIBLE);
                    memberListContainer.setVisibility(View.GONE);
                }
            }
        } else {
            emptyStateView.setVisibility(View.VISIBLE);
            memberListContainer.setVisibility(View.GONE);
        }
        if (accountAdapter != null) {
            accountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 is the user leaving, which switches the screen to the empty state on success; type 0
     * is an owner removing a member, where the list was already updated locally. Both refresh
     * BillingManager3 and post a LogoutEvent for EventBus subscribers.
     */
    private void quitMember(String email, int type) {
        ApiRequests.postWithFidAlt(email, new StatusListener() {
            @Override
            public void onNotice(int code, String from) {
                if (type == 1) {
                    emptyStateView.setVisibility(View.VISIBLE);
                    memberListContainer.setVisibility(View.GONE);
                }
                BillingManager3.getInstance().refresh(null);
                EventBus.getInstance().post(new LogoutEvent());
            }

            @Override
            public void onEvent(int code, String message) {
            }
        });
    }


    /**
     * Confirming runs familyDismiss, and tapping the link does nothing. The background and body
     * text are set only after show().
     */
    private void showClearFamilyDialog() {
        NoticeDialog dialog = new NoticeDialog(this, "", StringDecoder.getInstance().getText(583), StringDecoder.getInstance().getText(589), new NoticeDialog.NoticeListener() {
            @Override
            public void onConfirm() {
                familyDismiss();
            }

            @Override
            public void onLinkClick() {

            }
        });
        dialog.show();

        dialog.setMessageBackground(getResources().getDrawable(R.drawable.c19progress_louisiana));
        dialog.setBodyText(StringDecoder.getInstance().getText(974));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l18open_status;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes false under the encodedText139 key every time this screen is created.
        SpUtil.putBoolean(this, StringConstants.encodedText139, false);
        initView();
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * `from` is used only when no user is logged in, in which case IntentRouter.openPage is called
     * instead of opening this screen.
     */
    public static void startActivity(Activity activity, String from) {
        if (!AccountSyncManager.isLoggedIn()) {
            IntentRouter.openPage(activity, from);
        } else {
            Intent intent = new Intent(activity, FamilyMembersActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * dgBi closes the screen. The action button opens AddMemberActivity for a VIP owner, does
     * nothing for an owner without VIP, and makes a non-owner leave. joinText is wired here but
     * has no branch, so tapping it does nothing.
     */
    @OnClick({R.id.dgBi, R.id.dhGB, R.id.dbqi,
            R.id.ddoP, R.id.dEfJ, R.id.dasr})
    public void onOptionClick(View view) {
        final int i = view.getId();
        if (i == R.id.dgBi) {
            finish();
        } else if (i == R.id.dhGB) {
            if (AccountSyncManager.isFamilyOwner()) {
                if (AccountSyncManager.isVip()) {
                    // 1011 is the request code that onActivityResult checks before reloading the
                    // list.
                    AddMemberActivity.startActivityForResult(this, 1011);
                }
            } else {
                // The leave request is sent, and the screen shows the toast and closes without
                // waiting for the reply.
                quitMember(AccountSyncManager.getUserInfo().email, 1);
                ToastUtil.show(StringDecoder.getInstance().getText(817));
                finish();
            }
        } else if (i == R.id.ddoP) {
            showClearFamilyDialog();

        } else if (i == R.id.dEfJ) {
            IntentRouter.openFaq(this, "0");
        } else if (i == R.id.dasr) {
            IntentRouter.openFaq(this, "1");
        }
    }

    /**
     * Updates the screen before the server answers: mRemain rises by one, the member leaves the
     * local list and notifyUserData redraws. For example, removing one member when mRemain is 0
     * makes it 1, so the action button shows "(1)" and is enabled again.
     */
    @Override
    public void itemOnClickListener(FamilyResponse.Data data, int position) {
        mRemain++;
        actionButton.setText(StringDecoder.getInstance().getText(828) + "(" + mRemain + ")");
        quitMember(data.getMail(), 0);
        listUserData.remove(data);
        notifyUserData();
        ToastUtil.show(StringDecoder.getInstance().getText(855));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1011 triggers a reload, including a cancel.
        if (requestCode == 1011) {
            loadData();
        }
    }

}
