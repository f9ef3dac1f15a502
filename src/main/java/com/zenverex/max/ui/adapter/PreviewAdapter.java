/*
 * Shows a style's preview pictures, one image cell per string in list order. Each string is loaded
 * through ImageLoader into the cell's iv_cover view.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The preview pictures of a style, side by side. */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {

    private final Context context;
    private List<String> datas = new ArrayList<>();

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // A null list becomes empty, so getItemCount returns 0 rather than failing; no notify is
        // made, so a list already on screen needs the caller to redraw.
        this.datas = datas == null ? new ArrayList<String>() : datas;
    }

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
        // Every bind loads the image again, because a reused cell may still hold another row's
        // picture.
        ImageLoader.loadImage(context, holder.image, datas.get(position), R.drawable.b23diplomats_page);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class PreviewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        PreviewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_cover);
        }
    }
}
