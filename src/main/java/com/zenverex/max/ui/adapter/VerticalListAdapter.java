/*
 * Lays out a vertical list of three-column poster grids with dividers between blocks and an
 * optional header view on top. When a header is set it takes position 0, and offset() shifts every
 * data position by one, so each lookup into datas subtracts it. Each block item becomes a grid
 * whose posters come from feature, interest or search data. A poster tap is first reported with
 * the tab, type and list id, and is then handed to the ItemClickListener according to its bean
 * type.
 */
package com.zenverex.max.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.data.bean.SearchResponse;
import com.zenverex.max.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * A filtered title list: an optional header, then blocks of poster cards (row type 7/9: search results,
 * 8: feature titles, 15: titles liked by people with the same interests) separated by divider rows (type 2).
 */
public class VerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1;
    private static final int TYPE_LINE = 2;
    private static final int TYPE_BLOCK = 7;

    private final FragmentActivity context;
    private final String type;
    private final String tabName;
    /**
     * Sent with each poster-tap report, and replaced by the six-argument setDatas.
     */
    private String listId;
    private List<FeedItem> datas = new ArrayList<>();
    private View headerView;
    private ItemClickListener listener;

    public VerticalListAdapter(FragmentActivity context, String type, String tabName) {
        this(context, type, tabName, "");
    }

    public VerticalListAdapter(FragmentActivity context, String type, String tabName, String listId) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<FeedItem> datas) {
        this.datas = datas;
    }

    /** The list page's rows, with the list they belong to (the other values only name the list for its page). */
    public void setDatas(List<FeedItem> datas, String videoType, String itemType, String listId, String listType, String word) {
        this.datas = datas;
        this.listId = listId;
    }

    /**
     * Setting or clearing the header moves every position, so the whole list is refreshed.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    private int offset() {
        // Example: with a header and 5 rows, getItemCount is 6 and position 3 reads datas.get(2).
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return datas.size() + offset();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return TYPE_HEADER;
        }
        // Only type 2 becomes a divider, and every other type, such as 7, 8, 9 or 15, gets a
        // poster block.
        return datas.get(position - offset()).type == TYPE_LINE ? TYPE_LINE : TYPE_BLOCK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, and the header may still sit in an earlier list, so
            // it is detached first to keep the later add from throwing.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LINE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_divider, parent, false)) {
            };
        }
        return new BlockHolder(inflater.inflate(R.layout.item_poster_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and divider holders have nothing to bind.
        if (!(holder instanceof BlockHolder)) {
            return;
        }
        final FeedItem item = datas.get(position - offset());
        List<Poster> posters;
        // The first non-null source wins: featureData, then InterestStacksData, and otherwise
        // SearchData.
        if (item.featureData != null) {
            posters = Poster.ofMovies(item.featureData);
        } else if (item.InterestStacksData != null) {
            posters = Poster.ofInterests(item.InterestStacksData);
        } else {
            posters = Poster.ofSearch(item.SearchData);
        }
        ((BlockHolder) holder).adapter.setItems(posters);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    private void onPosterClick(Poster poster) {
        // The report comes before the listener check, so a tap is logged even when no listener is
        // set.
        EventReporter.report(tabName, "6", poster.id, poster.title, type, "", listId, "");
        if (listener == null) {
            return;
        }
        // The callback depends on the poster's bean type. A search bean fires onSearchItemClick
        // and then onSearchMovieClick, and any other bean type is only reported.
        if (poster.bean instanceof MovieListBean.DataBeanX.DataBean.Movies20Bean) {
            listener.onMovieClick((MovieListBean.DataBeanX.DataBean.Movies20Bean) poster.bean);
        } else if (poster.bean instanceof SearchResponse.SearchMovieDetailBean2) {
            listener.onSearchItemClick((SearchResponse.SearchMovieDetailBean2) poster.bean);
            listener.onSearchMovieClick((SearchResponse.SearchMovieDetailBean2) poster.bean);
        }
    }

    class BlockHolder extends RecyclerView.ViewHolder {
        final PosterAdapter<Poster> adapter;

        BlockHolder(View itemView) {
            super(itemView);
            RecyclerView list = itemView.findViewById(R.id.rv_list);
            // Blocks never show a more link.
            itemView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            list.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is off so the grid moves with the outer list instead of scrolling
            // on its own.
            list.setNestedScrollingEnabled(false);
            adapter = PosterAdapter.of(context, new PosterAdapter.OnPosterClickListener() {
                @Override
                public void onPosterClick(Poster poster, int position) {
                    VerticalListAdapter.this.onPosterClick(poster);
                }
            });
            list.setAdapter(adapter);
        }
    }

    /**
     * Every method has an empty default, so a caller overrides only the clicks it handles.
     */
    public interface ItemClickListener {
        default void onMovieClick(MovieListBean.DataBeanX.DataBean.Movies20Bean movie) {
        }

        default void onSearchItemClick(SearchResponse.SearchMovieDetailBean2 movie) {
        }

        default void onSearchMovieClick(SearchResponse.SearchMovieDetailBean2 movie) {
        }
    }
}
