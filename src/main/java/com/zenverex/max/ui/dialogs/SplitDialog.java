/*
 * Shows a full-height dialog anchored to the end edge, with two horizontal lists taken from
 * ReSidebarData. Each list is driven by a SectionAdapter that shares the caller's DialogListener.
 * show() chooses the width from type: "3" gives two fifths of the screen with the right panel
 * visible, and any other value gives full width with the panel hidden. Tapping the right panel, or
 * calling expandFullWidth(), widens the window, hides the panel and tells the listener. Tapping
 * the left panel dismisses the dialog.
 */
package com.zenverex.max.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselib.utils.DisplayUtils;
import com.zenverex.max.R;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.ui.adapter.DialogListener;
import com.zenverex.max.ui.adapter.SectionAdapter;
import com.zenverex.max.util.EventReporter;

public class SplitDialog extends BaseDialog {

    @BindView(R.id.dGVc)
    RecyclerView leftList;
    @BindView(R.id.dGUt)
    RecyclerView rightList;
    @BindView(R.id.dfxG)
    TextView titleLeft;
    @BindView(R.id.dfXB)
    TextView titleRight;
    @BindView(R.id.dgZl)
    RelativeLayout leftPanel;
    @BindView(R.id.dFjC)
    RelativeLayout rightPanel;

    private DialogListener listener;
    private SectionAdapter leftAdapter;
    private SectionAdapter rightAdapter;
    /**
     * Must be non-null; onCreate reads als, mls, atitle and mtitle from it directly.
     */
    private ReSidebarData data;

    /**
     * type picks the layout in show() and is also the page value in reports. A null type is
     * reported as "null" because of the string concatenation.
     */
    private String type;
    private String extra;

    @Override
    public int getLayoutResId() {
        return R.layout.j18succeed_head;
    }

    public SplitDialog(String type, Activity context, ReSidebarData data, String extra, DialogListener listener) {
        super(context, R.style.right_to_left2);
        this.listener = listener;
        this.data = data;
        this.type = type;
        this.extra = extra;
    }

    /**
     * Every dismissal that goes through dismiss(), including onCloseClicked, reports event "4" and
     * notifies listener.onDismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The report and the callback run only after super.dismiss() returns.
        EventReporter.reportClick(type + "", "4", "", "");
        if (null != listener) {
            listener.onDismiss();
        }
    }

    @OnClick(R.id.dgZl)
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.dFjC)
    public void onExpandClicked() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        rightPanel.setVisibility(View.GONE);
        if (null != listener) {
            // Passes 2 with a null item; expandFullWidth() makes the same call.
            listener.onItemClick(2, null);
        }
    }

    /**
     * Runs the same steps as onExpandClicked(), for callers that trigger the expansion in code.
     */
    public void expandFullWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        rightPanel.setVisibility(View.GONE);
        if (null != listener) {
            listener.onItemClick(2, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each list gets its own layout manager, because one LinearLayoutManager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(context);
        leftLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(context);
        rightLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        leftList.setLayoutManager(leftLayoutManager);
        rightList.setLayoutManager(rightLayoutManager);
        // The values 0 and 1 mark the left and right adapters. The cast needs context to be an
        // Activity.
        leftAdapter = new SectionAdapter((Activity) context, 0, listener);
        leftAdapter.setDatas(data.als);
        leftList.setAdapter(leftAdapter);
        rightAdapter = new SectionAdapter((Activity) context, 1, listener);
        rightAdapter.setDatas(data.mls);
        rightList.setAdapter(rightAdapter);
        // getDimension already returns pixels for this density, so the size is set in
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        float titleSize = context.getResources().getDimension(R.dimen.sp_16);
        titleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleLeft.setText(data.atitle);
        titleRight.setText(data.mtitle);
    }

    /**
     * Nothing to bind here, because all content is set in onCreate().
     */
    @Override
    public void bindData() {

    }

    @Override
    public void show() {
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int w = DisplayUtils.getScreenWidth(context);
        // TextUtils.equals treats a null type as unequal, so null falls to the full-width branch.
        // On a 1920-pixel screen the "3" branch gives 1920 / 5 * 2 = 768.
        if (TextUtils.equals(type, "3")) {
            layoutParams.width = w / 5 * 2;
            rightPanel.setVisibility(View.VISIBLE);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            rightPanel.setVisibility(View.GONE);
        }
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.END);
        // Touches outside the window do not close the dialog; the left panel's onCloseClicked is
        // the way to close it from the dialog itself.
        setCanceledOnTouchOutside(false);
        window.setAttributes(layoutParams);

        // Reported only after the dialog has shown, with type as the page value.
        EventReporter.reportReceive(type + "");
    }
}
