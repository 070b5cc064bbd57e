/*
 * Supplies fragments and titles to a ViewPager by position, and builds custom tab views from the
 * same titles. The page count comes from the titles list, so the fragments list must hold at least
 * as many entries, or getItem fails for the extra positions. As a FragmentStatePagerAdapter, it
 * lets pages that leave range be destroyed and later restored from saved state.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.symerex.bayininstitution.R;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;
    private boolean enabled;

    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments,List<String> titles,boolean enabled) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.enabled=enabled;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Builds one tab view from the title at this position. Only position 0 gets the theme color,
     * matching the page shown first; this method never recolors a tab after building it.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_frag_custom_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab);
        textView.setText(titles.get(position));
        if (position == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textGray));
        }
        return view;
    }
}
