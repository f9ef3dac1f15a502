/*
 * Turns a tab's feed rows into one mixed RecyclerView in which most rows hold a nested sideways
 * list of posters or pinned topics. The caller supplies the rows with setDatas and, optionally, a
 * listener for each section's more link. getItemViewType folds each item's type into one of seven
 * view types, and onCreateViewHolder builds and styles the matching holder. onBindViewHolder then
 * fills that holder from the same item. Taps on a title's see-all link or on a topic open
 * SearchActivity with this adapter's tab name and source, while taps on a row's more link go back
 * to the caller.
 */
package com.zenverex.max.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.TopicListResponse;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed of a tab. Row types of {@link FeedItem#type}: 2 divider, 3/-3 section title with "see all",
 * 0 a section of titles (with "more" when the server has more), 4/-4 banner titles, 11 shortcut titles,
 * 10 a topic, 12 the pinned topics.
 */
public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants whose values match FeedItem.type once its sign is dropped, so a type of
     * -3 lands on the same holder as 3.
     */
    private static final int TYPE_LINE = 2;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_BANNER = 4;
    private static final int TYPE_SHORTCUT = 11;
    private static final int TYPE_TOPIC = 10;
    private static final int TYPE_PINNED = 12;

    private final FragmentActivity context;
    private final String tabName;
    /**
     * Comes in as 0 from the four-argument constructor, and 0, like white, leaves each inflated
     * layout's own background.
     */
    private final int bgColor;
    /**
     * Sent on as text to SearchActivity on every title or topic tap.
     */
    private final int source;
    private List<FeedItem> datas = new ArrayList<>();
    /**
     * Receives taps on a section row's more link, and while it is null that link stays hidden.
     */
    private OnItemActionListener moreListener;

    public TopicListAdapter(FragmentActivity context, int pageType, String tabName, int source) {
        this(context, pageType, tabName, 0, source);
    }

    public TopicListAdapter(FragmentActivity context, int pageType, String tabName, int bgColor, int source) {
        this.context = context;
        this.tabName = tabName;
        this.bgColor = bgColor;
        this.source = source;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws nothing, so the caller
     * notifies the adapter afterwards.
     */
    public void setDatas(List<FeedItem> datas) {
        this.datas = datas;
    }

    public void setOnMoreClick(OnItemActionListener listener) {
        this.moreListener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The sign is dropped first, and any value not listed, including 0, falls to the section
        // layout. Example: -4 gives 4 (banner), while 7 gives 0.
        int type = Math.abs(datas.get(position).type);
        switch (type) {
            case TYPE_LINE:
            case TYPE_TITLE:
            case TYPE_BANNER:
            case TYPE_SHORTCUT:
            case TYPE_TOPIC:
            case TYPE_PINNED:
                return type;
            default:
                return TYPE_SECTION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder;
        // Divider, title and topic rows get their own layouts. Section, banner, shortcut and
        // pinned rows share the poster-block layout, and RowHolder picks its inner adapter from
        // viewType.
        switch (viewType) {
            case TYPE_LINE:
                holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_divider, parent, false)) {
                };
                break;
            case TYPE_TITLE:
                holder = new TitleHolder(inflater.inflate(R.layout.item_section_title, parent, false));
                break;
            case TYPE_TOPIC:
                holder = new TopicHolder(inflater.inflate(R.layout.item_topic, parent, false));
                break;
            default:
                holder = new RowHolder(inflater.inflate(R.layout.item_poster_block, parent, false), viewType);
                break;
        }
        // callers pass white (-1) when the tab names no colour of its own: the rows then keep the page's background
        if (bgColor != 0 && bgColor != Color.WHITE) {
            holder.itemView.setBackgroundColor(bgColor);
        }
        // In a staggered grid, single topics take one column each so they sit side by side, while
        // every other row spans the full width. Under other layout managers the params are left
        // alone.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(viewType != TYPE_TOPIC);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class, so divider holders get nothing bound.
        FeedItem item = datas.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind(item);
        } else if (holder instanceof TopicHolder) {
            // A topic row shows only the first entry of newTopicData, and with no entries the
            // holder is not rebound.
            if (item.newTopicData != null && !item.newTopicData.isEmpty()) {
                ((TopicHolder) holder).bind(item.newTopicData.get(0));
            }
        } else if (holder instanceof RowHolder) {
            ((RowHolder) holder).bind(item);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    private void openList(FeedItem item) {
        // Opens the list behind a section title, with the source turned into a string by
        // concatenation.
        SearchActivity.startMyActivity(context, item.mlist_id, item.secdisplayname, item.videoType, item.data_type, source + "", tabName);
    }

    private void openTopic(TopicListResponse.DataBeanX topic) {
        // Topics carry no video or data type, so both go over as empty strings.
        SearchActivity.startMyActivity(context, topic.getId(), topic.getTitle(), "", "", source + "", tabName);
    }

    /** The titles a section, banner or shortcut row shows. */
    private static List<Poster> postersOf(FeedItem item) {
        // Sources are tried in a fixed order and the first non-null one wins: featureData,
        // featureChartsData, smallTagsData, then bannerData. An item holding both featureData and
        // bannerData therefore shows only its feature titles.
        if (item.featureData != null) {
            return Poster.ofMovies(item.featureData);
        }
        if (item.featureChartsData != null) {
            return Poster.ofMovies(item.featureChartsData);
        }
        if (item.smallTagsData != null) {
            return Poster.ofMovies(item.smallTagsData);
        }
        return Poster.ofBanner(item.bannerData);
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView moreText;

        TitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            moreText = itemView.findViewById(R.id.tv_more);
        }

        void bind(final FeedItem item) {
            titleText.setText(item.secdisplayname);
            // The see-all link shows only when moreTitle has text. Its listener is set either way,
            // but a gone view takes no taps.
            moreText.setVisibility(TextUtils.isEmpty(item.moreTitle) ? View.GONE : View.VISIBLE);
            moreText.setText(item.moreTitle);
            // A fresh listener on every bind makes a recycled view open the item it shows now, not
            // one from an earlier bind.
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickGuard.isFastClick()) {
                        openList(item);
                    }
                }
            });
        }
    }

    class TopicHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;

        TopicHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
        }

        void bind(final TopicListResponse.DataBeanX topic) {
            titleText.setText(topic.getTitle());
            ImageLoader.loadImage(context, coverImage, topic.getCover(), R.drawable.b23diplomats_page);
            // TopicHolder serves both standalone topic rows and each cell of TopicRowAdapter, so a
            // tap takes the same path in both places.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickGuard.isFastClick()) {
                        openTopic(topic);
                    }
                }
            });
        }
    }

    class RowHolder extends RecyclerView.ViewHolder {
        final RecyclerView list;
        final TextView moreText;
        final PosterAdapter<Poster> posterAdapter;
        final TopicRowAdapter topicAdapter;

        RowHolder(View itemView, int viewType) {
            super(itemView);
            list = itemView.findViewById(R.id.rv_list);
            moreText = itemView.findViewById(R.id.tv_more);
            // Every row holder scrolls sideways. The inner adapter is fixed here once, by the view
            // type the holder was created for, and reused across binds.
            list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Pinned rows list topics and all other row types list posters, so exactly one of the
            // two adapter fields is non-null.
            if (viewType == TYPE_PINNED) {
                posterAdapter = null;
                topicAdapter = new TopicRowAdapter();
                list.setAdapter(topicAdapter);
            } else {
                topicAdapter = null;
                posterAdapter = PosterAdapter.of(context, null);
                list.setAdapter(posterAdapter);
            }
        }

        void bind(final FeedItem item) {
            if (topicAdapter != null) {
                // A null topic list becomes an empty one so the inner adapter can still count it.
                // The whole inner list is redrawn because it may now be a different list object.
                topicAdapter.topics = item.newTopicData == null ? new ArrayList<TopicListResponse.DataBeanX>() : item.newTopicData;
                topicAdapter.notifyDataSetChanged();
                // Pinned rows never show a more link.
                moreText.setVisibility(View.GONE);
                return;
            }
            posterAdapter.setItems(postersOf(item));
            // The more link appears only when moreflag is "1" and a listener is set at bind time.
            moreText.setVisibility(TextUtils.equals(item.moreflag, "1") && moreListener != null ? View.VISIBLE : View.GONE);
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at tap time because the row may have moved since
                    // bind. A negative value means the holder has no position just now, and the
                    // tap is dropped.
                    int position = getLayoutPosition();
                    if (position >= 0 && !ClickGuard.isFastClick()) {
                        moreListener.onClick(item, position);
                    }
                }
            });
        }
    }

    /** The pinned topics, side by side. */
    class TopicRowAdapter extends RecyclerView.Adapter<TopicHolder> {
        /**
         * RowHolder.bind replaces this list as a whole and then calls notifyDataSetChanged.
         */
        List<TopicListResponse.DataBeanX> topics = new ArrayList<>();

        @NonNull
        @Override
        public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
            holder.bind(topics.get(position));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    public interface OnItemActionListener {
        /**
         * Receives the section's item and its layout position in the outer list at tap time.
         */
        void onClick(FeedItem item, int position);
    }
}
