/*
 * Supplies a ViewPager with one NewBannerFragment page per BannerList entry and passes
 * package-view clicks to the listener given at construction. Each fragment gets this adapter as
 * its click callback, so a click goes from fragment to adapter to the outer listener. A null list
 * gives zero pages.
 */
package com.obveNix.Core.TopPackages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obveNix.Core.TopPackages.Model.BannerList;

import java.util.List;

public class DiscoverNewBannerAdapter extends FragmentStatePagerAdapter implements NewBannerFragment.OnClickListener {
    private List<BannerList> contestBanners;
    private OnClickListener mListener;

    public DiscoverNewBannerAdapter(FragmentManager fm, List<BannerList> contestBanners, OnClickListener listener) {
        super(fm);
        this.contestBanners = contestBanners;
        mListener = listener;
    }

    @Override
    public int getCount() {
        if (contestBanners == null)
            return 0;
        return contestBanners.size();
    }


    @Override
    public Fragment getItem(int position) {
        return NewBannerFragment.getInstance(contestBanners.get(position), this);
    }

    @Override
    public void onViewPackage(String id) {
        mListener.onViewPackage(id);
    }


    public interface OnClickListener {
        void onViewPackage(String id);
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as removed on
     * notifyDataSetChanged, so all pages are rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
