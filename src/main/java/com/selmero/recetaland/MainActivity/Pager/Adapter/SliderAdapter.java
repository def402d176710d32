package com.selmero.recetaland.MainActivity.Pager.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmero.recetaland.R;

import java.util.List;

/**
 * Pager adapter of MainFragment. Its pages are the fragments it is given, in order, and each tab
 * takes its title from R.array.tab_titles at the same position.
 */
public class SliderAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;

    public SliderAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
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
        return context.getResources().getStringArray(R.array.tab_titles)[position];
    }
}
