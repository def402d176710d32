/*
 * Builds the app's start screen: a tabbed pager that hosts child fragments, plus the shared header
 * set up for this screen. onCreate takes the Store from the application and puts one
 * EntreesFragment in the page list. onViewCreated then sets the header buttons and title through
 * Store and Helper, and wires the pager and tab strip to a SliderAdapter over that list. The
 * header views come from Store, so the hosting activity must register them there before this view
 * is created.
 */
package com.selmero.recetaland.MainActivity.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Pager.Adapter.SliderAdapter;
import com.selmero.recetaland.MainActivity.Pager.Fragment.EntreesFragment;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    /**
     * Filled in onCreate, not in onCreateView, so a rebuilt view reuses the same page fragments
     * instead of adding another EntreesFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private Store store;

    public MainFragment() {}

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.store = (Store) Objects.requireNonNull(getActivity()).getApplication();

        this.fragments.add(EntreesFragment.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Helper.goneView(this.store.getHeaderButtonBack());
        Helper.showView(this.store.getHeaderButtonNav());
        Helper.showView(this.store.getHeaderButtonSearch());

        this.store.getHeaderText().setText(this.store.getHeaderTextTitle());

        this.viewPager = view.findViewById(R.id.view_pager);
        this.tabLayout = view.findViewById(R.id.tab_layout);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        this.pagerAdapter = new SliderAdapter(getContext(), getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
