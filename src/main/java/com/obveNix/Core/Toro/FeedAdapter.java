/*
 * Feeds a ViewPager2 with one FeedItemFragment per entry of the results list, handing each page
 * its item, its position, the parent feed fragment, the page number and the feed type.
 */
package com.obveNix.Core.Toro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obveNix.Core.Feed.Model.Results;

import java.util.ArrayList;

import timber.log.Timber;

public class FeedAdapter extends FragmentStateAdapter {

    int pageNumber = 0;
    String feedType = "home";
    ArrayList<Results> results = new ArrayList<>();
    FeedFragment feedFragment ;

    public FeedAdapter(@NonNull Fragment fragment, FeedFragment feedFragment, int pageNumber, ArrayList<Results> results, String feedType) {
        super(fragment);
        // The caller's list is kept, not copied, so getItemCount follows changes made to it.
        this.results = results;
        this.feedFragment = feedFragment ;
        this.pageNumber = pageNumber;
        this.feedType = feedType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Timber.tag("FeedAdapter").v("createFragment Position  "+position);
        return FeedItemFragment.create(results.get(position), position, feedFragment, pageNumber, feedType );
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id stays valid exactly while it is below the list size,
        // which matches containsItem.
        return position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Holds only for positions still within the current results list.
        return itemId >= 0 && itemId < getItemCount();
    }
}
