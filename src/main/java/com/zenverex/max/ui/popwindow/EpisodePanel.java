/*
 * Episode picker shown in a popup built by CenteredPopup: a five-column grid of one group's
 * episodes, an optional menu for switching groups, and an ad slot with a close button. The
 * constructor inflates the layout and starts the ad. show must be called afterwards, because it
 * sets the group map and the adapter that showGroup and showGroupMenu rely on. Watch history from
 * MovieTaskManager, looked up by seriesId, picks the starting group and marks the last played
 * episode. Episode taps go to EpisodeCallback together with the current group name.
 */
package com.zenverex.max.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.zenverex.max.R;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter;
import com.zenverex.max.ui.adapter.EpisodeGroupAdapter;
import com.zenverex.max.util.ListViewHelper;
import com.zenverex.max.util.NativeAdUtil;

import java.util.List;
import java.util.Map;

public class EpisodePanel {
    private Context context;

    private RecyclerView episodeList;

    private EpisodeAdapter episodeAdapter;

    private TextView titleText;

    private View rootView;

    /**
     * Maps a group name to its episodes; set on each show call and read by showGroup.
     */
    private Map<String, List<EpisodeBean>> episodesByGroup;

    private LinearLayout groupButton;

    /**
     * Holds a group name, not an episode; it is null when show received no groups, and it is
     * reported with every episode tap.
     */
    private String selectedEpisode;

    private RelativeLayout adContainer;

    private ImageView closeAdButton;

    private final String seriesId;

    public EpisodePanel(Context context, String seriesId) {
        this.context = context;
        this.seriesId = seriesId;
        rootView = LayoutInflater.from(context).inflate(R.layout.z18title_common, null);
        episodeList = rootView.findViewById(R.id.dEBw);
        groupButton = rootView.findViewById(R.id.dgAB);
        titleText = rootView.findViewById(R.id.darK);
        adContainer = rootView.findViewById(R.id.dfjs);
        closeAdButton = rootView.findViewById(R.id.dfrZ);
        closeAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size of the ad container is passed along. The inner listener runs only when
                // the user confirms closing: it hides both views and pauses the ad.
                NativeAdUtil.showCloseOptions(context, adContainer, adContainer.getWidth(), adContainer.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeAdButton.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        BannerAdManager.getInstance().pauseMrecAlt();
                    }
                });
            }
        });

        // The cast requires that the context given to the constructor is an Activity; any other
        // context throws ClassCastException here.
        BannerAdManager.getInstance().showMrecAlt(adContainer, (Activity) context, new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Only a successful load makes the slot and its close button visible; every other
                // ad event is ignored.
                if (closeAdButton != null && adContainer != null) {
                    closeAdButton.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

        // Covers a container that is already visible when the constructor runs, so its close
        // button appears as well.
        if (adContainer.getVisibility() == View.VISIBLE) {
            closeAdButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * eps_cnts is the map key and group the displayed title; the menu passes the same string for
     * both. The first episode whose id, as text, equals history.listId is flagged as playing (id
     * 12 matches listId "12"). The adapter's data is then replaced.
     */
    private void showGroup(String eps_cnts, String group) {
        titleText.setText(group);
        List<EpisodeBean> episodeBeans = episodesByGroup.get(eps_cnts);
        WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(seriesId);
        if (history != null) {
            for (EpisodeBean episode : episodeBeans) {
                if (TextUtils.equals("" + episode.id, history.listId)) {
                    episode.isPlaying = true;
                    break;
                }
            }
        }
        episodeAdapter.setDatas(episodeBeans);
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a menu of group names anchored to the given view. Picking an entry calls onClose,
     * records the group, reloads the grid with that group's episodes and closes the menu.
     */
    private void showGroupMenu(int eps_cnts, View anchor, List<String> groups, EpisodeCallback mEpisodeCallback) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.q10footer_incense, null);
        final PopupWindow popupWindow = new AnchoredPopup(eps_cnts, rootView, anchor).getPopupWindow();
        ListView listView = rootView.findViewById(R.id.dfmI);
        EpisodeGroupAdapter mAdapter = new EpisodeGroupAdapter(context);
        listView.setAdapter(mAdapter);
        mAdapter.setGroups(groups);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mEpisodeCallback.onClose();
                selectedEpisode = groups.get(i);
                showGroup(selectedEpisode, selectedEpisode);
                popupWindow.dismiss();
            }
        });
        // Runs after setGroups so the measured height covers every group row.
        ListViewHelper.setListViewHeight(listView);
    }

    /**
     * Selection of the group: no groups gives null; no history, or history without a group, gives
     * the last group (for ["1-50","51-100"] that is "51-100"); otherwise it is the group equal to
     * history.eps_cnts. If none is equal, the value from an earlier call is kept.
     */
    public void show(String eps_cnts, final List<String> groups, Map<String, List<EpisodeBean>> episodesByGroup
            , final List<EpisodeBean> episodeBeans, final EpisodeCallback mEpisodeCallback) {
        this.episodesByGroup = episodesByGroup;
        WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(seriesId);
        if (groups == null || groups.isEmpty()) {
            selectedEpisode = null;
        } else if (history == null || TextUtils.isEmpty(history.eps_cnts)) {
            selectedEpisode = groups.get(groups.size() - 1);
        } else {
            for (String group : groups) {
                if (TextUtils.equals(group, history.eps_cnts)) {
                    selectedEpisode = group;
                    break;
                }
            }
        }
        // A menu with fewer than two groups has nothing to switch to, so the button is hidden.
        if (groups == null || groups.size() < 2) {
            groupButton.setVisibility(View.GONE);
        }
        final PopupWindow popupWindow = new CenteredPopup(rootView, null).getPopupWindow();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        episodeList.setLayoutManager(layoutManager);
        titleText.setText(eps_cnts);
        episodeAdapter = new EpisodeAdapter(context, seriesId);
        episodeAdapter.setOnItemClick(new EpisodeAdapter.OnEpisodeClickListener() {
            @Override
            public void onEpisodeClick(EpisodeBean episodeBean, int position) {
                List<EpisodeBean> datas = episodeAdapter.getDatas();
                // The adapter's current data is read at tap time, so after a group switch the
                // callback receives the switched list.
                mEpisodeCallback.onEpisodeSelected(selectedEpisode, datas, episodeBean, position);
            }
        });
        episodeAdapter.setDatas(episodeBeans);

        // 绑定适配器
        episodeList.setAdapter(episodeAdapter);
        // A tap on the root view outside its children closes the picker.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGroupMenu(0, groupButton, groups, mEpisodeCallback);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The ad is paused each time the picker closes.
                BannerAdManager.getInstance().pauseMrecAlt();
            }
        });
    }

    /**
     * onClose fires when a group is picked from the menu. onEpisodeSelected receives the current
     * group name, the shown list, the tapped episode and its position.
     */
    public interface EpisodeCallback {
        void onClose();

        void onEpisodeSelected(String eps_cnts, List<EpisodeBean> episodeBeanList, EpisodeBean episodeBean, int position);
    }
}
