/*
 * Maps each feedback screen, keyed by an integer value, to a title string and the fragment class
 * that displays it. Callers look a page up by value with getPageByValue and then read its fragment
 * class and title.
 */
package com.zenverex.max.ui.activity;

import com.zenverex.max.R;
import com.zenverex.max.ui.fragment.FaqFragment;
import com.zenverex.max.ui.fragment.FeedbackFragment;
import com.zenverex.max.ui.fragment.FeedbackFragment2;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;

public enum FeedbackPage {

    FEEDBACK(3, StringDecoder.getInstance().getString(990), FeedbackFragment2.class),
    FEEDBACK_FAQ(13, ResourceUtils.getString(R.string.feedback), FaqFragment.class),
    FEEDBACK_INSTALL_APP(14, StringDecoder.getInstance().getString(1806), FeedbackFragment.class);
    private int value;
    private int title;
    private String mTitle;
    private Class<?> clz;

    FeedbackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    FeedbackPage(int value, String title, Class<?> clz) {
        this.value = value;
        this.mTitle = title;
        this.clz = clz;
    }

    /**
     * Does a linear scan over values() and returns the first constant whose value matches, or null
     * when none does. For example, 13 gives FEEDBACK_FAQ and 5 gives null.
     */
    public static FeedbackPage getPageByValue(int value) {
        for (FeedbackPage d : values()) {
            if (d.getValue() == value) {
                return d;
            }
        }
        return null;
    }

    public Class<?> getClz() {
        return clz;
    }


    public String getTitle() {
        return mTitle;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so each setter changes that page for every
     * caller in the process.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
