/*
 * Keeps at most one RadioButton checked among buttons placed anywhere inside this layout,
 * including buttons nested in inner rows. After inflation, every RadioButton descendant gets the
 * same shared listener, and the id of any button already checked is recorded. When a button turns
 * on, the listener unchecks the previously recorded button, records the new id and tells the group
 * listener. Only buttons present at inflation are hooked; views added later get no listener.
 */
package com.zenverex.max.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/** A radio group whose buttons may sit in nested rows; at most one of them is checked. */
public class ReasonRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;
    /**
     * Holds View.NO_ID while nothing is checked. It is set during hooking from any button already
     * checked, so the last such button in depth-first order is the one recorded.
     */
    private int checkedId = View.NO_ID;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking the old button fires this listener again with isChecked false; both
            // checks make that nested call return at once.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            // The lookup by id searches the whole subtree, so the old button may sit in another
            // row. Checking the button already recorded skips the unchecking.
            if (checkedId != View.NO_ID && checkedId != button.getId()) {
                View old = findViewById(checkedId);
                if (old instanceof RadioButton) {
                    ((RadioButton) old).setChecked(false);
                }
            }
            updating = false;
            checkedId = button.getId();
            if (listener != null) {
                listener.onCheckedChanged(ReasonRadioGroup.this, checkedId);
            }
        }
    };

    public ReasonRadioGroup(Context context) {
        super(context);
    }

    public ReasonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReasonRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookButtons(this);
    }

    /**
     * Depth-first walk. RadioButtons get the shared listener, other ViewGroups are searched
     * further, and any other view is ignored.
     */
    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
                if (((RadioButton) child).isChecked()) {
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                hookButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ReasonRadioGroup group, int checkedId);
    }
}
