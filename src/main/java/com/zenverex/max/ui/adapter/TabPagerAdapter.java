/*
 * Feeds a fixed list of fragments to a ViewPager and supplies a tab title by index. The page count
 * comes from the fragment list alone, so the title list may be shorter.
 */
package com.zenverex.max.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pages of fragments with a title each, for a tab bar over a pager. */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        // In this FragmentPagerAdapter mode, pages are told about visibility through
        // setUserVisibleHint instead of having their lifecycle capped below RESUMED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // Arrays.asList wraps the array as a fixed-size list, so later changes to the array show
        // up in the titles.
        this(fm, fragments, Arrays.asList(titles));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets an empty one. For example, three fragments with two titles
        // give the third tab "".
        return position < titles.size() ? titles.get(position) : "";
    }
}
