/*
 * Shows a list of subtitle items as a vertical stack of centred text lines, one for each item that
 * has content. The text size unit and size are read only when setDatas builds the lines. Call
 * setTvSizeUnitAndSize before setDatas for the new size to apply.
 */
package com.zenverex.max.view.cue;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.avery.subtitle.model.SubtitleItem;
import com.zenverex.max.R;

import java.util.List;

/**
 * 用于多行字幕样式
 *
 */
public class SubtitleLinesView extends LinearLayout {
    private Context context;

    /**
     * Defaults give 14sp text until setTvSizeUnitAndSize changes them.
     */
    public int tvSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    public float tvSize = 14;
    public boolean isLand = false;

    public SubtitleLinesView(Context context) {
        super(context);
        init(context);
    }

    public SubtitleLinesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitleLinesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public List<? extends SubtitleItem> getDatas() {
        return datas;
    }

    List<? extends SubtitleItem> datas;
    public void init(Context context){
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutparams = new  LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is a 30px side margin whatever the screen density.
        layoutparams.setMargins(30, 0,
                30, 0);
        setLayoutParams(layoutparams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDatas(List<? extends SubtitleItem> datas) {
        this.datas = datas;
        // Each call rebuilds every line from scratch. A null or empty list leaves the view empty
        // while still storing the list.
        removeAllViews();
        if (datas != null && !datas.isEmpty()) {

            for (SubtitleItem data : datas) {
                // Items whose content is null or empty get no line, so the child count can be
                // lower than the list size.
                if(!TextUtils.isEmpty(data.content)) {
                    TextView tv = new TextView(getContext());
                    tv.setText(data.content);
                    tv.setTextSize(tvSizeUnit,tvSize);
                    tv.setTextColor(context.getResources().getColor(R.color.aGL));
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    addView(tv);
                }
            }
        }
    }

    /**
     * Existing lines keep their old size until setDatas runs again.
     */
    public void setTvSizeUnitAndSize(int tvSizeUnit, float tvSize,boolean isLand) {
        this.tvSizeUnit = tvSizeUnit;
        this.tvSize = tvSize;
        this.isLand = isLand;
    }



}
