/*
 * Hosts a four-page walkthrough in a ViewPager: pages 0 to 2 come from
 * TutorialFragment.getInstance and page 3 is LastFragment. After the layout is set, views are
 * bound with ButterKnife, then the pager gets its adapter and a listener that hides the page
 * indicator on the last page. The skip button and LastFragment's button both save the intro-shown
 * flag and open HomeActivity with the same extras before finishing. The window is set to draw
 * behind a transparent status bar.
 */
package com.obveNix.Core.Walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.Model.DiscoverBanner;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.R;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TutorialActivity extends AppCompatActivity {

    private static final String TAG = "TutorialActivity";

    @BindView(R.id.tutorial_viewpager)
    ViewPager tutorialViewpager;
    @BindView(R.id.pageindicator)
    PageIndicatorView pageindicator;
    @BindView(R.id.tv_skip)
    AppCompatImageView skip;

    /**
     * Combines immersive, fullscreen, hide-navigation and low-profile flags so both system bars
     * are hidden and the layout stays stable when they reappear.
     */
    private void hideSystemUi(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Sets or clears only the given bits in the window's flags; for example flags 0b0110 with bits
     * 0b0010 and on false gives 0b0100. The attributes must be written back with setAttributes for
     * the change to apply.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void statusBarTranslucent() {
        // Only API 19 and 20 use the translucent-status flag, because setStatusBarColor needs API
        // 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets content extend under the status bar while keeping the insets stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the translucent flag is cleared first, because setStatusBarColor
            // has no effect while that flag is set.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        statusBarTranslucent();
        // ButterKnife.bind must follow setContentView, since it looks the views up in the inflated
        // layout.
        ButterKnife.bind(TutorialActivity.this);

        TutorialAdapter tutorialAdapter = new TutorialAdapter(getSupportFragmentManager());
        tutorialViewpager.setAdapter(tutorialAdapter);

        tutorialViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the last of the four pages, where LastFragment is shown, so the
                // dots are hidden there and shown on every other page.
                if (position == 3)
                    pageindicator.setVisibility(View.GONE);
                else pageindicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Application context is used for the preferences helper and the intent; the saved
                // flag and extras match LastFragment's button.
                SharedPreferencesHelper shared = new SharedPreferencesHelper(new WeakReference<Context>(getApplicationContext()));
                shared.setIntoShown(true);
                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                i.putExtra("isMine",false);
                i.putExtra("isSplash",true);
                startActivity(i);
                finish();
            }
        });

    }

    public class TutorialAdapter extends FragmentStatePagerAdapter {
        private ArrayList<DiscoverBanner> contestBanners;

        public TutorialAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Must stay consistent with getCount and the check in onPageSelected: index 3 is the
            // final page.
            if (position == 3)
                return new LastFragment();
            else
                return TutorialFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate its fragments whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }

}
