/*
 * Shows each ShareContent as a row with its note as the name and its subject as an icon number,
 * and passes row taps to an ItemClickListener. The list is kept by reference, so whoever changes
 * it must notify the adapter. The click handler reads the listener field only when a tap happens,
 * so the listener can be set after the rows exist.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.share.ShareContent;
import com.zenverex.max.ui.widget.IconView;

import java.util.List;

/** The share targets (an app icon number in the subject, the name in the note); a tap picks the target. */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.TargetHolder> {

    private final Activity activity;
    private final List<ShareContent> datas;
    private ItemClickListener<ShareContent> listener;

    public ShareAdapter(Activity activity, List<ShareContent> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setListener(ItemClickListener<ShareContent> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TargetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TargetHolder(LayoutInflater.from(activity).inflate(R.layout.item_share_target, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TargetHolder holder, int position) {
        ShareContent item = datas.get(position);
        // The note is the visible name; the subject is used only for the icon below.
        holder.nameText.setText(item.getNote());
        try {
            // The subject must be a decimal icon number: "3" shows entry 3 of IconView's table,
            // and a number outside the table clears the image inside IconView.
            holder.iconView.setMyImageDrawable(Integer.parseInt(item.getSubject()));
        } catch (NumberFormatException e) {
            // A subject that is not a number, such as "abc" or null, makes parseInt throw. The
            // image is cleared so that a recycled row does not keep the previous row's icon.
            holder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class TargetHolder extends RecyclerView.ViewHolder {
        IconView iconView;
        TextView nameText;

        TargetHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_title);
            // The listener is attached once per holder rather than on every bind, and the position
            // is looked up at tap time, so a row that has been moved still reports its current
            // item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // getLayoutPosition is -1 (NO_POSITION) while a row is being removed, and the
                    // list may have shrunk since the layout ran, so such taps are dropped.
                    if (position >= 0 && position < datas.size() && listener != null) {
                        listener.onItemClick(position, datas.get(position), v);
                    }
                }
            });
        }
    }
}
