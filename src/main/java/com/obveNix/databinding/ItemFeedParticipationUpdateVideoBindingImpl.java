/*
 * Binds one video participation-update feed entry to its views: author name and avatar, contest
 * title and image, created date, average rating and comment count. It also routes taps on the
 * avatar, the name row and the like row to an ActionListeners. Each setter stores a model, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits and refreshes only the view groups whose bits were set. Bit 0x10 selects every group, and
 * the constructor sets it through invalidateAll so the first pass fills all views and attaches the
 * click listeners. Click handling reads the current model fields at tap time, not values captured
 * during binding.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.R;

public class ItemFeedParticipationUpdateVideoBindingImpl extends ItemFeedParticipationUpdateVideoBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 10 to 20 of the bindings array so mapBindings can place views that
     * have an id but no bound expression. sIncludes stays null because no included layouts are
     * mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedMenuImageView, 10);
        sViewsWithIds.put(R.id.image_container, 11);
        sViewsWithIds.put(R.id.contest_item, 12);
        sViewsWithIds.put(R.id.action_container, 13);
        sViewsWithIds.put(R.id.feedLikeImageView, 14);
        sViewsWithIds.put(R.id.feedLikeTextView, 15);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 16);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 17);
        sViewsWithIds.put(R.id.average_container, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.videoPlayImageView, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * The array size of 21 covers slots 0 through 20: the root at 0, the nine bound views at 1 to
     * 9 and the eleven id-only views listed in sViewsWithIds.
     */
    public ItemFeedParticipationUpdateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemFeedParticipationUpdateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the base constructor's parameter order. A slot index out of
        // step would store the wrong view in a field or fail with ClassCastException.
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
            , (android.widget.ImageView) bindings[20]
            );
        // Tags are cleared on the root and on the views in slots 1 to 9 after mapBindings has
        // located them. setRootTag then attaches this binding to root.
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
        setRootTag(root);
        // listeners
        mCallback27 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 alone and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them, which drops any pending per-variable bits.
     * This is harmless because 0x10 on its own satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, from construction or a setter call until
     * executeBindings clears the flags.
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
     * Dispatches by variable id: 3 to result, 2 to formattedData, 4 to user and 1 to
     * actionListener, the same ids the setters pass to notifyPropertyChanged. An unknown id
     * changes nothing and returns false. A value of the wrong type throws ClassCastException at
     * the cast, while null passes through to the setter.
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

    /**
     * The field is written before the bit is set, so the pass that requestRebind schedules reads
     * the new value. Only the 0x11 group (avgRating, comments, createdDate) and the like-row click
     * read result.
     */
    @Override
    public void setResult(@Nullable com.obveNix.app.model.Results Result) {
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
    /**
     * No block in executeBindings tests bit 0x8, because the listener is read only when a click
     * arrives. Swapping it therefore updates no view, though the set bit still makes
     * hasPendingBindings return true.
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
     * Returns false because the constructor passes a local field count of 0, so no observed field
     * exists whose change could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the same lock the setters use. A setter running during
        // this pass therefore sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultAverageRatingString = null;
        com.obveNix.app.model.Results result = this.result;
        java.lang.String resultCommentsCountString = null;
        java.lang.String formattedDataTitle = null;
        java.lang.String userProfilePicUrl = null;
        com.obveNix.app.model.FormattedData formattedData = this.formattedData;
        java.lang.String resultCreated = null;
        com.obveNix.app.model.User user = this.user;
        java.lang.String userFullName = null;
        java.lang.String formattedDataUrl = null;

        // Each mask pairs one variable bit with 0x10. For example, after setResult and setUser the
        // flags are 0x5: 0x5 & 0x11 = 0x1 and 0x5 & 0x14 = 0x4 refresh the result and user views,
        // while 0x5 & 0x12 = 0 skips the contest title and image.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null model leaves these locals null, and that null is what the matching views
                // receive further down.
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
                    // read formattedData.title
                    formattedDataTitle = formattedData.getTitle();
                    // read formattedData.url
                    formattedDataUrl = formattedData.getUrl();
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestName, formattedDataTitle);
            // formattedData.url goes to BindingAdapters.setGlide for feedImageView, alongside the
            // title set on contestName.
            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, formattedDataUrl);
        }
        // The click listeners are attached only on a 0x10 pass, because they look up their targets
        // at tap time and never need rewiring when a model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback29);
            this.imgProfile.setOnClickListener(mCallback27);
            this.profileNameLayout.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 (avatar) and 2 (name row) both call openIntent with the user id, and source 3
        // (like row) calls rateFeed with result's rating. A tap does nothing when actionListener
        // or the model it needs is null.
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


                // The listener is checked before the model, so with no listener set the user is
                // never dereferenced.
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


                        // Uses getMyRating from whichever Results object is set at the moment of
                        // the tap, even if no binding pass has run since it was set.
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
