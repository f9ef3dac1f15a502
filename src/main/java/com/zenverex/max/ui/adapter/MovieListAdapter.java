/*
 * Builds the Me tab as a vertical list of sections, chosen by each ListItem's type. Type 0 is a
 * heading that opens the download list. Type 1 is a horizontal strip backed by one
 * DownloadAdapter2 shared by the whole adapter. Type 2 is a vertical list of trending titles, each
 * holder having its own poster adapter. The owning screen supplies rows through setDatas, which
 * does not notify, and pushes download progress through upItemData, which goes straight to the
 * shared strip adapter. Taps on trending titles reach the OnMoreClickListener.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.ListItem;
import com.zenverex.max.data.bean.MovieTrendingBean;
import com.zenverex.max.ui.activity.DownloadListActivity;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's list: row type 0 the downloads heading, 1 the current download and the finished titles,
 * 2 the trending titles (a tap opens the title's episode page through the listener).
 */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADING = 0;
    private static final int TYPE_DOWNLOADS = 1;
    private static final int TYPE_TRENDING = 2;

    private final Context context;
    /**
     * Made once and kept for the adapter's life, so upItemData and setisonResume reach the strip
     * without looking up a holder; every type-1 row is given this same instance, and each bind of
     * such a row replaces its data.
     */
    private final DownloadAdapter2 downloadAdapter;
    private List<ListItem> datas = new ArrayList<>();
    private OnMoreClickListener listener;

    public MovieListAdapter(Context context) {
        this.context = context;
        this.downloadAdapter = new DownloadAdapter2(context);
    }

    public void setDatas(List<ListItem> datas) {
        // Stores the list without notifying; the caller must notify afterwards for the rows to
        // change, and a null list would break getItemCount.
        this.datas = datas;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the screen's resumed state straight to the shared download strip.
     */
    public void setisonResume(boolean onResume) {
        downloadAdapter.setisOnResume(onResume);
    }

    /** Shows new progress of the current download (the first download row). */
    public void upItemData(DownloadMovie item) {
        downloadAdapter.upItemData(item);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type field is the view type; onCreateViewHolder treats 0 and 1 specially
        // and gives every other value the trending layout.
        return datas.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADING) {
            return new HeadingHolder(inflater.inflate(R.layout.item_section_title, parent, false));
        }
        View view = inflater.inflate(R.layout.item_poster_block, parent, false);
        // Both list sections use the poster block layout with its more link hidden.
        view.findViewById(R.id.tv_more).setVisibility(View.GONE);
        RecyclerView list = view.findViewById(R.id.rv_list);
        // The inner list does not take part in nested scrolling, so scrolling stays with the outer
        // list.
        list.setNestedScrollingEnabled(false);
        if (viewType == TYPE_DOWNLOADS) {
            list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            list.setAdapter(downloadAdapter);
            // A plain holder is enough because this row's data lives in the shared adapter, not in
            // anything the holder keeps.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        list.setLayoutManager(new LinearLayoutManager(context));
        // Each trending row gets its own TrendingAdapter, kept on the holder so that
        // onBindViewHolder can hand it that row's titles.
        TrendingAdapter trending = new TrendingAdapter(context);
        list.setAdapter(trending);
        return new TrendingHolder(view, trending);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = datas.get(position);
        if (item.type == TYPE_DOWNLOADS) {
            // A null download list shows as an empty strip, and the strip is redrawn in full on
            // every bind of this row.
            downloadAdapter.setDatas(item.dlData == null ? new ArrayList<DownloadMovie>() : item.dlData);
            downloadAdapter.notifyDataSetChanged();
        } else if (holder instanceof TrendingHolder) {
            ((TrendingHolder) holder).adapter.setItems(item.MData);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class HeadingHolder extends RecyclerView.ViewHolder {
        HeadingHolder(View itemView) {
            super(itemView);
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(StringDecoder.getInstance().getString(18));
            // The heading's more link is hidden; the whole heading is the tap target.
            itemView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            // Tapping the heading opens the download list, with ClickGuard dropping fast repeat
            // taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickGuard.isFastClick()) {
                        DownloadListActivity.startMyActivity(context, 0);
                    }
                }
            });
        }
    }

    static class TrendingHolder extends RecyclerView.ViewHolder {
        /**
         * The row's own trending adapter; the holder is static, so the adapter reference is its
         * only state.
         */
        final TrendingAdapter adapter;

        TrendingHolder(View itemView, TrendingAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /** The trending titles; a tap hands the title to the listener, which opens its episode page. */
    class TrendingAdapter extends PosterAdapter<MovieTrendingBean.TrendingMovie> {

        TrendingAdapter(Context context) {
            super(context);
        }

        @Override
        protected Poster toPoster(MovieTrendingBean.TrendingMovie m) {
            // Trending cards carry no rate or label, so both views stay hidden.
            return new Poster(m.getId(), m.getTitle(), m.getCover(), null, null, m);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_poster_row;
        }

        /**
         * Replaces the default, so a tap never opens the player from here; it only reaches the
         * outer listener, and with no listener it does nothing.
         */
        @Override
        protected void onTitleClick(MovieTrendingBean.TrendingMovie movie, int position) {
            if (listener != null) {
                listener.onMoreClick(movie);
            }
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(MovieTrendingBean.TrendingMovie movie);

        void onClick(FeedItem item, int position);
    }
}
