/*
 * Runs a search screen that swaps a main search page, a suggestion page and a per-query results
 * page into the child container R.id.dGbe. The host activity's edit box, search text, cancel text
 * and back button are looked up in onViewCreated and wired to this fragment. Every way of starting
 * a search (IME action, cancel text, tag clicks, suggestion item clicks and the launch argument)
 * ends in gotoSearch, which falls back to a hint or default text, records history and shows
 * results. The static search_text_type holds the kind of the latest query and is shared by all
 * instances.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.GossipModels;
import com.zenverex.max.data.event.Constants;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.SearchActivity2;
import com.zenverex.max.ui.adapter.ItemClickListener;
import com.zenverex.max.ui.adapter.TagAdapter.OnTagClickListener;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.ResourceUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the edit box, tag and item listeners so that the child pages and the edit box call
 * back into gotoSearch here.
 */
public class SearchFragment2 extends BaseFragment implements TextView.OnEditorActionListener,
        OnTagClickListener, SearchEditText.OnCancelClickListener, ItemClickListener<GossipModels.GossipBean.ResultsBean>, SearchFragment.TagClickListener {

    private Activity mActivity;
    /**
     * Int extra read from the activity intent, defaulting to 0; it picks the launch path in
     * onViewCreated and is passed with every network report.
     */
    private int mSource;
    /**
     * Bundle key written by newInstance and read back in onViewCreated.
     */
    public static final String SEARCHWORD = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Static, so the last value set by any instance is what the next reader sees; set to 1 for
     * typed, item or argument searches, 3 for tags and 4 for hint fallbacks.
     */
    public static int search_text_type;
    /**
     * Stays 0 in this class and is only passed through to the launch report.
     */
    private int p_if_tags = 0;
    /**
     * Counts cancel-icon clicks for the launch report.
     */
    private int p_order = 0;

    SearchFragment newSearchFragment;// 主搜索界面
    GossipSearchFragment searchTendFragment;// 搜索热词
    SearchResultFragment2 tabFragment;// 搜索结果
    SearchEditText mEtSearch;
    TextView mTvSearch;
    TextView mTvCancel;
    private String default_search_text;
    private HotwordFragment hotWordFragment;

    private LinearLayout ll_adcontainer;

    @Override
    protected Subscription subscribeEvents() {
        // Observed on the main thread because the handler changes view visibility; only the keyOne
        // event is acted on.
        return EventBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event.equals(Constants.keyOne)) {
                            changeToshowEdit();
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z9windings_user;
    }

    @Override
    protected void setViewText() {
    }

    /**
     * 显示广告界面
     */
    public void showAd() {
    }

    /**
     * The argument goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE;
     * calls made before onViewCreated are ignored.
     */
    public void setAdtimeType(int isShow) {
        if (ll_adcontainer != null) {
            ll_adcontainer.setVisibility(isShow);
        }
    }

    @Override
    public void onCancelClick() {
        // Incremented before reporting, so the first click reports an order of 1.
        p_order = p_order + 1;
        EventReporter.reportLaunch(0x02, "", "", 0, 0, "", p_if_tags,
                p_order);
        mEtSearch.setText("");
    }

    @Override
    protected void lazyLoad() {
    }

    public static SearchFragment2 newInstance(String searchWord) {
        SearchFragment2 fragment = new SearchFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHWORD, searchWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 改变显示
     */
    private void changeToNewSearch() {
        // Reached only from the launch path in onViewCreated, where the fragment is attached, so
        // it has no isAdded guard.
        getChildFragmentManager().beginTransaction().replace(R.id.dGbe, newSearchFragment).commitAllowingStateLoss();

        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();

        // 延迟弹出键盘，仅在Fragment仍然附着时显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.showSoftInput(mEtSearch, 0);
                }
            }
        }, 500);
    }

    /**
     * 改变显示
     */
    private void changeToNewSearch2() {
        // Called from the text watcher and the back button, possibly when detached, where
        // getChildFragmentManager would throw.
        if (!isAdded()){
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.dGbe, newSearchFragment).commitAllowingStateLoss();
    }

    /**
     * 改变显示
     */
    private void changeToshowEdit() {
        // Only switches the views to edit mode and shows the keyboard; the child page is left as
        // it is.
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();

        if (isAdded()) {
            ResourceUtils.showKeyboard(getActivity(), mEtSearch);
        }
    }

    /**
     * 改变显示
     */
    private void changeToHotword() {
        // Runs on every change that leaves text in the box, so the suggestion page is replaced
        // again on each keystroke.
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.dGbe, searchTendFragment).commitAllowingStateLoss();
        }
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.requestFocus();

        isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        showAd();
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 搜索功能
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty box searches for the hint instead and reports type 4; typed text reports
            // type 1.
            String content = v.getText().toString();
            if (TextUtils.isEmpty(content)) {
                content = v.getHint().toString();
                search_text_type = 4;
                EventReporter.reportNetwork(0x01, mSource, content, 0, 4);
            } else {
                search_text_type = 1;
                EventReporter.reportNetwork(0x01, mSource, content, 0, 1);
            }
            gotoSearch(content, search_text_type);
        }
        // Returns true for every action id, so non-search IME actions are consumed as well.
        return true;
    }

    public void gotoSearch(String searchWord, int s_t) {
        // When verifyAltCode accepts the word, MainActivity is asked to refresh through a
        // broadcast with an int extra of 1; this runs before the empty check.
        boolean isOk = SessionManager2.getInstance().verifyAltCode(searchWord);
        if (isOk && isAdded()) {
            Intent intent = new Intent();
            intent.setAction(MainActivity.Refresh_UI);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            getActivity().sendBroadcast(intent);
        }
        // An empty word falls back to the default text from the intent; if that is also empty, a
        // toast is shown and nothing else changes.
        if (TextUtils.isEmpty(searchWord)) {
            searchWord = default_search_text;
        }
        if (TextUtils.isEmpty(searchWord)) {
            ToastUtil.showToast(getContext(), ResourceUtils.getString(R.string.empty));
            return;
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.VISIBLE);

        try {
            // setText fires afterTextChanged, which queues a replace with the suggestion page; the
            // results replace below is queued later, so it wins and must stay after this call.
            mEtSearch.setText(searchWord+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts the cursor after the last character.
        mEtSearch.setSelection(mEtSearch.length());
        if (isAdded()) {
            ResourceUtils.hideKeyboard(getActivity(), mEtSearch);
        }
        addToHistory(searchWord);
        tabFragment = SearchResultFragment2.newInstance(searchWord, s_t, 0);
        getChildFragmentManager().beginTransaction().replace(R.id.dGbe, tabFragment).commitAllowingStateLoss();

        // commitAllowingStateLoss is asynchronous, so the results fragment receives this back
        // reference before it is attached.
        tabFragment.setFragment(this);

        // Words in pendingUrls still reach addToHistory above but are kept out of the recent list
        // below.
        if (StorageUtil.pendingUrls.contains(searchWord)) return;

        // 最近搜索词放在最前，最多保留10条
        List<String> cacheList = com.hdl.m3u8.f.b.c(mActivity, StringConstants.encodedText78);
        // The new word is prepended without removing an earlier copy; with ten cached words the
        // list grows to 11 and is cut back to the first 10, dropping the oldest.
        cacheList.add(0, searchWord);
        if (cacheList.size() > 10)
            cacheList = cacheList.subList(0, 10);

        com.hdl.m3u8.f.b.f(mActivity, StringConstants.encodedText78, cacheList);
    }

    /**
     * 添加一条搜索记录
     *
     * @param history
     */
    private void addToHistory(String history) {
        DownloadManager2.getInstance().addSearchHistory(history);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the recent-list calls in gotoSearch.
        mActivity = getActivity();
        // The source defaults to 0 when the extra is absent, which selects the main-page launch
        // path.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        //获取搜索hint
        default_search_text = mActivity.getIntent().getStringExtra(SearchActivity2.DEFAULT_SEARCH_TEXT);
        ll_adcontainer = view.findViewById(R.id.dfuJ);

        newSearchFragment = SearchFragment.newInstance();
        newSearchFragment.setListener(this);

        searchTendFragment = GossipSearchFragment.getInstance();
        searchTendFragment.setListener(this);

        // These views are in the activity layout, not this fragment's, so they are found through
        // getActivity and must exist in every host activity.
        mEtSearch = getActivity().findViewById(R.id.dEuz);
        mTvSearch = getActivity().findViewById(R.id.dagW);
        LinearLayout ll_parent = getActivity().findViewById(R.id.dARA);
        mTvCancel = getActivity().findViewById(R.id.dhhe);

        // Gives the clear icon 45 by 45 bounds.
        mEtSearch.setClearDrawableBound(0, 0, 45, 45);
        mEtSearch.setOnCancelClickListener(this);
        mEtSearch.setOnEditorActionListener(this);

        // Hands the suggestion page to the edit box as its listener.
        mEtSearch.setListener(searchTendFragment);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有输入时显示搜索热词界面，清空时回到主搜索界面
                if (s.length() > 0) {
                    changeToHotword();
                } else {
                    changeToNewSearch2();
                }
            }
        });
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text starts a search rather than cancelling: an empty box uses the hint and
                // reports type 4, otherwise type 1, both under action 0x08.
                String searchWord;
                if (mEtSearch != null) {
                    searchWord = mEtSearch.getText().toString();
                } else {
                    searchWord = "";
                }
                if (TextUtils.isEmpty(searchWord)) {
                    searchWord = mEtSearch.getHint().toString();
                    search_text_type = 4;
                    EventReporter.reportNetwork(0x08, mSource, searchWord, 0, 4);
                } else {
                    search_text_type = 1;
                    EventReporter.reportNetwork(0x08, mSource, searchWord, 0, 1);
                }
                gotoSearch(searchWord, search_text_type);
            }
        });
        // Back closes the activity when the first child is the main search page or there are no
        // children; on any other page it returns to the main page.
        getActivity().findViewById(R.id.daDg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    Fragment fragment = fragments.get(0);
                    if (fragment instanceof SearchFragment) {
                        getActivity().finish();
                    } else {
                        changeToNewSearch2();
                    }
                } else {
                    getActivity().finish();
                }

            }
        });
        // The intent's default text becomes the hint, which onEditorAction and the cancel text
        // search for when the box is empty.
        if (default_search_text != null && default_search_text.length() > 0) {
            mEtSearch.setHint(default_search_text);
        }
        if (getArguments() != null) {
            String text = getArguments().getString(SEARCHWORD);
            // Sources 0, 5, 7 and 13 open the main page and show the argument as a hint; other
            // sources search for a non-empty argument at once.
            if (mSource == 0 || mSource == 7 || mSource == 5 || mSource == 13) {
                changeToNewSearch();
                mEtSearch.setHint(text);
            } else {
                if (!TextUtils.isEmpty(text)) {
                    // Focus is removed so the keyboard does not open over the results; tapping the
                    // box restores it.
                    mEtSearch.setFocusable(false);
                    search_text_type = 1;
                    gotoSearch(text, 1);
                } else {
                    changeToNewSearch();
                }
            }
        }
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the focusability removed on the direct-search launch path before
                // showing the keyboard.
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                ResourceUtils.showKeyboard(getActivity(), mEtSearch);
            }
        });
    }

    @Override
    public void onTagClickListener(String search_word, int type) {
        // The type is passed straight through, so search_text_type keeps its previous value.
        gotoSearch(search_word, type);
    }

    @Override
    public void onTagClick(String s) {
        // Tag searches are recorded as type 3.
        search_text_type = 3;
        gotoSearch(s, 3);
    }

    @Override
    public void onItemClick(int position, GossipModels.GossipBean.ResultsBean data, View view) {
        // Items with null data or a null key are ignored; others report action 9 and search by the
        // key as type 1.
        if (data != null && data.getKey() != null) {
            EventReporter.reportNetwork(9, mSource, data.getKey(), 0, 1);
            search_text_type = 1;
            gotoSearch(data.getKey(), search_text_type);
        }
    }
}
