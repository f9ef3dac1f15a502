package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.ui.widget.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages / notices of the message centre. Unread rows are marked. In edit mode every row shows a
 * check box and a tap toggles it; otherwise a tap opens the message and a long press deletes it.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private final Context context;
    private final List<ActionBean.DataBean> datas;
    private boolean editAll;
    private ItemClickListener listener;

    public MessageAdapter(Context context, List<ActionBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public MessageAdapter(Context context, List<ActionBean.DataBean> datas, String source) {
        this(context, datas);
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditAll(boolean editAll) {
        this.editAll = editAll;
        notifyDataSetChanged();
    }

    public void setCheckAlls(boolean checked) {
        for (ActionBean.DataBean bean : datas) {
            bean.setSelect(checked);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.checkItemOnClickListener();
        }
    }

    public List<ActionBean.DataBean> getCheckedResources() {
        List<ActionBean.DataBean> checked = new ArrayList<>();
        for (ActionBean.DataBean bean : datas) {
            if (bean.isSelect()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        ActionBean.DataBean bean = datas.get(position);
        holder.titleText.setText(bean.getTitle());
        holder.contentText.setText(bean.getContent());
        holder.dateText.setText(bean.getDate());
        holder.unreadView.setVisibility(bean.getUnread() == 1 ? View.GONE : View.VISIBLE);
        holder.checkIcon.setVisibility(editAll ? View.VISIBLE : View.GONE);
        holder.checkIcon.setMyImageDrawable(bean.isSelect() ? 88 : 96);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MessageHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        IconView checkIcon;
        TextView titleText;
        TextView contentText;
        TextView dateText;
        View unreadView;

        MessageHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_select);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_desc);
            dateText = itemView.findViewById(R.id.tv_date);
            unreadView = itemView.findViewById(R.id.v_unread);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0 || position >= datas.size() || listener == null) {
                        return;
                    }
                    ActionBean.DataBean bean = datas.get(position);
                    if (editAll) {
                        bean.setSelect(!bean.isSelect());
                        notifyItemChanged(position);
                        listener.checkItemOnClickListener();
                    } else {
                        listener.itemOnClickListener(bean, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getLayoutPosition();
                    if (editAll || position < 0 || position >= datas.size() || listener == null) {
                        return false;
                    }
                    listener.deleteItem(datas.get(position), position);
                    return true;
                }
            });
        }
    }

    public interface ItemClickListener {
        void checkItemOnClickListener();

        void itemOnClickListener(ActionBean.DataBean bean, int position);

        default void deleteItem(ActionBean.DataBean bean, int position) {
        }
    }
}
