package com.zenverex.max.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenverex.max.R;

/**
 * An image view that shows an icon of the app's icon table by its number. The drawable is resolved
 * against the current theme, so refresh() after a theme change picks up the theme's colours.
 */
public class IconView extends AppCompatImageView {

    private int iconId = -1;

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyImageDrawable(int iconId) {
        this.iconId = iconId;
        TypedArray icons = getResources().obtainTypedArray(R.array.icon_table);
        int resId = iconId >= 0 && iconId < icons.length() ? icons.getResourceId(iconId, 0) : 0;
        icons.recycle();
        setImageDrawable(resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId));
    }

    public void refresh() {
        if (iconId >= 0) {
            setMyImageDrawable(iconId);
        }
    }
}
