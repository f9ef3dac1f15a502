/*
 * Carries three parts: a CountData with two int counts, a plain string data_2, and a list of
 * DataBean3 entries holding color, text and type strings. Every field sits behind a getter/setter
 * pair, and nothing is derived.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class CountResponse {
    private CountData data;
    private String data_2;
    private List<DataBean3> data_3;

    public CountData getData() {
        return data;
    }

    public void setData(CountData data) {
        this.data = data;
    }

    public String getData_2() {
        return data_2;
    }

    public void setData_2(String data_2) {
        this.data_2 = data_2;
    }

    public List<DataBean3> getData_3() {
        return data_3;
    }

    public void setData_3(List<DataBean3> data_3) {
        this.data_3 = data_3;
    }

    public static class CountData {
        /**
         * cnts and cur_cnts are ints, so an absent value reads as 0 rather than null, and callers
         * cannot tell it apart from a real zero.
         */
        private int cnts;
        private int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public void setCnts(int cnts) {
            this.cnts = cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }

        public void setCur_cnts(int cur_cnts) {
            this.cur_cnts = cur_cnts;
        }
    }

    /**
     * DataBean3 holds only strings, so color stays as text and is not parsed here.
     */
    public static class DataBean3 {
        private String color;
        private String text;
        private String type;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
