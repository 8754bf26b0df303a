/*
 * Hosts a follow list screen. It reads the "type" extra to pick the app-bar title and embeds a
 * PeopleFragment built from the intent's user_id, type and from_profile extras. Back navigation
 * goes through the activity's own onClick, and each creation logs a screen_view event to Firebase
 * Analytics.
 */
package com.obveNix.Core.Profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.DiscoverNew.PeopleFragment;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FollowListActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.backButton)
    ImageView backButton;

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is checked, because it is the only view given this activity as its
        // click listener.
        if (v.getId() == R.id.backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        // Binding must come before title and backButton are used below.
        ButterKnife.bind(this, this);
        // A missing extra defaults to 0 and shows the "following" title. Any value other than 0 or
        // 1 leaves the title as set in the layout.
        int page = getIntent().getIntExtra("type", 0);
        switch (page) {
            case 0:
                title.setText(R.string.following_);
                break;
            case 1:
                title.setText(getString(R.string.followers));
                break;
        }
        // Clicks go to onClick above, which finishes the screen through onBackPressed.
        backButton.setOnClickListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment reads "type" again with the same default of 0, so it always agrees with the
        // title chosen above. from_profile defaults to false.
        fragmentTransaction.replace(R.id.content_frame, PeopleFragment.newInstance(null, true, getIntent().getStringExtra("user_id"), getIntent().getIntExtra("type", 0),getIntent().getBooleanExtra("from_profile",false)));
        fragmentTransaction.commit();
        setPageTracker();
    }

    private void setPageTracker() {
        Bundle analyticsBundle = new Bundle();
        // The screen name and class are fixed strings, so every visit reports the same values.
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "FollowList Page");
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "FollowListActivity");
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle);
    }
}
