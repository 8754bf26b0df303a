/*
 * Hosts the main screen, where a bottom navigation bar swaps four tab fragments (discover, feed,
 * notification, profile) into one container, each keyed by a tag that later taps, push handling
 * and the back button read. onCreate binds the views, builds those fragments, selects the starting
 * tab, starts the remote-config fetch and ForceUpdateChecker, then runs setUpScreen and the
 * language dialog; a confirmed language, or one chosen earlier, leads on to a background
 * store-version check. Remote alert callbacks share one dialog layout and one alertShown flag, so
 * only the first of them appears. Presenter callbacks copy the fetched profile into
 * MyDreamMoviePref. String events go out on EventBus as tabs change, and onEvent reacts to "shake"
 * and "toast1". The connectivity receiver is registered in onResume and unregistered in onPause,
 * so those two must stay paired.
 */
package com.obveNix.Core.Home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.ListItem;
import com.obveNix.Core.Notification.Model.NotificationModel;
import com.obveNix.Core.Notification.NotificationFragment;
import com.obveNix.Core.Notification.NotificationPresenter;
import com.obveNix.Core.Notification.NotificationPresenterImpl;
import com.obveNix.Core.Notification.NotificationView;
import com.obveNix.Core.Post.FeedNewHomeFragment;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Model.User_types;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.Profile.ProfileFragment;
import com.obveNix.Core.Profile.ProfilePresenter;
import com.obveNix.Core.Profile.ProfilePresenterImpl;
import com.obveNix.Core.Profile.ProfileView;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.Splash.UpdateActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.Core.TopPackages.PackagesFragment;
import com.obveNix.Core.Toro.FeedItemFragment;
import com.obveNix.Core.Video_Recorder.VideoRecorderActivity;
import com.obveNix.R;
import com.obveNix.Utils.AppSignatureHelper;
import com.obveNix.Utils.ForceUpdateChecker;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.InAppUpdate.InAppUpdateManager;
import com.obveNix.helper.InAppUpdate.InAppUpdateStatus;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.PermissionHelper;
import com.obveNix.Webservice.RetroClientService;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import timber.log.Timber;

/**
 * Serves as the view for the notification, profile and home presenters and as the listener for
 * ForceUpdateChecker and the in-app update manager, so network answers, remote alerts and update
 * results all arrive in this one activity.
 */
public class HomeActivity extends AbstractBaseActivity
        implements NotificationView, ProfileView, HomeView,
        ForceUpdateChecker.OnUpdateNeededListener, ForceUpdateChecker.OnShowImageAlertListener, ForceUpdateChecker.OnShowVideoAlertListener, ForceUpdateChecker.OnShowWebAlertListener, ForceUpdateChecker.OnShowManitenanceAlertListener, InAppUpdateManager.InAppUpdateHandler {
    public static final String TAG = "HomeActivity";
    public static int count = 0;
    /**
     * One manager is shared by the navigation listener, onBackPressed and pushClickToNotification;
     * every tab transaction targets R.id.container through it.
     */
    final FragmentManager fragmentManager = getSupportFragmentManager();
    private final long lastClickTime = 0;
    // network status
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                View view = findViewById(android.R.id.content);
                // The broadcast carries the NetworkInfo of the network that changed; when it is
                // missing, the check below is skipped and nothing is shown.
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED
                        && !isNetworkAvailable()) {
                    showSnackbar(HomeActivity.this, getString(R.string.you_are_offline));
                }
            }
        }
    };
    /**
     * ButterKnife fills these fields in ButterKnife.bind inside onCreate, so any code that touches
     * them must run after that call.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.layHome)
    ConstraintLayout layHome;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.homeToolbar)
    Toolbar toolbar;
    @BindView(R.id.retryTV)
    AppCompatTextView retryButton;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.noInternetIcon)
    ImageView noInternetIcon;
    @BindView(R.id.noInternetTitleTextView)
    AppCompatTextView noInternetTitleTextView;
    @BindView(R.id.noInternetDescTextView)
    AppCompatTextView noInternetDescTextView;
    @BindView(R.id.fabMenu)
    ImageView fabMenu;
    @BindView(R.id.homeOverlay)
    View homeOverlay;
    @BindView(R.id.homeOverlayView)
    View homeOverlayView;
    @BindView(R.id.gotIt)
    Button gotIt;
    @BindView(R.id.view)
    View shadeView;
    @BindView(R.id.bottomViewLine)
    View bottomViewLine;

    /**
     * Looked up by hand in onCreate rather than bound; showShakeAnimation makes it visible and
     * onUserInteraction hides it on the next touch.
     */
    ImageView notificationImage;
    /**
     * Tag of the fragment in the container as last read by the navigation listener;
     * pushClickToNotification reads this cached value instead of asking the manager again.
     */
    String currentFragmentTag;
    /**
     * Holds the first notification page; each later page is appended to its list in
     * onResponseSuccess(NotificationModel).
     */
    NotificationModel notificationModel;
    Animation shakeAnimation;
    /**
     * Filled from PackageInfo in GetVersionCode.onPostExecute; if the lookup fails it stays empty,
     * which makes the numeric parse there throw and the version check end.
     */
    String versionName = "";
    private NotificationPresenter notificationPresenter;
    private ProfilePresenter profilePresenter;
    private HomePresenter homePresenter;
    private InAppUpdateManager inAppUpdateManager;
    private List<ListItem> listItems;

    /**
     * Static because showSnackbar is static; it keeps the latest snackbar so that its Ok action
     * can dismiss it, and each new snackbar replaces the reference.
     */
    private static Snackbar mSnackbar;

    /**
     * Built once in onCreate and handed to replace by every tab switch, so each tab reuses the
     * same instance rather than a new one.
     */
    Fragment feedFragment = null;
    Fragment packagesFragment = null;
    Fragment notificationFragment = null;
    Fragment profileFragment = null;

    /**
     * Set from the "fromPush" extra in onCreate and from the "push" extra in onResume; either one
     * being true jumps to the notification tab.
     */
    boolean openedFromPush = false;
    /**
     * Read once in onCreate from "setGoToSubscribePage"; this class never clears it, so while it
     * is true every profile selection rebuilds the profile tab with the goToSubscribe argument.
     */
    boolean goToSubscribePage = false;

    /**
     * Request code of the in-app update flow
     **/
    private static final int REQ_CODE_VERSION_UPDATE = 530;

    /**
     * Handle bottom navigation view item clicks
     * discover, feed, notifications, profile
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Each tab branch follows one pattern: look up the fragment by its tag, then either
        // replace the container with the shared instance under fade animations and push a
        // back-stack entry named after the tag, or pop back to that entry when the tagged fragment
        // is already added. It then sets the video flag, toolbar and bottom bar look and posts
        // events. Returning true marks the tapped item as selected; false leaves the old selection
        // showing.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment;
            // This reads the tag of whatever fragment is in the container. A tag of null means the
            // container is still empty or its fragment was added without a tag.
            fragment = fragmentManager.findFragmentById(R.id.container);
            // The tag is null when the container is empty, as on the first selection from
            // onCreate, which is why every branch has a separate null path.
            currentFragmentTag = fragment == null ? null : fragment.getTag();
            Timber.tag("Current Fragment TAG").v(currentFragmentTag);
            // While the first-run overlay is up, every tap returns false and no fragment is shown;
            // the gotIt button clears the flag and selects discover again.
            if (!MyDreamMoviePref.isFirstTime()) {
                switch (item.getItemId()) {
                    case R.id.navigation_discover:
                        Timber.tag("bottom_click").v("discover_clicked");
                        if (currentFragmentTag == null) {

                            Fragment mNotificationFragment = fragmentManager.findFragmentByTag("discover");

                            // A tagged fragment that the manager still knows but is not attached
                            // is replaced by the shared instance rather than reused.
                            if (mNotificationFragment != null && !mNotificationFragment.isAdded()) {
                                fragmentManager
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                        .replace(R.id.container, packagesFragment, "discover")
                                        .addToBackStack("discover")
                                        .commit();
                            } else {
                                if (mNotificationFragment != null && mNotificationFragment.isAdded()) {
                                    // Flag 0 pops only the entries above the named one and keeps
                                    // it, so the discover fragment already in the stack comes back
                                    // with its state.
                                    fragmentManager.popBackStack("discover", 0);
                                    fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                } else {
                                    fragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                            .replace(R.id.container, packagesFragment, "discover")
                                            .addToBackStack("discover")
                                            .commit();
                                }
                            }
                            // Feed video playback is gated on this static flag; only the two feed
                            // branches set it to true, every other tab sets it to false.
                            FeedItemFragment.canPlay = false;
                            EventBus.getDefault().post("hide_fab");
                            EventBus.getDefault().post("navigation_discover");
                            // Discover is the only tab that shows the toolbar; feed, notification
                            // and profile all hide it.
                            showToolBar(true);
                            setTransparentBottomView(false);

                        } else {
                            Fragment mDiscoverFragment = fragmentManager.findFragmentByTag("discover");

                            // Tapping discover while it is already shown skips the transaction,
                            // but the flag, events and toolbar updates below still run.
                            if (!currentFragmentTag.equalsIgnoreCase("discover")) {
                                if (mDiscoverFragment != null && !mDiscoverFragment.isAdded()) {
                                    fragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                            .replace(R.id.container, packagesFragment, "discover")
                                            .addToBackStack("discover")
                                            .commit();
                                } else {
                                    if (mDiscoverFragment != null && mDiscoverFragment.isAdded()) {
                                        fragmentManager.popBackStack("discover", 0);
                                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                    } else {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, packagesFragment, "discover")
                                                .addToBackStack("discover")
                                                .commit();
                                    }
                                }
                            }
                            FeedItemFragment.canPlay = false;
                            EventBus.getDefault().post("hide_fab");
                            EventBus.getDefault().post("navigation_discover");
                            showToolBar(true);
                            setTransparentBottomView(false);

                        }

                        return true;
                    case R.id.navigation_feed:
                        Timber.tag("bottom_click").v("hide_fab");
                        Timber.tag("bottom_click").v("navigation_feed");


                        // The bottom bar styling differs by path: from an empty container the feed
                        // is drawn full height with the line shown, while switching from another
                        // tab keeps the container above the bar.
                        if (currentFragmentTag == null) {

                            Fragment mHomeFragment = fragmentManager.findFragmentByTag("feed");
                            if (mHomeFragment != null && !mHomeFragment.isAdded()) {
                                fragmentManager
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                        .replace(R.id.container, feedFragment, "feed")
                                        .addToBackStack("feed")
                                        .commit();
                            } else {
                                if (mHomeFragment != null && mHomeFragment.isAdded()) {
                                    fragmentManager.popBackStack("feed", 0);
                                    fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                } else {
                                    fragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                            .replace(R.id.container, feedFragment, "feed")
                                            .addToBackStack("feed")
                                            .commit();
                                }
                            }
                            FeedItemFragment.canPlay = true;
                            showToolBar(false);
                            setTransparentBottomView(true);
                            EventBus.getDefault().post("navigation_feed");
                            EventBus.getDefault().post("home_feed");
                            EventBus.getDefault().post("hide_fab");
                        } else {
                            if (!currentFragmentTag.equalsIgnoreCase("feed")) {
                                // Posted before the transaction as well as after it, so
                                // subscribers hear "home_feed" twice on a switch from another tab.
                                EventBus.getDefault().post("home_feed");

                                Fragment mHomeFragment = fragmentManager.findFragmentByTag("feed");
                                if (mHomeFragment != null && !mHomeFragment.isAdded()) {
                                    fragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                            .replace(R.id.container, feedFragment, "feed")
                                            .addToBackStack("feed")
                                            .commit();
                                } else {
                                    if (mHomeFragment != null && mHomeFragment.isAdded()) {
                                        fragmentManager.popBackStack("feed", 0);
                                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                    } else {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, feedFragment, "feed")
                                                .addToBackStack("feed")
                                                .commit();
                                    }
                                }
                            }
                            FeedItemFragment.canPlay = true;
                            showToolBar(false);
                            setTransparentBottomView(false);
                            EventBus.getDefault().post("navigation_feed");
                            EventBus.getDefault().post("home_feed");
                            EventBus.getDefault().post("hide_fab");
                        }
                        return true;
                    case R.id.ic_notification:
                        // The notification tab needs a valid user; otherwise redirectUser runs and
                        // returning false keeps the previously selected item highlighted.
                        if (isUserValid()) {
                            Timber.tag("bottom_click").v("navigation_notifications");
                            if (currentFragmentTag == null) {

                                Fragment mNotificationFragment = fragmentManager.findFragmentByTag("notification");
                                if (mNotificationFragment != null && !mNotificationFragment.isAdded()) {
                                    fragmentManager
                                            .beginTransaction()
                                            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                            .replace(R.id.container, notificationFragment, "notification")
                                            .addToBackStack("notification")
                                            .commit();
                                } else {
                                    if (mNotificationFragment != null && mNotificationFragment.isAdded()) {
                                        fragmentManager.popBackStack("notification", 0);
                                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                    } else {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, notificationFragment, "notification")
                                                .addToBackStack("notification")
                                                .commit();
                                    }
                                }
                                FeedItemFragment.canPlay = false;
                                showToolBar(false);
                                setTransparentBottomView(false);
                                EventBus.getDefault().post("hide_fab");
                                EventBus.getDefault().post("navigation_notifications");
                                setTransparentBottomView(false);
                            } else {
                                if (!currentFragmentTag.equalsIgnoreCase("notification")) {
                                    Fragment mNotificationFragment = fragmentManager.findFragmentByTag("notification");
                                    if (mNotificationFragment != null && !mNotificationFragment.isAdded()) {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, notificationFragment, "notification")
                                                .addToBackStack("notification")
                                                .commit();
                                    } else {
                                        if (mNotificationFragment != null && mNotificationFragment.isAdded()) {
                                            fragmentManager.popBackStack("notification", 0);
                                            fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                                        } else {
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                    .replace(R.id.container, notificationFragment, "notification")
                                                    .addToBackStack("notification")
                                                    .commit();
                                        }
                                    }
                                }
                                FeedItemFragment.canPlay = false;

                                showToolBar(false);
                                setTransparentBottomView(false);
                                EventBus.getDefault().post("hide_fab");
                                EventBus.getDefault().post("navigation_notifications");
                                setTransparentBottomView(false);
                            }
                            return true;
                        } else {
                            redirectUser();
                        }

                        return false;

                    case R.id.navigation_profile:
                        /* If User Valid, show the profile screen */

                        if (isUserValid()) {

                            FeedItemFragment.canPlay = false;
                            EventBus.getDefault().post("navigation_profile");
                            EventBus.getDefault().post("hide_fab");

                            showToolBar(false);
                            Timber.tag("bottom_click").v("navigation_profile");
                            // This path replaces the container whatever is currently shown,
                            // passing the goToSubscribe argument through a fresh Bundle each time.
                            if (goToSubscribePage) {

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("goToSubscribe", true);
                                profileFragment.setArguments(bundle);

                                fragmentManager
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                        .replace(R.id.container, profileFragment, "profile")
                                        .addToBackStack("profile")
                                        .commit();
                            } else {
                                if (currentFragmentTag == null) {

                                    Fragment mProfileFragment = fragmentManager.findFragmentByTag("profile");
                                    if (mProfileFragment != null && !mProfileFragment.isAdded()) {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, profileFragment, "profile")
                                                .addToBackStack("profile")
                                                .commit();
                                    } else if (mProfileFragment != null && mProfileFragment.isAdded()) {
                                        fragmentManager.popBackStack("profile", 0);
                                    } else {
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                .replace(R.id.container, profileFragment, "profile")
                                                .addToBackStack("profile")
                                                .commit();
                                    }
                                } else {
                                    // Unlike the other tabs, profile never pops back to an
                                    // existing entry from another tab; it always replaces with the
                                    // shared instance and pushes a new entry.
                                    if (!currentFragmentTag.equalsIgnoreCase("profile")) {
                                        Fragment mProfileFragment = fragmentManager.findFragmentByTag("profile");
                                        if (mProfileFragment != null && !mProfileFragment.isAdded()) {
                                            fragmentManager.beginTransaction().remove(mProfileFragment);
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                    .replace(R.id.container, profileFragment, "profile")
                                                    .addToBackStack("profile")
                                                    .commit();
                                        } else {
                                            if (mProfileFragment != null && mProfileFragment.isAdded()) {
                                                fragmentManager.beginTransaction().remove(mProfileFragment);
                                                fragmentManager
                                                        .beginTransaction()
                                                        .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                        .replace(R.id.container, profileFragment, "profile")
                                                        .addToBackStack("profile")
                                                        .commit();
                                            } else {
                                                fragmentManager
                                                        .beginTransaction()
                                                        .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                                                        .replace(R.id.container, profileFragment, "profile")
                                                        .addToBackStack("profile")
                                                        .commit();
                                            }
                                        }
                                    }
                                }
                            }


                            return true;
                        } else {
                            redirectUser();
                        }
                        return false;
                }
            }
            // Reached while the first-run overlay is active or for an item id with no case; false
            // leaves the selection unchanged.
            return false;
        }
    };

    private boolean doubleBackToExitPressedOnce = false;

    /**
     * The four remote alert handlers all check and clear alertShown, so only the first alert to
     * arrive in this activity instance is shown. Here the confirm button's action decides between
     * opening the contest screen and just closing; the cancel button only closes.
     */
    @Override
    public void OnShowImageAlert(String title, String description, Uri posterUrl, String buttonName, String action) {
        if (alertShown) {
            alertShown = false;
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.alert_dialog_custom_remote);
            TextView title1 = dialog.findViewById(R.id.alert_text_first);
            TextView message = dialog.findViewById(R.id.alert_text_second);
            Button confirmButton = dialog.findViewById(R.id.alert_button);
            ImageView imageView = dialog.findViewById(R.id.alert_image);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_button);
            imageView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);

            title1.setText(title);
            message.setText(description);
            confirmButton.setText(buttonName);
            // Glide decodes the poster at 900 by 600 pixels and center-crops it into the image
            // view.
            Glide.with(HomeActivity.this)
                    .load(posterUrl)
                    .override(900, 600)
                    .centerCrop()
                    .into(imageView);
            confirmButton.setOnClickListener(v -> {
                handleImageAlertAction(action, dialog, v);
            });
            cancelButton.setOnClickListener(v -> {
                // Every button path in these alerts clears Variables.is_popup as it closes the
                // dialog.
                Variables.is_popup = false;
                dialog.dismiss();

            });
            dialog.show();

        }


    }

    @Override
    public void OnShowMaintenanceAlert(String title, String description, Uri posterUrl, String buttonName) {
        if (alertShown) {
            alertShown = false;
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.alert_dialog_custom_remote);
            TextView title1 = dialog.findViewById(R.id.alert_text_first);
            TextView message = dialog.findViewById(R.id.alert_text_second);
            Button confirmButton = dialog.findViewById(R.id.alert_button);
            ImageView imageView = dialog.findViewById(R.id.alert_image);
            imageView.setVisibility(View.VISIBLE);
            title1.setText(title);
            message.setText(description);
            confirmButton.setText(buttonName);
            Glide.with(HomeActivity.this)
                    .load(posterUrl)
                    .override(900, 600)
                    .centerCrop()
                    .into(imageView);
            confirmButton.setOnClickListener(v -> {
                Variables.is_popup = false;
                dialog.dismiss();

            });
            dialog.show();

        }
    }


    @Override
    public void OnShowVideoAlert(String title, String description, String videoId, String buttonName, String cancelBtnText) {
        if (alertShown) {
            alertShown = false;
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.alert_dialog_custom_remote);
            YouTubePlayerView youTubePlayerView = dialog.findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            youTubePlayerView.clearAnimation();
            ImageView imageView = dialog.findViewById(R.id.alert_image);
            imageView.setVisibility(View.GONE);
            TextView title1 = dialog.findViewById(R.id.alert_text_first);
            TextView message = dialog.findViewById(R.id.alert_text_second);
            Button confirmButton = dialog.findViewById(R.id.alert_button);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_button);
            cancelButton.setVisibility(View.VISIBLE);
            // The player observes the activity lifecycle, so it follows the activity's stop and
            // destroy events without extra code here.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Starts the given video from second 0 once the player is ready, then posts
                    // "mute" so other subscribers silence their audio while it plays.
                    youTubePlayer.loadVideo(videoId, 0);
                    youTubePlayer.play();
                    EventBus.getDefault().post("mute");

                }
            });

            title1.setText(title);
            message.setText(description);
            confirmButton.setText(buttonName);

            // The same view as confirmButton; this is the only click listener set on it, and it
            // closes the dialog and posts "unmute".
            Button dialogButtonRemote = dialog.findViewById(R.id.alert_button);
            dialogButtonRemote.setOnClickListener(v -> {
                Variables.is_popup = false;
                dialog.dismiss();
                EventBus.getDefault().post("unmute");


            });

            cancelButton.setOnClickListener(v -> {
                // Only the cancel path releases the player explicitly; the confirm path leaves
                // that to the lifecycle observer.
                youTubePlayerView.release();
                dialog.dismiss();
                Variables.is_popup = false;
                EventBus.getDefault().post("unmute");


            });
            dialog.show();


        }
    }

    /**
     * Starts true and is cleared by the first remote alert shown; nothing in this class sets it
     * back, so later alerts in the same instance are dropped.
     */
    private boolean alertShown = true;

    @Override
    public void OnShowWebAlert(Uri linkUri, String title, String description, Uri posterUrl, String buttonName) {
        if (alertShown) {
            alertShown = false;
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.alert_dialog_custom_remote);
            TextView title1 = dialog.findViewById(R.id.alert_text_first);
            TextView message = dialog.findViewById(R.id.alert_text_second);
            Button confirmButton = dialog.findViewById(R.id.alert_button);
            ImageView imageView = dialog.findViewById(R.id.alert_image);
            TextView cancelButton = dialog.findViewById(R.id.cancel_button);
            cancelButton.setVisibility(View.VISIBLE);

            imageView.setVisibility(View.VISIBLE);
            title1.setText(title);
            message.setText(description);
            confirmButton.setText(buttonName);
            Glide.with(HomeActivity.this)
                    .load(posterUrl)
                    .override(900, 600)
                    .centerCrop()
                    .into(imageView);
            confirmButton.setOnClickListener(v -> {
                openAlertLink(linkUri, dialog, v);

            });
            cancelButton.setOnClickListener(v -> {

                try {
                    Variables.is_popup = false;
                    dialog.dismiss();
                } catch (Exception ignored) {
                }

            });
            dialog.show();

        }
    }


    @Override
    protected void initPresenters() {
        notificationPresenter = new NotificationPresenterImpl(this);
        profilePresenter = new ProfilePresenterImpl(this);
        homePresenter = new HomePresenterImpl(this);

    }

    /**
     * Opens the store page of the app through a chooser when a force update is required
     * and shows the update dialog again.
     */
    private void openPlayStore(DialogInterface paramDialogInterface, int paramInt) {
        // Opening the update dialog again first means that coming back from the store without
        // updating still meets the blocking dialog, since the positive button closes the current
        // one.
        onUpdateNeeded();
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obveNix"));
        // The chooser lets the user pick which app opens the store link; both intents get
        // NEW_TASK.
        Intent localChooser = Intent.createChooser(localIntent, "Open With");
        localChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localChooser);
    }

    /**
     * Validates the cached profile JSON and clears it when it fails to parse or has an empty id,
     * then asks the presenter for fresh details only when the cache is empty or marked changed,
     * the device is online and the user is logged in. For example, an empty cache makes Gson
     * return null, the id call throws, the catch keeps the cache empty, and a request goes out
     * when online and logged in. The answer arrives in onResponseSuccess(UserModel).
     */
    public void getUserDetails() {

        Timber.tag("PROFILE").v(" CASHED DATA " + MyDreamMoviePref.getProfileCache());

        try {
            UserModel cachedData = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class);
            if (TextUtils.isEmpty(cachedData.get_id())) {
                MyDreamMoviePref.setProfileCache("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyDreamMoviePref.setProfileCache("");
        }

        // If Logged in and have Internet connection send request else continue normally
        if (TextUtils.isEmpty(MyDreamMoviePref.getProfileCache()) || MyDreamMoviePref.isProfileChanged()) {
            if (isNetworkAvailable() && MyDreamMoviePref.isUserLoggedIn()) {
                profilePresenter.getUserDetails();
            }
        }
    }

    /**
     * Method for listening the android runtime permission result
     *
     * @param requestCode  request code
     * @param permissions  permissions array
     * @param grantResults granted results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry of the results is checked; on a grant the matching PermissionHelper
        // check must also return true before uploadFile runs, and uploadFile checks camera and
        // storage once more.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 150:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestCameraAccess(HomeActivity.this)) {
                        uploadFile();
                    }
                } else {
                    showSnackbar(HomeActivity.this, getString(R.string.camera_storage_permission_for_profile));
                }
                break;
            case 151:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestStorageAcees(HomeActivity.this)) {
                        uploadFile();
                    }
                } else {
                    showSnackbar(HomeActivity.this, getString(R.string.camera_storage_permission_for_profile));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setScreenResolution();
        Timber.tag("HomeActivity").v("onResume: ");
        // reset the double press flag to exit
        resetDoubleBackFlag();
        hideKeyboard(); // Hide keyboard first load
        // Register network connection on every screen resume
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
        // A one-shot message: the flag is cleared before the toast, so the same crash message is
        // shown only once.
        if (Variables.crashToast) {
            Variables.crashToast = false;
            Timber.e("onResume: audio messed up :(..");
            showToast(this, Variables.crashMsg);
        }
        // The intent is not changed here, so each resume with an intent carrying "push" repeats
        // the jump to notifications.
        if (getIntent() != null) {
            openedFromPush = getIntent().getBooleanExtra("push", false);
            if (openedFromPush) {
                Timber.tag("HomeActivity").v("onResume: fromPush" + openedFromPush);
                pushClickToNotification();
            }
        }
        MyDreamMoviePref.isUserLoggedIn();
    }

    /**
     * Dialog Selection for Language
     */
    Dialog languageDialog = null;

    /**
     * Shows the language choice only while localeManager has no stored choice; once one is stored,
     * it goes straight to the background store-version check.
     */
    public void selectLanguage() {
        if (!MyDreamMovieApplication.localeManager.getLocaleChanged()) {
            if (languageDialog == null) {
                languageDialog = new Dialog(this);
                languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                languageDialog.setCancelable(true);
                languageDialog.setContentView(R.layout.dialogue_languageselection);
                Objects.requireNonNull(languageDialog.getWindow()).
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final AppCompatRadioButton radioButtonEnglish = languageDialog.findViewById(R.id.RDenglish);
                final RadioButton radioButtonMalayalam = languageDialog.findViewById(R.id.RDmalayalam);

                Button buttonSelect = languageDialog.findViewById(R.id.BTNok);
                ImageView cancel = languageDialog.findViewById(R.id.cancel);


                // Any stored language other than "en" preselects the second option.
                if (MyDreamMovieApplication.localeManager.getLanguage().equalsIgnoreCase("en")) {
                    radioButtonEnglish.setChecked(true);
                } else {
                    radioButtonMalayalam.setChecked(true);
                }


                buttonSelect.setOnClickListener(v -> {
                    onLanguageConfirmed(radioButtonEnglish, v);
                });

                cancel.setOnClickListener(this::onLanguageCancelled);
            }
            languageDialog.show();
        } else {
            new GetVersionCode(this).execute();
        }
    }

    /**
     * Both choices mark the locale as chosen; only "ml" restarts the activity with the same
     * intent, and both then start the version check.
     */
    private void onLanguageConfirmed(AppCompatRadioButton rd_english, View v) {

        if (rd_english.isChecked()) {
            MyDreamMovieApplication.localeManager.localeChanged(true);
            setNewLocale("en", false);
        } else {
            MyDreamMovieApplication.localeManager.localeChanged(true);
            setNewLocale("ml", true);
        }
        languageDialog.dismiss();
        languageDialog = null;

        new GetVersionCode(this).execute();
    }

    /**
     * Cancelling still stores English as the chosen language, so the dialog will not appear again,
     * and no version check starts from this path.
     */
    private void onLanguageCancelled(View v) {
        MyDreamMovieApplication.localeManager.localeChanged(true);
        setNewLocale("en", false);
        languageDialog.dismiss();
    }

    /**
     * Stores the new locale and restarts the activity when asked to
     */
    private boolean setNewLocale(String language, boolean restartActivity) {
        MyDreamMovieApplication.localeManager.setNewLocale(this, language);
        if (restartActivity) {
            finish();
            startActivity(getIntent());
        }
        return true;
    }

    @Override
    public void onUserInteraction() {
        notificationImage.setVisibility(View.GONE);
        super.onUserInteraction();
    }


    @Override
    public void onUpdateNeeded() {
        new AlertDialog.Builder(this)
                .setTitle("Update Required")
                .setMessage("This version of the ObveNix has expired. Please update the app.")
                .setPositiveButton("UPDATE", this::openPlayStore)
                .setCancelable(false)
                .show();
    }

    /**
     * Shows the notification icon and runs the shake animation, then hides the icon 60000 ms later
     * on the main looper; a touch hides it sooner through onUserInteraction.
     */
    private void showShakeAnimation() {
        Timber.e("-----------SHAKE ANIM NOTIFICATION----------------");
        notificationImage.setVisibility(View.VISIBLE);
        notificationImage.startAnimation(shakeAnimation);
        // hide the notification icon after 60 sec
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationImage.setVisibility(View.GONE);
            }
        }, 60000);
    }

    /**
     * Opens the talent form with fromLogin false; the alert that calls this stays open behind it.
     */
    private void openTalentForm(View v) {
        Intent localIntent = new Intent(getApplicationContext(), TalentSubmitFormActivity.class);
        localIntent.putExtra("fromLogin", false);
        startActivity(localIntent);
    }

    @SuppressLint("CheckResult")
    public void permissionCheckVideo() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
        new RxPermissions(this).request(permissions).subscribe(this::onVideoPermissionResult);
    }

    /**
     * mkdir returns false for a folder that already exists and also when its parent is missing, so
     * the exists check, not success, decides whether the recorder opens.
     */
    private void onVideoPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            File folder = new File(Variables.video_folder);
            try {
                boolean success = folder.mkdir();
                if (success) {
                    Timber.tag(TAG).v("Directory created");
                } else {
                    Timber.tag(TAG).v("Directory is not created" + folder);
                }

                if (folder.exists()) {
                    // CLEAR_TOP with SINGLE_TOP reuses a recorder already on top of the stack
                    // instead of stacking a second one.
                    startActivity(new Intent(this, VideoRecorderActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showToast(this, "You need to enable all permission to shoot video");
        }
    }

    /* Retries the update check when the in-app update flow did not finish
     *
     * @param  requestCode requestCode
     * @param  resultCode resultCode
     * @param  data intent data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed in-app update flow starts the update check again; all other
        // request codes, including the crop result, go only to super.
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode != RESULT_OK) {
                inAppUpdateManager.checkForAppUpdate();
                Timber.e("Update flow failed! Result code: %s", resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Method to store the screen resolution of the current device once
     */
    private void setScreenResolution() {
        // Both values are re-read when either stored value is 0, so after the first run the stored
        // pixels are reused; for example, a 1080 by 2340 display is saved once and later resumes
        // skip the read.
        if (MyDreamMoviePref.getScreenHeight() == 0 || MyDreamMoviePref.getScreenWidth() == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            MyDreamMoviePref.setScreenWidth(width);
            MyDreamMoviePref.setScreenHeight(height);
        }
    }

    /**
     * True draws the container at full height behind the navigation bar, shows the bottom line and
     * uses the homebottom bar color with a black_orginal status bar; false sets the height to 0,
     * which in a ConstraintLayout means match constraints, and uses the background color with a
     * black status bar. False does not hide the bottom line.
     */
    private void setTransparentBottomView(boolean visibility) {
        if (visibility) {
            bottomViewLine.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) findViewById(R.id.container).getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
            findViewById(R.id.navigation).setBackgroundColor(ContextCompat.getColor(this, R.color.homebottom));

            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_orginal));

        } else {
            ((ConstraintLayout.LayoutParams) findViewById(R.id.container).getLayoutParams()).height = 0;
            findViewById(R.id.navigation).setBackgroundColor(ContextCompat.getColor(this, R.color.background));
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    public void showViews() {
        Timber.tag("no_internet").v("showViews");
        navigation.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Only the container is hidden for the offline note; the navigation bar stays as it was.
     */
    public void hideViews() {
        Timber.tag("no_internet").v("hideViews");
        container.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handle on click clicks
     * Listen retry clicks
     */
    public void initClick() {
        // The activity handles the click itself; onClick restarts the screen with the same intent
        // when retry is tapped.
        retryButton.setOnClickListener(this);
    }


    /**
     * Static so other screens can call it with their own activity; a null activity does nothing,
     * and the work runs on the UI thread so callers may be on any thread. The text view is found
     * by the material library's snackbar_text id and is centered over at most five lines.
     */
    public static void showSnackbar(final AppCompatActivity context, final String message) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSnackbar = Snackbar.make(context.getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mSnackbar.dismiss();
                                }
                            })
                            .setDuration(Snackbar.LENGTH_LONG);

                    mSnackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    mSnackbar.setActionTextColor(ContextCompat.getColor(context, R.color.white));
                    TextView snackText = mSnackbar.getView().findViewById(R.id.snackbar_text);
                    snackText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    snackText.setMaxLines(5);
                    snackText.setGravity(Gravity.CENTER);
                    snackText.setTypeface(AbstractBaseActivity.getRobotoFont(context.getAssets()));
                    mSnackbar.show();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Exit if double back pressed
        Fragment shown = fragmentManager.findFragmentById(R.id.container);
        // The tag is read fresh from the manager here rather than from currentFragmentTag.
        String fragmentName = shown == null ? null : shown.getTag();

        // On the discover tab, or with an empty container or an untagged fragment, two back presses within 2000 ms
        // finish the activity and end the process. From any other tab, back goes to discover
        // instead.
        if (TextUtils.isEmpty(fragmentName)) {
            if (doubleBackToExitPressedOnce) {
                finish();
                System.exit(0);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.back_to_exit, Toast.LENGTH_SHORT).show();
            // The first press sets the flag and shows the hint; a second press within 2000 ms
            // finishes and ends the process, and after that the posted reset makes the next press
            // count as a first press again. This method never calls super, so back never pops the
            // fragment back stack.
            new Handler().postDelayed(this::resetDoubleBackFlag, 2000);


        } else if (fragmentName.equalsIgnoreCase("discover")) {
            if (doubleBackToExitPressedOnce) {
                finish();
                System.exit(0);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.back_to_exit, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(this::resetDiscoverDoubleBackFlag, 2000);
        } else {
            // Selecting discover runs the navigation listener, which pops back to the discover
            // entry or replaces it, just as a tap on that tab would.
            navigation.setSelectedItemId(R.id.navigation_discover);
        }
    }

    /**
     * Show the Toolbar base on the event
     */
    private void showToolBar(Boolean showActionBar) {
        if (showActionBar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }


    private void resetDoubleBackFlag() {
        doubleBackToExitPressedOnce = false;
    }

    /**
     * Does the same as resetDoubleBackFlag; the discover branch posts this one, both clear the
     * shared flag.
     */
    private void resetDiscoverDoubleBackFlag() {
        doubleBackToExitPressedOnce = false;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        remoteInIt();
        // Registers this activity for the update, image, video, web and maintenance callbacks
        // before check() starts the lookup.
        ForceUpdateChecker.with(getApplicationContext()).onUpdateNeeded(this).onShowImageALert(this)
                .onShowVideoAlert(this).onShowWebAlert(this).onShowMaintenanceAlert(this).check();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        findScreenSize();
        setScreenResolution();

        shakeAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.anim_notification_nav);
        notificationImage = (ImageView) findViewById(R.id.ivNotification);

        // Marks the home screen as visible for other code; onDestroy sets it back to false.
        RedirectActivity.isHomeVisible = true;
        Variables.from_home = true;
        AppSignatureHelper appSignature;
        appSignature = new AppSignatureHelper(this);
        // Logs each signature hash that AppSignatureHelper computes for this app.
        for (String signature : appSignature.getAppSignatures()) {
            Timber.tag("HASH TAG ").v("  "
                    + "****** \n " + signature);
        }
        if (getIntent() != null) {  //from notification tap
            openedFromPush = getIntent().getBooleanExtra("fromPush", false);
        }

        if (getIntent() != null) {
            // Decides below whether the first tab selected is profile with the subscribe argument
            // or discover.
            goToSubscribePage = getIntent().getBooleanExtra("setGoToSubscribePage", false);
        }

        MyDreamMoviePref.isUserLoggedIn();

        remoteInIt();
        ForceUpdateChecker.with(getApplicationContext()).onUpdateNeeded(this).onShowImageALert(this)
                .onShowVideoAlert(this).onShowWebAlert(this).onShowMaintenanceAlert(this).check();
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayUseLogoEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Timber.tag("HomeActivity").v("HOME ACTIVITY");
        setTransparentBottomView(false);
        EventBus.getDefault().post("initalized");
        fabMenu.setVisibility(View.VISIBLE);

        feedFragment = FeedNewHomeFragment.newInstance("feed");
        packagesFragment = PackagesFragment.newInstance();
        notificationFragment = NotificationFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();

        // On the first run an overlay covers the screen and the navigation listener ignores taps
        // until gotIt is pressed.
        if (MyDreamMoviePref.isFirstTime()) {
            homeOverlay.setVisibility(View.VISIBLE);
            gotIt.setOnClickListener(this);
        } else {
            Timber.tag(TAG).v("onCreate: got it ");
            homeOverlay.setVisibility(View.GONE);
        }

        shadeView.setOnClickListener(v -> {
            Timber.v("Clicked");
        });
        // remove the padding of the bottom navigation labels
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        int itemsCount = bottomNavigationMenuView.getChildCount();
        for (int i = 0; i < itemsCount; i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
            View label = itemView.findViewById(R.id.largeLabel);
            if (label instanceof TextView) {
                ((TextView) label).setPadding(0, 0, 0, 0);
            }
        }

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Runs the navigation listener at once, so a fragment is placed in the container during
        // onCreate unless the first-run overlay is up.
        if (goToSubscribePage) {
            navigation.setSelectedItemId(R.id.navigation_profile);
        } else {
            navigation.setSelectedItemId(R.id.navigation_discover);
        }

        toolbar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);

        // Jumps to notifications when the launch intent carries "fromPush"; onResume checks a
        // different extra for the same jump.
        if (openedFromPush) {
            pushClickToNotification();
        }
        fabMenu.setOnClickListener(this::onFabMenuClicked);

        // The language dialog comes last, after the views, presenters and data requests are set
        // up.
        setUpScreen();
        selectLanguage();

    }

    /**
     * Method to create toolbar menu
     *
     * @param menu menu
     * @return value
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; returning true lets the menu show.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }


    /**
     * On click listener
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retryTV:
                this.finish();
                this.startActivity(this.getIntent());
                break;

            case R.id.gotIt:
                MyDreamMoviePref.setIsFirstTime(false);
                homeOverlay.setVisibility(View.GONE);

                navigation.setClickable(true);
                navigation.setSelectedItemId(R.id.navigation_discover);
                break;
            default:
                break;
        }
    }


    private void onFabMenuClicked(View fabView) {
        // "fab_menu" is posted before the login check, so subscribers hear it even when the user
        // is sent away to redirectUser.
        EventBus.getDefault().post("fab_menu");
        Timber.e("Plus clicked");
        if (isUserValid() && MyDreamMoviePref.isUserLoggedIn()
        ) {
            // CLEAR_TOP with SINGLE_TOP reuses a post screen already on top; the fromPlus extra
            // marks that it was opened from this button.
            Intent i = new Intent(this, SubscriptionFilePostActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("fromPlus", true);
            startActivity(i);
        } else {
            redirectUser();
        }
        // Running setUpScreen again rechecks the connection view and repeats the profile and
        // push-token checks on each tap.
        setUpScreen();
    }

    /**
     * Wires the retry click, shows the offline note when there is no connection, makes the
     * presenters if missing, loads the user and sends a push token not yet sent. Runs at create
     * and again on each fab tap.
     */
    private void setUpScreen() {
        initClick();
        if (isNetworkAvailable()) {
            showViews();
        } else {
            hideViews();
        }
        // Presenters are built only when missing, so repeated runs keep the same instances.
        if (profilePresenter == null || homePresenter == null) {
            initPresenters();
        }
        // Both calls below carry their own online and login checks, so they do nothing offline or
        // when logged out.
        getUserDetails();
        sendFcmToken();
    }

    /**
     * Method to hide the navigation labels on tablets
     */
    private void findScreenSize() {
        // The isTablet resource picks the layout class; on tablets all bottom navigation labels
        // are hidden.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
            navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.tag("lifecycle").v("HomeActivity : onDestroy");
        // Pairs with the true set in onCreate.
        RedirectActivity.isHomeVisible = false;
    }

    @Override
    protected void onPause() {
        // Pairs with registerReceiver in onResume, so the receiver listens only between resume and
        // pause.
        super.onPause();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event) {
        Timber.tag("EventBus Inner").v(event);
        switch (event) {

            case "shake":
                shake();
                break;
            case "toast1":
                toast1();
                break;

        }
    }

    /**
     * The same jump as the notification tab, without animations. setSelectedItemId runs the
     * navigation listener first, which refreshes currentFragmentTag before the checks below read
     * it. A user who is not valid is passed to redirectUser instead.
     */
    public void pushClickToNotification() {
        if (isUserValid()) {
            FeedItemFragment.canPlay = false;
            showToolBar(false);
            setTransparentBottomView(false);
            EventBus.getDefault().post("hide_fab");
            EventBus.getDefault().post("navigation_notifications");
            Timber.tag("bottom_click").v("navigation_notifications");
            setTransparentBottomView(false);
            navigation.setSelectedItemId(R.id.ic_notification);
            if (currentFragmentTag == null) {
                Fragment mNotificationFragment = fragmentManager.findFragmentByTag("notification");
                if (mNotificationFragment != null && !mNotificationFragment.isAdded()) {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, notificationFragment, "notification")
                            .addToBackStack("notification")
                            .commit();
                } else if (mNotificationFragment != null && mNotificationFragment.isAdded()) {
                    fragmentManager.popBackStack("notification", 0);
                    fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                } else {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, notificationFragment, "notification")
                            .addToBackStack("notification")
                            .commit();
                }
            } else if (!currentFragmentTag.equalsIgnoreCase("notification")) {
                Fragment mNotificationFragment = fragmentManager.findFragmentByTag("notification");
                if (mNotificationFragment != null && !mNotificationFragment.isAdded()) {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, notificationFragment, "notification")
                            .addToBackStack("notification")
                            .commit();
                } else if (mNotificationFragment != null && mNotificationFragment.isAdded()) {
                    fragmentManager.popBackStack("notification", 0);
                    fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(currentFragmentTag));
                } else {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.container, notificationFragment, "notification")
                            .addToBackStack("notification")
                            .commit();
                }
            }
        } else {
            redirectUser();
        }
    }

    @SuppressLint("HardwareIds")
    public void sendFcmToken() {
        if (isNetworkAvailable() && MyDreamMoviePref.getIsFCMTokenSend().equals("false")
                && MyDreamMoviePref.isUserLoggedIn()) {
            FCMModel fcmModel = new FCMModel();
            try {
                fcmModel.name = Build.MODEL;
                fcmModel.device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                fcmModel.registration_id = MyDreamMoviePref.getFCMToken();
                fcmModel.active = true;
                fcmModel.type = "android";
                homePresenter.sendFCMToken(fcmModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void toast1() {
        // Called from onEvent on the poster's thread; a long toast tells the user a file is
        // uploading.
        Toast.makeText(this, getString(R.string.file_is_uploading), Toast.LENGTH_LONG).show();
    }

    public void shake() {
        // runOnUiThread is needed because onEvent may be called on any posting thread, and views
        // can only be changed on the UI thread.
        runOnUiThread(HomeActivity.this::showShakeAnimation);
    }

    /**
     * Starts the crop screen only when camera and storage access are both granted, with rotation,
     * flipping, auto zoom and a fixed 9 by 16 portrait frame.
     */
    public void uploadFile() {
        if (PermissionHelper.requestCameraAccess(this) && PermissionHelper.requestStorageAcees(this)) {
            CropImage.activity()
                    .setAllowRotation(true)
                    .setAllowCounterRotation(true)
                    .setAllowFlipping(true)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAutoZoomEnabled(true)
                    .setAspectRatio(9, 16)
                    .start(this);
        }
    }

    /**
     * Clears the popup flag and closes the dialog before starting the viewer; any failure, such as
     * no app able to open the link, is swallowed, and the dialog stays closed.
     */
    private void openAlertLink(Uri uri, Dialog dialog, View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            Variables.is_popup = false;
            dialog.dismiss();
            startActivity(i);
        } catch (Exception e) {
        }

    }

    /**
     * "contest" opens the contest screen; any other action only closes. Either way the popup flag
     * is cleared and the dialog dismissed, and a second dismiss has no further effect.
     */
    private void handleImageAlertAction(String action, Dialog dialog, View v) {
        if ("contest".equals(action)) {
            startActivity(new Intent(getApplicationContext(), ContestDetailsActivity.class));
        } else {
            dialog.dismiss();
        }
        Variables.is_popup = false;
        dialog.dismiss();
    }


    /**
     * Not cancelable; OK opens the talent form without closing the dialog, so only the cancel text
     * closes it.
     */
    public void showTalentSwitchAlert() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_custom_remote);
        TextView title1 = dialog.findViewById(R.id.alert_text_first);
        TextView message = dialog.findViewById(R.id.alert_text_second);
        Button confirmButton = dialog.findViewById(R.id.alert_button);
        ImageView imageView = dialog.findViewById(R.id.alert_image);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        title1.setText("Wow!!Good decision!!");
        message.setText("Please complete your profile as a Talent & Live your Dreams");
        confirmButton.setText("OK");
        confirmButton.setOnClickListener(v -> {
            openTalentForm(v);
        });
        cancelButton.setOnClickListener(v -> {

            dialog.dismiss();

        });
        dialog.show();

    }

    /**
     * Return if the user has the coproducer role
     */
    public Boolean isCoproducer(List<User_types> userTypes) {
        for (User_types userType : userTypes) {
            if (userType.getId() == 2) {
                return true;
            }
        }
        return false;
    }


    /**
     * Return if the user has the talent role
     */
    public Boolean isTalent(List<User_types> userTypes) {
        for (User_types userType : userTypes) {
            if (userType.getId() == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * This and the other empty overrides satisfy the presenter and update interfaces; this screen
     * takes no action on those results.
     */
    @Override
    public void onRatedResponseSuccess(FeedModel model) {

    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {

    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        String errorMessage = "code: " + code;
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> photos) {

    }

    @Override
    public void onProfilePicUploadResponseSuccess(String profilePic) {

    }

    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate responseUserDetailsUpdate) {

    }

    @Override
    public void onFollowSuccess(JSONObject followSuccess) {

    }


    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> message) {

    }


    @Override
    public void onFeedSuccess(Results results) {
        Timber.tag(TAG).v("onFeedSuccess: ");
    }

    @Override
    public void onResponseFailure(String cause) {

    }

    @Override
    public void onResponseSuccess(String message) {

    }


    /**
     * Stores the fetched profile fields; the UserModel answer caches the profile as JSON, and
     * getUserDetails then skips the network call while the cache has an id.
     */
    @Override
    public void onResponseSuccess(ProfileModel profileModel) {
        MyDreamMoviePref.setUserEmail(profileModel.getEmail());
        MyDreamMoviePref.setUserPhoneNumber(profileModel.getPhone());
        MyDreamMoviePref.setIsProfileCompleted(profileModel.getProfile_completed().getProfile().getCompleted());
        MyDreamMoviePref.setProfilePicUrl(profileModel.getProfile_pic());
        // Joins the names with one space; first "A" and last "B" give "A B", and a null part
        // becomes the text null.
        MyDreamMoviePref.setUserName(profileModel.getFirst_name() + " " + profileModel.getLast_name());
        MyDreamMoviePref.setFBUrl(profileModel.getFacebook());
        // The role flags come from isCoproducer and isTalent scanning the user's type ids.
        MyDreamMoviePref.setIsCoproducer(isCoproducer(profileModel.getUser_types()));
        MyDreamMoviePref.setIsProfileCompleted(profileModel.getProfile_completed().getProfile().getCompleted());
        MyDreamMoviePref.setIsTalent((isTalent(profileModel.getUser_types())));

    }


    @Override
    public void onResponseSuccess(UserModel userModel) {
        // The cache is read as a UserModel by the profile screens.
        MyDreamMoviePref.setProfileCache(new Gson().toJson(userModel));
    }

    /**
     * fetch(0) asks for a minimum cache age of zero seconds, so each call goes to the server;
     * activate makes the fetched values live only on success, and a failure is printed and the old
     * values kept.
     */
    private void remoteInIt(){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                System.out.println("remote config is fetched.");
                mFirebaseRemoteConfig.activate();
            }else {
                System.out.println("fetch failed:"+task.getException());
            }
        });
    }

    @Override
    public void retrofitError(String errorMessage) {

    }

    @Override
    public void showProgress(String progressMsg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onResponseSuccess(NotificationModel response) {
        if (this.notificationModel != null) {
            this.notificationModel.getData().getList().addAll(response.getData().getList());
        } else {
            this.notificationModel = response;
        }

        listItems.addAll(response.getData().getList());
    }

    @Override
    public void onHomeResponseSuccess(ArrayList<HomeModel> response) {

    }

    @Override
    public void onFCMResponseSuccess(String response) {

    }

    @Override
    public void onFCMResponseFailure(String cause) {

    }

    /**
     * Loads the store listing page on a worker thread with a 30000 ms timeout and returns the own
     * text of one matched element, or "0" on any failure such as a timeout or too few matches;
     * onPostExecute compares that text on the main thread.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        public GetVersionCode(Context context) {
        }

        @Override
        protected String doInBackground(Void... voids) {
            Timber.e("On Update check %s ================", getString(R.string.app_name));
            try {
                Document document = Jsoup.connect(RetroClientService.serverUrl(getString(R.string.dk_playstore)))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                Elements element = document.select(".hAyfc .htlgb");
                return element.get(7).ownText();
            } catch (Exception e) {
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Timber.e("On Update - on post execute "+onlineVersion);
            // doInBackground returns either element text or "0", so this check always passes and
            // the parse below decides.
            if (onlineVersion != null) {
                try {

                    PackageManager packageManager = getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    // Reads the installed version name; if the package lookup fails, versionName
                    // keeps its earlier value.
                    versionName = packageInfo.versionName;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The store lookup returns "0" on any failure, which parses to 0.0 and never
                // exceeds the installed version, so a failed lookup never opens the update screen.
                // If either text is not numeric, the check is skipped. Example:
                // online "2.1" against installed "2.0-debug" compares 2.1 > 2.0 and opens the
                // screen.
                try {
                double onlineVersionD = Double.parseDouble(onlineVersion);
                double currentVersionD = Double.parseDouble(versionName.replace("-debug", ""));
                Timber.e("On Update Play Store version "+onlineVersionD+" \nInstalled version "+currentVersionD);
                if (onlineVersionD > currentVersionD) {
                    // The shared flag keeps the update screen to one opening while it stays set,
                    // even if several version checks finish.
                    if (!Variables.is_update_shown) {
                        Variables.is_update_shown = true;
                        Intent intent = new Intent(HomeActivity.this,UpdateActivity.class);
                        HomeActivity.this.startActivity(intent);
                    }
                }
                } catch (NumberFormatException e) {
                    Timber.e(e, "On Update - version not numeric");
                }
            }

        }
    }
}
