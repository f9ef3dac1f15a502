/*
 * Shows styles in rows: each inner list of datas becomes one horizontal row built in code, and its
 * cells are inflated afresh on every bind and share the width equally. Each cell shows the style's
 * title, first preview image, premium badge and a mark when the style is selected. A tap, unless
 * ClickGuard rejects it as too quick, opens StyleDetailActivity for the style and then tells the
 * listener.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.StyleBean;
import com.zenverex.max.ui.activity.StyleDetailActivity;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app styles, one row per group (a Premium style alone, free styles two by two). The style in use is
 * marked; a tap opens the style's preview page and tells the listener.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.RowHolder> {

    private final Context context;
    /**
     * Starts empty. setDatas replaces the reference without notifying the adapter, so the caller
     * must notify.
     */
    private List<List<StyleBean>> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<List<StyleBean>> datas) {
        this.datas = datas;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row is a direct child of the RecyclerView and needs RecyclerView.LayoutParams. Its
        // full width is what the cells' weights divide.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows are recycled, so the old cells are removed first. Without this, a reused row that
        // held two styles would still show them beside the new row's cells.
        row.removeAllViews();
        for (final StyleBean style : datas.get(position)) {
            View cell = LayoutInflater.from(context).inflate(R.layout.item_theme, row, false);
            // Zero width with weight 1 splits the row equally: two cells take half each, and a
            // single cell fills the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            cell.setLayoutParams(params);
            ((TextView) cell.findViewById(R.id.tv_title)).setText(style.title);
            // Only the first preview image is used. A null or empty preview list passes a null
            // URL, with the drawable resource as the loader's default image.
            String cover = style.preview != null && !style.preview.isEmpty() ? style.preview.get(0) : null;
            ImageLoader.loadImage(context, (ImageView) cell.findViewById(R.id.iv_cover), cover, R.drawable.b23diplomats_page);
            // The premium badge shows only when vp is exactly "1"; writing "1".equals also covers
            // a null vp.
            cell.findViewById(R.id.iv_vip).setVisibility("1".equals(style.vp) ? View.VISIBLE : View.GONE);
            cell.findViewById(R.id.iv_select).setVisibility(style.isSelect ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard keeps one static time for the whole app, so this click is dropped
                    // if any guarded click was accepted within the last 500 ms.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The preview page is opened before the listener is told, and the empty string
                    // is passed as the last argument.
                    StyleDetailActivity.startMyActivity(context, style, "");
                    if (listener != null) {
                        listener.onItemClick(style);
                    }
                }
            });
            row.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(StyleBean style);
    }
}
