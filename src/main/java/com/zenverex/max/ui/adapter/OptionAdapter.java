/*
 * Shows the feedback reasons as toggle cells and keeps the choice in the beans themselves. A tap
 * flips the tapped FeedbackOption's isSelect flag and redraws only that cell. The screen reads the
 * result back through getDatas, which returns the same list it was given. The ticked reasons are
 * then the entries whose isSelect is true.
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
import com.zenverex.max.data.bean.FeedbackOption;

import java.util.ArrayList;
import java.util.List;

/** The feedback reasons; a tap ticks or unticks a reason (several may be ticked). */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    private final Context context;
    private List<FeedbackOption> datas = new ArrayList<>();

    public OptionAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FeedbackOption> datas) {
        // Stores the list without notifying; a null list would make getItemCount fail, so an empty
        // list should be passed instead.
        this.datas = datas;
    }

    public List<FeedbackOption> getDatas() {
        // Returns the live list, carrying the isSelect flags as the user left them.
        return datas;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        FeedbackOption option = datas.get(position);
        holder.titleText.setText(option.desc);
        // Selected is set both ways on every bind because cells are reused.
        holder.titleText.setSelected(option.isSelect);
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
                    // Read at tap time; -1 or an index past the end does nothing, so a tap during
                    // a list change flips no option.
                    int position = getLayoutPosition();
                    if (position >= 0 && position < datas.size()) {
                        datas.get(position).isSelect = !datas.get(position).isSelect;
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
