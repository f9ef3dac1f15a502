/*
 * Renders a single-choice list of FilterOption, with the chosen one drawn selected and in the main
 * text color. A tap marks exactly the tapped object as selected, redraws, then tells up to two
 * listeners. Subclasses can override the row layout and the selection callback.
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
import com.zenverex.max.data.bean.FilterItem;
import com.zenverex.max.data.bean.FilterOption;
import com.zenverex.max.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/** A list of filter options of which one is selected; a tap selects an option and reports it. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.OptionHolder> {

    protected final Context context;
    private List<? extends FilterOption> datas = new ArrayList<>();
    private FilterClickListener filterClickListener;
    private OnFilterClickListener onFilterClickListener;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<? extends FilterOption> datas) {
        // A null list becomes an empty list, so counts and binds never see null.
        this.datas = datas == null ? new ArrayList<FilterOption>() : datas;
    }

    public void setItemClickLister(FilterClickListener listener) {
        this.filterClickListener = listener;
    }

    public void setItemClickLister(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    /** Tells the listener which option was chosen. */
    protected void onOptionSelected(FilterOption option) {
        if (filterClickListener != null) {
            if (option instanceof FilterItem) {
                filterClickListener.onFilterClick((FilterItem) option);
            } else {
                filterClickListener.onFilterClick(option);
            }
        }
        if (onFilterClickListener != null) {
            onFilterClickListener.onItemClick(option);
        }
    }

    /**
     * This is overridable, so a subclass can use another row layout that still has tv_title.
     */
    protected int getLayoutId() {
        return R.layout.item_filter_option;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        FilterOption option = datas.get(position);
        holder.titleText.setText(option.title);
        holder.titleText.setSelected(option.isselect);
        // The color is read from a theme attribute, so it follows the current theme.
        holder.titleText.setTextColor(ResourceUtils.getAttrColor(context,
                option.isselect ? R.attr.theme_m_text_color : R.attr.theme_m_text_color_hint));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        OptionHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0 || position >= datas.size()) {
                        return;
                    }
                    FilterOption chosen = datas.get(position);
                    for (FilterOption option : datas) {
                        // The match is by identity, so exactly one option ends up selected, even
                        // if another object in the list is equal to it.
                        option.isselect = option == chosen;
                    }
                    // The redraw runs before the callback, so the new selection already shows
                    // whatever the listener does.
                    notifyDataSetChanged();
                    onOptionSelected(chosen);
                }
            });
        }
    }

    /**
     * Both methods default to no-ops, so an implementer overrides only the overload it needs.
     */
    public interface FilterClickListener {
        default void onFilterClick(FilterOption option) {
        }

        default void onFilterClick(FilterItem item) {
        }
    }

    public interface OnFilterClickListener {
        void onItemClick(FilterOption option);
    }
}
