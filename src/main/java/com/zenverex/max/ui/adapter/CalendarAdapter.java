/*
 * Shows a list of schedule dates, one row each, and uses each item's select flag as the row's
 * selected state. A tap checks the position, whether a listener is set and ClickGuard, then passes
 * the DateItem to the DateSelectListener. The adapter never changes the selection itself. setDatas
 * does not notify the view, so a notify call must follow it.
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
import com.zenverex.max.data.bean.CalendarResponse;
import com.zenverex.max.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/** The dates of the schedule; the selected date is marked, a tap reports the date to the listener. */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DateHolder> {

    private final Context context;
    /**
     * setDatas replaces the list rather than copying it; it starts empty so getItemCount is 0
     * before data arrives.
     */
    private List<CalendarResponse.DateItem> datas = new ArrayList<>();
    private DateSelectListener listener;

    public CalendarAdapter(Context context, String tabName) {
        this.context = context;
    }

    public void setDatas(List<CalendarResponse.DateItem> datas) {
        this.datas = datas;
    }

    public void setDateListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DateHolder holder, int position) {
        CalendarResponse.DateItem item = datas.get(position);
        holder.dateText.setText(item.getDate());
        // Drives the view's selected state, so a selector in the row layout can mark the chosen
        // date.
        holder.dateText.setSelected(item.isSelect());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DateHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class DateHolder extends RecyclerView.ViewHolder {
        TextView dateText;

        DateHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than at bind time, so the row's current position is
                    // used. NO_POSITION (-1) and positions past a shrunken list are dropped by the
                    // check below.
                    int position = getLayoutPosition();
                    // ClickGuard drops taps that follow the previous one too quickly.
                    if (position >= 0 && position < datas.size() && listener != null && !ClickGuard.isFastClick()) {
                        listener.onClick(datas.get(position));
                    }
                }
            });
        }
    }

    public interface DateSelectListener {
        void onClick(CalendarResponse.DateItem item);
    }
}
