/*
 * A comment list response: data holds a len string, a word list and the CommentItem list, and each
 * getter returns the held object as is.
 */
package com.zenverex.max.data.bean.comment;

import com.zenverex.max.data.bean.CommentItem;
import java.util.List;

public class CommentListBean {
    private CommentListData data;

    public CommentListData getData() {
        return data;
    }

    public void setData(CommentListData data) {
        this.data = data;
    }

    public static class CommentListData {
        /**
         * The length is held as a string, and nothing here checks it against the size of listData.
         */
        private String len;
        private List<String> word;
        private List<CommentItem> listData;

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public List<String> getWord() {
            return word;
        }

        public void setWord(List<String> word) {
            this.word = word;
        }

        public List<CommentItem> getListData() {
            return listData;
        }

        public void setListData(List<CommentItem> listData) {
            this.listData = listData;
        }
    }
}
