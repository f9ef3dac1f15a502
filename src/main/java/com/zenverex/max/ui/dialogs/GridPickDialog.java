/*
 * Shows the given flex items in a three-column grid inside a full-screen dialog and reports a
 * tapped cell's position to the caller's OnItemPickListener. The grid adapter is built in show()
 * after the itemList view has been bound. Either close view or a touch outside the window
 * dismisses the dialog.
 */
package com.zenverex.max.ui.dialogs;

import com.zenverex.max.data.bean.HomeResponse;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.ui.adapter.ItemGridAdapter;
import com.zenverex.max.util.ScreenUtil;

import java.util.List;

public class GridPickDialog extends BaseDialog {
    private OnItemPickListener listener;
    private ItemGridAdapter adapter;
    private List<HomeResponse.DataBean.FlexBean> flexItems;
    public GridPickDialog(Activity activity, List<HomeResponse.DataBean.FlexBean> flexItems, OnItemPickListener listener) {
        super(activity, R.style.NoBackGroundDialog2);
        this.listener = listener;
        this.flexItems = flexItems;
    }

    @BindView(R.id.dHKg)
    RecyclerView itemList;

    @Override
    public void refreshContent() {

    }

    /**
     * Both close ids land here; they only dismiss and never call the listener.
     */
    @OnClick(value = {R.id.dhSW, R.id.dEgt})
    public void onCloseClick(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The cast means the dialog must be built with an Activity; nothing is shown if that
        // activity is already finishing.
        if(((Activity)context).isFinishing()) {
            return;
        }
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = ScreenUtil.getScreenHeight(context);
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);

        // A new adapter and layout manager are made on every show, so showing again rebuilds the
        // grid from the flexItems list.
        adapter = new ItemGridAdapter(context, flexItems);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        itemList.setLayoutManager(layoutManager);
        itemList.setAdapter(adapter);

        // Only the position is passed on; with a null listener a tap does nothing and the dialog
        // stays open.
        adapter.setListener((position, dataBean, view) -> {
            if(listener != null){
                listener.onItemPicked(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.h11shewed_mannered;
    }

    public interface OnItemPickListener{
        void onItemPicked(int itemIndex);
    }
}
