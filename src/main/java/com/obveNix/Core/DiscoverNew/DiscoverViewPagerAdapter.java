/*
 * Feeds a ViewPager2 with two pages built once from the same SearchModel: people results at
 * position 0 and hashtags at position 1.
 */
package com.obveNix.Core.DiscoverNew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.helper.AbstractBaseFragment;

import java.util.ArrayList;

public class DiscoverViewPagerAdapter extends FragmentStateAdapter {

    ArrayList<AbstractBaseFragment> fragments = new ArrayList<>();

    public DiscoverViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, SearchModel mSearchModel) {
        super(fragmentActivity);
        fragments.add(PeopleFragment.newInstance(mSearchModel, false, "", 0, false));
        fragments.add(HashTagsFragment.newInstance(mSearchModel));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance created in the constructor instead of building a new one, so only
        // positions 0 and 1 are valid.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at 2 to match the two fragments added in the constructor, so adding a page means
        // changing both places.
        return 2;
    }
}
