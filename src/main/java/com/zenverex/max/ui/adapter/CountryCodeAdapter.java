/*
 * Binds the list of calling-code entries to rows and reports a tapped row's entire entry back to
 * the listener. setDatas does not notify, so the caller decides when the list redraws. Both
 * binding and the click handler read the same datas field, so a replaced list takes effect for
 * taps at once, even before the rows redraw.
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

import java.util.ArrayList;
import java.util.List;

/** The country calling codes; each entry holds [.., short name, country name, calling code]. A tap picks one. */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CodeHolder> {

    private final Context context;
    private List<List<String>> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<List<String>> datas) {
        // A null list becomes an empty list, so getItemCount and onBindViewHolder never see null.
        this.datas = datas == null ? new ArrayList<List<String>>() : datas;
    }

    public void setItemClickLister(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeHolder(LayoutInflater.from(context).inflate(R.layout.item_country_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CodeHolder holder, int position) {
        List<String> entry = datas.get(position);
        // Short entries show blank text instead of throwing. For example, a three-element entry
        // shows its name at index 2 and an empty code, because index 3 is missing.
        holder.nameText.setText(entry.size() > 2 ? entry.get(2) : "");
        holder.codeText.setText(entry.size() > 3 ? entry.get(3) : "");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CodeHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView codeText;

        CodeHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_title);
            codeText = itemView.findViewById(R.id.tv_code);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition can be -1 or stale after a list change, so the index is
                    // checked against the current list before use.
                    int position = getLayoutPosition();
                    if (position >= 0 && position < datas.size() && listener != null) {
                        listener.onItemClick(datas.get(position));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<String> entry);
    }
}
