/*
 * Hosts the search results for one word in a pager holding a single SearchResultFragment page,
 * with the tab strip hidden. newInstance packs the word, search type and page number into the
 * arguments, and onCreate reads them back. onViewCreated takes a source number from the host
 * activity's intent before initViews builds the pager. setFragment must be called before the view
 * is created, because initViews hands the SearchFragment2 reference to the child page only once.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.base.BaseFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.ui.adapter.TabPagerAdapter;
import com.zenverex.max.ui.widget.SearchEditText;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.EventReporter;

import java.util.ArrayList;

public class SearchResultFragment2 extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate, so a value written by one is read back by
     * the other.
     */
    public static final String ARG_WORD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ARG_WORD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String gopageNum = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dCsw)
    LinearLayout layoutSearch;
    @BindView(R.id.dCMT)
    TabLayout tabLayout;
    @BindView(R.id.dfbG)
    public ViewPager viewPager;
    @BindView(R.id.dFjJ)
    TextView tvSearchHint;
    private int mPageNum;
    private SearchEditText mEtSearch;
    private String[] titles;
    private int mSource;
    /**
     * Keeps the value 1 when the fragment has no arguments.
     */
    private int search_type = 1;

    public SearchResultFragment searchMovieDetailFragment;
    public SearchFragment2 searchMovieFragment;
    public String word;
    ArrayList<Fragment> frags = new ArrayList<>(4);

    private void initViews() {
        tabLayout.setVisibility(View.GONE);
        // Reaches into the host activity's layout for the search box, so the host must contain a
        // SearchEditText with this id before the cast and getText can succeed.
        mEtSearch = (SearchEditText) getActivity().findViewById(R.id.dEuz);
        // The hint is built from the box text at view creation and is not updated as the user
        // types.
        String strHint = StringFormatter.format(StringDecoder.getInstance().getString(145), mEtSearch.getText().toString());
        tvSearchHint.setText(strHint);
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the current word and search_type each time the search strip is tapped.
                EventReporter.reportScore(9, "", "", word, search_type);
            }
        });
        String part1 = StringDecoder.getInstance().getString(30);
        // mSource is passed as text, so 3 becomes "3".
        searchMovieDetailFragment = SearchResultFragment.newInstance(mSource + "", word, search_type);
        titles = new String[]{part1};
        frags.add(searchMovieDetailFragment);
        // Passes whatever searchMovieFragment holds at this moment, which is null unless
        // setFragment ran earlier.
        searchMovieDetailFragment.setFragment(searchMovieFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static SearchResultFragment2 newInstance(String word, int search_type, int pagerNum) {
        Bundle args = new Bundle();
        args.putString(ARG_WORD, word);
        args.putInt(ARG_WORD_TYPE, search_type);
        args.putInt(gopageNum, pagerNum);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, word stays null and search_type keeps its default of 1.
        if (getArguments() != null) {
            word = getArguments().getString(ARG_WORD);
            search_type = getArguments().getInt(ARG_WORD_TYPE);
            mPageNum = getArguments().getInt(gopageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing extra gives 0. The value is read before initViews, which passes it to the
        // child page.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        initViews();
    }

    public void setFragment(SearchFragment2 searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l17item_class;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }
}
