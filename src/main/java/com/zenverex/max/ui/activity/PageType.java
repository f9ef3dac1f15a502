/*
 * Maps each page number to a title and a fragment class, so a host screen can pick the fragment to
 * build from an integer passed in its launch intent. Titles are resolved once, when the enum is
 * first loaded, through ResourceUtils or StringDecoder lookups. getPageByValue scans the constants
 * in declaration order and returns null when no constant has the number.
 */
package com.zenverex.max.ui.activity;

import com.zenverex.max.R;
import com.zenverex.max.ui.fragment.SettingsFragment;
import com.zenverex.max.ui.fragment.CredentialFragment;
import com.zenverex.max.ui.fragment.WebFragment;
import com.zenverex.max.ui.fragment.SettingsFragment2;
import com.zenverex.max.ui.fragment.FeedbackFragment2;
import com.zenverex.max.ui.fragment.EditProfileFragment;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ResourceUtils;

/**
 * Info:单一类型的 Fragment 页面
 */

public enum PageType {
    //每个模块的名字特色
    ABOUT(1, ResourceUtils.getString(R.string.about), SettingsFragment.class),

    /**
     * Page numbers are not sequential (1, 3, 6, 11, 8, 12), so callers must pass these exact
     * values; lookup searches by value and never uses the ordinal.
     */
    FEEDBACK(3, ResourceUtils.getString(R.string.feedback), FeedbackFragment2.class),

    POLICY(6, ResourceUtils.getString(R.string.app_name), WebFragment.class),

    PROFILE(11, StringDecoder.getInstance().getText(300), EditProfileFragment.class),

    SETTING(8, ResourceUtils.getString(R.string.action_settings), SettingsFragment2.class),

    FAMILFAQ(12, ResourceUtils.getString(R.string.FAQ), CredentialFragment.class),

    ;

    /**
     * The external page number that callers put into intents and that getPageByValue matches
     * against.
     */
    private int value;
    private int title;
    private String mTitle;

    private Class<?> clz;

    PageType(int value, int titleName, Class<?> fragment) {
        this.value = value;
        this.title = titleName;
        clz = fragment;
    }

    /**
     * Stores the already resolved title text in mTitle, which is what getTitle returns.
     */
    PageType(int value, String titleName, Class<?> fragment) {
        this.value = value;
        mTitle = titleName;
        clz = fragment;
    }

    //通过自定义的value来获取到enum自定义的值？
    public static PageType getPageByValue(int value) {
        //values() 是返回枚举中的所有值
        for (PageType page : PageType.values()) {
            // The first match wins; for example getPageByValue(8) returns SETTING, and
            // getPageByValue(2) returns null.
            if (page.getValue() == value) {
                return page;
            }
        }
        return null;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * Enum constants are process-wide singletons, so these setters change the result of every
     * later lookup for this constant.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return mTitle;
    }
}
