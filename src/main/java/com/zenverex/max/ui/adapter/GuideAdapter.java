/*
 * Shows the partner-app guide's titles as rows, each with a cover and a title. setDatas replaces
 * the list and the callback together and redraws every row. Each row's click listener is set once,
 * when its holder is made, and looks up the row's current position at tap time. It then passes the
 * bean at that position to the callback.
 */
package com.zenverex.max.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.callback.BeanCallback;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The titles the partner-app guide offers; a tap hands the title to the callback. */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setDatas; setDatas keeps the caller's
     * list itself, so a null list must not be passed.
     */
    private List<MovieInfoBean> datas = new ArrayList<>();
    private BeanCallback callback;

    public void setDatas(List<MovieInfoBean> datas, BeanCallback callback) {
        this.datas = datas;
        this.callback = callback;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        MovieInfoBean bean = datas.get(position);
        holder.titleText.setText(bean.getTitle());
        ImageLoader.loadImage(holder.itemView.getContext(), holder.coverImage, bean.getCover(), R.drawable.i18insertion_conspired);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class GuideHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;

        GuideHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at creation, so a
                    // reused row reports its current entry; -1 (no position) or an index past a
                    // shrunken list is ignored, as is any tap made while no callback is set.
                    int position = getLayoutPosition();
                    if (position >= 0 && position < datas.size() && callback != null) {
                        callback.onBeanReceived(datas.get(position));
                    }
                }
            });
        }
    }
}
