/*
 * Wraps a single CommentItem, null until set.
 */
package com.zenverex.max.data.bean.comment;

import com.zenverex.max.data.bean.CommentItem;

public class CommentResultBean {
    private CommentItem data;

    public CommentItem getData() {
        return data;
    }

    public void setData(CommentItem data) {
        this.data = data;
    }
}
