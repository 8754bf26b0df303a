/*
 * Supplies the fragments, titles and custom tab views for a profile ViewPager. Pages come from the
 * list passed in, titles from a string array resource and icons from a fixed array, all indexed by
 * the same position.
 */
package com.obveNix.Core.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obveNix.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mFragmentTitles;
    /**
     * There are three icons, so getTabView throws ArrayIndexOutOfBoundsException for any position
     * above 2.
     */
    private int[] tabIconsss = {
            R.drawable.ic_grid,
            R.drawable.ic_pro_like,
            R.drawable.ic_about
    };

    public ProfileViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, Boolean myProfile, String type, Boolean paymentVerified) {
        super(fm);
        mContext = context;
        // The list is kept without copying, so the page count follows later changes to the
        // caller's list.
        mFragments = fragments;
        // getPageTitle and getTabView index this array by position, so it needs at least as many
        // entries as there are fragments.
        this.mFragmentTitles = mContext.getResources().getStringArray(R.array.profile_tab_creator_title);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, so layout parameters on the item's root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_viewpager_item, null);
        TextView tabbTitle = view.findViewById(R.id.tabTitleTV);
        ImageView nav_icon = view.findViewById(R.id.nav_icon);

        tabbTitle.setText(mFragmentTitles[position]);
        nav_icon.setImageDrawable(mContext.getDrawable(tabIconsss[position]));
        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as changed on
        // notifyDataSetChanged and recreate them all.
        return POSITION_NONE;
    }
}
