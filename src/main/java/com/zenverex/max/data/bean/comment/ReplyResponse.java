/*
 * Wraps one CommentBean, which resolves to this same package because no import names it.
 */
package com.zenverex.max.data.bean.comment;

public class ReplyResponse {
    private CommentBean data;

    public CommentBean getData() {
        return data;
    }

    public void setData(CommentBean data) {
        this.data = data;
    }
}
