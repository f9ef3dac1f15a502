package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.TopicBean;
import com.zenverex.max.ui.activity.SearchActivity;
import com.zenverex.max.util.ClickGuard;

import java.util.List;

/** The saved lists; a tap opens the list page. */
public class CollectedAdapter extends PosterAdapter<TopicBean> {

    private final String tabName;

    public CollectedAdapter(Context context, String tabName) {
        super(context);
        this.tabName = tabName;
    }

    public void setDatas(List<TopicBean> datas) {
        this.datas = datas;
    }

    @Override
    protected Poster toPoster(TopicBean topic) {
        return new Poster(topic.id, topic.title, topic.cover, null, null, topic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poster_row;
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TopicBean topic = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickGuard.isFastClick()) {
                    SearchActivity.startMyActivity(context, topic.id, topic.title, "", "", "1", tabName);
                }
            }
        });
    }
}
