/*
 * Shows the account header, a storage gauge and a single-tab content pager, and keeps them in step
 * with the login state. Once the view is bound, onViewCreated calls initview to wire clicks, the
 * pager and the fade between the two avatars as the header collapses, while setViewText fills the
 * labels and icons. Each time the page becomes visible, setUserVisibleHint and onResume refresh
 * the banner, the storage figures from readSDCard and the login layout through checkLoginStatus.
 * checkLoginStatus ends with showStripFunction, which can override the visibility it set. Events
 * from the shared bus update the user name or re-show the banner, and public setters let the host
 * toggle the message and theme badges.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.data.event.StopEvent;
import com.zenverex.max.data.event.TitleBitmapModelEvent;
import com.zenverex.max.data.event.SizeEvent;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.ui.activity.SinglePageActivity;
import com.zenverex.max.ui.activity.PageType;
import com.zenverex.max.ui.activity.ThemeSelectActivity;
import com.zenverex.max.ui.activity.FamilyMembersActivity;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.view.CustomViewPager;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.AvatarImageView;

import io.github.leonhover.theme.ThemeViewEntities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NewsMomentsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept so that onActivityResult can forward results to the pager's only page.
     */
    TrendingFragment contentFragment;
    @BindView(R.id.dfVw)
    TextView tvTitleOne;
    @BindView(R.id.dFaK)
    TextView tvSpaceAvailable;
    @BindView(R.id.dfli)
    IconView iconShortcutOne;
    @BindView(R.id.dfap)
    IconView iconShortcutTwo;
    @BindView(R.id.dDSl)
    IconView iconShortcutThree;
    @BindView(R.id.dfwy)
    TextView tvTitleThree;
    @BindView(R.id.dfwg)
    TextView tvTitleTwo;
    @BindView(R.id.dDSj)
    TextView tvTitleFive;
    @BindView(R.id.dFnY)
    TextView tvNewsEntry;
    @BindView(R.id.dDse)
    TextView tvRedDot;
    @BindView(R.id.dfgR)
    LinearLayout layoutRecord;
    @BindView(R.id.dCMT)
    TabLayout tabLayout;
    @BindView(R.id.dcGY)
    LinearLayout layoutMoments;
    @BindView(R.id.dhmo)
    FrameLayout frameReport;
    @BindView(R.id.dEvg)
    TextView tvUserName;
    @BindView(R.id.dfbG)
    CustomViewPager viewPager;
    @BindView(R.id.ddKT)
    TextView btnLogin;
    @BindView(R.id.dfYV)
    AvatarImageView imgAvatar;
    @BindView(R.id.dAzY)
    TextView tvBadgeCount;
    @BindView(R.id.dCXy)
    ProgressBar progressStorage;
    @BindView(R.id.dHhu)
    TextView tvTitleFour;
    @BindView(R.id.dEPI)
    AvatarImageView imgAvatarSmall;
    @BindView(R.id.dfeC)
    LinearLayout layoutLoggedIn;
    @BindView(R.id.dDpo)
    AppBarLayout appBarLayout;
    @BindView(R.id.dDVD)
    LinearLayout layoutLoggedOut;
    @BindView(R.id.dhlD)
    TextView badgeDot;
    @BindView(R.id.dePb)
    TextView tvSpaceUsed;
    @BindView(R.id.dBrV)
    TextView tvTitleSix;
    @BindView(R.id.dCiY)
    TextView tvTitleSeven;
    @BindView(R.id.dfEw)
    IconView iconShortcutFour;
    /**
     * Set the first time the logged-out strip is shown, so reportTag("6") fires at most once per
     * fragment instance.
     */
    private boolean isReport;
    /**
     * Parallel lists: the page at index i is shown under titles.get(i). initview clears both
     * before refilling them.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList();

    /**
     * Switches between the logged-in header (name and both avatars) and the logged-out one. The
     * layoutLoggedOut null check makes the method do nothing while the views are unbound, since it
     * is also reached from onResume and setUserVisibleHint. showStripFunction runs last because it
     * may hide both layouts again.
     */
    private void checkLoginStatus() {
        if (layoutLoggedOut != null) {
            if (AccountSyncManager.isLoggedIn()) {
                UserInfo userInfo = AccountSyncManager.getCurrentAccount();
                layoutLoggedOut.setVisibility(View.GONE);
                if (layoutLoggedIn != null) layoutLoggedIn.setVisibility(View.VISIBLE);
                if (imgAvatarSmall != null) imgAvatarSmall.setVisibility(View.VISIBLE);
                if (tvUserName != null) tvUserName.setText(userInfo.user_name);
                // Both avatars load the same face image and fall back to the same drawable.
                ImageLoader.load(getActivity(), imgAvatar, userInfo.user_face, R.drawable.p22content_moments);
                ImageLoader.load(getActivity(), imgAvatarSmall, userInfo.user_face, R.drawable.p22content_moments);
            } else {
                layoutLoggedOut.setVisibility(View.VISIBLE);
                if (layoutLoggedIn != null) layoutLoggedIn.setVisibility(View.GONE);
                if (imgAvatarSmall != null) imgAvatarSmall.setVisibility(View.GONE);
                // Cleared so that a previous user's name is not left behind after logout.
                if (tvUserName != null) tvUserName.setText("");
            }
            showStripFunction();
        }
    }

    /**
     * 初始化
     */
    private void initview() {
        // Views registered here are routed through onClick, while iconShortcutTwo and
        // iconShortcutThree get their own listeners below.
        btnLogin.setOnClickListener(this);
        imgAvatarSmall.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);
        tvNewsEntry.setOnClickListener(this);
        layoutRecord.setOnClickListener(this);
        iconShortcutOne.setOnClickListener(this);
        iconShortcutFour.setOnClickListener(this);
        contentFragment = new TrendingFragment();
        // Clearing first keeps the lists from growing if initview runs again for a recreated view.
        frags.clear();
        titles.clear();
        frags.add(contentFragment);
        titles.add(StringDecoder.getInstance().getString(9));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        // With the single page added above, the tab strip is hidden; it appears only when more
        // than one page is listed.
        if (frags.size() > 1){
            tabLayout.setVisibility(View.VISIBLE);
        }else {
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 reports code 43 and any other page reports 44.
                if (position == 0) {
                    EventReporter.reportSubmit(43);
                } else {
                    EventReporter.reportSubmit(44);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        iconShortcutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is 2 for a logged-in user and 1 otherwise.
                EventReporter.reportTimer(AccountSyncManager.isLoggedIn() ? 2 : 1, 21);
                IntentRouter.openMain(getActivity());
                // Hides the plain badge dot once the user follows this shortcut; tvBadgeCount is
                // left as it is.
                badgeDot.setVisibility(View.GONE);
                EventReporter.reportSubmit(41);
            }
        });
        iconShortcutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportSubmit(42);
                IntentRouter.openSettings(getActivity());
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Applied only while logged in. verticalOffset runs from 0 when expanded to minus
                // the scroll range when collapsed. For example, an offset of -150 with a range of
                // 300 gives 0.5, so both avatars sit at half alpha; at -300 the large avatar is
                // fully clear and the small one fully opaque.
                if (AccountSyncManager.isLoggedIn()) {
                    float maxOffset = appBarLayout.getTotalScrollRange();
                    float distanceToMax = Math.abs(verticalOffset) / maxOffset;
                    imgAvatar.setAlpha(1 - distanceToMax);
                    imgAvatarSmall.setAlpha(distanceToMax);
                }
            }
        });
    }

    /**
     * Applies display rules that can override checkLoginStatus. A stored HIDDEN_NEWS_MOMENTS flag
     * hides the news entry. When SessionManager2 reports type code two, both account layouts are
     * hidden and frameReport is shown only to logged-out users.
     */
    private void showStripFunction() {
        boolean hiddenNewsMoments = (boolean) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.HIDDEN_NEWS_MOMENTS, false);
        // Only hides the entry; nothing here shows it again if the flag is later cleared.
        if (hiddenNewsMoments){
            tvNewsEntry.setVisibility(View.GONE);
        }
        if (SessionManager2.getInstance().isTypeCodeTwo()) {
            layoutLoggedIn.setVisibility(View.GONE);
            layoutLoggedOut.setVisibility(View.GONE);
            if (frameReport != null) {
                if (AccountSyncManager.isLoggedIn()) {
                    frameReport.setVisibility(View.GONE);
                } else {
                    if (!isReport) {
                        isReport = true;
                        EventReporter.reportTag("6");
                    }

                    frameReport.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 256 is handed on to the content page; other results stop here.
        if (requestCode == 256) {
            if (contentFragment != null) {
                contentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l16news_moments;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Both avatar ids share one branch: a logged-in user opens the profile page in
        // SinglePageActivity, and anyone else gets the same page as btnLogin.
        switch (v.getId()) {
            case R.id.dEPI:
            case R.id.dfYV:
                if (AccountSyncManager.isLoggedIn()) {
                    EventReporter.reportSubmit(12);
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra(SinglePageActivity.BUNDLE_KEY_PAGE, PageType.PROFILE.getValue());
                    mActivity.startActivity(intent);
                } else {
                    EventReporter.reportSubmit(11);
                    IntentRouter.openPage(getActivity(), "2");
                }
                break;
            case R.id.dFnY:
                EventReporter.reportSubmit(13);
                FamilyMembersActivity.startActivity(getActivity(), "2");
                break;
            case R.id.ddKT:
                IntentRouter.openPage(getActivity(), "2");
                EventReporter.reportSubmit(11);
                break;
            case R.id.dfEw:
                EventReporter.reportSubmit(19);
                ThemeSelectActivity.startMyActivity(getActivity(), "1");
                break;
            case R.id.dfgR:
                EventReporter.reportInstall("6", "1");
                IntentRouter.openPage(getActivity(), "14");
                break;
            // iconShortcutOne opens the feedback page without reporting an event.
            case R.id.dfli:
                IntentRouter.openFeedbackPage(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the header on every resume, so login changes made on other screens show up on
        // return.
        checkLoginStatus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        // SDCARD_IS_IN_USE defaults to true, so a missing preference still posts SizeEvent(201).
        if (SpUtil.getBoolean(getContext(), StringConstants.SDCARD_IS_IN_USE, true)) {
            EventBus.getInstance().post(new SizeEvent(201));
        }
    }

    /**
     * Reads the total and free space of external storage and derives the used space in GB. It
     * shows the used share as a percentage on progressStorage and the used and free sizes in two
     * text labels. Nothing happens when storage is not mounted.
     */
    public void readSDCard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // Multiplying as long keeps large volumes from overflowing int.
            long allr = blockSize * blockCount;
            // sizes in GB
            float total = (float) allr / 1024 / 1024 / 1024;
            // Example: with 4096-byte blocks, 16,777,216 total and 4,194,304 free, this gives
            // total 64, available 16, used 48 and pro 75.
            float syr = availCount * blockSize;
            float available = (float) syr / 1024 / 1024 / 1024;
            float used = total - available;
            // A total of 0 gives NaN from the division, and the int cast turns that into 0.
            int pro = (int) (used / total * 100);
            // Exceptions while updating the views, such as null fields after unbind, are
            // swallowed.
            try {
                progressStorage.setProgress(pro);
                StringFormatter.format("", total);
                String strUse = StringFormatter.format("", used);
                String strsyr = StringFormatter.format("", available);
                tvSpaceUsed.setText("  " + strUse + StringDecoder.decode(new byte[]{0x19, 0x65}, new byte[]{}));
                tvSpaceAvailable.setText("  " + strsyr + StringDecoder.decode(new byte[]{0x19, 0x65}, new byte[]{}));
            } catch (Exception e) {

            }
        }
    }

    public void setMessageGone() {
        try {
            badgeDot.setVisibility(View.GONE);
            tvBadgeCount.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * An empty or "0" count shows just the dot, and any other string goes into the count badge;
     * for example, "5" makes tvBadgeCount show 5. Neither branch hides the other badge.
     */
    public void setMessageVis(String string) {
        try {
            if (TextUtils.isEmpty(string) || TextUtils.equals(string, "0")) {
                badgeDot.setVisibility(View.VISIBLE);
            } else {
                tvBadgeCount.setVisibility(View.VISIBLE);
                tvBadgeCount.setText(string);
            }
        } catch (Exception e) {
        }
    }

    public void setThemeRedVis(boolean red) {
        try {
            if (red) {
                tvRedDot.setVisibility(View.VISIBLE);
            } else {
                tvRedDot.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null)
                BannerAdManager.getInstance().showBanner(layoutMoments, getActivity());
            EventReporter.reportPlan();
            // readSDCard swallows errors from its view updates, so calling it before binding
            // leaves the figures unset rather than throwing.
            readSDCard();
            checkLoginStatus();
            SpUtil.putBoolean(App.getAppContext(), StringConstants.EDIT_MEDICAL_REFRESH, false);

            boolean readMessage = SpUtil.getBoolean(App.getAppContext(), StringConstants.NEW_UNREAD_MESSAGES, false);
            if (readMessage && AccountSyncManager.isLoggedIn()) {
                // An empty string selects the plain dot in setMessageVis.
                setMessageVis("");
            }
        } else {
            if (getActivity() != null) {
                if (layoutMoments != null)
                    BannerAdManager.getInstance().pauseBanner();
            }
        }
    }

    @Override
    protected void setViewText() {
        // The icons join the activity's theme list only when hosted by MainActivity, while their
        // drawables and all label texts are set in every case.
        if (getActivity() instanceof MainActivity) {
            ThemeViewEntities themeViewEntities = ((MainActivity) getActivity()).getThemeViewEntities();
            themeViewEntities.add(iconShortcutThree);
            themeViewEntities.add(iconShortcutTwo);
            themeViewEntities.add(iconShortcutOne);
            themeViewEntities.add(iconShortcutFour);
        }
        iconShortcutFour.setMyImageDrawable(320);

        iconShortcutThree.setMyImageDrawable(287);

        iconShortcutTwo.setMyImageDrawable(285);

        iconShortcutOne.setMyImageDrawable(282);
        btnLogin.setText(StringDecoder.getInstance().getString(231));
        tvTitleSix.setText(StringDecoder.getInstance().getString(502));
        tvTitleSeven.setText(StringDecoder.getInstance().getString(414));
        tvTitleFive.setText(StringDecoder.getInstance().getString(906));
        tvTitleOne.setText(StringDecoder.getInstance().getString(909));
        tvTitleTwo.setText(StringDecoder.getInstance().getString(913));
        tvTitleThree.setText(StringDecoder.getInstance().getString(910));
        tvTitleFour.setText(StringDecoder.getInstance().getString(911));

    }


    @Override
    protected Subscription subscribeEvents() {
        // Events are delivered on the main thread, so the view updates below run there. The
        // returned Subscription lets the caller stop delivery.
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof TitleBitmapModelEvent) {
                            String user_name = ((TitleBitmapModelEvent) event).getModel().user_name;
                            tvUserName.setText(user_name);
                        } else if (event instanceof StopEvent) {
                            if (getActivity() != null) {
                                // A StopEvent re-shows the banner in layoutMoments while an
                                // activity is attached.
                                BannerAdManager.getInstance().showBanner(layoutMoments, getActivity());
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

}
