/*
 * Shows one discovery banner as an image with a caption and turns a tap on it into navigation.
 * getInstance stores the banner and a listener in fields, onCreateView binds the views and fills
 * them, and a tap on the root view goes through handleClick. handleClick opens a user profile for
 * "user" banners or hands the banner id to the listener for "package" banners. Taps closer than
 * one second apart are dropped, using the time kept in mLastClickTime.
 */
package com.obveNix.Core.TopPackages;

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

import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TopPackages.Model.BannerList;
import com.obveNix.R;
import com.squareup.picasso.Picasso;

public class NewBannerFragment extends Fragment {
    BannerList banner;
    private OnClickListener mListener;
    /**
     * Uptime in milliseconds of the last tap that passed the one-second check.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.name)
    TextView name;

    private void handleClick(View viewId) {
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The time is stored before the banner is checked, so even a tap that leads to no action
        // starts a new window. Example: with taps at 5000, 5600 and 6100 ms, 5600 is dropped and
        // leaves the stored 5000 unchanged, so 6100 (1100 later) is accepted.
        mLastClickTime = SystemClock.elapsedRealtime();
        // Types other than "user" and "package" fall through and do nothing; a missing banner or
        // type does nothing either.
        if (banner == null || banner.getType() == null) {
            return;
        }
        switch (banner.getType()) {
            case "user":
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                // The id becomes a string by concatenation before it is put under the user_id
                // extra.
                intent.putExtra("user_id", "" + banner.getId());
                getActivity().startActivity(intent);
                break;
            case "package":
                // mListener is set only in getInstance, so package banners are handled by whoever
                // created the fragment there.
                mListener.onViewPackage(banner.getId());
                break;
        }
    }

    public static NewBannerFragment getInstance(BannerList contestBanner, OnClickListener listener) {
        NewBannerFragment bannerFragment = new NewBannerFragment();
        bannerFragment.setContestBanner(contestBanner);
        bannerFragment.mListener = listener;
        return bannerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_discover_banner, container, false);

        ButterKnife.bind(this, view);

        // After setContestBanner has run, banner is never null, so this check matters only for a
        // fragment that was never given a banner.
        if (banner != null) {
            Picasso.get().load(banner.getImage()).into(bannerImage);
            name.setText(banner.getText());
        }
        view.setOnClickListener(view1 -> handleClick(view1));

        return view;
    }

    /**
     * Null is replaced by an empty BannerList so later code always has an object; handleClick
     * still checks its type for null.
     */
    public void setContestBanner(BannerList contestBanner) {
        if (contestBanner != null)
            this.banner = contestBanner;
        else this.banner = new BannerList();
    }

    public interface OnClickListener {
        void onViewPackage(String packageId);
    }
}
