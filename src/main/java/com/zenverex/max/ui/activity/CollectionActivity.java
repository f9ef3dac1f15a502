/*
 * Shows a screen with two swipeable tabs, each holding a CollectionListFragment created with
 * argument 0 or 2, plus a banner slot and a back button. onCreate hides the divider, builds the
 * tabs and pager, then sends one summary event with counts of favorites, subscriptions and history
 * read from DownloadManager2. Switching pages reports a route event, and each resume asks
 * BannerAdManager to fill the ad container. CollectionActivity_ViewBinding fills the annotated
 * view fields and forwards back-button clicks to onBackClick.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.SearchHistoryItem;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.ui.fragment.CollectionListFragment;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity2 {

    @BindView(R.id.dcGY)
    LinearLayout llAdContainer;
    @BindView(R.id.dbyk)
    TabLayout tabLayout;
    @BindView(R.id.dchx)
    ViewPager viewPager;
    @BindView(R.id.dFbw)
    LinearLayout dividerView;
    @BindView(R.id.dEtc)
    TextView titleText;

    /**
     * Tab labels, in the same order as frags; both go to TabPagerAdapter together, so index i of
     * each describes the same page.
     */
    private String[] titles;
    private CollectionListFragment myCollectionFragment1, myCollectionFragment3;
    /**
     * Pages for the pager; list position, not the fragment's argument, decides which tab a
     * fragment lands on.
     */
    ArrayList<Fragment> frags = new ArrayList<>();

    /**
     * The Intent carries no extras, since nothing in this screen reads any.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setViewText() {
        // The title comes from StringDecoder by numeric id, not from a literal.
        titleText.setText(StringDecoder.getInstance().getString(805));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p23display_center;
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The divider stays hidden for this screen before any tab setup runs.
        dividerView.setVisibility(View.GONE);
        initView();
        sendPoint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the banner is requested again each time the
        // user returns.
        BannerAdManager.getInstance().showBanner(llAdContainer,this);
    }

    private void initView() {
        String mytitle1 = StringDecoder.getInstance().getString(802);
        String mytitle2 = StringDecoder.getInstance().getString(706);
        // The arguments are 0 and 2, but the second tab holds the fragment built with 2 because it
        // is the second entry added to frags.
        myCollectionFragment1 = CollectionListFragment.newInstance(0);
        myCollectionFragment3 = CollectionListFragment.newInstance(2);
        titles = new String[]{mytitle1, mytitle2};

        frags.add(myCollectionFragment1);
        frags.add(myCollectionFragment3);

        // The tabs are added by hand from titles, and setupWithViewPager below ties them to the
        // pager so a tap selects the page and a swipe selects the tab.
        TabPagerAdapter collectionPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(collectionPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each handled index i reports route i + 5; for example, swiping to the second
                // page (i = 1) sends 6.
                if(i==0){
                    EventReporter.reportRoute(5,"","");
                }else if(i==1){
                    EventReporter.reportRoute(6,"","");
                }else if(i==2){
                    EventReporter.reportRoute(7,"","");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.dcrX})
    public void onBackClick(View view) {
        // The id check keeps this handler limited to the back view; the search event is reported
        // before onBackPressed so it is sent even as the screen closes.
        if(view.getId()==R.id.dcrX){
            EventReporter.reportSearch(1, 2, "");
            onBackPressed();
        }
    }

    private void sendPoint() {
        // Counts are taken once, when the screen is created, so later changes made in the tabs are
        // not reported again.
        ArrayList<FavoriteBean> favorite = DownloadManager2.getInstance().getFavoriteList();
        int film = 0;
        int drama = 0;
        for (int i = 0; i < favorite.size(); i++) {
            // A videofrom of 0 counts as a film and every other value as a drama; for example,
            // favorites with videofrom 0, 1, 0, 3 give film = 2 and drama = 2.
            if (favorite.get(i).videofrom == 0) {
                film++;
            } else {
                drama++;
            }
        }
        int like;
        ArrayList<SubscribeMovie> subscribeMovie = DownloadManager2.getInstance().getSubscribeList();
        like = subscribeMovie.size();
        ArrayList<SearchHistoryItem> historyBeans = DownloadManager2.getInstance().getHistoryList();
        int watched = historyBeans.size();
        // Empty lists give zeros for the matching counts; the event is still sent.
        EventReporter.reportGrid(film,drama,like,watched);
    }

}
