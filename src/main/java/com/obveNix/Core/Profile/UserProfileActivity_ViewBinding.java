/*
 * Wires the view fields of UserProfileActivity to views in its layout by id and releases them
 * again. The one-argument constructor takes the window's decor view as the root and hands it to
 * the two-argument constructor. That constructor does all lookups and writes each result directly
 * into the activity's fields. Several fields carry names unlike their ids, so the pairs here are
 * the reference when renaming either side. unbind drops the activity reference and sets each of
 * those fields to null.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks a binding that is already cleared.
   */
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The decor view holds the whole window, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    // Names often differ from ids: doFollowing reads following_layout, mHeader reads appBar while
    // the appBar field reads appBarMain, title reads tv_title_appbar, and threeDot reads
    // profile_edit_button.
    target.doFollowing = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'doFollowing'", LinearLayout.class);
    target.doFollowers = Utils.findRequiredViewAsType(source, R.id.followers_layout, "field 'doFollowers'", LinearLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mHeader'", ConstraintLayout.class);
    target.bottomRelative = Utils.findRequiredViewAsType(source, R.id.bottomRelative, "field 'bottomRelative'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBarMain, "field 'appBar'", AppBarLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // This field takes a plain View, so no type check is made for it, unlike the other lookups.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.const_profile_icon = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'const_profile_icon'", ConstraintLayout.class);
    target.detailsViewPager = Utils.findRequiredViewAsType(source, R.id.detailsViewPager, "field 'detailsViewPager'", ViewPager.class);
    target.detailsTabLayout = Utils.findRequiredViewAsType(source, R.id.detailsTabLayout, "field 'detailsTabLayout'", TabLayout.class);
    target.dimmyDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.dimmyDetailsTabLayout, "field 'dimmyDetailsTabLayout'", TabLayout.class);
    target.nest = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nest'", NestedScrollView.class);
    // Changing the widget type in the layout away from CircularImageView makes this typed lookup
    // throw.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.profileDescTextView = Utils.findRequiredViewAsType(source, R.id.profileDescTextView, "field 'profileDescTextView'", AppCompatTextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.tv_blocked = Utils.findRequiredViewAsType(source, R.id.tv_blocked, "field 'tv_blocked'", AppCompatTextView.class);
    // verified_icon, leaderBoard, instagram and facebook read the ids imgVerifiedIcon,
    // leader_board, iv_instagram and iv_facebook.
    target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    target.imgBlockProfile = Utils.findRequiredViewAsType(source, R.id.imgBlockProfile, "field 'imgBlockProfile'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.typeandnickname = Utils.findRequiredViewAsType(source, R.id.typeandnickname, "field 'typeandnickname'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_followers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tv_followers'", TextView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.iv_instagram, "field 'instagram'", AppCompatImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'facebook'", AppCompatImageView.class);
    target.tv_following = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tv_following'", TextView.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; a binding added there needs a matching
    // line here.
    target.doFollowing = null;
    target.doFollowers = null;
    target.mHeader = null;
    target.bottomRelative = null;
    target.appBar = null;
    target.nameTextView = null;
    target.view = null;
    target.const_profile_icon = null;
    target.detailsViewPager = null;
    target.detailsTabLayout = null;
    target.dimmyDetailsTabLayout = null;
    target.nest = null;
    target.profileImageView = null;
    target.profileDescTextView = null;
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.tv_blocked = null;
    target.verified_icon = null;
    target.settings = null;
    target.imgBlockProfile = null;
    target.leaderBoard = null;
    target.typeandnickname = null;
    target.tv_description = null;
    target.tv_follow = null;
    target.tv_followers = null;
    target.instagram = null;
    target.facebook = null;
    target.tv_following = null;
    target.threeDot = null;
  }
}
