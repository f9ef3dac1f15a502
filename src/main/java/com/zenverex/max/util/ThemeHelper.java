/*
 * Keeps the app's day and night themes and a list of skin styles in shared preferences. applyTheme
 * gives the theme config its two styles. getStyleList reads the list from a JSON array.
 * getSelectedStyle returns the first entry flagged isSelect, or null. saveStyle reads the whole
 * list, updates it and writes it all back. Every call reads preferences again, so nothing is
 * cached between calls.
 */
package com.zenverex.max.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.StyleBean;

import java.util.ArrayList;
import java.util.List;

import io.github.leonhover.theme.a;

/** App themes (by theme number: 0 day, 1 night) and the stored skin styles, the selected one marked isSelect. */
public class ThemeHelper {
    private static final String KEY_STYLES = "themeStyles";

    public static void applyTheme(a config) {
        config.setThemes(R.style.AppTheme, R.style.AppTheme_Night);
    }

    public static ArrayList<StyleBean> getStyleList() {
        // A missing or empty stored value gives an empty list, not null.
        String json = SpUtil.getString(App.getAppContext(), KEY_STYLES, null);
        ArrayList<StyleBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list.addAll(JSON.parseArray(json, StyleBean.class));
        }
        return list;
    }

    public static StyleBean getSelectedStyle() {
        for (StyleBean style : getStyleList()) {
            if (style.isSelect) {
                return style;
            }
        }
        return null;
    }

    /** Stores the style, replacing the stored one with the same id. */
    public static void saveStyle(StyleBean style) {
        List<StyleBean> list = getStyleList();
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals treats two null ids as equal. The loop does not stop at a match, so
            // every entry with that id is replaced.
            if (TextUtils.equals(list.get(i).id, style.id)) {
                list.set(i, style);
                replaced = true;
            }
        }
        if (!replaced) {
            list.add(style);
        }
        SpUtil.putString(App.getAppContext(), KEY_STYLES, JSON.toJSONString(list));
    }
}
