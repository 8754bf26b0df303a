/*
 * Hosts a two-page feed in a ViewPager2 with a tab strip, where page 0 is labelled trending and
 * page 1 subscribed, and publishes which page is shown through the static LiveData
 * current_page_type as "foryou" or "following". ButterKnife binds the views in onCreateView, then
 * onViewCreated builds the adapter, links tabs to pages with TabLayoutMediator and registers a
 * page callback. Page selection, tab selection and onResume all post to the same LiveData. A
 * TextView overlay is shown in onResume when the user is not valid, and tapping it calls
 * redirectUser. Reselecting a tab also posts "feed_top" on the default EventBus.
 */
package com.obveNix.Core.Post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FeedNewHomeFragment extends AbstractBaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Static, so it is shared by all instances and outlives any one fragment; postValue can be
     * called from any thread, and observers see only the latest value when several posts happen
     * together.
     */
    public static MutableLiveData<String> current_page_type = new MutableLiveData<>("foryou");
    /**
     * Set to null in onDestroyView, so the next view creation builds a new adapter, mediator and
     * tab listener.
     */
    FeedNewHomeVPAdapter pagerAdapter = null;


    @BindView(R.id.tabLabout)
    TabLayout tabLabout;

    @BindView(R.id.TVdisableTabclick)
    TextView TVdisableTabclick;

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;

    private void initViewPager() {
        // Clicks are handled in onClick, which acts only for users who are not valid.
        TVdisableTabclick.setOnClickListener(this);
        if (pagerAdapter == null) {
            pagerAdapter = new FeedNewHomeVPAdapter(requireActivity());

            Timber.tag("lifecycle").v("onViewCreated");
            viewpager.setUserInputEnabled(true);
            viewpager.setAdapter(pagerAdapter);

            if (isUserValid()) {
                // Keeps pages within two positions of the current one created; with only two
                // pages, both stay alive for valid users.
                viewpager.setOffscreenPageLimit(2);
            }
            // The mediator makes one tab per adapter item and keeps tab selection and page swipes
            // in step; position 0 is labelled trending, and every other position subscribed.
            new TabLayoutMediator(tabLabout, viewpager, (tab, position) -> {
                if (position == 0) {
                    tab.setText(R.string.trending);
                } else {
                    tab.setText(R.string.subscribed);
                }

            }).attach();
            tabLabout.addOnTabSelectedListener(this);
        }

        // Maps the selected page to the shared value: page 0 posts "foryou", and any other page
        // posts "following".
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    current_page_type.postValue("foryou");
                } else {
                    current_page_type.postValue("following");
                }
            }
        });
    }

    @Override
    protected void initViews2() {

    }

    /**
     * Stores the caller's tag under the key "from" in the arguments bundle, which is kept when the
     * fragment is recreated.
     */
    public static FeedNewHomeFragment newInstance(String from) {
        FeedNewHomeFragment fragment = new FeedNewHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;

    }

    private void showNavigationBg(boolean show) {
        if (show) {
            getActivity().findViewById(R.id.bottomViewLine).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.tabLabout).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background));

            final float scale = getResources().getDisplayMetrics().density;
            int pixels = (int) (45 * scale + 0.5f);
            viewpager.setPadding(0, pixels, 0, (int) (0 * scale + 0.5f));
            getActivity().findViewById(R.id.navigation).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        } else {
            getActivity().findViewById(R.id.bottomViewLine).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.tabLabout).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.homebottom));

            viewpager.setPadding(0, 0, 0, 0);
            getActivity().findViewById(R.id.navigation).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.homebottom));
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onClick(View v) {
        // The overlay is visible only for users who are not valid (see onResume), so its clicks
        // send those users to redirectUser.
        if (v.getId() == R.id.TVdisableTabclick) {
            if (!isUserValid()) {
                redirectUser();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_home_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.tag("lifecycle").v("onDestroyView FeedHomeFragment");
        TVdisableTabclick.setOnClickListener(null);

        pagerAdapter = null;
        tabLabout.addOnTabSelectedListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("lifecycle").v("onResume FeedHomeFragment ****");
        // The overlay covers the tabs for users who are not valid, so their tab taps reach onClick
        // instead.
        if (!isUserValid()) {
            TVdisableTabclick.setVisibility(View.VISIBLE);
        } else {
            TVdisableTabclick.setVisibility(View.GONE);
        }

        if (viewpager.getCurrentItem() == 1) {
            viewpager.setCurrentItem(1);
        }
        // Re-posts the page type on each resume so observers match the page shown after returning;
        // for example, item 1 gives "following".
        if (viewpager.getCurrentItem() == 0) {
            current_page_type.postValue("foryou");
        } else {
            current_page_type.postValue("following");
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab is identified by comparing its text with the trending string that the mediator
        // assigned, so it depends on those labels.
        if (tab.getText().equals(getString(R.string.trending))) {

            viewpager.getCurrentItem();
            current_page_type.postValue("foryou");
        } else {
            current_page_type.postValue("following");
        }
        // Sent on every reselect, after the page type has been updated.
        EventBus.getDefault().post("feed_top");

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting trending posts "foryou" only if the pager already shows page 0; otherwise
        // onPageSelected posts it once the pager reaches page 0. Any other tab posts "following"
        // at once.
        if (tab.getText().equals(getString(R.string.trending))) {
            int position = viewpager.getCurrentItem();
            if (position == 0) {
                current_page_type.postValue("foryou");
            }
        } else {
            current_page_type.postValue("following");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();

        // Makes the activity's container fill its parent's height; the cast requires that the
        // container's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) requireActivity().findViewById(R.id.container).
                getLayoutParams();
        lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        requireActivity().findViewById(R.id.container).setLayoutParams(lp);

    }
}
