/*
 * Edit text that shows a clear drawable at its end only while it holds text, and treats a tap on
 * that drawable as a cancel. init, run from every constructor, loads the drawable, sizes it and
 * adds a text watcher that calls updateClearButton after each edit, so the end drawable follows
 * the text. onTouchEvent tests a release against the end drawable's area. It calls the cancel
 * listener if one is set; otherwise it clears the text, which in turn hides the drawable.
 */
package com.zenverex.max.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenverex.max.R;

/** The search box: a clear button at the end shows while there is text; tapping it cancels the search. */
public class SearchEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnCancelClickListener cancelListener;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.search_clear);
        if (clearDrawable != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // here to the intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Brings the drawable in line with any text set during the super constructor, before the
        // watcher existed.
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Empty or null text gives null, which removes the drawable. The start, top and bottom
        // drawables are passed back unchanged.
        Drawable end = TextUtils.isEmpty(getText()) ? null : clearDrawable;
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    /**
     * The tap zone in onTouchEvent uses the width of these bounds, so new bounds also resize the
     * area that counts as a tap on the drawable.
     */
    public void setClearDrawableBound(int left, int top, int right, int bottom) {
        if (clearDrawable != null) {
            clearDrawable.setBounds(left, top, right, bottom);
            updateClearButton();
        }
    }

    public void setListener(SearchTextWatcher watcher) {
        // Each call adds another watcher rather than replacing the last one.
        addTextChangedListener(watcher);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The hit zone runs from width minus right padding minus drawable width to the edge. For
        // example, width 600, padding 20 and a 40 px drawable accept x >= 540. Only ACTION_UP is
        // tested.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (cancelListener != null) {
                cancelListener.onCancelClick();
            } else {
                setText("");
            }
            // The release on the drawable is consumed and not passed to the EditText.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
