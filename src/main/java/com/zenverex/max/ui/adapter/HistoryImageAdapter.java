/*
 * Shows a list of image URLs followed by one extra add cell. getItemCount reports one more item
 * than the list holds, and setHolder_HistoryHolder recognises the extra cell because its index
 * equals datas.size(). Every cell uses the same layout and holder, and binding only switches
 * addView on or loads a poster.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class HistoryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int screenWidth;
    private LayoutInflater inflater;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private HistoryHolder historyHolder;
    private List<String> datas = new ArrayList<>();
    private Context context;

    public HistoryImageAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // One extra trailing item for the add view.
    @Override
    public int getItemCount() {
        // Example: three URLs give four items, with index 3 as the add cell; an empty list still
        // gives one item.
        return datas.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.q23placement_backward, viewGroup, false);
        historyHolder = new HistoryHolder(view);
        return historyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof HistoryHolder) {
            setHolder_HistoryHolder((HistoryHolder) viewHolder, i);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);

    }


    private void setHolder_HistoryHolder(final HistoryHolder holder, int i) {
        // For the add cell only addView is made visible. Every other index hides it and loads that
        // URL into the poster, using the placeholder drawable.
        if (i == datas.size()) {
            holder.addView.setVisibility(View.VISIBLE);
        } else {
            holder.addView.setVisibility(View.GONE);
            String url = datas.get(i);
            ImageLoader.loadImage(context, holder.posterView, url, R.drawable.b23diplomats_page);
        }


    }


    /**
     * The list contents are replaced without notifying the adapter, so the caller must trigger the
     * redraw.
     */
    public void setDatas(List<String> list) {
        datas.clear();
        datas.addAll(list);
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        IconView posterView;
        View addView;

        public HistoryHolder(View itemView) {
            super(itemView);
            posterView = (IconView) itemView.findViewById(R.id.dEnp);
            addView = itemView.findViewById(R.id.dFMK);
        }
    }
}
