/*
 * Uses two view types over one list of FaqItem. Row 0 is rebuilt on every bind as a set of links
 * to questions 1 and on, and rows from 1 on each show a question with an answer toggled by
 * faqIsOpenAnswer. Both kinds of tap go to one listener, with type 1 for a link in row 0 and type
 * 2 for a question row. The adapter itself never changes the open flag.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.FaqResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ as a conversation: the first row lists every question (a tap opens only that answer, type 1),
 * each following row is a question whose answer a tap opens or closes (type 2).
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_INDEX = 0;
    private static final int TYPE_QUESTION = 1;

    private final Context context;
    private List<FaqResponse.FaqItem> datas = new ArrayList<>();
    private ItemClickListener listener;

    public FaqAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FaqResponse.FaqItem> datas) {
        this.datas = datas;
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first item's own question and answer are never shown. Its slot is used for the index
        // row.
        return position == 0 ? TYPE_INDEX : TYPE_QUESTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_INDEX) {
            // The index row needs no held views, so an anonymous holder is enough.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_faq_index, parent, false)) {
            };
        }
        return new QuestionHolder(inflater.inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionHolder) {
            FaqResponse.FaqItem item = datas.get(position);
            ((QuestionHolder) holder).questionText.setText(item.q);
            ((QuestionHolder) holder).answerText.setText(item.a);
            ((QuestionHolder) holder).answerText.setVisibility(item.faqIsOpenAnswer ? View.VISIBLE : View.GONE);
            return;
        }
        LinearLayout questions = holder.itemView.findViewById(R.id.ll_questions);
        // Old links are cleared first, because a rebind would otherwise add a second set.
        questions.removeAllViews();
        // The links start at 1 to skip the index item. For example, 4 items give links to items 1,
        // 2 and 3.
        for (int i = 1; i < datas.size(); i++) {
            // A final copy is needed for the click handler to capture the loop index.
            final int index = i;
            TextView question = (TextView) LayoutInflater.from(context).inflate(R.layout.item_faq_link, questions, false);
            question.setText(datas.get(i).q);
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.itemOnClickListener(datas.get(index), index, 1);
                    }
                }
            });
            questions.addView(question);
        }
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        TextView answerText;

        QuestionHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_title);
            answerText = itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Position 0 is excluded because it is the index row, not a question.
                    if (position > 0 && position < datas.size() && listener != null) {
                        listener.itemOnClickListener(datas.get(position), position, 2);
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void itemOnClickListener(FaqResponse.FaqItem item, int position, int type);
    }
}
