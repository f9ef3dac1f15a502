/*
 * Shows a ranked list of hot search words, at most eight, each with its order number and title.
 * setDatas fills the list, and onBindViewHolder fills a row and sets its click handler. On click,
 * the handler reports an event, sets SearchFragment2's static search_text_type to 3, and passes
 * the word to the tag listener given at construction. mAdapterType chooses the event source code
 * sent with the report.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FeedItem;
import com.zenverex.max.data.bean.HotwordResponse;
import com.zenverex.max.ui.fragment.SearchFragment;
import com.zenverex.max.ui.fragment.SearchFragment2;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：HotwordAdapter
 * 描述：适配器
 */
public class HotwordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<HotwordResponse.HotwordItem> datas = new ArrayList<>();
    private OnMoreClickListener mOnMoreClickListener;
    /**
     * Compared on click with three fixed strings to pick source code 15, 16 or 17.
     */
    private String mAdapterType;
    private final SearchFragment.TagClickListener lister;
    /**
     * Sent as the second value of each click report.
     */
    private final int mSource;

    public HotwordAdapter(Activity context, String adapterType, SearchFragment.TagClickListener tag, int source) {
        this.context = context;
        this.mAdapterType = adapterType;
        this.lister = tag;
        this.mSource = source;
    }

    private void setHolder_SearHolder(final TagViewHolder holder, int position) {
        final HotwordResponse.HotwordItem item = datas.get(position);
        holder.orderText.setText(item.order + "");
        // The first three positions share one highlight color and all later positions get another;
        // the choice follows list position, not item.order.
        if (position == 0) {
            holder.orderText.setTextColor(ResourceUtils.getColor(R.color.aBQ));
        } else if (position == 1) {
            holder.orderText.setTextColor(ResourceUtils.getColor(R.color.aBQ));
        } else if (position == 2) {
            holder.orderText.setTextColor(ResourceUtils.getColor(R.color.aBQ));
        } else {
            holder.orderText.setTextColor(ResourceUtils.getColor(R.color.agU));
        }
        holder.titleText.setText(item.title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays 0 when mAdapterType matches none of the three strings.
                int source = 0;
                if(TextUtils.equals(mAdapterType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    source = 15;
                }else if(TextUtils.equals(mAdapterType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    source = 16;
                }else if(TextUtils.equals(mAdapterType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    source = 17;
                }
                EventReporter.reportNetwork(source, mSource, "" + item.title, -1, 3);
                // Set before the listener runs, so it already holds 3 during that call.
                SearchFragment2.search_text_type = 3;

                lister.onTagClickListener(item.title, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at eight rows; items past the eighth stay in the list but are never bound,
        // so 12 items show 8 rows.
        if (datas.size() >= 8) {
            return 8;
        } else {
            return datas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TagViewHolder) {
            setHolder_SearHolder((TagViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g13timeout_fired, viewGroup, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Replaces the contents in place without notifying, so callers must refresh the view; datas
     * must be non-null.
     */
    public void setDatas(List<HotwordResponse.HotwordItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);

    }

    public void setOnMoreClick(OnMoreClickListener onMoreClick) {
        this.mOnMoreClickListener = onMoreClick;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView orderText, titleText;

        public TagViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            orderText = itemView.findViewById(R.id.dcKR);
            titleText = itemView.findViewById(R.id.dERO);
            // The style is applied once per holder, so it holds for every row later bound into it.
            ResourceUtils.applyTextStyle(orderText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnMoreClickListener {
        void onClick(FeedItem item, int position);
    }
}
