/*
 * Shows search results in one RecyclerView whose row kind comes from each ListItem2's type: title
 * rows, divider rows and a row holding a horizontal strip of topic chips. The word given to
 * setWord is highlighted case-insensitively in title names, and it is also passed on when a title
 * that is not data_type 1 is opened. A tap on a title opens it, then reports to the
 * ItemClickListener both the row's position in the mixed list and its index among titles only. A
 * tap on a topic chip opens SearchActivity for that topic and reports to the TopicClickListener.
 * setDatas and setWord only store values, so the caller refreshes the adapter afterwards.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.callback.TopicClickListener;
import com.zenverex.max.data.bean.ListItem2;
import com.zenverex.max.data.bean.MovieDetailWrapper;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: row type 0 a title (the search word highlighted; a movie plays, a series opens its
 * season and episode page), 1 a divider, 3 the topics matching the word.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds come straight from ListItem2.type; any value other than 1 or 3 is built and bound
     * as a title row.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_LINE = 1;
    private static final int TYPE_TOPIC = 3;

    private final Context context;
    private List<ListItem2> datas = new ArrayList<>();
    private String word = "";
    private ItemClickListener itemListener;
    private TopicClickListener topicListener;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given and nothing is redrawn here, so the caller notifies the adapter
     * after setting it.
     */
    public void setDatas(List<ListItem2> datas) {
        this.datas = datas;
    }

    /**
     * Null becomes the empty string, which highlight treats as nothing to mark.
     */
    public void setWord(String word) {
        this.word = word == null ? "" : word;
    }

    public void setOnEpsClickListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setTopicClickLister(TopicClickListener listener) {
        this.topicListener = listener;
    }

    /**
     * Marks every case-insensitive occurrence of word in title with a theme-colour span; a null
     * title or an empty word returns the title as plain text.
     */
    private CharSequence highlight(String title) {
        if (title == null || TextUtils.isEmpty(word)) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        int color = ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3);
        // The bound at + word.length() <= title.length() keeps regionMatches inside the title.
        for (int at = 0; at + word.length() <= title.length(); at++) {
            if (title.regionMatches(true, at, word, 0, word.length())) {
                text.setSpan(new ForegroundColorSpan(color), at, at + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skips past the match so occurrences never overlap: word "aa" in "aaaa" matches
                // at 0, at becomes 1 and the loop makes it 2, so 0–2 and 2–4 are marked but 1–3 is
                // not.
                at += word.length() - 1;
            }
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LINE) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for the
            // plain divider row.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_divider, parent, false)) {
            };
        }
        if (viewType == TYPE_TOPIC) {
            return new TopicsHolder(inflater.inflate(R.layout.item_poster_block, parent, false));
        }
        return new TitleHolder(inflater.inflate(R.layout.item_poster_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem2 item = datas.get(position);
        // Title rows bind the row's mdData. Topic rows swap in the row's topic list, using an
        // empty list when topicdata or its list is null, and then refresh their own chip adapter.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind(item.mdData);
        } else if (holder instanceof TopicsHolder) {
            ((TopicsHolder) holder).adapter.topics = item.topicdata == null || item.topicdata.list == null
                    ? new ArrayList<SearchResponse.TopicItem>() : item.topicdata.list;
            ((TopicsHolder) holder).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    /** The position of a title among the titles only (dividers and topics not counted). */
    private int titleIndex(int position) {
        // Counts type-0 rows before position: for rows title, divider, topics, title, position 3
        // gives 1.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (datas.get(i).type == TYPE_TITLE) {
                index++;
            }
        }
        return index;
    }

    class TitleHolder extends PosterAdapter.PosterHolder {

        TitleHolder(View itemView) {
            super(itemView);
        }

        void bind(final SearchResponse.SearceAllSearchMovieDetail movie) {
            if (movie == null) {
                return;
            }
            titleText.setText(highlight(movie.title));
            ImageLoader.loadImage(context, coverImage, movie.cover, R.drawable.i18insertion_conspired);
            rateText.setVisibility(View.GONE);
            labelText.setVisibility(TextUtils.isEmpty(movie.board) ? View.GONE : View.VISIBLE);
            labelText.setText(movie.board);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is -1 while the row has no position; such taps and fast
                    // repeat taps are dropped.
                    int position = getLayoutPosition();
                    if (position < 0 || ClickGuard.isFastClick()) {
                        return;
                    }
                    // data_type 1 goes through PosterAdapter.openTitle; any other type goes to
                    // IntentRouter.openVideoPage with that type and the search word.
                    if (movie.data_type == 1) {
                        PosterAdapter.openTitle(context, movie.id, movie.title);
                    } else {
                        IntentRouter.openVideoPage(context, movie.id, movie.title, movie.data_type, word);
                    }
                    // Reported after navigating, with both the position in the mixed list and the
                    // title-only index from titleIndex.
                    if (itemListener != null) {
                        itemListener.itemClick(movie, position, titleIndex(position));
                    }
                }
            });
        }
    }

    class TopicsHolder extends RecyclerView.ViewHolder {
        final TopicChipAdapter adapter = new TopicChipAdapter();

        TopicsHolder(View itemView) {
            super(itemView);
            // The topic row's more link is hidden, and its list scrolls horizontally through this
            // holder's own chip adapter.
            itemView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            RecyclerView list = itemView.findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            list.setAdapter(adapter);
        }
    }

    /** The matching topics; a tap opens the topic's list page. */
    class TopicChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SearchResponse.TopicItem> topics = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final SearchResponse.TopicItem topic = topics.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(topic.title);
            ImageLoader.loadImage(context, (ImageView) holder.itemView.findViewById(R.id.iv_cover), topic.cover, R.drawable.b23diplomats_page);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // Opens the topic's list page by the topic's id and title, then reports the
                    // topic and the chip's position.
                    SearchActivity.startMyActivity(context, topic.id, topic.title, "", "", "1", "");
                    if (topicListener != null) {
                        topicListener.clickTopic(topic, holder.getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }

    /**
     * Only itemClick is called from this adapter; itemClickEPSNum carries an episode choice
     * together with the episode list and a prefetch flag.
     */
    public interface ItemClickListener {
        void itemClick(SearchResponse.SearceAllSearchMovieDetail item, int position, int titlePosition);

        void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail item, MovieDetailWrapper.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode,
                             int position, int titlePosition, boolean isPrefetch, List<MovieDetailWrapper.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes);
    }
}
