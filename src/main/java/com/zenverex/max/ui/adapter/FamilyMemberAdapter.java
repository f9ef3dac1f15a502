/*
 * Shows each family member's mail and a remove button that reports the member and position to a
 * listener. The list is given once at construction and is never replaced here, so changes to it
 * need a notify from outside. Whether the button shows is decided by
 * AccountSyncManager.isFamilyOwner at each bind.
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
import com.zenverex.max.mvc.model.FamilyResponse;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.ClickGuard;

import java.util.List;

/** The members of the user's family plan; the family owner can remove a member with the row's button. */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.MemberHolder> {

    private final Context context;
    private final List<FamilyResponse.Data> datas;
    private ItemClickListener listener;

    public FamilyMemberAdapter(Context context, List<FamilyResponse.Data> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(context).inflate(R.layout.item_family_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        holder.mailText.setText(datas.get(position).getMail());
        // The owner check runs on every bind, so a change of role shows only after rows rebind.
        holder.removeView.setVisibility(AccountSyncManager.isFamilyOwner() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return datas == null ? 0 : datas.size();
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        TextView mailText;
        View removeView;

        MemberHolder(View itemView) {
            super(itemView);
            mailText = itemView.findViewById(R.id.tv_title);
            removeView = itemView.findViewById(R.id.tv_action);
            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // The tap is dropped when the position is stale, no listener is set, or
                    // ClickGuard reports a fast repeat.
                    if (position >= 0 && position < datas.size() && listener != null && !ClickGuard.isFastClick()) {
                        listener.itemOnClickListener(datas.get(position), position);
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void itemOnClickListener(FamilyResponse.Data data, int position);
    }
}
