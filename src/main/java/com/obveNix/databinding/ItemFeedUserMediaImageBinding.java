/*
 * Declares the view fields and bindable variables of the media image feed item, along with the
 * factories that build it from R.layout.item_feed_user_media_image. The constructor only stores
 * the views a subclass hands in. The variable setters are abstract, while the getters here return
 * the m-prefixed fields, so a subclass's setters have to write those fields for the getters to
 * report the last value set. inflate and bind produce a binding for that layout through
 * ViewDataBinding; the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obveNix.R;

public abstract class ItemFeedUserMediaImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final android.widget.LinearLayout averageContainer;
    @NonNull
    public final android.widget.TextView avgRating;
    @NonNull
    public final android.widget.TextView comments;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createdDate;
    @NonNull
    public final android.widget.LinearLayout feedCommentLinearLayout;
    @NonNull
    public final com.obveNix.helper.ExpandableTextView feedContentTextView;
    @NonNull
    public final android.widget.ImageView feedImageView;
    @NonNull
    public final android.widget.ImageView feedLikeImageView;
    @NonNull
    public final android.widget.LinearLayout feedLikeLinearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedLikeTextView;
    @NonNull
    public final android.widget.ImageView feedMenuImageView;
    @NonNull
    public final com.obveNix.helper.ExpandableTextView feedMessageTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedNameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedSeeMoreTextView;
    @NonNull
    public final android.widget.LinearLayout feedShareLinearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView imgProfile;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout profileNameLayout;
  /**
   * These four fields back the getters below; the subclass's setters write them, and its bind pass
   * reads them.
   */
  @Bindable
  protected com.obveNix.app.model.Results mResult;
  @Bindable
  protected com.obveNix.app.model.FormattedData mFormattedData;
  @Bindable
  protected com.obveNix.app.model.User mUser;
  @Bindable
  protected com.obveNix.app.landing.ActionListeners mActionListener;

  /**
   * The view parameter order is the contract with the subclass, which casts each slot of its
   * bindings array to the type at the matching position; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields tracked.
   */
  protected ItemFeedUserMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionContainer,
      android.widget.LinearLayout averageContainer, android.widget.TextView avgRating,
      android.widget.TextView comments, androidx.appcompat.widget.AppCompatTextView createdDate,
      android.widget.LinearLayout feedCommentLinearLayout,
      com.obveNix.helper.ExpandableTextView feedContentTextView,
      android.widget.ImageView feedImageView,
      android.widget.ImageView feedLikeImageView,
      android.widget.LinearLayout feedLikeLinearLayout,
      androidx.appcompat.widget.AppCompatTextView feedLikeTextView,
      android.widget.ImageView feedMenuImageView,
      com.obveNix.helper.ExpandableTextView feedMessageTextView,
      androidx.appcompat.widget.AppCompatTextView feedNameTextView,
      androidx.appcompat.widget.AppCompatTextView feedSeeMoreTextView,
      android.widget.LinearLayout feedShareLinearLayout,
      androidx.constraintlayout.widget.ConstraintLayout imageContainer,
      com.mikhaellopez.circularimageview.CircularImageView imgProfile, android.view.View line,
      android.widget.LinearLayout profileNameLayout) {
    // The superclass must be set up first, because the final view fields are assigned only after
    // it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentTextView = feedContentTextView;
    this.feedImageView = feedImageView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMenuImageView = feedMenuImageView;
    this.feedMessageTextView = feedMessageTextView;
    this.feedNameTextView = feedNameTextView;
    this.feedSeeMoreTextView = feedSeeMoreTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
  }

  public abstract void setResult(@Nullable com.obveNix.app.model.Results Result);

  @Nullable
  public com.obveNix.app.model.Results getResult() {
    // Returns the last value stored by the subclass's setResult, or null if none has been set.
    return mResult;
  }

  public abstract void setFormattedData(@Nullable com.obveNix.app.model.FormattedData FormattedData);

  @Nullable
  public com.obveNix.app.model.FormattedData getFormattedData() {
    return mFormattedData;
  }

  public abstract void setUser(@Nullable com.obveNix.app.model.User User);

  @Nullable
  public com.obveNix.app.model.User getUser() {
    return mUser;
  }

  public abstract void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener);

  @Nullable
  public com.obveNix.app.landing.ActionListeners getActionListener() {
    return mActionListener;
  }

  @NonNull
  public static ItemFeedUserMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFeedUserMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemFeedUserMediaImageBinding bind(@NonNull android.view.View view) {
    // The view must come from item_feed_user_media_image, because the binding looked up or created
    // is cast to this type.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  /**
   * Deprecated overloads take the component explicitly; the non-deprecated forms above delegate to
   * them.
   */
  @Deprecated
  @NonNull
  public static ItemFeedUserMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<ItemFeedUserMediaImageBinding>inflateInternal(inflater, R.layout.item_feed_user_media_image, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ItemFeedUserMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
    // Same as the overload above with no parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ItemFeedUserMediaImageBinding>inflateInternal(inflater, R.layout.item_feed_user_media_image, null, false, component);
  }
  @Deprecated
  public static ItemFeedUserMediaImageBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts it to this
    // type.
    return (ItemFeedUserMediaImageBinding)bind(component, view, R.layout.item_feed_user_media_image);
  }
}
