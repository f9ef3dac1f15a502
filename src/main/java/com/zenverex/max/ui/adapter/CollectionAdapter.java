/*
 * Shows the user's saved favorites as a grid of poster cards. Each FavoriteBean is joined with
 * optional update info (typeData) and with the watch history kept by MovieTaskManager. setData
 * fills both lists; RecyclerView then calls onCreateViewHolder, which sizes each card once, and
 * onBindViewHolder, which fills in the text and poster for a row. Tapping a card opens the player,
 * and tapping its delete icon opens a TruncationDialog whose confirm removes both the row and the
 * stored favorite. Both taps also report an event and, when a listener is set, pass it the movie's
 * update state and history state.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.CollectionResponse;
import com.zenverex.max.data.bean.DeleteChoice;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.dialogs.TruncationDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.DisplayConfig;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringDecoder;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：CollectionAdapter
 * 描述：适配器
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the rows; row positions index straight into it, and setData replaces its
     * contents in place rather than swapping the reference.
     */
    private List<FavoriteBean> pdmList = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private OnItemClickListener click;
    private final int screenWidth;
    /**
     * Update info matched to rows by id; it may be null, and then every row is treated as having
     * no entry.
     */
    private List<CollectionResponse.CollectionItem> typeData;

    public CollectionAdapter(Activity context) {
        this.context = context;
        // Read once here; every holder created later sizes its card from this value.
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class CollectionViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        IconView posterView, thumbView;
        TextView titleText, statusText, progressText, labelText, updateText;
        ImageView deleteButton;
        CardView cardView;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            posterView = itemView.findViewById(R.id.dHjZ);
            titleText = itemView.findViewById(R.id.ddTA);
            deleteButton = itemView.findViewById(R.id.dhdl);
            statusText = itemView.findViewById(R.id.dGXK);
            thumbView = itemView.findViewById(R.id.deDV);
            progressText = itemView.findViewById(R.id.dCdV);
            labelText = itemView.findViewById(R.id.dans);
            updateText = itemView.findViewById(R.id.dcWy);
            cardView = itemView.findViewById(R.id.dDDJ);
            labelText.setText(StringDecoder.getInstance().getString(796));
            setClickListeners();
            // Card size comes from the screen width. On a 1080-px screen where 8dp is 24px, 1080 /
            // 1000 is 1 in integer math, so the space is 25 + 24 = 49, the width is (1080 - 49) /
            // 3 = 343, and the height is 343 * 160 / 112 = 490, a 112:160 poster shape.
            int itemSpace = (int) (screenWidth / 1000 * 25 + ScreenUtil.dp2px(context, 8.0F));
            int itemWidth = (screenWidth - itemSpace) / 3;
            int itemHeight = (itemWidth * 160) / 112;
            ViewGroup.LayoutParams params = posterView.getLayoutParams();
            params.height = itemHeight;
            // Only the height comes from the calculation above; the width is taken from the shared
            // DisplayConfig value.
            params.width = DisplayConfig.getInstance().posterWidth;
            posterView.setLayoutParams(params);
            ViewGroup.LayoutParams cardViewParams = cardView.getLayoutParams();
            // The card gets the same height as the poster so the two line up.
            cardViewParams.height = itemHeight;
            cardView.setLayoutParams(cardViewParams);
        }

        private void setClickListeners() {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at tap time, not at bind time, so it follows rows that
                    // moved after an earlier delete.
                    int position = getLayoutPosition();
                    FavoriteBean item = pdmList.get(position);
                    setDeleteItem(item, position);
                    EventReporter.reportSearch(3, 2, item.movieId);
                    // movieId is stripped before the typeData and history lookups; the raw id is
                    // what gets reported and handed to the dialog.
                    String id = MovieTaskManager.getInstance().stripExtension(item.movieId);
                    if (click != null) {
                        CollectionResponse.CollectionItem typeItem = null;
                        if (typeData != null) {
                            // The loop has no break, so if several entries share the id the last
                            // one wins.
                            for (CollectionResponse.CollectionItem desc : typeData) {
                                if (TextUtils.equals("" + desc.id, id)) {
                                    typeItem = desc;
                                }
                            }
                        }
                        WatchHistory historyItem = MovieTaskManager.getInstance().findHistoryByMovieId(id);
                        String typeState;
                        if (typeItem != null) {
                            // typeState is "2" when the matched entry's update is "2", "1" for any
                            // other matched entry, and "3" when nothing matched; update must be
                            // non-null on a matched entry or equals throws.
                            typeState = typeItem.update.equals("2") ? "2" : "1";
                        } else {
                            typeState = "3";
                        }

                        // The third argument is "1" when a watch history exists for the id and "2"
                        // when none does; this adapter always passes "1" as the first argument.
                        click.onItemClick("1", typeState, historyItem == null ? "2" : "1", id,
                                item.title);
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    FavoriteBean item = pdmList.get(position);
                    EventReporter.reportSearch(2, 2, item.movieId);
                    String id = MovieTaskManager.getInstance().stripExtension(item.movieId);
                    // The player is opened before the listener is told, so the callback runs while
                    // the new screen is already starting.
                    IntentRouter.openPlayer(context, id, "", "", 3, item.videofrom, item.title, 5, "", "", false);
                    if (click != null) {
                        CollectionResponse.CollectionItem typeItem = null;
                        if (typeData != null) {
                            for (CollectionResponse.CollectionItem desc : typeData) {
                                if (TextUtils.equals(desc.id + "", id)) {
                                    typeItem = desc;
                                }
                            }
                        }
                        WatchHistory historyItem = MovieTaskManager.getInstance().findHistoryByMovieId(id);
                        String typeState;
                        if (typeItem != null) {
                            typeState = typeItem.update.equals("2") ? "2" : "1";
                        } else {
                            typeState = "3";
                        }


                        click.onItemClick("1", typeState, historyItem == null ? "2" : "1", id,
                                item.title);
                    }

                }
            });
        }
    }

    private void setDeleteItem(final FavoriteBean item, final int position) {
        // The dialog captures the position at tap time; confirming later removes whatever row sits
        // at that index by then.
        TruncationDialog dialog = new TruncationDialog(context, item.movieId, item.title, 0, 0, true);
        dialog.setListener(new TruncationDialog.Listener() {
            @Override
            public void onDelete() {
                // The bounds check keeps a stale position from throwing when the list shrank while
                // the dialog was open.
                if (pdmList != null && pdmList.size() > position) {
                    pdmList.remove(position);
                }
                DownloadManager2.getInstance().deleteFavorite(item, true, false);
                // A full rebind rather than a single-removal notice, so every row's position is
                // refreshed for later taps.
                notifyDataSetChanged();
                EventReporter.reportSearch(4, 2, item.movieId);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(DeleteChoice choice) {

            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // No cap: every favorite in the list gets a row.
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder itemHolder = (CollectionViewHolder) holder;

        FavoriteBean item = pdmList.get(position);
        String id = MovieTaskManager.getInstance().stripExtension(item.movieId);
        CollectionResponse.CollectionItem type = null;
        if (typeData != null) {
            for (CollectionResponse.CollectionItem desc : typeData) {
                if (TextUtils.equals(desc.id + "", id)) {
                    type = desc;
                }
            }
        }
        // Both optional labels are hidden first because holders are reused; without this, a
        // recycled card keeps the labels of its earlier movie.
        itemHolder.updateText.setVisibility(View.GONE);
        itemHolder.labelText.setVisibility(View.GONE);
        if (type != null) {
            // Rows with update "2" show the update text with the episode count, other matched rows
            // show the label instead, and unmatched rows show only the favorite's own ep value.
            if (type.update.equals("2")) {
                itemHolder.updateText.setVisibility(View.VISIBLE);
                itemHolder.progressText.setText(StringDecoder.getInstance().getString(1955));
                itemHolder.updateText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + type.eps);
            } else {
                itemHolder.labelText.setVisibility(View.VISIBLE);
                itemHolder.progressText.setText(StringDecoder.getInstance().getString(1417));
            }
        } else {
            itemHolder.progressText.setText(item.ep);
        }

        // The default status is set on each bind and replaced when a history entry exists; Spare3
        // is appended only when it is nonzero.
        itemHolder.statusText.setText(StringDecoder.getInstance().getString(1954));
        WatchHistory historyItem = MovieTaskManager.getInstance().findHistoryByMovieId(id);
        if (historyItem != null) {
            if (historyItem.Spare3 != 0) {
                itemHolder.statusText.setText(StringDecoder.getInstance().getString(774) + StringDecoder.decode(new byte[]{}, new byte[]{}) + historyItem.Spare3);
            } else {
                itemHolder.statusText.setText(StringDecoder.getInstance().getString(774));
            }
        }

        itemHolder.titleText.setText(item.title);
        // The poster loads with a placeholder drawable, which stays shown until the image arrives
        // or if loading fails.
        ImageLoader.loadImage(ResourceUtils.getContext(), itemHolder.posterView, item.postUrl, R.drawable.b23diplomats_page);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created lazily on first use and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.h22rating_guide, viewGroup, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Copies the given list into the internal one and keeps a reference to the type list. It does
     * not notify, so callers must trigger a refresh for new rows to appear; list must be non-null.
     */
    public void setData(List<FavoriteBean> list, List<CollectionResponse.CollectionItem> type) {
        pdmList.clear();
        pdmList.addAll(list);
        typeData = type;
    }

    public void setOnclickList(OnItemClickListener listener) {
        this.click = listener;
    }

    /**
     * Receives the source, update state, history state, stripped movie id and title for each
     * tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(String source, String updateType, String isHistory, String movieId, String title);
    }
}
