/*
 * Pager adapter that makes a fresh BannerFragment for each DiscoverBanner in the list it was
 * given, and reports zero pages when that list is null.
 */
package com.obveNix.Core.Discover;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.obveNix.Core.Discover.Model.DiscoverBanner;

import java.util.ArrayList;

public class DiscoverBannerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private ArrayList<DiscoverBanner> contestBanners;

    public DiscoverBannerAdapter(FragmentManager fm, ArrayList<DiscoverBanner> discoverFeedsList) {
        super(fm);
        this.contestBanners = discoverFeedsList;
    }

    @Override
    public int getCount() {
        if (contestBanners == null) return 0;
        return contestBanners.size();
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged, so
     * changed banners are rebuilt rather than reused.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return BannerFragment.getInstance(contestBanners.get(position));
    }
}
