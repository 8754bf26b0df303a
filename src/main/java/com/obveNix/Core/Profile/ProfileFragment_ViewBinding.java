/*
 * Binds the views of a profile fragment's layout to the fragment's fields, then releases them
 * again. The constructor looks up each view under the given root by resource id through
 * ButterKnife's Utils and stores it straight into a field of the target, so those fields must be
 * visible to this class. unbind must come after the constructor and at most once. It drops the
 * target and nulls every field the constructor set, so the fragment keeps no references to views
 * of a destroyed layout.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is set to null on unbind, which also marks the
   * bindings as cleared.
   */
  private ProfileFragment target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is absent from
   * source or the view is of another class, with the quoted field name in the message, so one
   * missing view in the layout fails the whole binding.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.doFollowing = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'doFollowing'", LinearLayout.class);
    target.doFollowers = Utils.findRequiredViewAsType(source, R.id.followers_layout, "field 'doFollowers'", LinearLayout.class);
    // Field and id names differ here: mHeader takes the ConstraintLayout with id appBar, while the
    // field appBar below takes the AppBarLayout with id appBarMain.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mHeader'", ConstraintLayout.class);
    target.const_profile_icon = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'const_profile_icon'", ConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBarMain, "field 'appBar'", AppBarLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.profileDescTextView = Utils.findRequiredViewAsType(source, R.id.profileDescTextView, "field 'profileDescTextView'", AppCompatTextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    target.detailsViewPager = Utils.findRequiredViewAsType(source, R.id.detailsViewPager, "field 'detailsViewPager'", ViewPager.class);
    target.detailsTabLayout = Utils.findRequiredViewAsType(source, R.id.detailsTabLayout, "field 'detailsTabLayout'", TabLayout.class);
    target.nest = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nest'", NestedScrollView.class);
    // The layout must use CircularImageView itself, or a subclass of it, at this id for the cast
    // to succeed.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // The field name does not match its id here either: title takes tv_title_appbar, and
    // banner_new further down takes banner_link.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.tv_followers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tv_followers'", TextView.class);
    target.tv_following = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tv_following'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.typeandnickname = Utils.findRequiredViewAsType(source, R.id.typeandnickname, "field 'typeandnickname'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // instagram and facebook are typed as AppCompatImageView, unlike the plain ImageView fields,
    // so the layout views for these ids must be that class or a subclass.
    target.instagram = Utils.findRequiredViewAsType(source, R.id.iv_instagram, "field 'instagram'", AppCompatImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'facebook'", AppCompatImageView.class);
    target.banner_new = Utils.findRequiredViewAsType(source, R.id.banner_link, "field 'banner_new'", ImageView.class);
    target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call the super method, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of running again.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order; a binding added above needs
    // a matching line here.
    target.doFollowing = null;
    target.doFollowers = null;
    target.mHeader = null;
    target.const_profile_icon = null;
    target.appBar = null;
    target.nameTextView = null;
    target.profileDescTextView = null;
    target.tv_description = null;
    target.detailsViewPager = null;
    target.detailsTabLayout = null;
    target.nest = null;
    target.profileImageView = null;
    target.collapsingToolbar = null;
    target.settings = null;
    target.backButton = null;
    target.title = null;
    target.tv_followers = null;
    target.tv_following = null;
    target.search = null;
    target.leaderBoard = null;
    target.typeandnickname = null;
    target.tv_follow = null;
    target.instagram = null;
    target.facebook = null;
    target.banner_new = null;
    target.verified_icon = null;
  }
}
