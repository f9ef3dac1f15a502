/*
 * Lists one section of the player's side panel as title-and-cover rows, with the section type
 * fixed at construction and passed back with every tap. A tap in a type 0 section first opens the
 * title through PosterAdapter.openTitle. In any section the DialogListener then gets the type and
 * the tapped SidebarItem.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.SidebarItem;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the player's side panel: type 0 titles to watch next (a tap plays the title), type 1
 * titles to be reminded of. Every tap is reported to the panel's listener with the section type.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.EntryHolder> {

    private final Activity activity;
    private final int type;
    private final DialogListener listener;
    private List<SidebarItem> datas = new ArrayList<>();

    public SectionAdapter(Activity activity, int type, DialogListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Unlike the other list adapters here, setting data refreshes the list itself; null becomes an
     * empty list.
     */
    public void setDatas(List<SidebarItem> datas) {
        this.datas = datas == null ? new ArrayList<SidebarItem>() : datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(activity).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        SidebarItem item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader.loadImage(activity, holder.coverImage, item.cover, R.drawable.i18insertion_conspired);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class EntryHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;

        EntryHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // getLayoutPosition is -1 for a row without a position, and the upper check
                    // keeps datas.get within the current list; fast repeat taps are dropped as
                    // well.
                    if (position < 0 || position >= datas.size() || ClickGuard.isFastClick()) {
                        return;
                    }
                    SidebarItem item = datas.get(position);
                    // Only type 0 opens anything here; for other types the listener alone decides
                    // what the tap does.
                    if (type == 0) {
                        PosterAdapter.openTitle(activity, item.id, item.title);
                    }
                    if (listener != null) {
                        listener.onItemClick(type, item);
                    }
                }
            });
        }
    }
}
