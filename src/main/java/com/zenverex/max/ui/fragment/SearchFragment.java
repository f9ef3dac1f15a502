/*
 * Shows the search landing screen: a tag cloud of up to ten search history entries with a clear
 * button and a collapse/expand arrow, plus a tab pager holding a single HotwordFragment.
 * onViewCreated reads the launch source from the activity intent, builds the history list,
 * requests hot search data, sets up the pager and then reports the source. History changes go
 * through DownloadManager2, after which getHistory rebuilds the tag cloud. Taps on history tags
 * and on hot words are handed to the TagClickListener given through setListener.
 */
package com.zenverex.max.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.SearchHistoryItem;
import com.zenverex.max.data.bean.SearchHotResponse;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.ui.adapter.TagAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.view.CustomViewPager;
import com.zenverex.max.view.TagFlowLayout;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.dczB)
    TagFlowLayout historyTagLayout;
    @BindView(R.id.dAHl)
    LinearLayout historyHeader;
    @BindView(R.id.dByL)
    LinearLayout historyFooter;
    @BindView(R.id.dezm)
    TextView historyLabel;
    @BindView(R.id.dBku)
    TextView historyTitle;
    @BindView(R.id.dafi)
    ImageView expandArrow;
    @BindView(R.id.dCMT)
    TabLayout tabLayout;
    @BindView(R.id.dEBB)
    IconView clearButton;
    @BindView(R.id.dfHe)
    IconView badgeIcon;
    @BindView(R.id.dfbG)
    CustomViewPager viewPager;

    /**
     * Launch source read from the intent, 0 when the extra is absent; it is passed along with
     * every tag, page and expand event this screen reports.
     */
    private int mSource;
    /**
     * Created once in initView; if initView runs again it is reused, so frags does not get a
     * second copy.
     */
    private HotwordFragment resultFragment;
    ArrayList<Fragment> frags = new ArrayList<>();
    private String[] titles;
    private TagClickListener listener;
    TagAdapter historyAdapter;
    /**
     * Backs the history tag cloud and never holds more than ten entries; initHistory must create
     * it before getHistory fills it.
     */
    List<SearchHistoryItem> historyLists;

    @Override
    protected void lazyLoad() {

    }

    public interface TagClickListener {
        void onTagClickListener(String text, int type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p16state_insets;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the history and pager are set up because their listeners report it.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // initHistory has to come first: it creates historyLists, which getHistory and the label
        // click listener depend on.
        initHistory();
        getDatas();
        initView();
        // A missing source (0) is reported as 1.
        if (mSource != 0)
            EventReporter.reportSettings(mSource, "");
        else EventReporter.reportSettings(1, "");
    }

    public static SearchFragment newInstance() {
        SearchFragment f = null;
        f = new SearchFragment();
        return f;
    }

    @Override
    protected void setViewText() {
        //对控件进行赋值操作
        clearButton.setMyImageDrawable(118);
        historyLabel.setText(StringDecoder.getInstance().getText(330));
        historyTitle.setText(StringDecoder.getInstance().getText(284));
        badgeIcon.setMyImageDrawable(358);
        // The badge stays hidden while d.l() returns 0 or 1 and is shown for any other value.
        if (d.l() == 0 || d.l()==1) {
            badgeIcon.setVisibility(View.GONE);
        } else {
            badgeIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.dEBB})
    public void onClearClick(View view) {
        // The arrow is hidden first because clearing leaves nothing to expand; getHistory then
        // either rebuilds the section or hides it.
        if (view.getId() == R.id.dEBB) {
            expandArrow.setVisibility(View.GONE);
            clearHitory();
        }
    }


    private void clearHitory() {
        // The toast text depends on whether the manager reports success, but the list is reloaded
        // either way so the views match what the manager now holds.
        if (DownloadManager2.getInstance().clearHistory()) {
            ToastUtil.showToast(getActivity(), StringDecoder.getInstance().getText(398));
        } else
            ToastUtil.showToast(getActivity(), StringDecoder.getInstance().getText(343));
        getHistory();
    }

    /**
     * On success, refills historyLists with the first ten entries in the order the manager returns
     * them, without the reversal getHistory applies, and hides the section when none remain or
     * historyLists was never created. The toast is guarded by isAdded because getActivity()
     * returns null once the fragment is detached.
     */
    private void deleteHistory(SearchHistoryItem item) {
        if (DownloadManager2.getInstance().deleteHistory(item)) {
            List<SearchHistoryItem> old = DownloadManager2.getInstance().getHistoryList();
            if (historyLists != null && old != null && old.size()>0){
                toShowHistory(true);
                historyLists.clear();
                if (old.size()>=10){
                    for (int i=0;i<10;i++){
                        historyLists.add(old.get(i));
                    }
                }else {
                    historyLists.addAll(old);
                }
                historyAdapter.notifyDataChanged();
            }else {
                toShowHistory(false);
            }
            if (isAdded())
                ToastUtil.showToast(getActivity(), StringDecoder.getInstance().getText(282));
        }
    }

    /**
     * 请求历史记录
     */
    private void initHistory() {
        historyLists = new ArrayList<>();
        getHistory();
    }

    private void getDatas() {
        // The result arrives through StatusListener: onEvent carries an error message, and
        // onNotice carries the JSON body, which is parsed to SearchHotResponse and dropped when
        // parsing yields null.
        ApiRequests.fetchPing(new StatusListener() {
            @Override
            public void onEvent(int type, String err) {
                onFailedToast(err);
            }

            @Override
            public void onNotice(int type, String data) {
                SearchHotResponse searchHotResponse = JsonParser.fromJson(data, SearchHotResponse.class);
                if (searchHotResponse != null) {
                    onloadSuccess(searchHotResponse);
                }
            }
        });
    }

    /**
     * Trending keywords are taken only when there are at least three, capped at ten: 15 entries
     * give the first 10 keywords, 5 give all 5, and 2 give none.
     */
    private void onloadSuccess(final SearchHotResponse searchHotResponse) {
        if (searchHotResponse != null) {
            List<SearchHotResponse.MovieSearchHotBean2> min = searchHotResponse.data.trending;
            if (min != null && min.size() >= 3) {
                List<String> list = new ArrayList<>();
                if (min.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        list.add(min.get(i).key_word);
                    }
                } else {
                    for (int i = 0; i < min.size(); i++) {
                        list.add(min.get(i).key_word);
                    }
                }
            }
        }
    }

    /**
     * isAdded guards against a response arriving after the fragment has left its activity;
     * appending an empty string turns a null message into the text "null".
     */
    private void onFailedToast(String err) {
        if (isAdded())
            ToastUtil.showToast(getActivity(), err + "");
    }

    private void initView() {
        if (resultFragment == null) {
            String xx = StringDecoder.decode(new byte[]{}, new byte[]{});
            String xx1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String xx2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // HotwordFragment receives the listener value held at this moment, so setListener must
            // be called before onViewCreated for hot word taps to reach a listener; history tags
            // instead read the field at tap time.
            resultFragment = new HotwordFragment(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
            titles = new String[]{xx, xx1, xx2};
            frags.add(resultFragment);
        }
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        // The first page is filled here because the page change listener below is added only
        // afterwards and is not called for the page shown initially.
        resultFragment.setshowData();
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Pages up to five positions away stay alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Coming back to the first page refreshes the hot words and reports event 15 with
                // the source.
                if (i == 0) {
                    resultFragment.setshowData();
                    EventReporter.reportNetwork(15, mSource, "", -1, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void getHistory() {
        // The line limit is lifted before new labels are laid out, so the delayed check below
        // counts every line; the expand arrow makes the same call.
        historyTagLayout.setMaxLines(0);
        List<SearchHistoryItem> old = DownloadManager2.getInstance().getHistoryList();
        if (old != null && old.size()>0){
            toShowHistory(true);
            historyLists.clear();
            // The list is reversed before the first ten are taken, so the last ten entries the
            // manager holds are shown, last one first: with 12 stored entries A to L, the cloud
            // shows L down to C.
            Collections.reverse(old);//反转
            if (old.size()>=10){
                //最多显示10条
                for (int i=0;i<10;i++){
                    historyLists.add(old.get(i));
                }
            }else {
                historyLists.addAll(old);
            }
        }else {
            // With no entries only the views are hidden; historyLists keeps whatever it held
            // before and is still passed to setLabels below.
            toShowHistory(false);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < historyLists.size(); i++) {
            list.add(historyLists.get(i).getText());
        }
        historyTagLayout.setLabels(list);
        historyTagLayout.setOnLabelClickListener(new TagFlowLayout.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object bean, int position) {
                String text = textView.getText().toString();
                // A tap reports event 6 with the tag text. When a listener is set, it also sets
                // SearchFragment2.search_text_type to 5 before passing the text on with type 5.
                EventReporter.reportNetwork(6, mSource, text + "", -1, 5);
                if (listener != null) {
                    SearchFragment2.search_text_type = 5;
                    listener.onTagClickListener(text, 5);
                }
            }
        });
        // Waits 500 ms so the tag layout has measured its rows before getLines() is read. With
        // more than two lines, the cloud is cut to two and the arrow is shown, sized to the first
        // tag's measured height and pushed down by that height through its top margin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (historyTagLayout == null) return; // the page was left within the delay
                int lines = historyTagLayout.getLines();
                if (lines > 2) {
                    historyTagLayout.setMaxLines(2);
                    expandArrow.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = expandArrow.getLayoutParams();
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) expandArrow.getLayoutParams();
                    View v = historyTagLayout.getChildAt(0);
                    mp.height = v.getMeasuredHeight();
                    mp.setMargins(mp.leftMargin, mp.height + mp.topMargin, mp.rightMargin, mp.bottomMargin);
                    expandArrow.setLayoutParams(mp);
                }
            }
        }, 500);
        expandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding lifts the line limit and hides the arrow with INVISIBLE, so it keeps
                // its space in the layout.
                historyTagLayout.setMaxLines(0);
                expandArrow.setVisibility(View.INVISIBLE);
                EventReporter.reportNetwork(14, mSource, "", -1, 0);
            }
        });
    }

    private void toShowHistory(boolean isShow){
        // Showing the section leaves the arrow INVISIBLE; only the delayed line check in
        // getHistory makes it visible. Hiding uses GONE for all four views so they take no space.
        if (isShow){
            historyHeader.setVisibility(View.VISIBLE);
            historyTagLayout.setVisibility(View.VISIBLE);
            expandArrow.setVisibility(View.INVISIBLE);
            historyFooter.setVisibility(View.VISIBLE);
        }else {
            historyHeader.setVisibility(View.GONE);
            historyTagLayout.setVisibility(View.GONE);
            expandArrow.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }
}
