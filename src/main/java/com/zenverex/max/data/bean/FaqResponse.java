/*
 * Holds a status int and a list of FaqItem entries; faqIsOpenAnswer starts false for each item.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class FaqResponse {
    public int status;
    public List<FaqItem> data;

    public static class FaqItem {
        public String q;
        public String a;
        public int type;
        public boolean faqIsOpenAnswer;
    }
}
