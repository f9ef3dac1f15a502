package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.util.ClickGuard;

import java.util.List;

/** The titles of the partner-app guide; a tap hands the title to the listener (which offers the partner app). */
public class GridAdapter extends PosterAdapter<MovieInfoBean> {

    private OnItemClickListener listener;

    public GridAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<MovieInfoBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Poster toPoster(MovieInfoBean m) {
        return new Poster(m.getId(), m.getTitle(), m.getCover(), m.getRate(), m.getSseps(), m);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final MovieInfoBean item = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !ClickGuard.isFastClick()) {
                    listener.onGuideItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onGuideItemClick(MovieInfoBean item);
    }
}
