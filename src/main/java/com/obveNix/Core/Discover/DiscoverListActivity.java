/*
 * Hosts a discover feed. On creation, and again for each new intent, it reads the launch extras
 * and swaps a FeedFragment into the container, marking the current page type as "discover".
 * Leaving by either the back button or the system back key finishes the activity, and one second
 * later it posts "navigation_discover" on the EventBus.
 */
package com.obveNix.Core.Discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.FeedHome.FeedHomeFragment;
import com.obveNix.Core.Toro.FeedFragment;
import com.obveNix.Core.Toro.FeedItemFragment;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class DiscoverListActivity extends AbstractBaseActivity {

    public static final String TAG = "DiscoverListActivity";

    @BindView(R.id.backButton)
    ImageView backButton;

    @Override
    protected void initContent() {

    }

    private void initFragment() {

        // getExtras() must be non-null or these reads throw. Absent int extras read as 0, and
        // absent strings read as null.
        String category = getIntent().getExtras().getString("discover");
        int activityId = getIntent().getExtras().getInt("activityId");
        String message = "initFragment: Activity ID " + activityId;
        String title = getIntent().getExtras().getString("tag");
        String search_value = getIntent().getExtras().getString("result");
        int position = getIntent().getExtras().getInt("position");
        int object = getIntent().getExtras().getInt("userId");
        // page defaults to 1 unless the "page" extra is present; for example, an extra of 3 gives
        // page 3.
        int page = 1;
        if (getIntent().getExtras().containsKey("page")) {
            page = getIntent().getExtras().getInt("page");
        }
        // replace drops whatever fragment is already in the container, so a new intent shows only
        // the latest feed. The "feed_discover" tag is the one onBackClicked looks up.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, FeedFragment.newInstanceDiscover(category, "discover", activityId, 1, title, false, search_value, position, object, page), "feed_discover").addToBackStack("feed_discover").commit();

        FeedHomeFragment.current_page_type.postValue("discover");
        FeedItemFragment.canPlay = true;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_list);
        ButterKnife.bind(this);
        initFragment();
        backButton.setOnClickListener(view -> onBackClicked());


    }


    private void onBackClicked() {

        finish();
        Handler handler = new Handler();
        Runnable r = () -> {
            EventBus.getDefault().post("navigation_discover");
            try {
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("feed_discover"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The runnable runs 1000 ms after finish(), on the handler of the thread that called
        // onBackClicked.
        handler.postDelayed(r, 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        FeedHomeFragment.current_page_type.postValue("discover");
        // Posts the string "resume" on the default EventBus every time the activity resumes, after
        // re-marking the page type.
        EventBus.getDefault().post("resume");
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Runs after super has filled the bundle, so clearing it means none of the saved state,
        // fragment state included, is restored if the activity is recreated.
        outState.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that initFragment reads the new extras rather than the ones the
        // activity was launched with.
        setIntent(intent);
        initFragment();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
