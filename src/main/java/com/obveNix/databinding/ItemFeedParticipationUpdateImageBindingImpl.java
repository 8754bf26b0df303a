/*
 * Binds the participation-image feed row to Results, FormattedData, User and ActionListeners
 * values. The result supplies rating, comment count and date, formattedData supplies the contest
 * title and image URL, and the user supplies the name and profile picture URL. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings takes and clears
 * those bits under the lock and refreshes only the groups whose bit, or the invalidate-all bit
 * 0x10, is set. Four click listeners with source ids 1 to 4 feed _internalCallbackOnClick, which
 * calls openIntent with the user's id or rateFeed with the result's rating.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeedParticipationUpdateImageBindingImpl extends ItemFeedParticipationUpdateImageBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 10 to 19 of the 20-slot bindings array; slots 0 to 9 hold the views found
     * through binding tags, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obveNix.R.id.feedMenuImageView, 10);
        sViewsWithIds.put(com.obveNix.R.id.image_container, 11);
        sViewsWithIds.put(com.obveNix.R.id.contest_item, 12);
        sViewsWithIds.put(com.obveNix.R.id.action_container, 13);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeImageView, 14);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeTextView, 15);
        sViewsWithIds.put(com.obveNix.R.id.feedCommentLinearLayout, 16);
        sViewsWithIds.put(com.obveNix.R.id.feedShareLinearLayout, 17);
        sViewsWithIds.put(com.obveNix.R.id.average_container, 18);
        sViewsWithIds.put(com.obveNix.R.id.line, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The field numbers do not match the source ids: mCallback7 has id 1, mCallback8 id 2,
     * mCallback9 id 3 and mCallback10 id 4, and the id alone picks the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemFeedParticipationUpdateImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array, indexes 0 to 19, for the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemFeedParticipationUpdateImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its argument position; for example, slot 1 becomes
        // imgProfile and slot 19 the divider line, so the slot list and the base constructor's
        // parameters must stay in the same order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.contestName.setTag(null);
        this.createdDate.setTag(null);
        this.feedImageView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileNameLayout.setTag(null);
        // Records this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.obveNix.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        // Triggers the first full pass; invalidateAll leaves only bit 0x10 set, and every mask
        // below includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending single-variable bits; they are covered because 0x10
                // matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending; a bind pass zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFormattedData(@Nullable com.obveNix.app.model.FormattedData FormattedData) {
        this.mFormattedData = FormattedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obveNix.app.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during the pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obveNix.app.model.Results result = mResult;
        java.lang.String formattedDataUrl = null;
        java.lang.String userProfilePicUrl = null;
        com.obveNix.app.model.User user = mUser;
        java.lang.String formattedDataTitle = null;
        java.lang.String resultCreated = null;
        java.lang.String userFullName = null;
        com.obveNix.app.model.FormattedData formattedData = mFormattedData;
        java.lang.String resultAverageRatingString = null;
        java.lang.String resultCommentsCountString = null;

        // If result is null, the three strings stay null and the matching text views are given
        // null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (result != null) {
                    // read result.created
                    resultCreated = result.getCreated();
                    // read result.averageRatingString
                    resultAverageRatingString = result.getAverageRatingString();
                    // read result.commentsCountString
                    resultCommentsCountString = result.getCommentsCountString();
                }
        }
        // Both the title and the url stay null when formattedData is null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (formattedData != null) {
                    // read formattedData.title
                    formattedDataTitle = formattedData.getTitle();
                    // read formattedData.url
                    formattedDataUrl = formattedData.getUrl();
                }
        }
        // Example: setUser alone leaves dirtyFlags at 0x4; 0x4 & 0x14 is nonzero, so the name and
        // picture refresh, while 0x4 & 0x11, 0x4 & 0x12 and 0x4 & 0x10 are all 0, so nothing else
        // changes.
        if ((dirtyFlags & 0x14L) != 0) {



                if (user != null) {
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }

        // Writes follow the same masks as the reads above, so each view is set only when its
        // source value was read in this pass.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestName, formattedDataTitle);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, formattedDataUrl);
        }
        // Listeners are set only on a full invalidation; after an ordinary variable change the
        // listeners already attached stay in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback10);
            this.feedNameTextView.setOnClickListener(mCallback9);
            this.imgProfile.setOnClickListener(mCallback7);
            this.profileNameLayout.setOnClickListener(mCallback8);
        }
        // The profile URL, which may be null, goes through the same setGlide adapter as the feed
        // image.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2, the picture and the name layout, share one body; id 3, the name text,
        // repeats the same call; id 4, the like container, rates. Any other id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1 :
            case 2 : {
                // localize variables for thread safety
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                com.obveNix.app.model.User user = mUser;



                actionListenerJavaLangObjectNull = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                // The click is ignored unless both the listener and the user are set; their values
                // are read at click time, not when the listener was attached.
                if (actionListenerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {



                        actionListener.openIntent(user.getId());
                    }
                }
                // Without this break, a click on the picture or name layout would fall into case 3
                // and call openIntent a second time.
                break;
            }
            case 3 : {
                // localize variables for thread safety
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                com.obveNix.app.model.User user = mUser;



                actionListenerJavaLangObjectNull = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                if (actionListenerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {



                        actionListener.openIntent(user.getId());
                    }
                }
                break;
            }
            case 4 : {
                // localize variables for thread safety
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // result
                com.obveNix.app.model.Results result = mResult;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // result != null
                boolean resultJavaLangObjectNull = false;



                actionListenerJavaLangObjectNull = (actionListener) != (null);
                resultJavaLangObjectNull = (result) != (null);
                // Calls rateFeed with the rating stored on the result; a click on the like
                // container while result is null reaches no listener.
                if (actionListenerJavaLangObjectNull) {
                    if (resultJavaLangObjectNull) {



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
