/*
 * Shows search suggestions for text typed somewhere else. The owner registers this fragment as a
 * SearchTextWatcher, and afterTextChanged either queries RequestHelper or clears the list when the
 * text is empty. initList, run from onViewCreated, creates the datas list and the GossipAdapter
 * that share it. Each successful response refills that list with the typed keyword followed by the
 * results. Row clicks come back to this fragment as an ItemClickListener and are forwarded to the
 * listener given through setListener.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.GossipModels;
import com.zenverex.max.data.event.TickCallback;
import com.zenverex.max.ui.adapter.GossipAdapter;
import com.zenverex.max.ui.adapter.ItemClickListener;
import com.zenverex.max.ui.widget.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GossipSearchFragment extends BaseFragment implements SearchTextWatcher, ItemClickListener<GossipModels.GossipBean.ResultsBean> {

    @BindView(R.id.dDyb)
    RecyclerView gossipList;
    GossipAdapter mAdapter;
    /**
     * Passed to the adapter's constructor; it is cleared and refilled in place rather than
     * replaced.
     */
    List<GossipModels.GossipBean.ResultsBean> datas;
    ItemClickListener<GossipModels.GossipBean.ResultsBean> listener;

    public static GossipSearchFragment getInstance() {
        return new GossipSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s22quote_more;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    private void initList() {
        // If the view is not bound or the fragment is not attached, datas and mAdapter stay null,
        // and the null checks in the other methods skip their work.
        if (gossipList != null && isAdded()) {
            gossipList.setLayoutManager(new LinearLayoutManager(getActivity()));
            datas = new ArrayList<>(10);
            mAdapter = new GossipAdapter(getActivity(), datas);
            mAdapter.setListener(this);
            gossipList.setAdapter(mAdapter);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even a single space, starts a request, and one is sent for each
        // change; only empty text clears the list.
        if (s.toString().length() > 0) {
            getDatas(s.toString());
        } else {
            if (datas != null && mAdapter != null) {
                datas.clear();
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // Shows the suggestions for the keyword, with the keyword itself as the first entry
    private void getDatas(final String keyword) {
        // The TickCallback super calls run before this fragment's handling.
        RequestHelper.querySuggestions(keyword, new TickCallback<GossipModels>() {
            @Override
            public void onFailure(Call<GossipModels> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<GossipModels> call, Response<GossipModels> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    GossipModels newData = response.body();
                    if (datas != null && newData != null && newData.getGossip() != null) {
                        List<GossipModels.GossipBean.ResultsBean> results = newData.getGossip().getResults();
                        // An empty or missing result list leaves the previous suggestions on
                        // screen.
                        if (results != null && results.size() > 0) {
                            // Example: typing "ab" with results [abc, abd] shows [ab, abc, abd],
                            // so the keyword itself is always the first row.
                            GossipModels.GossipBean.ResultsBean now = new GossipModels.GossipBean.ResultsBean();
                            now.setKey(keyword);
                            results.add(0, now);
                            datas.clear();
                            datas.addAll(results);
                            if (mAdapter != null) {
                                mAdapter.setDatas(results);
                            }
                        }
                    }
                }
            }
        });
    }

    public void setListener(ItemClickListener<GossipModels.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onDetach() {
        // Empties the shared list when the fragment leaves its activity, so a later attach starts
        // without old suggestions.
        super.onDetach();
        if (datas != null && mAdapter != null) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int pos, GossipModels.GossipBean.ResultsBean data, View view) {
        // With no listener set, clicks are dropped.
        if (listener != null)
            listener.onItemClick(pos, data, view);
    }
}
