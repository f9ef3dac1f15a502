/*
 * Shows a list of frequently asked questions fetched from the server, with a header row at the top
 * and answers that open and close, and offers a tip view that opens the feedback page. When the
 * view is created, it first copies the feedback context from the host activity's intent: title,
 * text, type, id and, for type 5, subtitle details. It then builds the list and requests data, and
 * pull-to-refresh repeats the same request. The copied values are passed on unchanged when the
 * feedback page starts, so getData must run before goFeedBack for anything but the default values
 * to be forwarded.
 */
package com.zenverex.max.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.FaqResponse;
import com.zenverex.max.ui.activity.FragmentHostActivity;
import com.zenverex.max.ui.activity.FeedbackPage;
import com.zenverex.max.ui.adapter.FaqAdapter;
import com.zenverex.max.util.EventReporter;

import java.util.ArrayList;

public class FaqFragment extends BaseFragment implements FaqAdapter.ItemClickListener{

    @BindView(R.id.dFzO)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dcnd)
    LinearLayout loadingLayout;
    @BindView(R.id.dCSn)
    RecyclerView faqRecyclerView;
    @BindView(R.id.dgfO)
    TextView emptyTipView;
    /**
     * Created in initRv and reused; notifyData creates it again only if it is still null.
     */
    FaqAdapter mAdapter;

    /**
     * Backing list shared with the adapter through setDatas; once data has loaded, index 0 holds
     * the header item, which is why the type 1 loop starts at 1.
     */
    private ArrayList<FaqResponse.FaqItem> faqList;
    private int fb_type;
    private int subtitleSource;
    private String subtitleCCLang = "";
    private String mid = "";
    private String title = "";
    private String text = "";

    @Override
    protected int getLayoutId() {
        return R.layout.h24length_offset;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData runs before initView so the intent values are in place before any loading
        // starts.
        getData();
        initView();
    }

    private void getData() {
        // Reads the activity's intent rather than fragment arguments, so these values come from
        // whatever extras the host activity was started with.
        Intent intent = getActivity().getIntent();
        if (intent != null){
            title = intent.getStringExtra(FragmentHostActivity.BUNDLE_KEY_TITLE);
            text = intent.getStringExtra(FeedbackFragment.FB_TEXT);
            fb_type = intent.getIntExtra(FeedbackFragment.FB_TYPE, 0);
            mid =  intent.getStringExtra(FeedbackFragment.FB_MID);
            // Subtitle source and language are read only for feedback type 5; for other types they
            // keep their defaults of 0 and an empty string and are still forwarded as such.
            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG);
            }
        }
    }

    @Override
    public void itemOnClickListener(FaqResponse.FaqItem item, int pos, int type) {
        // The click is reported before the position checks, so it is logged even when the position
        // is rejected below.
        EventReporter.reportFaqClick(item.q, "3");
        if (faqList == null) return;
        int size = faqList.size();
        if (size < pos)
            return;
        // Type 1 opens only the tapped answer, type 2 toggles it
        if (type == 1) {
            for (int i = 1; i < size; i++ ) {
                FaqResponse.FaqItem checkItem = faqList.get(i);
                if (pos == i) {
                    faqList.get(i).faqIsOpenAnswer = true;
                } else {
                    faqList.get(i).faqIsOpenAnswer = false;
                }
            }
        } else if (type == 2) {
            faqList.get(pos).faqIsOpenAnswer = !item.faqIsOpenAnswer;
        }

        mAdapter.notifyDataSetChanged();

        // After one of the last two rows is opened, the list scrolls to the end so the answer is
        // visible; for example, with size 10 and pos 8, 10 - 8 = 2 is under 3, so the list
        // scrolls.
        if (type == 1 && size - pos < 3 && faqList.get(pos).faqIsOpenAnswer == true) {
            if (faqRecyclerView != null) faqRecyclerView.scrollToPosition(size);
        }
    }

    private void initView() {

        initRv();
        loadData();
        // Pull-to-refresh reloads the whole list; notifyData clears it first, so items are
        // replaced rather than appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void initRv() {
        mAdapter = new FaqAdapter(getActivity());
        mAdapter.setItemOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Items are laid out from the bottom of the RecyclerView, so a short list sits against the
        // bottom edge.
        layoutManager.setStackFromEnd(true);
        layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount()-1, Integer.MIN_VALUE);

        faqRecyclerView.setLayoutManager(layoutManager);
        faqList = new ArrayList<>();

        faqRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Both callbacks hide the progress views, but only onNotice passes the response on to
        // notifyData; a failure leaves the current list as it is.
        ApiRequests.fetchNoArgs(new StatusListener() {
            @Override
            public void onNotice(int startID, String data) {
                hideProgress();
                notifyData(data);
            }

            @Override
            public void onEvent(int type, String data) {
                hideProgress();
            }
        });
    }

    private void notifyData(String data) {
        // Cleared before parsing, so a response with a non-200 status or no data leaves faqList
        // empty until the next successful load.
        faqList.clear();

        FaqResponse bean = JsonParser.fromJson(data, FaqResponse.class);
        if (bean == null || bean.status != 200 || bean.data == null)return;
        faqList.addAll(bean.data);
        // Header row at the top of the list
        FaqResponse.FaqItem item = new FaqResponse.FaqItem();
        item.type = 1;
        faqList.add(0, item);
        if (mAdapter == null) initRv();
        if (faqList == null || faqList.size() <= 0)
            return;
        mAdapter.setDatas(faqList);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Called for success and failure alike; it ends the refresh animation, hides the loading
     * layout and always shows the feedback tip view.
     */
    private void hideProgress() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
        if (emptyTipView != null) emptyTipView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.dgfO)
    public void onFeedbackClick() {
        // Ignores clicks once the fragment has no activity, since goFeedBack needs the activity to
        // build and start the intent.
        if (getActivity() == null) return;

        EventReporter.reportFaqClick("", "4");

        goFeedBack();
    }

    private void goFeedBack() {
        // Opens the feedback page in the same host activity, forwarding every value getData
        // collected plus the page selector.
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_TITLE, title);
        intent.putExtra(FeedbackFragment.FB_TYPE, fb_type);
        intent.putExtra(FeedbackFragment.FB_TEXT, text);
        intent.putExtra(FeedbackFragment.FB_MID, mid);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, subtitleSource);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, subtitleCCLang);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK.getValue());
        getActivity().startActivity(intent);

    }
}
