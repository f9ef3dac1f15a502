/*
 * Lists watch history entries from DownloadManager2 in a three-column grid whose items can be
 * selected, and deletes the selected ones on confirm. onCreateView inflates the layout and binds
 * the views, then onActivityCreated runs initview before loadData, because loadData fills the
 * dataList and radioAdapter that initview creates. Selection state lives in each WatchHistory's
 * isSelect flag, which the adapter callback, the select-all button, the confirm button and
 * setSelect all read or write. After a delete the grid is rebuilt from DownloadManager2's history,
 * or the host activity is finished when no history remains.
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
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.ui.adapter.SelectableAdapter;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChooseListFragment extends BaseFragment {
    private int page = 1, pagesize = 30;
    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    private List<WatchHistory> dataList;
    @BindView(R.id.dDKc)
    TextView selectAllButton;
    @BindView(R.id.dAsi)
    TextView confirmButton;
    @BindView(R.id.dggh)
    LinearLayout editBar;
    private SelectableAdapter radioAdapter;
    Unbinder unBind;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void setViewText() {
    }

    /**
     * Creates dataList and radioAdapter and wires the buttons, so it must run before loadData or
     * setSelect, which both dereference the adapter.
     */
    private void initview() {
        this.selectAllButton.setText(StringDecoder.getStrings().get(540));
        this.confirmButton.setText(StringDecoder.getStrings().get(661));
        this.dataList = new ArrayList<>();
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views bound before they are handed to the new recycled
        // pool set on the next line.
        this.recyclerView.setItemViewCacheSize(300);
        this.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
        this.radioAdapter = new SelectableAdapter(this.mActivity);
        this.recyclerView.setAdapter(this.radioAdapter);
        // Only a change to selected touches the label: if every item is now selected it shows
        // string 246, otherwise string 540; a deselection leaves the label as it was.
        this.radioAdapter.setClickCallBack(new SelectableAdapter.SelectionCallback() {
            @Override
            public void onSelectionChanged(boolean isSelected) {
                if (isSelected) {
                    List<WatchHistory> radioList = ChooseListFragment.this.radioAdapter.getDatas();
                    // A null or empty list leaves the label unchanged.
                    if (radioList == null || radioList.size() <= 0) {
                        return;
                    }
                    boolean isHaveNoSelect = false;
                    for (WatchHistory radioSequence : radioList) {
                        if (!radioSequence.isSelect) {
                            isHaveNoSelect = true;
                        }
                    }
                    if (isHaveNoSelect) {
                        ChooseListFragment.this.selectAllButton.setText(StringDecoder.getStrings().get(540));
                    } else {
                        ChooseListFragment.this.selectAllButton.setText(StringDecoder.getStrings().get(246));
                    }
                }
            }
        });
        // Toggles all items at once: if at least one item is unselected, every item is selected
        // and the label becomes string 246; only when all are already selected are they all
        // cleared and the label goes back to 540. With three items and one unselected, one tap
        // selects all three. A null or empty list does nothing.
        this.selectAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<WatchHistory> radioList = ChooseListFragment.this.radioAdapter.getDatas();
                if (radioList != null && radioList.size() > 0) {
                    boolean isHaveNoSelect = false;
                    for (WatchHistory radioSequence : radioList) {
                        if (!radioSequence.isSelect) {
                            isHaveNoSelect = true;
                        }
                    }
                    if (isHaveNoSelect) {
                        for (WatchHistory radioSequence2 : radioList) {
                            radioSequence2.isSelect = true;
                        }
                        ChooseListFragment.this.radioAdapter.notifyDataSetChanged();
                        ChooseListFragment.this.selectAllButton.setText(StringDecoder.getStrings().get(246));
                        return;
                    }
                    for (WatchHistory radioSequence3 : radioList) {
                        radioSequence3.isSelect = false;
                    }
                    ChooseListFragment.this.radioAdapter.notifyDataSetChanged();
                    ChooseListFragment.this.selectAllButton.setText(StringDecoder.getStrings().get(540));
                }
            }
        });
        // Collects every selected item and passes them to DownloadManager2.delete with true.
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<WatchHistory> radioList = ChooseListFragment.this.radioAdapter.getDatas();
                if (radioList != null && radioList.size() > 0) {
                    ArrayList<WatchHistory> deleteList = new ArrayList<>();
                    for (WatchHistory radioSequence : radioList) {
                        if (radioSequence.isSelect) {
                            deleteList.add(radioSequence);
                        }
                    }
                    DownloadManager2.getInstance().delete(deleteList, true);
                }
                // This check runs even when the adapter list was empty: with no history left the
                // activity is finished, otherwise loadData rebuilds the grid from what remains.
                if (DownloadManager2.getInstance().getHistory().size() < 1) {
                    ChooseListFragment.this.getActivity().finish();
                } else {
                    ChooseListFragment.this.loadData();
                }
            }
        });
    }

    /**
     * Clears dataList before copying so each reload replaces the history rather than appending to
     * it, then hands the list to the adapter.
     */
    private void loadData() {
        this.dataList.clear();
        ArrayList<WatchHistory> list = DownloadManager2.getInstance().getHistory();
        this.dataList.addAll(list);
        setDataNotify();
    }

    public static ChooseListFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), typeId);
        ChooseListFragment fragment = new ChooseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setDataNotify() {
        this.radioAdapter.setDatas(this.dataList);
        this.radioAdapter.notifyDataSetChanged();
    }

    /**
     * Bound to the dCKp view by the binding class; resets page to 1 and reloads the history.
     */
    @OnClick({R.id.dCKp})
    public void reload() {
        this.page = 1;
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview has to run first, since loadData uses the list and adapter it creates.
        initview();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t5menu_load, container, false);
        // ButterKnife fills the annotated view fields here, so they are null until onCreateView
        // has run.
        this.unBind = ButterKnife.bind(this, view);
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
     * Switches the adapter into or out of selection mode, clears every item's isSelect, resets the
     * select-all label to string 540 and shows the edit bar only while selection mode is on. It
     * uses radioAdapter and the bound views, so it must not be called before onActivityCreated.
     */
    public void setSelect(boolean isSelect) {
        List<WatchHistory> radioList = this.radioAdapter.getDatas();
        this.radioAdapter.setSelectType(isSelect);
        if (radioList != null && radioList.size() > 0) {
            for (WatchHistory radioSequence : radioList) {
                radioSequence.isSelect = false;
            }
            this.radioAdapter.notifyDataSetChanged();
        }
        this.selectAllButton.setText(StringDecoder.getStrings().get(540));
        if (isSelect) {
            this.editBar.setVisibility(View.VISIBLE);
        } else {
            this.editBar.setVisibility(View.GONE);
        }
    }
}
