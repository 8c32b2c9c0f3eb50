/*
 * A FragmentPagerAdapter over a fragment list that the caller supplies. It is typed by T so
 * getItem returns the subtype without a cast.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fixed list of fragments; getItem returns the very instances that were set.
 */
public class FragmentVPAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments = new ArrayList<T>();

    public FragmentVPAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in getCount and
     * getItem.
     */
    public void setFragments(List<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
