/*
 * A message record response whose data.list holds ActionBean.DataBean entries; both levels are
 * null until set.
 */
package com.zenverex.max.data.bean.comment;

import com.zenverex.max.data.bean.ActionBean;
import java.util.List;

public class MessageRecordResponse {
    private ListData data;

    public ListData getData() {
        return data;
    }

    public void setData(ListData data) {
        this.data = data;
    }

    public static class ListData {
        /**
         * Reuses ActionBean's nested type rather than declaring one of its own.
         */
        private List<ActionBean.DataBean> list;

        public List<ActionBean.DataBean> getList() {
            return list;
        }

        public void setList(List<ActionBean.DataBean> list) {
            this.list = list;
        }
    }
}
