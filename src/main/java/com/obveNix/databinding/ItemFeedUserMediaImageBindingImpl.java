/*
 * Concrete binding for the media image feed item. Its setters store the four variables in the base
 * class's m-prefixed fields, mark a dirty bit and request a rebind. executeBindings then pushes
 * the result's counts and date, the large thumbnail URL from the formatted data, and the user's
 * name and picture into their views. The message, content, see-more and divider views are located
 * by id only, and this class never sets them. Three click listeners lead through
 * _internalCallbackOnClick to openIntent or rateFeed, reading the variables at click time, and all
 * dirty-flag access is under synchronized(this).
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.R;

public class ItemFeedUserMediaImageBindingImpl extends ItemFeedUserMediaImageBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 20 hold views with an id but no binding expression, including
        // feedMessageTextView, feedContentTextView, feedSeeMoreTextView and line, so nothing here
        // writes to them; slots 0 to 8 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedMenuImageView, 9);
        sViewsWithIds.put(R.id.image_container, 10);
        sViewsWithIds.put(R.id.action_container, 11);
        sViewsWithIds.put(R.id.feedLikeImageView, 12);
        sViewsWithIds.put(R.id.feedLikeTextView, 13);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 14);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 15);
        sViewsWithIds.put(R.id.average_container, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.feedMessageTextView, 18);
        sViewsWithIds.put(R.id.feedContentTextView, 19);
        sViewsWithIds.put(R.id.feedSeeMoreTextView, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemFeedUserMediaImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must stay one past the highest slot index in sViewsWithIds (20).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemFeedUserMediaImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, so a slot change needs
        // matching edits here and in the slot map; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obveNix.helper.ExpandableTextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.obveNix.helper.ExpandableTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the expression-bound views have binding tags to clear; the id-only views such as
        // line and feedMessageTextView are not listed.
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedImageView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileNameLayout.setTag(null);
        // Links the root to this binding so looking the binding up from the root view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        // Without this first full bind, no view text, image or click listener is set until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask that executeBindings tests, so setting it alone
                // rebinds every group and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only bit 0x8 is set, even though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 to 4 map to actionListener, formattedData, result and user; an unknown id returns
        // false, and a value of the wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setResult((com.obveNix.app.model.Results) variable);
        }
        else if (2 == variableId) {
            setFormattedData((com.obveNix.app.model.FormattedData) variable);
        }
        else if (4 == variableId) {
            setUser((com.obveNix.app.model.User) variable);
        }
        else if (1 == variableId) {
            setActionListener((com.obveNix.app.landing.ActionListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.obveNix.app.model.Results Result) {
        // Writes mResult, which getResult returns; bit 0x1 rebinds avgRating, comments and
        // createdDate.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFormattedData(@Nullable com.obveNix.app.model.FormattedData FormattedData) {
        // Bit 0x2 rebinds only feedImageView, because the thumbnail URL is the only value read
        // from the formatted data.
        this.mFormattedData = FormattedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obveNix.app.model.User User) {
        // Bit 0x4 rebinds feedNameTextView and the imgProfile picture.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener) {
        // No view group tests bit 0x8; the click handlers read mActionListener when the click
        // happens.
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a model object show only after a
        // setter or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock lets a setter that runs during this pass schedule
            // another pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one consistent set of variables.
        com.obveNix.app.model.Results result = mResult;
        com.obveNix.app.model.FormattedData formattedData = mFormattedData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormattedDataImageLargeThumbnail = null;
        java.lang.String resultAverageRatingString = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl = null;
        java.lang.String resultCommentsCountString = null;
        com.obveNix.app.model.User user = mUser;
        java.lang.String resultCreated = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserFullName = null;

        // 0x1f spans all five bits; since 0x10 is in every inner mask, a full invalidation runs
        // each read below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // A null result leaves all three strings null, so their text views are
                    // cleared.
                    if (result != null) {
                        // read result.averageRatingString
                        resultAverageRatingString = result.getAverageRatingString();
                        // read result.commentsCountString
                        resultCommentsCountString = result.getCommentsCountString();
                        // read result.created
                        resultCreated = result.getCreated();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    // A null formattedData leaves the URL null, and null is what setGlide receives
                    // for feedImageView.
                    if (formattedData != null) {
                        // read formattedData.imageLargeThumbnail
                        androidxDatabindingViewDataBindingSafeUnboxFormattedDataImageLargeThumbnail = formattedData.getImageLargeThumbnail();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    // A null user sends null to both the name text and the profile picture.
                    if (user != null) {
                        // read user.profilePicUrl
                        androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl = user.getProfilePicUrl();
                        // read user.fullName
                        androidxDatabindingViewDataBindingSafeUnboxUserFullName = user.getFullName();
                    }
            }
        }
        // Writes mirror the read masks, so a change to one variable touches only its own views.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, androidxDatabindingViewDataBindingSafeUnboxFormattedDataImageLargeThumbnail);
        }
        // Listeners are attached only on a full invalidation, which includes the one in the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback5);
            this.imgProfile.setOnClickListener(mCallback7);
            this.profileNameLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, androidxDatabindingViewDataBindingSafeUnboxUserFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is imgProfile, 2 is profileNameLayout and 3 is feedLikeLinearLayout, as set in
        // the constructor.
        switch(sourceId) {
            case 2: {
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                com.obveNix.app.model.User user = mUser;



                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                // Both checks must pass; a click before the listener or user is set does nothing.
                if ((androidxDatabindingViewDataBindingSafeUnboxActionListener) && (userJavaLangObjectNull)) {



                    actionListener.openIntent(user.getId());
                }
                break;
            }
            case 3: {
                // result != null
                boolean resultJavaLangObjectNull = false;
                // result
                com.obveNix.app.model.Results result = mResult;
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;



                resultJavaLangObjectNull = (result) != (null);
                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                // The result check is computed before the listener check, but the condition needs
                // both, so the order has no effect.
                if ((androidxDatabindingViewDataBindingSafeUnboxActionListener) && (resultJavaLangObjectNull)) {



                    // The rating is taken from the current mResult at click time.
                    actionListener.rateFeed(result.getMyRating());
                }
                break;
            }
            case 1: {
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // user != null
                boolean userJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // user
                com.obveNix.app.model.User user = mUser;



                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                // Same condition as source 2, so the profile picture and the name layout make the
                // same openIntent call.
                if ((androidxDatabindingViewDataBindingSafeUnboxActionListener) && (userJavaLangObjectNull)) {



                    actionListener.openIntent(user.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
