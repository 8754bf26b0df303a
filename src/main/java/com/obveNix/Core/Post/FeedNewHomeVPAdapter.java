/*
 * Supplies a ViewPager2 with two PostListFragment pages, created eagerly in the constructor: false
 * for page 0 and true for page 1. createFragment returns the prebuilt instance for a position, and
 * the fixed count of 2 limits requests to positions 0 and 1.
 */
package com.obveNix.Core.Post;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obveNix.helper.AbstractBaseFragment;

import java.util.ArrayList;

public class FeedNewHomeVPAdapter extends FragmentStateAdapter {
    ArrayList<AbstractBaseFragment> fragments;

    public FeedNewHomeVPAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<AbstractBaseFragment>();
        fragments.add(PostListFragment.newInstance(fragmentActivity,false));
        fragments.add(PostListFragment.newInstance(fragmentActivity,true));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
