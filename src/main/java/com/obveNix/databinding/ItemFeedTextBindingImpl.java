/*
 * Keeps the item_feed_text views in step with a Results and a User model and turns three clicks
 * into ActionListeners calls. Each setter stores its value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * bits were set. Bit 0x1 marks result, 0x4 user, 0x8 the listener, and 0x10 a full refresh. The
 * three click listeners are created once and attached only on a full refresh. They read the
 * current listener and models when the click happens.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

/**
 * Implementing the callback Listener lets each of the three OnClickListener objects route back
 * into _internalCallbackOnClick with its own source id.
 */
public class ItemFeedTextBindingImpl extends ItemFeedTextBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, so mapBindings can place each view;
        // for example action_container goes to slot 11, which the constructor passes as
        // actionContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedMenuImageView, 8);
        sViewsWithIds.put(R.id.image_container, 9);
        sViewsWithIds.put(R.id.feedImageView, 10);
        sViewsWithIds.put(R.id.action_container, 11);
        sViewsWithIds.put(R.id.feedLikeImageView, 12);
        sViewsWithIds.put(R.id.feedLikeTextView, 13);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 14);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 15);
        sViewsWithIds.put(R.id.average_container, 16);
        sViewsWithIds.put(R.id.feedContentTextView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and never replaced, which is why executeBindings attaches
     * them only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemFeedTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, indexes 0 to 17, from the root view tree; slot 0 is
        // the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFeedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable model objects are watched; the casts rely on
        // each slot holding the view type the layout declares.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obveNix.helper.ExpandableTextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags on the views with bound expressions once the views have been found, so
        // the tags no longer hold any value.
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileNameLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with the full-refresh bit, so text, image and click listeners
        // are all set before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing because 0x10 alone already selects every block in
                // executeBindings; each mask tested there includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 1 action listener, 2 formatted data, 3 result, 4 user.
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
            // An unknown id changes nothing and reports false to the caller.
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
            // No block in executeBindings tests 0x8 alone; the callbacks read mActionListener at
            // click time, so a new listener works without touching the views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can ever
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // either falls into this snapshot or leaves a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultCreated = null;
        java.lang.String userFullName = null;
        java.lang.String resultCommentsCountString = null;
        java.lang.String resultAverageRatingString = null;
        // Both models are read once into locals so every view in this pass sees the same objects.
        com.obveNix.app.model.Results result = mResult;
        com.obveNix.app.model.User user = mUser;
        java.lang.String userProfilePicUrl = null;

        // 0x11 joins the result bit 0x1 with the full-refresh bit 0x10; a null result leaves the
        // three strings null, and those nulls are then written to the views.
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
        // After only setUser, flags are 0x4: 0x11 & 0x4 is 0, so the result block is skipped, and
        // 0x14 & 0x4 is 4, so name and picture are rebound.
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
        // Listeners are attached only on a full refresh because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback3);
            this.imgProfile.setOnClickListener(mCallback1);
            this.profileNameLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
            // Receives a null URL when user is null.
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        com.obveNix.app.model.User user = mUser;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // actionListener
        com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
        // result != null
        boolean resultJavaLangObjectNull = false;
        // result
        com.obveNix.app.model.Results result = mResult;



        // Ids 1 and 2, the picture and the name area, both open the user by id; id 3, the like
        // area, rates using the result's own rating.
        switch(sourceId) {
            case 1: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                // actionListener != null
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                // The click is silently dropped when either the listener or the user is missing.
                if (actionListenerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {



                        actionListener.openIntent(((user.getId())));
                    }
                }
                break;
            }
            case 2: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                // actionListener != null
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {



                        actionListener.openIntent(((user.getId())));
                    }
                }
                break;
            }
            case 3: {
                // result != null
                resultJavaLangObjectNull = (result) != (null);
                // actionListener != null
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                // Same guard for the like click: both the listener and result must be set, or
                // nothing happens.
                if (actionListenerJavaLangObjectNull) {
                    if (resultJavaLangObjectNull) {



                        actionListener.rateFeed(((result.getMyRating())));
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
