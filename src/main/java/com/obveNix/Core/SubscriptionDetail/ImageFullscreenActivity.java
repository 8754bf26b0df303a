/*
 * Shows one image full screen in a PhotoView. The caller passes a MonthList as a JSON string in
 * the "data" extra. onCreate binds the views, and businessLogic then parses the extra and loads
 * the first attachment's file URL through Glide. Both the back image and the system back finish
 * the activity.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;

import timber.log.Timber;

public class ImageFullscreenActivity extends AbstractBaseActivity {

    private final String TAG = "FullScreenImage";

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.TVlabel)
    TextView TVlabel;
    @BindView(R.id.IMGmenu)
    ImageView IMGmenu;
    /**
     * Replaced by the parsed extra in businessLogic.
     */
    MonthList monthList = new MonthList();

    @Override
    protected void initContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.tag(TAG).v("lifecycle onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_fullscreenimage);
        ButterKnife.bind(this);
        businessLogic();
    }

    /**
     * Expects the extra to hold a MonthList with at least one attachment. Only index 0 is shown,
     * and the placeholder is drawn until the load completes.
     */
    private void businessLogic() {
        // The activity itself is the click listener, and taps are handled in onClick.
        imgBack.setOnClickListener(this);
        Gson gson = new Gson();
        String data = getIntent().getStringExtra("data");
        monthList = gson.fromJson(data, MonthList.class);
        Glide.with(this)
                .load(monthList.getAttachment().get(0).getFile_url())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                .into(photoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of going through the default back handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only imgBack is handled; taps on other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.imgBack:
                this.onBackPressed();
                break;
        }
    }
}
