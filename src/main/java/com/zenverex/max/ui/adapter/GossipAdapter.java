/*
 * Shows each suggestion's key in a plain text row and reports a tapped suggestion with its
 * position and view. The list may be null and can be replaced at any time with setDatas, which
 * redraws at once.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.GossipModels;

import java.util.List;

/** The search suggestions for the typed text; a tap picks a suggestion. */
public class GossipAdapter extends RecyclerView.Adapter<GossipAdapter.SuggestionHolder> {

    private final Context context;
    /**
     * This can be null, from the constructor or setDatas. getItemCount then reports 0, so no row
     * binds or takes taps.
     */
    private List<GossipModels.GossipBean.ResultsBean> datas;
    private ItemClickListener<GossipModels.GossipBean.ResultsBean> listener;

    public GossipAdapter(Context context, List<GossipModels.GossipBean.ResultsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<GossipModels.GossipBean.ResultsBean> datas) {
        this.datas = datas;
        // A replaced list always redraws every row.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<GossipModels.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SuggestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionHolder holder, int position) {
        holder.keyText.setText(datas.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class SuggestionHolder extends RecyclerView.ViewHolder {
        TextView keyText;

        SuggestionHolder(View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A stale position after a list swap is dropped, as is a tap with no listener.
                    if (position >= 0 && position < datas.size() && listener != null) {
                        listener.onItemClick(position, datas.get(position), v);
                    }
                }
            });
        }
    }
}
