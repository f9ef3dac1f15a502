/*
 * Shows the home page data passed in the arguments as a two-column list, with a header item and a
 * content item for each row, without fetching anything. The arguments are read in onViewCreated,
 * and the data is shown right away when forceLoad is set, otherwise on the first lazyLoad. The
 * refresh and load-more gestures are off. When the data gives no rows, the action button is shown,
 * and a click on it rebuilds the list from the same data.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.FeedResponse;
import com.zenverex.max.data.bean.HomePageBean;
import com.zenverex.max.ui.adapter.TopicListAdapter;
import com.zenverex.max.ui.widget.FeedRecyclerView;
import com.zenverex.max.ui.widget.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home "feature" tab: shows the rows of the home page data the host already loaded, a titled
 * row of titles each, in the same list as the other feed tabs.
 */
public class FeedFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated; they must match.
     */
    private static final String ARG_FORCE_LOAD = "forceLoad";
    private static final String ARG_PAGE = "page";
    private static final String ARG_TAB_NAME = "tabName";

    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dEBw)
    FeedRecyclerView recyclerView;
    @BindView(R.id.dcnd)
    View emptyView;
    @BindView(R.id.datV)
    IconView iconView;
    @BindView(R.id.dCKp)
    Button actionButton;

    private TopicListAdapter adapter;
    private HomePageBean pageBean;
    /**
     * True once showData has produced at least one item; it stops lazyLoad from rebuilding the
     * list.
     */
    private boolean shown;

    public static FeedFragment newInstance(boolean forceLoad, HomePageBean pageBean, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORCE_LOAD, forceLoad);
        // The page is stored with putSerializable, so HomePageBean must be Serializable.
        args.putSerializable(ARG_PAGE, pageBean);
        args.putString(ARG_TAB_NAME, tabName);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageBean = (HomePageBean) getArguments().getSerializable(ARG_PAGE);
        // Both gestures are off because the list comes only from the arguments.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The staggered grid has 2 vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TopicListAdapter(mActivity, 0, getArguments().getString(ARG_TAB_NAME), -1, 5);
        recyclerView.setAdapter(adapter);
        // With forceLoad the list is built as soon as the views exist; otherwise it waits for
        // lazyLoad.
        if (getArguments().getBoolean(ARG_FORCE_LOAD)) {
            showData();
        }
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
        // The adapter check skips calls made before onViewCreated, and the shown check stops a
        // rebuild once rows are on screen. An empty result leaves shown false, so the next
        // lazyLoad tries again.
        if (!shown && adapter != null) {
            showData();
        }
    }

    public void onActionButtonClick() {
        showData();
    }

    /**
     * Flattens each row into two items: a header, then content carrying the same row fields plus
     * display type, more flag and movies. A null page or null data gives an empty list.
     */
    private void showData() {
        List<FeedItem> items = new ArrayList<>();
        if (pageBean != null && pageBean.getData() != null) {
            for (FeedResponse.DataBeanX row : pageBean.getData()) {
                FeedItem header = new FeedItem();
                // Only the first header gets -3, because items is empty only before the first row.
                // Rows A and B give types -3, 0, 3, 0.
                header.type = items.isEmpty() ? -3 : 3;
                header.mlist_id = row.getPlaylist_key();
                header.videoType = row.getInfo_type();
                header.data_type = row.getData_type();
                header.secdisplayname = row.getName();
                header.secname = row.getSecname();
                header.open_mode = row.getOpen_mode();
                FeedItem content = new FeedItem();
                content.type = 0;
                content.mlist_id = row.getPlaylist_key();
                content.videoType = row.getInfo_type();
                content.data_type = row.getData_type();
                content.display_type = row.getDisplay_type();
                content.secdisplayname = row.getName();
                content.secname = row.getSecname();
                content.open_mode = row.getOpen_mode();
                content.moreflag = row.getMoreflag();
                // The "see all" title is set on both items only when the row's seeall is exactly
                // "1".
                if (TextUtils.equals("1", row.getSeeall())) {
                    header.moreTitle = row.getSeeall_value();
                    content.moreTitle = row.getSeeall_value();
                }
                if (row.getData() != null && !row.getData().isEmpty()) {
                    // Only the first sub-entry's movies are used, and filter_no is their count, or
                    // 0 when that list is null.
                    content.featureData = row.getData().get(0).getMovies_20();
                    content.filter_no = content.featureData == null ? 0 : content.featureData.size();
                }
                items.add(header);
                items.add(content);
            }
        }
        shown = !items.isEmpty();
        // The empty view is always hidden; an empty result is signalled by the action button
        // instead.
        emptyView.setVisibility(View.GONE);
        actionButton.setVisibility(shown ? View.GONE : View.VISIBLE);
        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }
}
