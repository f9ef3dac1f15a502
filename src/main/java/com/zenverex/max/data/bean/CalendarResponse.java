/*
 * Wraps a list of DateItem entries, each a date kept as a String plus a select flag that starts
 * false, so dates stay as text and are not Date objects.
 */
package com.zenverex.max.data.bean;

import java.util.Date;
import java.util.List;

public class CalendarResponse {
    private List<DateItem> data;

    public List<DateItem> getData() {
        return data;
    }

    public void setData(List<DateItem> data) {
        this.data = data;
    }

    public static class DateItem {
        private String date;
        private boolean select;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
