/*
 * Declares the view fields and bindable variables for the participation-image feed row, and the
 * static entry points that produce a binding for it. Every view field is final and set once by the
 * constructor from arguments a concrete subclass supplies. The four variables are protected fields
 * whose setters are abstract, so the subclass decides how a change is recorded and redrawn.
 * inflate creates the view from R.layout.item_feed_participation_update_image through
 * inflateInternal, and bind attaches to a view already inflated; each uses the default component
 * unless one is passed.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.obveNix.app.landing.ActionListeners;
import com.obveNix.app.model.FormattedData;
import com.obveNix.app.model.Results;
import com.obveNix.app.model.User;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Abstract with a protected constructor, so callers obtain instances through inflate or bind
 * rather than by constructing one.
 */
public abstract class ItemFeedParticipationUpdateImageBinding extends ViewDataBinding {
    /**
     * The row's views, in the same order as the constructor's parameters; being public and final,
     * callers can use them directly but cannot replace them.
     */
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final LinearLayout averageContainer;
    @NonNull
    public final TextView avgRating;
    @NonNull
    public final TextView comments;
    @NonNull
    public final LinearLayout contestItem;
    @NonNull
    public final TextView contestName;
    @NonNull
    public final AppCompatTextView createdDate;
    @NonNull
    public final LinearLayout feedCommentLinearLayout;
    @NonNull
    public final ImageView feedImageView;
    @NonNull
    public final ImageView feedLikeImageView;
    @NonNull
    public final LinearLayout feedLikeLinearLayout;
    @NonNull
    public final AppCompatTextView feedLikeTextView;
    @NonNull
    public final ImageView feedMenuImageView;
    @NonNull
    public final AppCompatTextView feedNameTextView;
    @NonNull
    public final LinearLayout feedShareLinearLayout;
    @NonNull
    public final ConstraintLayout imageContainer;
    @NonNull
    public final CircularImageView imgProfile;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout profileNameLayout;
    /**
     * Backing fields for the four variables: subclass setters write them and the getters below
     * only return them, so a getter reflects the last value set, null included.
     */
    @Bindable
    protected Results mResult;
    @Bindable
    protected FormattedData mFormattedData;
    @Bindable
    protected User mUser;
    @Bindable
    protected ActionListeners mActionListener;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass will
     * track; every view argument is stored unchanged in the field of the same name.
     */
    protected ItemFeedParticipationUpdateImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
        TextView comments, LinearLayout contestItem, TextView contestName,
        AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
        ImageView feedImageView, ImageView feedLikeImageView, LinearLayout feedLikeLinearLayout,
        AppCompatTextView feedLikeTextView, ImageView feedMenuImageView,
        AppCompatTextView feedNameTextView, LinearLayout feedShareLinearLayout,
        ConstraintLayout imageContainer, CircularImageView imgProfile, View line,
        LinearLayout profileNameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.averageContainer = averageContainer;
        this.avgRating = avgRating;
        this.comments = comments;
        this.contestItem = contestItem;
        this.contestName = contestName;
        this.createdDate = createdDate;
        this.feedCommentLinearLayout = feedCommentLinearLayout;
        this.feedImageView = feedImageView;
        this.feedLikeImageView = feedLikeImageView;
        this.feedLikeLinearLayout = feedLikeLinearLayout;
        this.feedLikeTextView = feedLikeTextView;
        this.feedMenuImageView = feedMenuImageView;
        this.feedNameTextView = feedNameTextView;
        this.feedShareLinearLayout = feedShareLinearLayout;
        this.imageContainer = imageContainer;
        this.imgProfile = imgProfile;
        this.line = line;
        this.profileNameLayout = profileNameLayout;
    }

    /**
     * An implementation must store the value in mResult for getResult to see it, and it decides
     * which views to refresh.
     */
    public abstract void setResult(@Nullable Results result);

    @Nullable
    public Results getResult() {
        return mResult;
    }

    public abstract void setFormattedData(@Nullable FormattedData formattedData);

    @Nullable
    public FormattedData getFormattedData() {
        return mFormattedData;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    public abstract void setActionListener(@Nullable ActionListeners actionListener);

    @Nullable
    public ActionListeners getActionListener() {
        return mActionListener;
    }

    /**
     * Uses the global default DataBindingComponent, which is null when none has been set.
     */
    @NonNull
    public static ItemFeedParticipationUpdateImageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    @Deprecated
    @NonNull
    public static ItemFeedParticipationUpdateImageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The layout id passed here decides which layout is inflated, and the result is returned
        // typed as this class.
        return ViewDataBinding.<ItemFeedParticipationUpdateImageBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFeedParticipationUpdateImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the view has no parent layout parameters until
     * it is added somewhere.
     */
    @Deprecated
    @NonNull
    public static ItemFeedParticipationUpdateImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFeedParticipationUpdateImageBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_image, null, false, bindingComponent);
    }

    /**
     * For a view that already exists, such as one recycled from a list; no new view is inflated.
     */
    @NonNull
    public static ItemFeedParticipationUpdateImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedParticipationUpdateImageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passing this layout's id lets the lookup match the view against this layout before the
        // result is cast to this type.
        return (ItemFeedParticipationUpdateImageBinding) bind(bindingComponent, view, R.layout.item_feed_participation_update_image);
    }
}
