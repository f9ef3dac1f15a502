package com.zenverex.max.util;

import com.zenverex.max.base.App;

/** Poster and card sizes worked out once from the screen width. */
public class DisplayConfig {

    private static DisplayConfig instance;

    /** A card in a row of three. */
    public int cardWidth;
    public int cardHeight;
    /** A poster in a grid of three. */
    public int posterWidth;

    private DisplayConfig() {
        int screenWidth = ScreenUtil.getScreenWidth(App.getAppContext());
        cardWidth = (screenWidth - 180) / 3;
        cardHeight = cardWidth * 160 / 112;
        int itemSpace = (int) (screenWidth / 1000 * 25 + ScreenUtil.dp2px(App.getAppContext(), 8.0F));
        posterWidth = (screenWidth - itemSpace) / 3;
    }

    public static synchronized DisplayConfig getInstance() {
        if (instance == null) {
            instance = new DisplayConfig();
        }
        return instance;
    }
}
