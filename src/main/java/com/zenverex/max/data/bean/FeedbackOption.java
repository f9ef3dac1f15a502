/*
 * Holds one feedback choice: its text in desc and whether it is selected.
 */
package com.zenverex.max.data.bean;

public class FeedbackOption {
    public String desc;
    public boolean isSelect;
}
