/*
 * Shows the signed-in user's profile: first from the JSON kept in MyDreamMoviePref, then from each
 * getUserDetails answer, which is saved back to that cache. showProfile is the one path that fills
 * the header and decides which tabs exist; tabsWithPackages records the tab set last built, so the
 * ViewPager is rebuilt only when the creator flag changes. Taps on the header, counts and icons
 * all go through onClick, which opens other screens using the current userModel. The fragment's
 * only request is presenter.getUserDetails, so most of the other ProfileView callbacks are left
 * empty.
 */
package com.obveNix.Core.Profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Contests.LeaderBoardActivity;
import com.obveNix.Core.CuratorPackage.MyPackageListFragment;
import com.obveNix.Core.CuratorPackage.SubscribedPackageListFragment;
import com.obveNix.Core.Discover.DiscoverSearchActivity;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.About.AboutFragment;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.Settings.SettingsActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.inspir.postListing.MyPostsListingFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The home screen's profile tab: the signed-in user's own profile. Its header comes from
 * getUserDetails (cached for the other screens), its tabs are the user's posts, packages (for a
 * creator), subscriptions and about, and its icons open settings, search and the leader board.
 */
public class ProfileFragment extends AbstractBaseFragment implements ProfileView {

    /**
     * The signed-in user's full name, as last shown here; other screens read it.
     */
    public static String username = "";

    @BindView(R.id.following_layout)
    LinearLayout doFollowing;
    @BindView(R.id.followers_layout)
    LinearLayout doFollowers;
    @BindView(R.id.appBar)
    ConstraintLayout mHeader;
    @BindView(R.id.const_profile_icon)
    ConstraintLayout const_profile_icon;
    @BindView(R.id.appBarMain)
    AppBarLayout appBar;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.profileDescTextView)
    AppCompatTextView profileDescTextView;
    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;
    @BindView(R.id.detailsViewPager)
    ViewPager detailsViewPager;
    @BindView(R.id.detailsTabLayout)
    TabLayout detailsTabLayout;
    @BindView(R.id.nest)
    NestedScrollView nest;
    @BindView(R.id.profileImageView)
    CircularImageView profileImageView;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.tv_followers)
    TextView tv_followers;
    @BindView(R.id.tv_following)
    TextView tv_following;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.typeandnickname)
    TextView typeandnickname;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_instagram)
    AppCompatImageView instagram;
    @BindView(R.id.iv_facebook)
    AppCompatImageView facebook;
    @BindView(R.id.banner_link)
    ImageView banner_new;
    @BindView(R.id.imgVerifiedIcon)
    ImageView verified_icon;

    /**
     * Created in initViews2 and used by onResume; the presenter answers through this fragment's
     * ProfileView callbacks.
     */
    ProfilePresenter presenter;
    /**
     * Starts as an empty model rather than null, so onClick can read it before the cache or the
     * server has supplied a profile; showProfile replaces it.
     */
    UserModel userModel = new UserModel();
    /**
     * Empty until showProfile reads the social links; the icons that open them stay hidden unless
     * the value is a valid URL.
     */
    String instagramLink = "", facebookLink = "";
    /**
     * Reused across rebuilds: setupViewPager clears it and refills it in tab order before it makes
     * a new adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Whether the tabs were last built with the packages tab; null before the first build.
     */
    Boolean tabsWithPackages;
    private Unbinder unbinder;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected void initViews2() {
        // Must run before onResume, which calls presenter.getUserDetails without a null check.
        presenter = new ProfilePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText(getString(R.string.profile));
        mHeader.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        tv_follow.setVisibility(View.GONE);
        nest.setFillViewport(true);

        // Every listener points to this fragment; onClick tells them apart by view id.
        settings.setOnClickListener(this);
        search.setOnClickListener(this);
        leaderBoard.setOnClickListener(this);
        doFollowers.setOnClickListener(this);
        doFollowing.setOnClickListener(this);
        const_profile_icon.setOnClickListener(this);
        instagram.setOnClickListener(this);
        facebook.setOnClickListener(this);

        // Reset for each new view, because a fresh ViewPager has no adapter even if this fragment
        // built tabs earlier; the reset makes the first showProfile, or the fallback below, build
        // them.
        tabsWithPackages = null;
        // The cached profile fills the screen until the server's answer comes in.
        try {
            // Gson returns null for a null cache string and throws on malformed JSON, which the
            // catch absorbs; either way the screen stays unfilled until the server answers.
            UserModel cached = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class);
            // An empty _id marks a cached model that holds no real profile, so that model is not
            // shown.
            if (cached != null && !TextUtils.isEmpty(cached.get_id())) {
                showProfile(cached);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still null here only when no usable cache was shown; the tabs are then built without
        // packages until the server says otherwise.
        if (tabsWithPackages == null) {
            setupViewPager(false);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every return, so edits made on other screens show here.
        if (isNetworkAvailable() && MyDreamMoviePref.isUserLoggedIn()) {
            presenter.getUserDetails();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound views; onResponseSuccess checks for that and
        // ignores answers that arrive after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Builds the tabs: posts, packages (only for a creator), subscriptions and about. With the
     * "goToSubscribe" argument the subscriptions tab is shown first.
     */
    private void setupViewPager(boolean withPackages) {
        // Recorded first, so showProfile can compare the next model's creator flag with the tabs
        // actually built.
        tabsWithPackages = withPackages;
        // Every tab is built for the signed-in user's id from preferences, not from the model
        // being shown.
        String userId = MyDreamMoviePref.getUserID();
        fragments.clear();
        List<String> titles = new ArrayList<>();
        fragments.add(MyPostsListingFragment.newInstance("profile", userId, getActivity()));
        titles.add(getString(R.string.profile_tab_posts));
        if (withPackages) {
            fragments.add(MyPackageListFragment.newInstance("profile", userId));
            titles.add(getString(R.string.packages));
        }
        fragments.add(SubscribedPackageListFragment.newInstance("profile", userId));
        titles.add(getString(R.string.profile_tab_subscriptions));
        fragments.add(AboutFragment.newInstance("profile", userId));
        titles.add(getString(R.string.about));

        // Takes username as it is at this moment; showProfile sets the name before it calls here,
        // so a rebuild carries the latest one.
        ProfileViewPagerAdapter adapter = new ProfileViewPagerAdapter(requireContext(), getChildFragmentManager(), fragments, true, username, false);
        detailsViewPager.setAdapter(adapter);
        // The limit equals the tab count (three or four), so every page stays alive while the user
        // swipes between tabs.
        detailsViewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter, so the titles are set after it;
        // the loop stops at the smaller count so that getTabAt never returns null.
        detailsTabLayout.setupWithViewPager(detailsViewPager);
        for (int i = 0; i < titles.size() && i < detailsTabLayout.getTabCount(); i++) {
            detailsTabLayout.getTabAt(i).setText(titles.get(i));
        }
        if (getArguments() != null && getArguments().getBoolean("goToSubscribe", false)) {
            // indexOf gives 2 when the packages tab is present and 1 when it is not; each rebuild
            // made with this argument jumps back to subscriptions.
            detailsViewPager.setCurrentItem(titles.indexOf(getString(R.string.profile_tab_subscriptions)));
        }
    }

    /**
     * Fills the header from the model and rebuilds the tabs when the packages tab comes or goes.
     */
    private void showProfile(UserModel body) {
        userModel = body;
        String name = "";
        // Name joining, traced: first "Sam" and last "Roy" give "Sam Roy"; only last "Roy" gives
        // "Roy"; neither gives an empty name.
        if (!TextUtils.isEmpty(body.getFirstName())) {
            name = body.getFirstName();
        }
        if (!TextUtils.isEmpty(body.getLastName())) {
            name = name.isEmpty() ? body.getLastName() : name + " " + body.getLastName();
        }
        // Set before the tabs may be rebuilt at the end, because setupViewPager hands this name to
        // the adapter; onClick also reads it for the settings extra.
        username = name;
        nameTextView.setText(name);
        typeandnickname.setText(body.getNickName());
        // A null or negative count leaves the text as it was, keeping the previous value or the
        // layout's text; openFollowList reads this text.
        if (body.getFollowers_count() != null && body.getFollowers_count() >= 0) {
            tv_followers.setText(String.valueOf(body.getFollowers_count()));
        }
        if (body.getFollowing_count() != null && body.getFollowing_count() >= 0) {
            tv_following.setText(String.valueOf(body.getFollowing_count()));
        }
        // The long form of the description is shown; when there is none, the whole view is hidden
        // rather than left blank.
        if (body.getDescription() != null && !TextUtils.isEmpty(body.getDescription().getLong())) {
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setText(body.getDescription().getLong());
        } else {
            tv_description.setVisibility(View.GONE);
        }
        // Gender and location, as on another user's profile: 1 is F, 0 is M, others O.
        StringBuilder sb = new StringBuilder();
        // Example: gender 0 with location "Paris" gives "M, Paris"; gender -1 or null with the
        // same location gives just "Paris", because the separator is added only after a gender.
        if (body.getGender() != null && body.getGender() != -1) {
            sb.append(body.getGender() == 1 ? "F" : body.getGender() == 0 ? "M" : "O");
        }
        if (!TextUtils.isEmpty(body.getLocation())) {
            sb.append(sb.length() > 0 ? ", " : "").append(body.getLocation());
        }
        profileDescTextView.setText(sb);
        // Boolean.TRUE.equals treats a null flag as false, so the icon is hidden unless the server
        // says true.
        verified_icon.setVisibility(Boolean.TRUE.equals(body.getAccountVerified()) ? View.VISIBLE : View.GONE);
        // Each link falls back to an empty string when the links object or its field is null, so
        // openLink never receives null.
        instagramLink = body.getmSocailLinks() != null && body.getmSocailLinks().getInstagram() != null ? body.getmSocailLinks().getInstagram() : "";
        facebookLink = body.getmSocailLinks() != null && body.getmSocailLinks().getFacebook() != null ? body.getmSocailLinks().getFacebook() : "";
        // URLUtil.isValidUrl rejects the empty fallback, so an icon is visible, and therefore
        // clickable, only when its link has a valid URL form.
        instagram.setVisibility(URLUtil.isValidUrl(instagramLink) ? View.VISIBLE : View.GONE);
        facebook.setVisibility(URLUtil.isValidUrl(facebookLink) ? View.VISIBLE : View.GONE);
        // Skipped while the fragment is detached, since Glide needs a context.
        if (getContext() != null) {
            Glide.with(getContext()).load(body.getUserDp()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
        }
        // A null creator flag counts as false. Example: the cache had false and the server now
        // says true, so the tabs are rebuilt with packages; an unchanged flag keeps the pages
        // already built.
        boolean withPackages = Boolean.TRUE.equals(body.getAllowPackageCreate());
        if (tabsWithPackages == null || tabsWithPackages != withPackages) {
            setupViewPager(withPackages);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings:
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                // These are the extras SettingsActivity reads for its header; "type" carries the
                // email, which that screen shows under the name.
                intent.putExtra("isVerified", Boolean.TRUE.equals(userModel.getAccountVerified()));
                intent.putExtra("profileUrl", userModel.getUserDp());
                intent.putExtra("profileName", username);
                intent.putExtra("type", userModel.getEmail());
                intent.putExtra("creator", Boolean.TRUE.equals(userModel.getAllowPackageCreate()));
                startActivity(intent);
                break;
            case R.id.search:
                // CLEAR_TOP together with SINGLE_TOP reuses a search screen already on the back
                // stack instead of stacking a second one.
                startActivity(new Intent(getActivity(), DiscoverSearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.leader_board:
                startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
                break;
            case R.id.const_profile_icon:
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
                break;
            case R.id.followers_layout:
                // Each count view goes with its own list, so a zero count blocks only that list.
                openFollowList(1, tv_followers);
                break;
            case R.id.following_layout:
                openFollowList(0, tv_following);
                break;
            case R.id.iv_instagram:
                openLink(instagramLink);
                break;
            case R.id.iv_facebook:
                openLink(facebookLink);
                break;
            default:
                break;
        }
    }

    /**
     * type 1 lists the followers, 0 whom the user follows; a count of 0 opens nothing.
     */
    private void openFollowList(int type, TextView count) {
        // Compares the text on screen, so a count that showProfile never set is judged by the
        // layout's text.
        if (count.getText().toString().equals("0")) {
            return;
        }
        Intent intent = new Intent(getActivity(), FollowListActivity.class);
        intent.putExtra("user_id", MyDreamMoviePref.getUserID());
        intent.putExtra("type", type);
        intent.putExtra("from_profile", true);
        startActivity(intent);
    }

    private void openLink(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            // ignored when no app can open the link
        }
    }

    @Override
    public void onResponseSuccess(UserModel model) {
        // A null model is ignored, and so is an answer that arrives after onDestroyView nulled the
        // views; in that case the cache is not updated either.
        if (model == null || nameTextView == null) {
            return;
        }
        // Saved before it is shown, so the next onCreateView starts from this answer.
        MyDreamMoviePref.setProfileCache(new Gson().toJson(model));
        showProfile(model);
    }

    /**
     * For one's own profile the interactor sends a ProfileModel after the UserModel; this screen
     * uses only the UserModel.
     */
    @Override
    public void onResponseSuccess(ProfileModel fources) {
    }

    @Override
    public void onResponseFailure(String message) {
        // Skipped when the fragment is detached or when no message came.
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate profile) {
    }

    @Override
    public void onProfilePicUploadResponseSuccess(String url) {
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> imageUrls) {
    }

    @Override
    public void retrofitError(String message) {
        // Only hides the dialog; no message is shown for this error.
        hideDialog();
    }

    @Override
    public void onRatedResponseSuccess(FeedModel fources) {
    }

    @Override
    public void onFollowSuccess(JSONObject object) {
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> object) {
    }

    /**
     * The header keeps its cached values while the fresh ones load, so no dialog is shown.
     */
    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }
}
