/*
 * Shows one page of the discover banner pager. DiscoverBannerAdapter creates it through
 * getInstance, which stores the banner in a plain field rather than the arguments Bundle.
 * onCreateView inflates the banner layout, loads the image with Picasso and puts the title into
 * the text view. A tap opens ContestDetailsActivity with the banner's id and title. A fragment the
 * system rebuilds through the no-argument constructor has no banner, so onCreateView skips binding
 * and taps are ignored.
 */
package com.obveNix.Core.Discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.Model.DiscoverBanner;
import com.obveNix.R;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment {

    DiscoverBanner contestBanner;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.name)
    TextView name;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. It starts at 0, so the
     * first tap passes once the device has been up for over a second.
     */
    private long mLastClickTime = 0;

    private void openContestDetails(View view) {

        if (contestBanner == null) {
            return;
        }
        // Taps within one second of the last accepted one are dropped. For example, after a tap at
        // 4400 ms, one at 5000 ms is ignored, while one at 5500 ms opens the screen and becomes
        // the new reference.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(getActivity(), ContestDetailsActivity.class);
        intent.putExtra("id", contestBanner.getId());
        intent.putExtra("name", contestBanner.getTitle());
        startActivity(intent);
    }

    /**
     * One fragment is built per pager page; a null banner is swapped for an empty DiscoverBanner
     * by setContestBanner.
     */
    public static BannerFragment getInstance(DiscoverBanner contestBanner) {


        BannerFragment bannerFragment = new BannerFragment();
        bannerFragment.setContestBanner(contestBanner);

        return bannerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_discover_banner, container, false);
        ButterKnife.bind(this, view);


        if (contestBanner != null) {
            Picasso.get().load(contestBanner.getBannerImage()).into(bannerImage);
            name.setText(contestBanner.getTitle());
        }

        view.setOnClickListener(view12 -> {
            openContestDetails(view12);
        });
        return view;
    }

    /**
     * Never leaves the field null. A null argument stores a new empty DiscoverBanner, so the page
     * binds whatever that default object's image and title getters return.
     */
    public void setContestBanner(DiscoverBanner contestBanner) {

        if (contestBanner != null) {
            this.contestBanner = contestBanner;
        } else {
            this.contestBanner = new DiscoverBanner();
        }
    }
}
