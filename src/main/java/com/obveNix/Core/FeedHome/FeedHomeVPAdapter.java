/*
 * Feeds the pager two FeedFragment pages, built eagerly in the constructor: "foryou" at position 0
 * and "following" at position 1. The count is fixed at 2 to match that list.
 */
package com.obveNix.Core.FeedHome;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obveNix.Core.Toro.FeedFragment;
import com.obveNix.helper.AbstractBaseFragment;

import java.util.ArrayList;

public class FeedHomeVPAdapter extends FragmentStateAdapter {

    ArrayList<AbstractBaseFragment> fragments;

    public FeedHomeVPAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();

        fragments.add(FeedFragment.newInstance1("foryou"));
        fragments.add(FeedFragment.newInstance1("following"));

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor rather than a new one, so position must be
        // 0 or 1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
