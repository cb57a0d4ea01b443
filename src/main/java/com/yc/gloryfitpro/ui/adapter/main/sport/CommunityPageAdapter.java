/*
 * Supplies pager pages and tab titles from two parallel lists kept by reference. The titles list
 * needs at least as many entries as the fragments list, because getPageTitle indexes it by page
 * position.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/* Pages with their titles; the pages are made anew whenever the list is rebuilt */
public class CommunityPageAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public CommunityPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // Only the visible page reaches the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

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
        return titles.get(position);
    }
}
