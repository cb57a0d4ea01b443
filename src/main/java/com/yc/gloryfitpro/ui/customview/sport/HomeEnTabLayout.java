package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/* The Sport tab's scrollable row of sport tabs: a TabLayout the pager drives */
public class HomeEnTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public HomeEnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title, int index) {
        tabLayout.addTab(tabLayout.newTab().setText(title), Math.min(index, tabLayout.getTabCount()));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /* the tabs become the pager's pages, titled by its adapter */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void clearTab() {
        tabLayout.removeAllTabs();
    }
}
