/*
 * Serves as the base for the poster-card adapters. A subclass supplies toPoster to map its bean to
 * a Poster, and may change the row layout through getLayoutId and the tap handling through
 * onTitleClick. Binding calls toPoster for each row, fills in the title and cover, and shows the
 * rate and label views only when those strings are non-empty. A tap that passes the ClickGuard
 * check goes to onTitleClick. By default onTitleClick rebuilds the Poster and opens it through
 * openTitle. of() wraps a list of ready-made Posters.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster cards of titles made from a list of beans (the caller's list is kept, so later changes to it show
 * after a notify); a tap calls {@link #onTitleClick}, which by default opens the title in the player.
 */
abstract class PosterAdapter<T> extends RecyclerView.Adapter<PosterAdapter.PosterHolder> {

    protected final Context context;
    /**
     * setDatas keeps the caller's list without notifying, while setItems turns null into an empty
     * list and redraws.
     */
    protected List<T> datas = new ArrayList<>();

    PosterAdapter(Context context) {
        this.context = context;
    }

    /** The card a bean shows. */
    protected abstract Poster toPoster(T bean);

    /**
     * The Poster is rebuilt from the bean rather than reused from binding; an override that skips
     * super never opens the player.
     */
    protected void onTitleClick(T bean, int position) {
        Poster poster = toPoster(bean);
        openTitle(context, poster.id, poster.title);
    }

    protected int getLayoutId() {
        return R.layout.item_poster;
    }

    /** Opens a title in the player, the way the app's list rows do. */
    static void openTitle(Context context, String id, String title) {
        // Only the id and title vary; RecoveryListAdapter passes the same fixed arguments through
        // its own direct call, so a change here does not reach it.
        IntentRouter.playVideo(context, id, "", "", 9, 1, title, 5, "", "", false, false);
    }

    /** Poster cards of a fixed list of titles. */
    static PosterAdapter<Poster> of(Context context, final OnPosterClickListener listener) {
        return new PosterAdapter<Poster>(context) {
            @Override
            protected Poster toPoster(Poster bean) {
                // Each bean already is a Poster.
                return bean;
            }

            @Override
            protected void onTitleClick(Poster bean, int position) {
                // Opens the player through the default first, then tells the listener the poster
                // and its position at tap time.
                super.onTitleClick(bean, position);
                if (listener != null) {
                    listener.onPosterClick(bean, position);
                }
            }
        };
    }

    interface OnPosterClickListener {
        void onPosterClick(Poster poster, int position);
    }

    public void setDatas(List<T> datas) {
        // No notify here, unlike setItems, and a null list is kept as is.
        this.datas = datas;
    }

    void setItems(List<T> items) {
        this.datas = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        // The bean is captured for this bind's click listener, and the listener is replaced on
        // every bind, so a reused row never reports its old bean.
        final T bean = datas.get(position);
        Poster poster = toPoster(bean);
        holder.titleText.setText(poster.title);
        ImageLoader.loadImage(context, holder.coverImage, poster.cover, R.drawable.i18insertion_conspired);
        // Set both ways on every bind because rows are reused; a rate such as "8.5" shows the
        // view, while null or empty hides it, and the label works the same way.
        holder.rateText.setVisibility(TextUtils.isEmpty(poster.rate) ? View.GONE : View.VISIBLE);
        holder.rateText.setText(poster.rate);
        holder.labelText.setVisibility(TextUtils.isEmpty(poster.label) ? View.GONE : View.VISIBLE);
        holder.labelText.setText(poster.label);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                // -1 means the row has left the layout; ClickGuard drops fast repeat taps.
                if (position < 0 || ClickGuard.isFastClick()) {
                    return;
                }
                onTitleClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PosterHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;
        TextView rateText;
        TextView labelText;

        /**
         * Every layout returned by getLayoutId must contain all four ids, because onBindViewHolder
         * uses each view without a null check.
         */
        PosterHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            rateText = itemView.findViewById(R.id.tv_rate);
            labelText = itemView.findViewById(R.id.tv_label);
        }
    }
}
