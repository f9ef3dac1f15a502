/*
 * Requests a list of tags once the activity is created and shows them in a flow layout, or shows
 * the failure message as a toast. Each tap is reported and then passed on to a listener that the
 * host sets through setOnTagClickListener. The three label texts come from numbered StringDecoder
 * entries in setViewText.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.TagListResponse;
import com.zenverex.max.ui.adapter.TagAdapter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页标签Fragment
 * 显示接口返回的标签列表
 */
public class SearchHistoryFragment extends BaseFragment
        implements TagAdapter.OnTagClickListener {
    @BindView(R.id.dcMG)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.dcjG)
    TextView titleText;

    @BindView(R.id.dbdN)
    TextView clearText;

    @BindView(R.id.dBku)
    TextView subtitleText;

    private TagAdapter historyAdapter;
    ArrayList<String> historyLists;
    /**
     * Set by the host; stays null if setOnTagClickListener is never called.
     */
    private TagAdapter.OnTagClickListener tagClickListener;

    /**
     * 初始化数据
     */
    private void initData() {
        // onEvent is the failure path with a message, and onNotice is the success path with a JSON
        // body.
        ApiRequests.fetchDefaults(new StatusListener() {
            @Override
            public void onEvent(int online, String infoData) {
                loadFail(infoData);
            }

            @Override
            public void onNotice(int online, String infoData) {
                // A null parse result or a null list installs no adapter, so the layout keeps
                // whatever it showed before.
                TagListResponse carscar = JsonParser.fromJson(infoData, TagListResponse.class);
                if (carscar != null) {
                    List<TagListResponse.DataBean> stype = carscar.data;
                    if (stype != null) {
                        // A new adapter is built for each response, with this fragment as its
                        // listener so that taps go through onTagClick.
                        TagAdapter tagAdapter = new TagAdapter(stype, getContext());
                        tagAdapter.setOnTagClickListener(SearchHistoryFragment.this);
                        tagFlowLayout.setAdapter(tagAdapter);
                    }
                }
            }
        });
    }

    private void loadFail(String loadmsg) {
        // No toast once the fragment has no context, and empty messages are not shown.
        if (getContext() != null && !TextUtils.isEmpty(loadmsg)) {
            ToastUtil.showToast(getContext(), "" + loadmsg);
        }
    }

    public static SearchHistoryFragment newInstance() {
        Bundle args = new Bundle();
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k6strewed_line;
    }

    /**
     * Left empty because loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onTagClick(String item) {
        // Exceptions from the reporter or the listener, including when no listener was set, are
        // caught and ignored.
        try {
            // The concatenation turns a null item into the text "null".
            EventReporter.onAdShown("2", "" + item);
            tagClickListener.onTagClick(item);
        } catch (Exception e) {
        }
    }

    public void setOnTagClickListener(TagAdapter.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    protected void setViewText() {
        clearText.setText(StringDecoder.getInstance().getText(359));
        subtitleText.setText(StringDecoder.getInstance().getText(284));
        titleText.setText(StringDecoder.getInstance().getText(424));
    }
}
