/*
 * Lists a title's subtitle languages as text rows and marks the chosen one through each bean's
 * isSclect flag. The caller fills the list with setData and notifies the adapter. A tap rewrites
 * the flags so that only the tapped bean is chosen, redraws every row, and then reports the choice
 * to the SubtitleDialog callback.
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
import com.zenverex.max.data.bean.MovieSubtitleBean;
import com.zenverex.max.ui.dialogs.SubtitleDialog;

import java.util.ArrayList;
import java.util.List;

/** The subtitle languages of a title; the chosen one is marked, a tap chooses a language. */
public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.LanguageHolder> {

    private final Context context;
    /**
     * Starts empty so that getItemCount works before setData is called.
     */
    private List<MovieSubtitleBean.MovieSubittleInfoBean2> datas = new ArrayList<>();
    private SubtitleDialog.SubtitleActionListener callback;

    public SubtitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MovieSubtitleBean.MovieSubittleInfoBean2> datas) {
        // A null list becomes an empty one. Any other list is kept by reference, so taps write the
        // flags into the caller's own beans. This method does not notify the adapter.
        this.datas = datas == null ? new ArrayList<MovieSubtitleBean.MovieSubittleInfoBean2>() : datas;
    }

    public void setcallback(SubtitleDialog.SubtitleActionListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        MovieSubtitleBean.MovieSubittleInfoBean2 subtitle = datas.get(position);
        holder.nameText.setText(subtitle.l_display);
        // The mark is shown only through the TextView's selected state, so it follows isSclect on
        // every bind.
        holder.nameText.setSelected(subtitle.isSclect);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class LanguageHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        LanguageHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Taps arriving while the row has no position (-1) or after the list shrank
                    // are ignored.
                    if (position < 0 || position >= datas.size()) {
                        return;
                    }
                    MovieSubtitleBean.MovieSubittleInfoBean2 chosen = datas.get(position);
                    for (MovieSubtitleBean.MovieSubittleInfoBean2 subtitle : datas) {
                        // The comparison is by identity, so only the tapped bean stays true even
                        // when two entries have equal contents. For example, tapping row 2 of 4
                        // leaves isSclect true only at index 2.
                        subtitle.isSclect = subtitle == chosen;
                    }
                    // The whole list is redrawn because the row that was marked before is not
                    // tracked.
                    notifyDataSetChanged();
                    if (callback != null) {
                        // The callback runs after the flags are updated, so it sees the new choice
                        // already applied.
                        callback.onSubtitleSelected(chosen);
                    }
                }
            });
        }
    }
}
