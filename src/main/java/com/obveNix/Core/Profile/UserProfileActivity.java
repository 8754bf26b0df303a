/*
 * Shows another user's profile, loaded by the id in the launching intent's "user_id" extra.
 * onCreate binds the views with ButterKnife and asks ProfilePresenter for the user's details. The
 * presenter then calls back through the ProfileView methods: onResponseSuccess, onFollowSuccess,
 * onBlockSuccess or onResponseFailure. onResponseSuccess switches the screen between a reduced
 * blocked layout and a full layout; the full layout stores the body in userModel and can rebuild
 * the pager of posts, packages and about pages. Follow and block state is shared with other
 * screens through sticky EventBus events, and the postFollowEvent flag decides whether a reload
 * publishes the follow state again.
 */
package com.obveNix.Core.Profile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CuratorPackage.CuratorPagesListFragment;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.FeedNew.EventBlockUser;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.Profile.About.AboutFragment;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.MyActivity.MyActivityFragment;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.inspir.postListing.MyPostsListingFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UserProfileActivity extends AbstractBaseActivity implements ProfileView, TabLayout.OnTabSelectedListener {
    private static final String TAG = "UserProfileActivity";
    /**
     * Set to true on every onResume; being static, it is shared by all instances and readable from
     * other classes.
     */
    public static boolean isUserProfile = false;
    /**
     * userDp is the picture shown by popupUserImage. userName is filled only by a non-blocked
     * response and is passed to the pager adapter. facebookLink is opened by the facebook icon and
     * is reset to an empty string when the response has no value.
     */
    String userDp, userName, facebookLink = "";
    /**
     * blocked is copied from each response and decides which layout onResponseSuccess builds;
     * onCreate builds the pager only while it is false. accountVerified controls the badge in the
     * picture popup.
     */
    boolean blocked, accountVerified;
    String instagramLink = "";

    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.profileDescTextView)
    AppCompatTextView profileDescTextView;

    @BindView(R.id.tv_follow)
    TextView tv_follow;

    /**
     * Its text also acts as state: onClick does not open the followers list when the label reads
     * exactly "0".
     */
    @BindView(R.id.tv_followers)
    TextView tv_followers;

    /**
     * Like tv_followers, a label of exactly "0" stops onClick from opening the following list.
     */
    @BindView(R.id.tv_following)
    TextView tv_following;

    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;

    @BindView(R.id.view)
    View view;

    /**
     * Shown only in the blocked layout; a tap on it opens the unblock dialog.
     */
    @BindView(R.id.tv_blocked)
    AppCompatTextView tv_blocked;

    @BindView(R.id.const_profile_icon)
    ConstraintLayout const_profile_icon;

    @BindView(R.id.detailsTabLayout)
    TabLayout detailsTabLayout;

    /**
     * Shown or hidden together with bottomRelative as the block state changes; detailsTabLayout is
     * the one bound to the pager.
     */
    @BindView(R.id.dimmyDetailsTabLayout)
    TabLayout dimmyDetailsTabLayout;

    @BindView(R.id.detailsViewPager)
    ViewPager detailsViewPager;

    @BindView(R.id.settings)
    ImageView settings;

    @BindView(R.id.bottomRelative)
    RelativeLayout bottomRelative;

    @BindView(R.id.appBarMain)
    AppBarLayout appBar;

    @BindView(R.id.profileImageView)
    CircularImageView profileImageView;

    @BindView(R.id.imgVerifiedIcon)
    ImageView verified_icon;

    @BindView(R.id.followers_layout)
    LinearLayout doFollowers;

    @BindView(R.id.following_layout)
    LinearLayout doFollowing;

    @BindView(R.id.imgBlockProfile)
    ImageView imgBlockProfile;

    /**
     * Read from the "user_id" extra in onCreate and again in every onResume; it is the id used for
     * follow, block and detail requests.
     */
    String userId;

    /**
     * Starts as an empty model so getters can be called before the first response. Only the
     * non-blocked branch of onResponseSuccess replaces it, so a blocked response leaves the
     * previous model in place.
     */
    UserModel userModel = new UserModel();

    /**
     * Created in initContent with this activity as its view; every network action on this screen
     * goes through it.
     */
    ProfilePresenter presenter;

    /**
     * While true, a loaded profile republishes its follow state as a sticky event. Follow and
     * block actions clear it so that the reload they cause does not post again, and onResume sets
     * it back to true at its end.
     */
    boolean postFollowEvent = true;

    @BindView(R.id.nest)
    NestedScrollView nest;

    @BindView(R.id.iv_instagram)
    AppCompatImageView instagram;

    @BindView(R.id.iv_facebook)
    AppCompatImageView facebook;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.appBar)
    ConstraintLayout mHeader;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.typeandnickname)
    TextView typeandnickname;
    /**
     * Rebuilt by setupViewPager; it has three pages (posts, packages, about) or only the about
     * page.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ProfileViewPagerAdapter viewPagerAdapter;

    /**
     * Yes starts AuthenticationBaseActivity through openLogin; No only closes the dialog.
     */
    private void askForlogin() {
        new AlertDialog.Builder(UserProfileActivity.this).setMessage(getString(R.string.kindly_login_to_proceed_with_action)).setPositiveButton(getString(R.string.yes), (dialog, which) -> openLogin(dialog, which)).setNegativeButton(getString(R.string.no), null).show();
    }

    private void openLogin(DialogInterface dialog, int which) {
        startActivity(new Intent(this, AuthenticationBaseActivity.class));
    }

    /**
     * Both the block and the unblock dialog end here with the same presenter.blockUser call. The
     * resulting state comes back from the server in onBlockSuccess.
     */
    private void blockAndDismiss(Dialog dialog, View v) {
        presenter.blockUser(userId);
        dialog.dismiss();
    }

    /**
     * Shows userDp enlarged in a transparent, cancelable dialog, with the upload label hidden and
     * the verified badge matching accountVerified.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void popupUserImage(String userDp, boolean accountVerified) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_profile_pic);
        // requireNonNull throws a NullPointerException if the dialog has no window, instead of
        // failing later at setBackgroundDrawable.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatImageView imgVerifiedIcon = dialog.findViewById(R.id.imgVerifiedIcon);
        CircularImageView profileImageView = dialog.findViewById(R.id.profileImageView);
        AppCompatTextView tv_fileUpload = dialog.findViewById(R.id.tv_fileUpload);
        tv_fileUpload.setVisibility(View.GONE);
        // The application context ties the Glide request to the app's lifetime rather than this
        // activity's; the placeholder shows while loading and if loading fails.
        Glide.with(getApplicationContext()).load(userDp).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
        if (accountVerified) {
            imgVerifiedIcon.setVisibility(View.VISIBLE);
        } else {
            imgVerifiedIcon.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Handles follow events posted by other screens. Type "update_follow_p" carries a Participant
     * in JSON and "update_follow_r" carries a Results; both copy their following flag into
     * userModel. Type "update_follow_u" is the type this activity posts itself, so it returns at
     * once. Any other type keeps the stored flag and only redraws the labels.
     */
    private void setFollowStatus(EventFollow event) {
        if (userModel == null || userModel == null) {
            return;
        }
        if (event.getType().equalsIgnoreCase("update_follow_p")) {
            Participant p = new Gson().fromJson(event.getData(), Participant.class);
            userModel.setFollowing(p.getFollowing());
        } else if (event.getType().equalsIgnoreCase("update_follow_r")) {
            Results p = new Gson().fromJson(event.getData(), Results.class);
            userModel.setFollowing(p.getFollowing());
        } else if (event.getType().equalsIgnoreCase("update_follow_u")) {
            return;
        }
        int count = userModel.getFollowers_count();
        if (userModel.getFollowing()) {
            tv_follow.setText(getResources().getString(R.string.following_));
            // count != 0 && count >= 0 holds only for a positive count, so with zero followers the
            // label is not changed here.
            if (count != 0 && count >= 0) {
                count = count + 1;
                tv_followers.setText(count + "");
            }
        } else {
            tv_follow.setText(getResources().getString(R.string.follow));
            if (count != 0 && count >= 0) {
                count = count - 1;
                tv_followers.setText(count + "");
            }
        }
        // The labels are then set from the stored counts whenever those counts are positive.
        if (userModel.getFollowers_count() > 0) {
            tv_followers.setText(userModel.getFollowers_count() + "");
        }
        if (userModel.getFollowing_count() > 0) {
            tv_following.setText(userModel.getFollowing_count() + "");
        }
    }

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any
     * other string. setStatusBarColor only takes effect once the translucent flag is cleared and
     * the system-bar-background flag is set, and it exists only from API 21.
     */
    private void setStatusBarColor(String value) {
        Timber.e("color change");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor(value));
        }
    }

    /**
     * Adds text tabs only when the layout has none. setupWithViewPager normally creates the tabs
     * from the adapter's page titles, so this acts as a fallback: three labels for three
     * fragments, otherwise a single about label.
     */
    private void setTabIcons() {
        if (detailsTabLayout.getTabCount() == 0) {        // setting up tab layout
            if (fragments.size() == 3) {
                detailsTabLayout.addTab(detailsTabLayout.newTab().setText(getResources().getString(R.string.post_text)));
                detailsTabLayout.addTab(detailsTabLayout.newTab().setText(getResources().getString(R.string.packages)));
                detailsTabLayout.addTab(detailsTabLayout.newTab().setText(getResources().getString(R.string.about)));
            } else {
                detailsTabLayout.addTab(detailsTabLayout.newTab().setText(getResources().getString(R.string.about)));
            }
        }
    }

    private void setUpAppbarLayout() {
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is expanded and grows more negative as it
            // collapses. For example, a total range of 300 and an offset of -120 give appBarOffset
            // 180 pixels left before full collapse.
            int scrolledRange = Math.abs(verticalOffset);
            int appBarRange = appBarLayout.getTotalScrollRange();
            int appBarOffset = appBarRange - scrolledRange;
        });
    }

    /**
     * Builds the pages from userModel, so userModel must hold the latest response before this
     * runs. Boolean.TRUE.equals treats a null flag as false, which gives the about page alone.
     */
    private void setupViewPager() {
        fragments.clear();
        if (Boolean.TRUE.equals(userModel.getAllowPackageCreate())) {
            fragments.add(MyPostsListingFragment.newInstance("userProfile", userId,this));
            fragments.add(CuratorPagesListFragment.newInstance("userProfile", userId));
            fragments.add(AboutFragment.newInstance("userProfile", userId));
        } else {
            fragments.add(AboutFragment.newInstance("userProfile", userId));
        }


        if (viewPagerAdapter != null) {
            viewPagerAdapter = null;
        }


        // userName is whatever the last non-blocked response stored; it is still null when this
        // runs from onCreate before any response has set it.
        viewPagerAdapter = new ProfileViewPagerAdapter(this, getSupportFragmentManager(), fragments, false, userName,false);
        detailsViewPager.setAdapter(viewPagerAdapter);
        detailsTabLayout.setupWithViewPager(detailsViewPager);
        setTabIcons();
        if (Boolean.TRUE.equals(userModel.getAllowPackageCreate())) {
            // A limit of 3 keeps all three pages alive, because a limit of pages minus one already
            // retains every page.
            detailsViewPager.setOffscreenPageLimit(3);
        } else {
            detailsViewPager.setOffscreenPageLimit(1);
            // The single remaining tab is relabeled as about in case the adapter titled it
            // differently.
            detailsTabLayout.getTabAt(0).setText(R.string.about);
        }
    }

    /**
     * true comes from imgBlockProfile and gives the block wording; false comes from tv_blocked and
     * gives the unblock wording.
     */
    private void showBlockDialogue(boolean from) {
        String blocked;
        String button;
        if (from) {
            blocked = getString(R.string.unblocktoblock);
            button = getString(R.string.block);
        } else {
            blocked = getString(R.string.blocktounblock);
            button = getString(R.string.unblock);
        }
        blockPopup(blocked, button);
    }

    /**
     * Reuses the withdrawal alert layout with its amount and status fields hidden. The dialog is
     * not cancelable, so only its two buttons close it, and the confirm button runs
     * blockAndDismiss.
     */
    public void blockPopup(String title, String negative) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_custom_withdrawal);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_description = dialog.findViewById(R.id.tv_description);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        Button alert_button = dialog.findViewById(R.id.alert_button);
        Button block_cancel = dialog.findViewById(R.id.bt_cancel);
        tv_status.setVisibility(View.GONE);
        alert_button.setText(negative);
        block_cancel.setVisibility(View.VISIBLE);
        block_cancel.setText(R.string.block_negative);
        tv_amount.setVisibility(View.GONE);
        tv_description.setText(title);
        alert_button.setOnClickListener(v -> blockAndDismiss(dialog, v));
        block_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void initContent() {
        presenter = new ProfilePresenterImpl(this);
    }

    /**
     * When the network is unavailable this does nothing: no loader, no request and no callback.
     * When it does send a request, each presenter callback in this class hides the loader again.
     */
    public void getUserDetails(String id, boolean showLoader) {
        if (isNetworkAvailable()) {
            if (showLoader) {
                showDialog();
            }
            presenter.getUserDetails(id);
        }
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    /**
     * While the static MyActivityFragment.MyActivity_deleted flag is set, Back does not close the
     * screen. It only resets the pager's offscreen limit to 3 or 2; otherwise Back finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (MyActivityFragment.MyActivity_deleted) {
            if (userModel.getAllowPackageCreate()) {
                detailsViewPager.setOffscreenPageLimit(3);
            } else {
                detailsViewPager.setOffscreenPageLimit(2);
            }
        } else {
            finish();
        }
    }

    /**
     * First posts the sticky string "blocked_user", then a sticky EventBlockUser. Its blocked
     * value comes from the response only when the response id equals userId and is false
     * otherwise. Example: a matching id with blocked true posts blocked=true and shows the blocked
     * toast. The profile is then reloaded with postFollowEvent cleared, so the reload does not
     * publish a follow event.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> o) {
        hideDialog();
        boolean blocked = false;
        EventBus.getDefault().postSticky("blocked_user");
        if (o.getData().getId().equals(userId)) {
            blocked = o.getData().getBlocked();
        }
        EventBlockUser event = new EventBlockUser();
        event.setType("block_user");
        event.setBlocked(blocked);
        event.setData(new Gson().toJson(userModel));
        EventBus.getDefault().postSticky(event);
        Timber.tag("EventBus").v(" UserProfileActivity blocked " + blocked);
        if (!TextUtils.isEmpty(userId)) {
            postFollowEvent = false;
            getUserDetails(userId, true);
        }
        if (blocked) {
            Toast.makeText(this, getString(R.string.successfully_blocked), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.successfully_unblocked), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Taps that change or reveal state require isUserValid(); otherwise the inherited
     * redirectUser() runs in their place.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.tv_follow:
                if (isUserValid())
                    presenter.followUser(userId);
                else
                    redirectUser();
                break;
            case R.id.tv_blocked:
                if (isUserValid())
                    showBlockDialogue(false);
                else
                    redirectUser();
                break;
            case R.id.iv_instagram:
                // An empty link or the lack of a handling app throws, and the throw is swallowed.
                // onResponseSuccess also hides the icon unless the link passed URLUtil.isValidUrl.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramLink)));
                } catch (Exception e) {
                    // ignored when no app can open the link
                }
                break;
            case R.id.iv_facebook:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink)));
                } catch (Exception e) {
                    // ignored when no app can open the link
                }
                break;
            case R.id.const_profile_icon:
                popupUserImage(userDp, accountVerified);
                break;
            case R.id.followers_layout:
                if (isUserValid()) {
                    if (tv_followers.getText().toString().equals("0")) {
                        return;
                    }
                    // Type 1 opens the followers list and type 0 opens the following list, both
                    // for userId.
                    Intent intent1 = new Intent(UserProfileActivity.this, FollowListActivity.class);
                    intent1.putExtra("user_id", userId);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("from_profile", false);
                    startActivity(intent1);
                } else
                    redirectUser();
                break;
            case R.id.following_layout:
                if (isUserValid()) {
                    if (tv_following.getText().toString().equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(UserProfileActivity.this, FollowListActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("type", 0);
                    intent.putExtra("from_profile", false);
                    startActivity(intent);
                } else
                    redirectUser();
                break;
            case R.id.imgBlockProfile:
                if (isUserValid())
                    showBlockDialogue(true);
                else
                    redirectUser();
                break;
            default:
                break;
        }
    }


    /**
     * setContentView must run before ButterKnife.bind, because binding looks up the bound ids in
     * that layout. Details are requested before the pager is built; unless the empty model already
     * allows package creation, this first pager holds only the about page until onResponseSuccess
     * rebuilds it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_profile);
        ButterKnife.bind(this);

        // The ARGB hex string goes through Color.parseColor in setStatusBarColor.
        setStatusBarColor("#FFAE277C");
        mHeader.setBackgroundColor(getResources().getColor(R.color.user_profile_appbar));
        title.setText(getString(R.string.profile));
        mHeader.setVisibility(View.VISIBLE);
        settings.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        search.setVisibility(View.GONE);
        threeDot.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        nest.setFillViewport(true);
        view.setVisibility(View.GONE);

        const_profile_icon.setOnClickListener(this);

        if (getIntent() != null) {
            // userId is null when the extra is missing and is passed on to the request as is.
            userId = getIntent().getStringExtra("user_id");
            String log1 = "onCreate: follower_id" + userId;
            getUserDetails(userId, true);
        }
        setUpAppbarLayout();
        tv_follow.setOnClickListener(this);
        instagram.setOnClickListener(this);
        facebook.setOnClickListener(this);
        doFollowers.setOnClickListener(this);
        doFollowing.setOnClickListener(this);
        imgBlockProfile.setOnClickListener(this);
        tv_blocked.setOnClickListener(this);
        if (!blocked) {
            try {
                setupViewPager();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // English gets fixed, equal-width tabs that fill the bar. Other languages get MODE_AUTO,
        // which lets TabLayout switch to scrollable tabs when the labels do not fit, with the tabs
        // centered.
        if (MyDreamMovieApplication.localeManager.getLanguage().equalsIgnoreCase("en")) {
            detailsTabLayout.setTabMode(TabLayout.MODE_FIXED);
            detailsTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            detailsTabLayout.setTabMode(TabLayout.MODE_AUTO);
            detailsTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
    }

    /**
     * Being sticky, this also receives the last EventFollow posted before the subscription was
     * made, not only later ones.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventFollow event) {
        Timber.tag("EventBus").v("EventFollow UserProfileActivity ");
        if (event != null)
            setFollowStatus(event);
    }

    /**
     * The follow state flips only when the JSON "status" is 200; the delta is 1 on success and 0
     * otherwise. Example: following false, 10 followers and status 200 give following true, a
     * count of 11 and the label "11". On any other status, the current state is only redrawn. A
     * missing "status" throws JSONException, which skips the update and the event, but the loader
     * is still hidden afterwards.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onFollowSuccess(JSONObject object) {
        postFollowEvent = false;
        try {
            Boolean following = userModel.getFollowing();
            int status = object.getInt("status");
            if (status == 200) {
                following = !following;
                userModel.setFollowing(following);
            }
            int count = userModel.getFollowers_count();
            int delta = status == 200 ? 1 : 0;
            if (following) {
                tv_follow.setText(getResources().getString(R.string.following_));
                count = count + delta;
                userModel.setFollowers_count(count);
                if (count >= 0) {
                    tv_followers.setText(count + "");
                }
            } else {
                count = count - delta;
                userModel.setFollowers_count(count);
                if (count >= 0) {
                    tv_followers.setText(count + "");
                }
                tv_follow.setText(getResources().getString(R.string.follow));
            }
            // Publishes the new state for other screens as type "update_follow_u", which this
            // activity's own setFollowStatus ignores.
            EventFollow event = new EventFollow();
            event.setType("update_follow_u");
            event.setData(new Gson().toJson(userModel));
            event.setFollowing(following);
            EventBus.getDefault().postSticky(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hideDialog();
    }

    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate responseUserDetailsUpdate) {
        hideDialog();
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> imageEditResponse) {
        hideDialog();
    }

    @Override
    public void onProfilePicUploadResponseSuccess(String mProfileResponse) {
        hideDialog();
    }

    /**
     * Unlike retrofitError, this also shows the server message to the user.
     */
    @Override
    public void onResponseFailure(String err_msg) {
        hideDialog();
        Toast.makeText(this, err_msg, Toast.LENGTH_LONG).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponseSuccess(UserModel body) {
        // This local shadows the userName field, so the blocked branch updates the label but never
        // the field passed to the pager adapter.
        String userName = "";
        blocked = body.getBlocked();
        try {
            // Negative counts leave the labels unchanged. Any exception here is caught so that the
            // rest of the view still gets filled.
            int fCount = body.getFollowers_count();
            if (fCount >= 0) {
                tv_followers.setText(fCount + "");
            }
            int folCount = body.getFollowing_count();
            if (folCount >= 0) {
                tv_following.setText(folCount + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blocked layout: the tabs, footer, social icons, follow button and nickname are hidden,
        // and tv_blocked shows the unblock label. userModel is not replaced.
        if (blocked) {
            dimmyDetailsTabLayout.setVisibility(View.GONE);
            bottomRelative.setVisibility(View.GONE);
            imgBlockProfile.setVisibility(View.GONE);
            tv_blocked.setVisibility(View.VISIBLE);
            tv_description.setVisibility(View.GONE);
            instagram.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
            typeandnickname.setVisibility(View.GONE);
            tv_blocked.setText(getString(R.string.unblock));
            // Example: first name A and last name B give "A B"; only the last name B gives " B"
            // with a leading space.
            if (!TextUtils.isEmpty(body.getFirstName())) {
                userName = body.getFirstName();
            }
            if (!TextUtils.isEmpty(body.getLastName())) {
                userName = userName + " " + body.getLastName();
            }
            nameTextView.setText(userName);
            if (body.getAccountVerified()) {
                verified_icon.setVisibility(View.VISIBLE);
            }
            Glide.with(getApplicationContext()).load(body.getUserDp()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
            userDp = body.getUserDp();
            accountVerified = body.getAccountVerified();

        } else {
            Timber.e("---------------------------------------------------");
            // userModel must be set before setupViewPager, which reads it; when package creation
            // is not allowed, the pager built earlier is left as it is.
            if (body.getAllowPackageCreate()) {
                userModel = body;
                setupViewPager();
            }
            hideDialog();
            userModel = body;
            if (body.getFollowing()) {
                tv_follow.setText(getResources().getString(R.string.following_));
            } else {
                tv_follow.setText(getResources().getString(R.string.follow));
            }
            // While the flag is false it stays false here; onResume sets it back to true.
            if (postFollowEvent) {
                EventFollow event = new EventFollow();
                event.setType("update_follow_u");
                event.setData(new Gson().toJson(body));
                event.setFollowing(body.getFollowing());
                EventBus.getDefault().postSticky(event);
            } else {
                postFollowEvent = false;
            }
            tv_blocked.setVisibility(View.GONE);
            dimmyDetailsTabLayout.setVisibility(View.VISIBLE);
            bottomRelative.setVisibility(View.VISIBLE);
            if (blocked) {
                EventBlockUser event = new EventBlockUser();
                event.setType("block_user");
                event.setBlocked(true);
                event.setData(new Gson().toJson(body));
                EventBus.getDefault().postSticky(event);
                Timber.tag("EventBus").v(" UserProfileActivity blocked " + true);
            }
            this.userName = "";
            if (!TextUtils.isEmpty(body.getFirstName())) {
                // The field is cleared first, so a name from an earlier response is not kept.
                this.userName = body.getFirstName();
            }
            if (!TextUtils.isEmpty(body.getLastName())) {
                this.userName = this.userName + " " + body.getLastName();
            }
            StringBuilder sb1 = new StringBuilder();
            // An empty joined name leaves the previous label text in place.
            if (!TextUtils.isEmpty(this.userName)) {
                nameTextView.setText(this.userName);
            }

            userDp = body.getUserDp();

            accountVerified = body.getAccountVerified();

            if (!body.getDescription().getLong().equals("")) {
                tv_description.setVisibility(View.GONE);
                tv_description.setText(body.getDescription().getLong());
            } else {
                tv_description.setVisibility(View.GONE);
            }
            // The follow button is hidden on the signed-in user's own profile.
            if (body.get_id().equalsIgnoreCase(MyDreamMoviePref.getUserID())) {
                tv_follow.setVisibility(View.GONE);
            } else {
                tv_follow.setVisibility(View.VISIBLE);
            }
            Timber.e(" userId " + MyDreamMoviePref.getUserID() + " ------> " + this.userId);
            // Taken together with the check below, the block icon ends up hidden only when userId
            // is the signed-in user's own id. requireNonNull throws if userId is null.
            if (body.getBlocked()) {
                if ((MyDreamMoviePref.getUserID()).equals(Objects.requireNonNull(this.userId))) {
                    Timber.e("******** blocked");
                    imgBlockProfile.setVisibility(View.GONE);
                } else {
                    Timber.e("******** not blocked");
                    imgBlockProfile.setVisibility(View.VISIBLE);
                }
            } else {
                Timber.e("******** not blocked");
                imgBlockProfile.setVisibility(View.VISIBLE);
            }
            if (MyDreamMoviePref.getUserID().equals(this.userId)) {
                imgBlockProfile.setVisibility(View.GONE);
            }
            if (body.getAccountVerified()) {
                verified_icon.setVisibility(View.VISIBLE);
            }
            // Missing links are stored as empty strings, which fail URLUtil.isValidUrl below and
            // so hide the icon.
            if (!TextUtils.isEmpty(body.getmSocailLinks().getInstagram())) {
                instagramLink = body.getmSocailLinks().getInstagram();
            } else {
                instagramLink = "";
            }

            if (!TextUtils.isEmpty(body.getmSocailLinks().getFacebook())) {
                facebookLink = body.getmSocailLinks().getFacebook();
            } else {
                facebookLink = "";
            }
            if (URLUtil.isValidUrl(instagramLink)) {
                instagram.setVisibility(View.VISIBLE);
                instagram.setEnabled(true);
                // Color.argb(255, 255, 255, 255) is an opaque white tint.
                instagram.setColorFilter(Color.argb(255, 255, 255, 255));
            } else {
                instagram.setVisibility(View.GONE);
                instagram.setEnabled(false);
                instagram.setColorFilter(ContextCompat.getColor(this, R.color.gray_dark_light_noti), PorterDuff.Mode.SRC_IN);
            }
            if (URLUtil.isValidUrl(facebookLink)) {
                facebook.setVisibility(View.VISIBLE);
                facebook.setEnabled(true);
                facebook.setColorFilter(Color.argb(255, 255, 255, 255));
            } else {
                facebook.setVisibility(View.GONE);
                facebook.setEnabled(false);
                facebook.setColorFilter(ContextCompat.getColor(this, R.color.gray_dark_light_noti), PorterDuff.Mode.SRC_IN);
            }
            // Gender -1 adds nothing, 1 adds ",F", 0 adds ",M" and any other value adds ",O". With
            // location L, gender 1 gives ",F, L".
            if (body.getGender() != -1) {
                if (body.getGender() == 1) {
                    sb1.append(",F");
                } else if (body.getGender() == 0) {
                    sb1.append(",M");
                } else {
                    sb1.append(",O");
                }
            }
            if (!TextUtils.isEmpty(body.getLocation())) {
                String location = body.getLocation();
                sb1.append(", ").append(location);
            }
            // When gender is -1, the location is empty and the age is positive, the label keeps
            // its previous text.
            if (body.getGender() != -1 || !TextUtils.isEmpty(body.getLocation()) || body.getAge() <= 0) {
                profileDescTextView.setText(sb1);
            }
            Glide.with(getApplicationContext()).load(body.getUserDp()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
            // Clears the shared-preference flag once this profile has been drawn.
            MyDreamMoviePref.setIsProfileChanged(false);

            String nickname = "";
            if(body.get_id().equalsIgnoreCase(MyDreamMoviePref.getUserID())){
                if(MyDreamMoviePref.isAudience()){
                    nickname = "Audient";
                }else if(MyDreamMoviePref.isCoproducer()){
                    nickname = "Co-producer";
                }else if(MyDreamMoviePref.isIsTalent()){
                    nickname = "Talent";
                }
            }
            if (!nickname.isEmpty()) {
                typeandnickname.setText(body.getNickName());
            } else {
                typeandnickname.setText(body.getNickName());
            }
        }
    }

    /**
     * Runs after onCreate as well, so a fresh launch requests the details twice: once in each
     * method. A stored model that is blocked republishes the block event. The follow event is
     * posted only while postFollowEvent is true, and errors from empty model getters are caught.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isUserProfile = true;
        Timber.tag("lifecycle").v("UserProfileActivity onResume ");
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
            getUserDetails(userId, true);
        }
        if (userModel != null && userModel.getBlocked() != null && userModel.getBlocked()) {
            EventBlockUser event = new EventBlockUser();
            event.setType("block_user");
            event.setBlocked(true);
            event.setData(new Gson().toJson(userModel));
            Timber.tag("EventBus").v(" UserProfileActivity blocked " + true);
            EventBus.getDefault().postSticky(event);
        }
        try {
            if (postFollowEvent) {
                EventFollow event = new EventFollow();
                event.setType("update_follow_u");
                event.setData(new Gson().toJson(userModel));
                event.setFollowing(userModel.getFollowing());
                EventBus.getDefault().postSticky(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting here makes the suppression set by a follow or block action last for one resume
        // only.
        postFollowEvent = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.tag("lifecycle").v(" UserProfileActivity onResume ");
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

    @Override
    public void onResponseSuccess(ProfileModel profileModels) {

    }

    /**
     * Only hides the loader; no message is shown for this failure.
     */
    @Override
    public void retrofitError(String err_msg) {
        hideDialog();
    }

    @Override
    public void showProgress(String msg) {
        showDialog();
    }

    /**
     * The tab listener callbacks do nothing; pages change through setupWithViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
