/*
 * Drives the episode rows from a list of EpisodeBean, reading each bean's playing, lock and title
 * fields at bind time. Three optional listeners share click handling. The episode listener and the
 * eps listener take row taps, and the more listener takes the action button. The more listener
 * also takes row taps when the other two are unset. Both click handlers check the position against
 * the current list and drop fast repeat clicks.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of a season (player episode list, episode panel and pickers, the comment header's episode
 * row). The playing episode is marked; locked episodes show a lock for users without Premium. A tap on a
 * row tells the episode listeners (or, when there are none, the action listener); the action button
 * (download / play) tells the action listener.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {

    private final Context context;
    private List<EpisodeBean> datas = new ArrayList<>();
    private OnEpisodeClickListener episodeListener;
    private OnMoreClickListener moreListener;
    private CommentAdapter.OnEpsListener epsListener;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public EpisodeAdapter(Context context, String seriesId) {
        this.context = context;
    }

    public EpisodeAdapter(Context context, String source, long updateTime) {
        this.context = context;
    }

    public EpisodeAdapter(Context context, MovieDetailBean2 detail, String movieId, String season) {
        this.context = context;
    }

    public List<EpisodeBean> getDatas() {
        return datas;
    }

    public int getCount() {
        return datas.size();
    }

    /**
     * A null list becomes an empty list, so counts and binds never see null.
     */
    public void setDatas(List<EpisodeBean> datas) {
        this.datas = datas == null ? new ArrayList<EpisodeBean>() : datas;
    }

    public void setDatas(List<EpisodeBean> datas, String season) {
        setDatas(datas);
    }

    /**
     * Same field as setOnItemClickListener, so whichever is called last wins.
     */
    public void setOnItemClick(OnEpisodeClickListener listener) {
        this.episodeListener = listener;
    }

    public void setOnItemClickListener(OnEpisodeClickListener listener) {
        this.episodeListener = listener;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.moreListener = listener;
    }

    public void setClickLister(CommentAdapter.OnEpsListener listener) {
        this.epsListener = listener;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        EpisodeBean bean = datas.get(position);
        // An empty title falls back to the episode number. For example, a title of "" with eps_num
        // 3 shows "3".
        holder.titleText.setText(TextUtils.isEmpty(bean.title) ? bean.eps_num + "" : bean.title);
        holder.itemView.setSelected(bean.isPlaying);
        holder.titleText.setSelected(bean.isPlaying);
        // The lock shows only when the episode is locked (lock == 1) and the session has no
        // purchase. It is rechecked at each bind, so a purchase shows after a rebind.
        holder.lockView.setVisibility(bean.lock == 1 && !SessionManager2.getInstance().hasAnyPurchase() ? View.VISIBLE : View.GONE);
        // The action button is hidden unless a more listener is set, so its tap handler only runs
        // when there is a listener.
        holder.moreView.setVisibility(moreListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EpisodeHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View lockView;
        View moreView;

        EpisodeHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            lockView = itemView.findViewById(R.id.iv_lock);
            moreView = itemView.findViewById(R.id.iv_more);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0 || position >= datas.size() || ClickGuard.isFastClick()) {
                        return;
                    }
                    EpisodeBean bean = datas.get(position);
                    // With neither episode listener set, a row tap acts like the action button,
                    // and does nothing if there is no more listener.
                    if (episodeListener == null && epsListener == null) {
                        if (moreListener != null) {
                            moreListener.onMoreClick(bean, position);
                        }
                        return;
                    }
                    if (episodeListener != null) {
                        // Both overloads are called back to back. Each has an empty default, so an
                        // implementer overrides whichever form it needs.
                        episodeListener.onEpisodeClick(bean, position);
                        episodeListener.onEpisodeClick(position);
                    }
                    if (epsListener != null) {
                        // The eps listener gets the whole live list, not a copy made here.
                        epsListener.onEpsUpdate(position, datas);
                    }
                }
            });
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position >= 0 && position < datas.size() && moreListener != null && !ClickGuard.isFastClick()) {
                        moreListener.onMoreClick(datas.get(position), position);
                    }
                }
            });
        }
    }

    public interface OnEpisodeClickListener {
        default void onEpisodeClick(EpisodeBean episode, int position) {
        }

        default void onEpisodeClick(int position) {
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(EpisodeBean episode, int position);
    }
}
