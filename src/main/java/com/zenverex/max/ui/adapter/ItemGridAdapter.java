/*
 * Lays out the home tabs as tappable text cells whose selected state mirrors each tab's isSelect
 * flag. This adapter reads that flag but never changes it. A tap hands the position, the tab and
 * the view to the ItemClickListener, so the caller must update the flags and notify.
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
import com.zenverex.max.data.bean.HomeResponse;

import java.util.List;

/** The home tabs to jump to, in a grid; the current tab is marked and a tap picks a tab. */
public class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.TabHolder> {

    private final Context context;
    /**
     * Held as given and may be null, in which case the grid has no cells.
     */
    private final List<HomeResponse.DataBean.FlexBean> datas;
    private ItemClickListener<HomeResponse.DataBean.FlexBean> listener;

    public ItemGridAdapter(Context context, List<HomeResponse.DataBean.FlexBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(ItemClickListener<HomeResponse.DataBean.FlexBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        HomeResponse.DataBean.FlexBean tab = datas.get(position);
        holder.titleText.setText(tab.getTitle());
        // Selected is set both ways on every bind because cells are reused; a cell that showed a
        // selected tab must be cleared when rebound to an unselected one.
        holder.titleText.setSelected(tab.isSelect());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 cells, so neither binding nor the click handler ever reads from it.
        return datas == null ? 0 : datas.size();
    }

    class TabHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        TabHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time; -1 or an index past the end does nothing, and with no
                    // listener the tap is dropped.
                    int position = getLayoutPosition();
                    if (position >= 0 && position < datas.size() && listener != null) {
                        listener.onItemClick(position, datas.get(position), v);
                    }
                }
            });
        }
    }
}
