/*
 * Shows one of two lists, chosen by a page-type argument: local favorites with update state from
 * the server, or locally collected topics. newInstance stores the type in the arguments, and
 * onActivityCreated reads it back before initView builds the layout manager and the matching
 * adapter. onResume then calls loadData, so the list is filled again on every resume. Favorites go
 * through showCData, which posts their ids, fills the adapter from either callback and reports
 * counts through setPointSh; topics are read directly from DownloadManager2. Neither initView nor
 * loadData has a branch for REMINDME.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.data.bean.CollectionResponse;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.data.bean.TopicBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.CollectedAdapter;
import com.zenverex.max.ui.adapter.CollectionAdapter;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CollectionListFragment extends BaseFragment {
    /**
     * Page-type values passed to newInstance; initView and loadData compare mPageType against
     * them.
     */
    public static final int COLLECTION = 0;
    public static final int TOPIC = 2;
    public static final int REMINDME = 1;

    @BindView(R.id.dape)
    RecyclerView recyclerView;
    CollectionAdapter favoriteAdapter;
    private CollectedAdapter collectedAdapter;
    public List<SubscribeMovie> trailerData;
    /**
     * Favorites read from DownloadManager2 in showCData; setPointSh uses its size as the favorite
     * count.
     */
    public List<FavoriteBean> favoriteData;
    private ArrayList<TopicBean> topicData;
    private int mPageType;// COLLECTION, REMINDME or TOPIC
    /**
     * Server items from the last onNotice response; null until one arrives, which setPointSh
     * counts as zero updates.
     */
    private List<CollectionResponse.CollectionItem> list;

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Must run before initView, which branches on mPageType; the key is built by the same
        // StringDecoder call used in newInstance.
        mPageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the fragment re-reads the
        // local lists and, for favorites, sends the server request again.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f16topic_comments;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Factory that puts the page type into the arguments, where onActivityCreated reads it.
     */
    public static CollectionListFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Only COLLECTION and TOPIC get a layout manager and adapter; each branch creates just its own
     * adapter, so the other adapter field stays null.
     */
    private void initView() {
        if (mPageType == COLLECTION) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            favoriteAdapter = new CollectionAdapter(getActivity());
            recyclerView.setAdapter(favoriteAdapter);
            // Row clicks hand five strings to sendPointCl, which passes them on to
            // EventReporter.reportAppState.
            favoriteAdapter.setOnclickList(new CollectionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String cContent, String cTid, String cList, String cVersion, String cSid) {
                    sendPointCl(cContent, cTid, cList, cVersion, cSid);
                }
            });
        } else if (mPageType == TOPIC) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            collectedAdapter = new CollectedAdapter(getActivity(),StringDecoder.decode(new byte[]{}, new byte[]{}));
            recyclerView.setAdapter(collectedAdapter);
        }
    }

    /**
     * Relies on initView having created the adapter for the same page type.
     */
    private void loadData() {
        if (mPageType == COLLECTION) {
            showCData();
        } else if (mPageType == TOPIC) {
            showCollectedData();
        }
    }

    // Loads the local favorites, then asks the server for their update state
    private void showCData() {
        // The dialog is dismissed in both callbacks below.
        showProgressDialog();


        favoriteData = DownloadManager2.getInstance().getFavorites();
        List<String> ids = new ArrayList<>();
        for (FavoriteBean f:favoriteData
             ) {
            // One id per favorite, in the same order, with the extension removed from movieId by
            // MovieTaskManager.
            ids.add(MovieTaskManager.getInstance().stripExtension(f.movieId));
        }
        String params = JsonParser.toJson(ids);
        ApiRequests.postParam(params, new StatusListener() {
            @Override
            public void onEvent(int type, String data) {
                dismissProgressDialog();
                favoriteAdapter.setData(favoriteData, null);
                favoriteAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNotice(int type, String data) {
                dismissProgressDialog();
                // The parsed item list is kept in the field so setPointSh can count update states
                // from it.
                CollectionResponse response = JsonParser.fromJson(data, CollectionResponse.class);
                list = response.data.list;
                favoriteAdapter.setData(favoriteData, list);
                favoriteAdapter.notifyDataSetChanged();
                // Reports are sent only on this path, after the adapter has the server list.
                setPointSh();
            }
        });

    }

    private void sendPointCl(String cContent, String cTid, String cList, String cVersion, String cSid) {
        EventReporter.reportAppState(cContent, cTid, cList, cVersion, cSid);
    }

    // Reports the favorite count and how many items have update state "1" and "2"
    private void setPointSh() {
        // Example: 5 favorites and items with update "1", "2", "1", "0" give op=5, m=2, mm=1;
        // values other than "1" and "2" fall into neither count.
        int op = favoriteData.size();
        int m = 0;
        int mm =0;
        if (list != null && list.size() > 0) {
            for (CollectionResponse.CollectionItem item : list) {
                if (TextUtils.equals(item.update, "1")) {
                    m++;
                } else if (TextUtils.equals(item.update, "2")) {
                    mm++;
                }
            }
        }
        // The three counts are turned into strings by concatenating with "".
        EventReporter.reportPlayback(op + "", m + "", mm + "");
    }

    /**
     * Synchronous and without a progress dialog: the adapter's data is replaced with the result of
     * getCollected on each resume.
     */
    private void showCollectedData() {
        topicData = DownloadManager2.getInstance().getCollected();
        collectedAdapter.setDatas(topicData);
        collectedAdapter.notifyDataSetChanged();

    }
}
