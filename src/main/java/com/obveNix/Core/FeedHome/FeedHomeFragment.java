/*
 * Shows a two-page feed ("foryou" at position 0, "following" at 1) in a ViewPager2 with a tab
 * strip, and mirrors the visible page into the static current_page_type LiveData. That value is
 * set from page selection, tab selection and resume, and again after a 300 ms delay on a
 * "notify_tab" event. String events on the default EventBus switch pages and show or hide the tab
 * strip, but only while the fragment is between onStart and onStop. onCreateView must bind the
 * views before onViewCreated runs initViewPager, which uses them.
 */
package com.obveNix.Core.FeedHome;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FeedHomeFragment extends AbstractBaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Static, so every instance and any other reader share one value; it starts as "foryou" to
     * match page 0, and postValue lets it be set from any thread.
     */
    public static MutableLiveData<String> current_page_type = new MutableLiveData<>("foryou");

    private boolean canNotifyTab;
    @BindView(R.id.tabLabout)
    TabLayout tabLabout;

    @BindView(R.id.TVdisableTabclick)
    TextView TVdisableTabclick;

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;

    /**
     * Stays null until initViewPager builds it; onDestroyView resets it so a recreated view gets a
     * new adapter and tab mediator.
     */
    FeedHomeVPAdapter pagerAdapter = null;

    private void initViewPager() {

        // This view covers the tabs for users who are not valid (see onResume), so its click is
        // how they reach the login redirect.
        TVdisableTabclick.setOnClickListener(this);

        if (pagerAdapter == null) {

            pagerAdapter = new FeedHomeVPAdapter(requireActivity());

            Timber.tag("lifecycle").v("onViewCreated");

            // Swiping is off, so the page changes only through the tabs or setCurrentItem calls
            // from EventBus events.
            viewpager.setUserInputEnabled(false);
            viewpager.setAdapter(pagerAdapter);
            if (isUserValid()) {
                // A limit of 2 keeps both feed pages alive for valid users; other users get the
                // ViewPager2 default.
                viewpager.setOffscreenPageLimit(2);
            }

            // Tab titles come from position: 0 is trending and anything else is following;
            // attach() links tab selection to the pager's current item.
            new TabLayoutMediator(tabLabout, viewpager, (tab, position) -> {
                if (position == 0) {
                    tab.setText(R.string.trending);
                } else {
                    tab.setText(R.string.following_);
                }
            }).attach();
            tabLabout.addOnTabSelectedListener(this);
        }
        // Registered on every call, outside the null check, so each call adds another callback.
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

                // Position 0 maps to "foryou" and any other position to "following", the same rule
                // used in onResume and the "notify_tab" handler.
                if (position == 0) {
                    current_page_type.postValue("foryou");
                    showNavigationBg(false);
                } else {
                    current_page_type.postValue("following");
                    showNavigationBg(false);
                }
            }
        });

    }

    public static FeedHomeFragment newInstance(String from) {
        FeedHomeFragment fragment = new FeedHomeFragment();
        Bundle args = new Bundle();

        // Stored under the key "from".
        args.putString("from", from);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initViews2() {

    }

    /**
     * With true, the pager gets 45dp of top padding converted to pixels and rounded, e.g. density
     * 2.0 gives (int)(45*2+0.5) = 90 px, and the bars use the background colour. With false, the
     * padding is removed and the bars use the homebottom colour. The bottom line is shown in both
     * cases, and every call here passes false.
     */
    private void showNavigationBg(boolean is_show_navigation) {
        if (is_show_navigation) {
            getActivity().findViewById(R.id.bottomViewLine).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.tabLabout).setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background));
            final float scale = this.getResources().getDisplayMetrics().density;
            int divider_height = (int) (45 * scale + 0.5f);
            int divider_height_bottom_below = (int) (0 * scale + 0.5f);
            viewpager.setPadding(0, divider_height, 0, divider_height_bottom_below);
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
        Timber.tag("lifecycle").v("onActivityCreated FeedHomeFragment");
        if (requireActivity() == null) {
            Timber.tag("lifecycle").v("onActivityCreated FeedHomeFragment requireActivity NULL");
        } else {
            Timber.tag("lifecycle").v("onViewCreated FeedHomeFragment requireActivity NOT NULL");
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Timber.tag("lifecycle").v("onAttach FeedHomeFragment");
    }

    @Override
    public void onClick(View v) {
        // Only the overlay's clicks are handled; valid users leave the overlay hidden and get no
        // redirect.
        if (v.getId() == R.id.TVdisableTabclick) {
            // Invalid user
            if (!isUserValid()) {
                // Just ask to login
                redirectUser();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feed_home, container, false);
        // Fills the @BindView fields from this root view; they stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.tag("lifecycle").v("onDestroyView FeedHomeFragment");

        // Removes the overlay listener and drops the adapter so the next onViewCreated builds a
        // new one.
        TVdisableTabclick.setOnClickListener(null);
        pagerAdapter = null;

        tabLabout.addOnTabSelectedListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.tag("lifecycle").v("onDetach FeedHomeFragment");
    }

    /**
     * Receives every String posted on the default EventBus, on the posting thread. showTabView
     * subscribes to String too, so each post reaches both methods.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event1) {
        Timber.tag("EventBus Inner").v(event1);

        switch (event1) {
            case "contest_feed":
                // Moves to the following page and tells other subscribers to pause.
                viewpager.setCurrentItem(1);
                EventBus.getDefault().post("pause_state");
                break;
            case "home_feed":
                viewpager.setCurrentItem(0);
                break;
            case "unmute": {

            }
            break;
            case "mute": {

            }
            break;
            // After 300 ms, re-posts the page type for the current item. new Handler() binds to
            // the posting thread's Looper, so that thread must have one.
            case "notify_tab":
                canNotifyTab = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewpager.getCurrentItem() == 0) {
                            current_page_type.postValue("foryou");
                        } else {
                            current_page_type.postValue("following");
                        }

                    }
                }, 300);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.tag("lifecycle").v("FeedHomeFragment onPause GONE ****");
        // Tells other subscribers to pause whenever this fragment leaves the resumed state.
        EventBus.getDefault().post("pause_state");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("lifecycle").v("onResume FeedHomeFragment ****");

        // The overlay blocks the tabs for users who are not valid and is hidden otherwise.
        if(!isUserValid()) {
            TVdisableTabclick.setVisibility(View.VISIBLE);
        }else{
            TVdisableTabclick.setVisibility(View.GONE);
        }

        if (viewpager.getCurrentItem()==1) {
            viewpager.setCurrentItem(1);
        }
        // Republishes the page type on each resume so readers match the restored page, then
        // announces "resume".
        if (viewpager.getCurrentItem() == 0) {
            current_page_type.postValue("foryou");
        } else {
            current_page_type.postValue("following");
        }
        EventBus.getDefault().post("resume");

    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.tag("lifecycle").v("FeedHomeFragment onStart VISIBLE ****");
        // The isRegistered check keeps register from running twice on the same subscriber, which
        // EventBus rejects; the onStop unregister limits events to the started period.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Timber.tag("lifecycle").v("onStop FeedHomeFragment ****");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The page type is chosen by comparing the tab title with the trending string. A reselect
        // also posts "feed_top" for either tab.
        if (tab.getText().equals(getString(R.string.trending))) {
            showNavigationBg(false);
            if (viewpager.getCurrentItem() == 0) {

            }
            current_page_type.postValue("foryou");
        } else {
            current_page_type.postValue("following");
            showNavigationBg(false);
        }
        EventBus.getDefault().post("feed_top");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getText().equals(getString(R.string.trending))) {
            showNavigationBg(false);
            // For the trending tab, "foryou" is posted only if the pager is already on item 0 when
            // this callback runs.
            if (viewpager.getCurrentItem() == 0) {
                current_page_type.postValue("foryou");
            }
        } else {
            current_page_type.postValue("following");
            showNavigationBg(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();

        Timber.tag("lifecycle").v("onViewCreated FeedHomeFragment");
        if (requireActivity() == null) {
            Timber.tag("lifecycle").v("onViewCreated FeedHomeFragment requireActivity NULL");
        } else {
            Timber.tag("lifecycle").v("onViewCreated FeedHomeFragment requireActivity NOT NULL");
        }

        // Forces the activity's container view to match its parent's height whenever this view is
        // created.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                requireActivity().findViewById(R.id.container)
                .getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        requireActivity().findViewById(R.id.container).setLayoutParams(params);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTabView(String showTabView) {
        Timber.tag("showTabView").v("visible");
        // Matched case-insensitively. "hideTabView" hides the tabs only on page 0, "showTabView"
        // shows them on any page, and other strings change nothing.
        if (showTabView.equalsIgnoreCase("hideTabView")) {

            if (viewpager.getCurrentItem() == 0) {
                tabLabout.setVisibility(View.GONE);
                Timber.tag("showTabView").v("visible GONE");
            }

        } else if (showTabView.equalsIgnoreCase("showTabView")) {
            tabLabout.setVisibility(View.VISIBLE);
            Timber.tag("showTabView").v("visible VISIBLE");
        }

    }
}
