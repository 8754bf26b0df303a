/*
 * Data binding for one user-video feed row. Four variables (a Results, a FormattedData, a User and
 * an ActionListeners) are set through typed setters or setVariable, and each marks its own bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * instance lock and rewrites only the views that depend on the changed variables: rating, comment
 * count and date from the result, the large thumbnail from formattedData, and the name and picture
 * from the user. Three click callbacks, created once and attached on a full invalidate, read the
 * current listener and data at click time.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that the three click listeners built in the constructor can
 * route clicks back to _internalCallbackOnClick with their source id.
 */
public class ItemFeedUserVideoBindingImpl extends ItemFeedUserVideoBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 9 to 19 go to these id-only views. Slots 1 to 8 are left
        // for the eight bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obveNix.R.id.feedMenuImageView, 9);
        sViewsWithIds.put(com.obveNix.R.id.image_container, 10);
        sViewsWithIds.put(com.obveNix.R.id.action_container, 11);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeImageView, 12);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeTextView, 13);
        sViewsWithIds.put(com.obveNix.R.id.feedCommentLinearLayout, 14);
        sViewsWithIds.put(com.obveNix.R.id.feedShareLinearLayout, 15);
        sViewsWithIds.put(com.obveNix.R.id.average_container, 16);
        sViewsWithIds.put(com.obveNix.R.id.line, 17);
        sViewsWithIds.put(com.obveNix.R.id.feedMessageTextView, 18);
        sViewsWithIds.put(com.obveNix.R.id.videoPlayImageView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemFeedUserVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19, matching the highest id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemFeedUserVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields. Each slot is cast to the type the base constructor expects
        // at that position, so changing a view's type in the layout means changing its cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.obveNix.helper.ExpandableTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            );
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedImageView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        // The root is kept here, since the base binding has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileNameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        // Source ids 1 and 2 go to the profile picture and the name layout, which both open the
        // user. Id 3 goes to the like layout, which rates the entry, as wired in executeBindings.
        mCallback21 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 instead of or-ing in the variable bits. Every block in
                // executeBindings tests a mask that includes 0x10 (0x11, 0x12, 0x14 and 0x10), so
                // a full invalidate reruns all of them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means pending, including the all-ones start value.
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 actionListener, 2 formattedData, 3 result, 4 user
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
            // An id this layout does not declare is ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.obveNix.app.model.Results Result) {
        // Each setter follows the same order: store the value, or its bit in under the lock,
        // notify with the same id setVariable uses, and request a rebind. Calls made before the
        // next pass accumulate; for example, setResult then setUser leaves 0x5, and the pass
        // rewrites the result and user views but not the thumbnail or the click listeners.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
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
    @Override
    public void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener) {
        this.actionListener = ActionListener;
        synchronized(this) {
            // No block in executeBindings tests 0x8. The listener is read from the field only when
            // a click arrives, so this rebind changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model objects never trigger a
        // rebind; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so that a setter running during this pass
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultAverageRatingString = null;
        java.lang.String resultCreated = null;
        java.lang.String resultCommentsCountString = null;
        java.lang.String resultFormattedDataImageLargeThumbnail = null;
        // Variables are copied to locals once, so every block of this pass sees the same objects
        // even if a setter replaces them in the meantime.
        com.obveNix.app.model.Results result = this.result;
        com.obveNix.app.model.FormattedData formattedData = this.formattedData;
        java.lang.String userProfilePicUrl = null;
        com.obveNix.app.model.User user = this.user;
        java.lang.String userFullName = null;

        // 0x11 matches either the result bit or the full-invalidate bit. A null result leaves the
        // three strings null, and null is what the text views receive.
        if ((dirtyFlags & 0x11L) != 0) {


            if (result != null) {
                // read result.averageRatingString
                resultAverageRatingString = result.getAverageRatingString();
                // read result.created
                resultCreated = result.getCreated();
                // read result.commentsCountString
                resultCommentsCountString = result.getCommentsCountString();
            }
        }
        // The thumbnail comes from the separate formattedData variable, not from result, despite
        // the local's name. A null formattedData passes a null URL to setGlide.
        if ((dirtyFlags & 0x12L) != 0) {



                if (formattedData != null) {
                    // read formattedData.imageLargeThumbnail
                    resultFormattedDataImageLargeThumbnail = formattedData.getImageLargeThumbnail();
                }
        }
        // The name and the picture URL come from user; with user null, both are passed on as null.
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

            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, resultFormattedDataImageLargeThumbnail);
        }
        // The callbacks are fixed objects, so they are attached only on a full invalidate, which
        // the constructor triggers; setting a variable never reattaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback23);
            this.imgProfile.setOnClickListener(mCallback21);
            this.profileNameLayout.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each callback at construction; an id other than 1
        // to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // user.getId()
                java.lang.Integer userId = null;
                // user
                com.obveNix.app.model.User user = this.user;
                // user != null
                boolean userJavaLangObjectNull = false;



                // Both fields are read into locals before the checks. A click with no listener or
                // no user is dropped without effect.
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {




                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {


                        userId = user.getId();

                        // Passes the boxed id as it is, so openIntent may receive null when the
                        // user has no id.
                        actionListener.openIntent(userId);
                    }
                }
                break;
            }
            // Same as case 1: the profile name layout opens the same user as the picture.
            case 2: {
                // localize variables for thread safety
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // user.getId()
                java.lang.Integer userId = null;
                // user
                com.obveNix.app.model.User user = this.user;
                // user != null
                boolean userJavaLangObjectNull = false;



                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {




                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {


                        userId = user.getId();

                        actionListener.openIntent(userId);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // result.getMyRating()
                com.obveNix.app.model.RateModel resultMyRating = null;
                // result != null
                boolean resultJavaLangObjectNull = false;
                // result
                com.obveNix.app.model.Results result = this.result;



                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {




                    // The like layout rates rather than likes: with a listener and a result set,
                    // it hands over result.getMyRating(), which may be null.
                    resultJavaLangObjectNull = (result) != (null);
                    if (resultJavaLangObjectNull) {


                        resultMyRating = result.getMyRating();

                        actionListener.rateFeed(resultMyRating);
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
        flag 4 (0x10L): null
    flag mapping end*/
}
