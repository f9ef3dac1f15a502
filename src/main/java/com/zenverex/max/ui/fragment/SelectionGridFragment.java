/*
 * Shows watch history entries from MovieTaskManager in a three-column selectable grid, with a
 * bottom bar for select-all and delete. onCreateView inflates and binds the layout;
 * onActivityCreated then builds views and listeners in initview before loadData copies the history
 * into dataList and gives it to the adapter. setSelect, called from outside, switches multi-select
 * mode, clears every selection and shows or hides the bottom bar. The select-all label follows
 * whether any item is unselected, and confirm deletes the selected entries, then either reloads or
 * finishes the activity when no history remains.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.adapter.SelectableAdapter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SelectionGridFragment extends BaseFragment {

    @BindView(R.id.dEBw)
    RecyclerView recyclerView;

    private SelectableAdapter radioAdapter;
    /**
     * Holds the result of ButterKnife.bind from onCreateView.
     */
    Unbinder unbinder;
    private int page=1;
    private int pagesize=30;

    @BindView(R.id.dDKc)
    TextView selectAllText;
    @BindView(R.id.dAsi)
    TextView confirmText;
    @BindView(R.id.dggh)
    LinearLayout bottomBar;

    /**
     * Must run after binding and before loadData, since it creates dataList; the button labels
     * come from StringDecoder string ids 540 and 661.
     */
    private void initview() {
        selectAllText.setText(StringDecoder.getInstance().getString(540));
        confirmText.setText(StringDecoder.getInstance().getString(661));

        dataList = new ArrayList<>();
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached rather than sending them to the recycled
        // pool.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(layoutManager);
        radioAdapter = new SelectableAdapter(mActivity);
        recyclerView.setAdapter(radioAdapter);

        // Item clicks update only the select-all label, and only in multi-select mode: any
        // unselected item shows string 540, otherwise the decoded string is shown.
        radioAdapter.setClickCallBack(new SelectableAdapter.ClickCallback(){
            @Override
            public void onItemClick(boolean isMulti) {
                if (isMulti){
                    List<WatchHistory> total = radioAdapter.getDatas();
                    if (total != null && total.size() > 0) {
                        //非全选，全选
                        boolean isSelect = false;
                        for (WatchHistory bean : total) {
                            if (!bean.isSelect) {
                                isSelect = true;
                            }
                        }
                        if (isSelect) {
                            selectAllText.setText(StringDecoder.getInstance().getString(540));
                        }else {
                            selectAllText.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            }
        });

        // Toggles the selection: if any item is unselected, every item is selected and the label
        // becomes string 246; otherwise every item is cleared and the label returns to 540. For
        // example, three items with one unselected all become selected.
        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WatchHistory> total = radioAdapter.getDatas();
                if (total != null && total.size() > 0) {
                    //非全选，全选
                    boolean isSelect = false;
                    for (WatchHistory bean : total) {
                        if (!bean.isSelect) {
                            isSelect = true;
                        }
                    }
                    if (isSelect) {
                        for (WatchHistory bean : total) {
                            bean.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        selectAllText.setText(StringDecoder.getInstance().getString(246));
                    }else {
                        for (WatchHistory bean : total) {
                            bean.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        selectAllText.setText(StringDecoder.getInstance().getString(540));
                    }
                }
            }
        });

        // Collects the selected entries and passes them to deleteHistory with true; if none are
        // selected, an empty list is passed.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WatchHistory> total = radioAdapter.getDatas();
                if (total != null && total.size() > 0) {
                    ArrayList<WatchHistory> removeItems = new ArrayList<>();
                    for (WatchHistory bean : total) {
                        if (bean.isSelect) {
                            removeItems.add(bean);
                        }
                    }
                    MovieTaskManager.getInstance().deleteHistory(removeItems,true);
                }

                // After deleting, the host activity is closed when the history is empty; otherwise
                // the grid is rebuilt from the remaining history.
                if (MovieTaskManager.getInstance().getHistory().size()<1){
                    getActivity().finish();
                }else {
                    loadData();
                }
            }
        });
    }

    private List<WatchHistory> dataList;
    /**
     * Rebuilds dataList from the current history store each time, so the grid reflects deletions;
     * selection flags are whatever the history objects carry.
     */
    private void loadData() {
        dataList.clear();

        ArrayList<WatchHistory> historyList = MovieTaskManager.getInstance().getHistory();
        dataList.addAll(historyList);

        setDataNotify();
    }

    /**
     * Stores urlPath in the arguments under a key produced by StringDecoder.decode.
     */
    public static SelectionGridFragment newInstance(String urlPath) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{},new byte[]{}), urlPath);
        SelectionGridFragment fragment = new SelectionGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dCKp)
    public void resetToFirstPage() {
        page=1;
        loadData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t5menu_load, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs radioAdapter and the bound views, so it may only be called after onActivityCreated.
     * Every item is deselected whichever mode is chosen, and the label is reset to string 540.
     */
    public void setSelect(boolean isSelect){
        List<WatchHistory> total = radioAdapter.getDatas();
        radioAdapter.setSelectType(isSelect);//设置多选模式

        if (total != null && total.size() > 0) {
            //重置为非全选状态
            for (WatchHistory bean : total) {
                bean.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        selectAllText.setText(StringDecoder.getInstance().getString(540));

        if (isSelect) {
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewText() {

    }
}
