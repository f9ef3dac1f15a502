/*
 * Listener told which SearchResponse topic item was clicked and at which position.
 */
package com.zenverex.max.callback;

import com.zenverex.max.data.bean.SearchResponse;

public interface TopicClickListener {
    void clickTopic(SearchResponse.TopicItem bean, int position);
}
