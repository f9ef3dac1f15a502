/*
 * Maps each saved TopicBean to a Poster holding its id, title and cover plus the bean itself,
 * shown with the poster-row layout. A title tap opens SearchActivity for that topic's id and
 * title, passing the stored tab name and the fixed value "1".
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.TopicBean;
import com.zenverex.max.ui.activity.SearchActivity;

/** The saved lists; a tap opens the list page. */
public class CollectedAdapter extends PosterAdapter<TopicBean> {

    private final String tabName;

    public CollectedAdapter(Context context, String tabName) {
        super(context);
        this.tabName = tabName;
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
    protected void onTitleClick(TopicBean topic, int position) {
        SearchActivity.startMyActivity(context, topic.id, topic.title, "", "", "1", tabName);
    }
}
