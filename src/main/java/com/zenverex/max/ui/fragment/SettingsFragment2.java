/*
 * Runs the settings screen: an account area, a switch, and entries for cache clearing, the store
 * page, feedback and about. setLoginStateUI decides which account views show from
 * RequestHelper.isEnabled() and the login state. It runs on every resume and after a logout is
 * confirmed. onItemClick dispatches taps by view id to pages, dialogs and event reports. Label
 * texts come from numbered StringDecoder entries, and an event-bus subscription keeps the latest
 * bitmap from a TitleBitmapModelEvent.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.event.TitleBitmapModelEvent;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.PageType;
import com.zenverex.max.ui.dialogs.MessageDialog2;
import com.zenverex.max.ui.dialogs.DeleteAccountDialog;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ExoCacheManager;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.AvatarImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 设置Fragment
 * 应用设置页面，包含清除缓存、反馈、关于等选项
 */
public class SettingsFragment2 extends BaseFragment {
    Dialog dialog;

    @BindView(R.id.dEFP)
    SwitchCompat switchView;

    @BindView(R.id.dgvh)
    View dividerView;

    @BindView(R.id.dCeU)
    AvatarImageView avatarView;

    @BindView(R.id.dExT)
    TextView userNameText;

    @BindView(R.id.daBS)
    RelativeLayout profileInfoLayout;

    @BindView(R.id.dDVD)
    LinearLayout loginPromptLayout;

    @BindView(R.id.dBGH)
    TextView loginText;
    @BindView(R.id.dBPh)
    TextView versionLabel;

    @BindView(R.id.ddKT)
    TextView feedbackText;

    @BindView(R.id.dAkd)
    TextView aboutText;

    @BindView(R.id.dhvr)
    TextView logoutText;

    @BindView(R.id.dCkb)
    RelativeLayout loginContainer;

    /**
     * The host activity, captured in onViewCreated and used to open the profile page.
     */
    private FragmentActivity context;
    private boolean isOnResume;
    /**
     * Latest bitmap delivered by a TitleBitmapModelEvent on the event bus.
     */
    private Bitmap chooseHeader;

    /**
     * 跳转到指定的详情页
     *
     * @param page
     */
    private void gotoDetail(PageType page) {
        // Opens SinglePageActivity with the page's value as the extra that selects what it shows;
        // the fragment must be attached, since getActivity() is used directly.
        Intent detailPageIntent = new Intent(getActivity(), SinglePageActivity.class);
        detailPageIntent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, page.getValue());
        getActivity().startActivity(detailPageIntent);
    }

    /**
     * 以包名拼接链接并打开
     */
    private void gotoGP() {
        // The link is a prefix from StringDecoder.decode followed by the package name; if no app
        // handles the VIEW intent, startActivity throws ActivityNotFoundException.
        String packageName = getContext().getPackageName();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + packageName)));
    }

    /**
     * @description 初始化View
     */
    private void initView(View view) {
        // Assigns these three fields again from the views found by id in the given root.
        loginPromptLayout = (LinearLayout) view.findViewById(R.id.dDVD);
        feedbackText = (TextView) view.findViewById(R.id.ddKT);
        loginText = (TextView) view.findViewById(R.id.dBGH);

        // Both flags are read from stored preferences, with false as the default.
        boolean isExit = SpUtil.getBoolean(App.getAppContext(), StringConstants.encodedText21,
                false);
        boolean it = (Boolean) SharedPrefsHelper.getPreference(App.getAppContext(),
                StringConstants.encodedText7,
                Boolean.FALSE);

        boolean  isAdEnable = com.zenverex.max.config.SessionManager2.getInstance().isAdEnabled();

        // The divider stays visible only when either flag is true and ads are enabled. Example:
        // isExit false, it true and ads off gives hidden; the same with ads on leaves it as the
        // layout sets it.
        if (!isExit && !it) {
            dividerView.setVisibility(View.GONE);
        } else {
            if (!isAdEnable) {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @description 清除缓存弹窗
     */
    private void showClearCacheDialog() {
        MessageDialog2 messageDialog=new MessageDialog2(getContext());
        messageDialog.setListener(new MessageDialog2.MessageDialogListener() {
            @Override
            public void onPrimaryAction() {

            }

            // Only the secondary action clears the ExoCacheManager cache and confirms with a
            // toast; the primary action does nothing.
            @Override
            public void onSecondaryAction() {
                ExoCacheManager.clear();
                ToastUtil.showToast(getContext(), ResourceUtils.getString(R.string.setting_delete_success));
            }
        });
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @OnClick({
            R.id.dBGH,
            R.id.dEFP, R.id.dFcx, R.id.dHhy, R.id.dgHi, R.id.ddKT,
            R.id.dbpu, R.id.daBS, R.id.dFyT,
            R.id.dBZk, R.id.dwXQ,
    })
    /**
     * @Description 点击item跳转到对应的界面
     */
    public void onItemClick(View view) {
        // Ids listed in the annotation without a case here fall through and do nothing.
        switch (view.getId()) {
            case  R.id.dEFP:
                {
                    // Copies the switch state into RequestHelper.enabled; the account area is not
                    // redrawn here but on the next resume or logout.
                    RequestHelper.enabled = switchView.isChecked();
                    break;
                }

            case R.id.daBS:
                {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.PROFILE.getValue());
                    context.startActivity(intent);
                    if (AccountSyncManager.isLoggedIn()) {
                        EventReporter.onSettingsClick("20");
                    } else {
                        EventReporter.onSettingsClick("20");
                    }
                    break;
                }

            case R.id.dBGH:
                {
                    EventReporter.onSettingsClick("7");
                    // Confirming logs out and redraws the account area at once, instead of waiting
                    // for the next resume.
                    DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(getActivity());
                    deleteAccountDialog.setListener(new DeleteAccountDialog.LoginDialogListener() {
                        @Override
                        public void onConfirm(int flag, Object object) {
                            AccountSyncManager.logout(true);
                            setLoginStateUI();
                        }
                    });
                    deleteAccountDialog.show();
                    break;
                }

            case R.id.dgHi:
                {
                    // Opens the store link built from the package name, then reports the tap.
                    gotoGP();
                    EventReporter.onSettingsClick("2");
                    break;
                }
            case R.id.dHhy:
                {
                    showClearCacheDialog();
                    EventReporter.onSettingsClick("19");
                    break;
                }
            case R.id.ddKT:
                {
                    IntentRouter.openPage(getActivity(), "2");
                    EventReporter.onSettingsClick("10");
                    break;
                }
            case R.id.dbpu:
                {
                    EventReporter.onSettingsClick("4");
                    gotoDetail(PageType.ABOUT);
                    break;
                }

            case R.id.dFcx:
                {
                    EventReporter.onSettingsClick("6");
                    gotoDetail(PageType.FEEDBACK);
                    break;
                }

        }
    }

    @Override
    /**
     * 获取布局ID
     */
    protected int getLayoutId() {
        return R.layout.n20parent_indent;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    /**
     * 当Fragment恢复时
     */
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // Redraws the account area on every resume, so login changes made on other screens show up
        // here.
        setLoginStateUI();
    }

    @Override
    /**
     * @param view
     * @param savedInstanceState
     * View创建完成时调用
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        initView(view);
    }

    /**
     * @description 设置登录界面
     */
    public void setLoginStateUI() {
        // Also reached from dialog callbacks, which may fire after the fragment is detached;
        // nothing is touched then.
        if (!isAdded()) {
            return;
        }

        // Only these two views are checked for null; the other account views are used as bound.
        if (loginPromptLayout != null && loginText != null) {
            // Three states: feature on and logged in shows the container, profile and loginText
            // and hides the prompt; feature on and logged out shows only the prompt inside the
            // container; feature off hides all four.
            if (RequestHelper.isEnabled()) {

                loginContainer.setVisibility(View.VISIBLE);
                if (AccountSyncManager.isLoggedIn()) {
                    // The avatar and the user name shown are both read from this current account.
                    UserInfo userInfo = AccountSyncManager.getCurrentAccount();
                    ImageLoader.loadImage(mActivity, avatarView,
                            userInfo.user_face, R.drawable.p22content_moments);
                    loginPromptLayout.setVisibility(View.GONE);
                    loginText.setVisibility(View.VISIBLE);
                    profileInfoLayout.setVisibility(View.VISIBLE);
                    userNameText.setText(userInfo.user_name);
                } else {
                    loginPromptLayout.setVisibility(View.VISIBLE);
                    loginText.setVisibility(View.GONE);
                    profileInfoLayout.setVisibility(View.GONE);
                }
            } else {
                loginContainer.setVisibility(View.GONE);
                loginPromptLayout.setVisibility(View.GONE);
                loginText.setVisibility(View.GONE);
                profileInfoLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void setViewText() {
        versionLabel.setText(StringDecoder.getInstance().getText(609));
        loginText.setText(StringDecoder.getInstance().getText(333));
        aboutText.setText(StringDecoder.getInstance().getText(492));
        feedbackText.setText(StringDecoder.getInstance().getText(231));
        logoutText.setText(StringDecoder.getInstance().getText(274));
    }

    /**
     * 订阅事件，收到头像图片事件时保存所选图片
     */
    @Override
    protected Subscription subscribeEvents() {
        Observable<Object> subscription = EventBus.getInstance().toObservable();
        // Events are handled on the main thread; the "islogin" string is ignored, and only a
        // TitleBitmapModelEvent updates chooseHeader.
        Subscription subscription2 = subscription.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        if (!o.equals("islogin")) {
                            if (o instanceof TitleBitmapModelEvent) {
                                TitleBitmapModelEvent localITitleBitModel = (TitleBitmapModelEvent) o;
                                chooseHeader = localITitleBitModel.getBitmap();
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
        return subscription2;
    }
}
