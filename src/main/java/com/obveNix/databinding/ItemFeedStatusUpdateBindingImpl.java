/*
 * Binds one status-update feed entry to its views: author name and avatar, the brief description
 * in an ExpandableTextView, created date, average rating and comment count. It also routes taps on
 * the avatar, the name row and the like row to an ActionListeners. Each setter records its model,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * bits and refreshes only the groups they select, with 0x10 selecting every group. The click
 * handler reads the model fields when a tap happens, so a tap sees the latest values even before
 * the next binding pass.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.R;

public class ItemFeedStatusUpdateBindingImpl extends ItemFeedStatusUpdateBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 9 to 15 of the bindings array to views that carry an id but no bound expression.
     * With sIncludes null, no included layouts are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedMenuImageView, 9);
        sViewsWithIds.put(R.id.action_container, 10);
        sViewsWithIds.put(R.id.feedLikeImageView, 11);
        sViewsWithIds.put(R.id.feedLikeTextView, 12);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 13);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 14);
        sViewsWithIds.put(R.id.average_container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Size 16 covers the root at slot 0, the eight bound views at 1 to 8 and the seven id-only
     * views at 9 to 15.
     */
    public ItemFeedStatusUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedStatusUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the parameter order of the ItemFeedStatusUpdateBinding
        // constructor. A mismatch would put the wrong view in a field or throw ClassCastException
        // at a cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.obveNix.helper.ExpandableTextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags mapBindings relied on to find the bound views and the root. setRootTag
        // then attaches this binding to root.
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedContentTextView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileNameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x10 in place of the all-ones initial value, so the first pass binds
        // every group and attaches the listeners.
        invalidateAll();
    }

    /**
     * Plain assignment discards pending per-variable bits, which is harmless because 0x10 alone
     * matches every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still owed, from construction or the latest setter call until
     * executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 3 to setResult, 2 to setFormattedData, 4 to setUser and 1 to setActionListener.
     * Any other id returns false without side effects. A wrong object type throws
     * ClassCastException, and null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only feedContentTextView's text, which is the brief description.
     */
    @Override
    public void setFormattedData(@Nullable com.obveNix.app.model.FormattedData FormattedData) {
        this.formattedData = FormattedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obveNix.app.model.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches no mask in executeBindings, because the listener is only looked up when a
     * tap arrives. Calling this setter still leaves hasPendingBindings true until the next pass.
     */
    @Override
    public void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener) {
        this.actionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing is observed, since the constructor passes 0 local fields, so every field change is
     * reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the setters' lock means a concurrent setter's bit
        // lands after the reset and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultAverageRatingString = null;
        com.obveNix.app.model.Results result = this.result;
        java.lang.String resultCommentsCountString = null;
        com.obveNix.app.model.FormattedData formattedData = this.formattedData;
        java.lang.String resultCreated = null;
        com.obveNix.app.model.User user = this.user;
        java.lang.String formattedDataBriefDescription = null;
        java.lang.String userProfilePicUrl = null;
        java.lang.String userFullName = null;

        // The masks combine one variable bit with 0x10. For example, flags 0x2 from
        // setFormattedData give 0x2 & 0x12 = 0x2, so only the description is refreshed. The 0x11
        // and 0x14 tests give 0, so the result and user views keep their text.
        if ((dirtyFlags & 0x11L) != 0) {



                // When the model is null its locals keep their null defaults, and those nulls are
                // then pushed to the views.
                if (result != null) {
                    // read result.created
                    resultCreated = result.getCreated();
                    // read result.averageRatingString
                    resultAverageRatingString = result.getAverageRatingString();
                    // read result.commentsCountString
                    resultCommentsCountString = result.getCommentsCountString();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (formattedData != null) {
                    // read formattedData.briefDescription
                    formattedDataBriefDescription = formattedData.getBriefDescription();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (user != null) {
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedContentTextView, formattedDataBriefDescription);
        }
        // Listener attachment happens only when 0x10 is set, because the handlers fetch the
        // listener and models at tap time and need no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback13);
            this.imgProfile.setOnClickListener(mCallback11);
            this.profileNameLayout.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 behave identically, opening by user id from either the avatar or the name
        // row. Case 3 rates with result's own rating. If actionListener or the model a case needs
        // is null, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                com.obveNix.app.model.User user = this.user;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;


                // Testing the listener first means a missing listener stops the tap before user is
                // read.
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {


                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {


                        actionListener.openIntent(user.getId());
                    }
                }
                break;
            }
            case 2: {
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                com.obveNix.app.model.User user = this.user;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;


                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {


                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {


                        actionListener.openIntent(user.getId());
                    }
                }
                break;
            }
            case 3: {
                // result
                com.obveNix.app.model.Results result = this.result;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // result != null
                boolean resultJavaLangObjectNull = false;


                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {


                    resultJavaLangObjectNull = (result) != (null);
                    if (resultJavaLangObjectNull) {


                        // The rating comes from the Results object held at tap time, which may be
                        // newer than what the views currently show.
                        actionListener.rateFeed(result.getMyRating());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): formattedData
        flag 2 (0x4L): user
        flag 3 (0x8L): actionListener
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
