/*
 * Binds one feed item with an image to its views. Four variables (a result, formatted data, a user
 * and an action listener) are stored by the setters. Each setter marks its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings then reads only the groups whose bits are set and pushes
 * text, image URLs and visibility into the views. The three click listeners built in the
 * constructor lead back into _internalCallbackOnClick, which reads the current user, result and
 * listener at click time and forwards to openIntent or rateFeed. Every read and write of
 * mDirtyFlags happens under synchronized(this), so bits set from one thread are not lost by a bind
 * pass on another.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.R;

public class ItemFeedUserImageBindingImpl extends ItemFeedUserImageBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids of views that carry no binding expression, each mapped to its slot in the
        // bindings array (11 to 18); slots 0 to 10 hold the views found through their binding
        // tags, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedMenuImageView, 11);
        sViewsWithIds.put(R.id.image_container, 12);
        sViewsWithIds.put(R.id.action_container, 13);
        sViewsWithIds.put(R.id.feedLikeImageView, 14);
        sViewsWithIds.put(R.id.feedLikeTextView, 15);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 16);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 17);
        sViewsWithIds.put(R.id.average_container, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemFeedUserImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must stay one past the highest slot index used (18), or the array
        // lookups in the private constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemFeedUserImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; the casts must follow the base
        // constructor's parameter order, so moving a view to another slot means changing both the
        // slot map and this argument list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.obveNix.helper.ExpandableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find the expression-bound views, so
        // those views keep no binding tag after setup.
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedImageView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedMessageTextView.setTag(null);
        this.feedNameTextView.setTag(null);
        this.imgProfile.setTag(null);
        this.line.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileNameLayout.setTag(null);
        // Tags the root view with this binding so a later lookup of the binding from the root
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        // Forces the first full bind; without it no text, image or click listener would be set
        // until a variable setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x10 is part of every mask tested in
                // executeBindings (0x11, 0x12, 0x10, 0x14), so on its own it makes every group
                // rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setActionListener, which no view
            // group reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 to 4 map to actionListener, formattedData, result and user, the same ids later
        // sent to notifyPropertyChanged; any other id returns false, and a value of the wrong type
        // fails the cast with a ClassCastException.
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
        // The field is written before the flag, so a bind pass that sees bit 0x1 also reads the
        // new result; that bit rebinds avgRating, comments and createdDate.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFormattedData(@Nullable com.obveNix.app.model.FormattedData FormattedData) {
        // Bit 0x2 rebinds feedImageView, the message text and the visibility of both the message
        // and the divider line.
        this.formattedData = FormattedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obveNix.app.model.User User) {
        // Bit 0x4 rebinds feedNameTextView and the imgProfile picture; a null user sends null to
        // both.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable com.obveNix.app.landing.ActionListeners ActionListener) {
        // Bit 0x8 is recorded, but no view group in executeBindings tests it: the listener is read
        // only when a click arrives, so replacing it needs no view update.
        this.actionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a model object never triggers a
        // rebind by itself; it shows only after a setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one snapshot even if
        // a setter replaces the field meanwhile.
        com.obveNix.app.model.Results result = this.result;
        com.obveNix.app.model.FormattedData formattedData = this.formattedData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormattedDataTitle = null;
        java.lang.String resultAverageRatingString = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl = null;
        java.lang.String formattedDataUrl = null;
        java.lang.String resultCommentsCountString = null;
        com.obveNix.app.model.User user = this.user;
        java.lang.String resultCreated = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserFullName = null;
        boolean formattedDataTitleIsEmpty = false;
        int formattedDataTitleIsEmptyViewGONEViewVISIBLE = 0;

        // 0x1f covers all five bits; the reads below are split by which variable's bit is set,
        // with 0x10 enabling all of them.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // A null result leaves all three strings null, which clears those texts
                    // instead of skipping them.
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

                    if (formattedData != null) {
                        // read formattedData.title
                        androidxDatabindingViewDataBindingSafeUnboxFormattedDataTitle = formattedData.getTitle();
                        // read formattedData.url
                        formattedDataUrl = formattedData.getUrl();
                    }


                    // A null title leaves formattedDataTitleIsEmpty false, so the message stays
                    // VISIBLE with no text; only a non-null empty string hides it. For example, a
                    // title of "" gives GONE, while a null title gives VISIBLE.
                    if (androidxDatabindingViewDataBindingSafeUnboxFormattedDataTitle != null) {
                        // read formattedData.title.isEmpty()
                        formattedDataTitleIsEmpty = androidxDatabindingViewDataBindingSafeUnboxFormattedDataTitle.isEmpty();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    if(formattedDataTitleIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // an empty title hides the message and its divider
                    formattedDataTitleIsEmptyViewGONEViewVISIBLE = ((formattedDataTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    // A null user leaves both the name and the picture URL null.
                    if (user != null) {
                        // read user.profilePicUrl
                        androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl = user.getProfilePicUrl();
                        // read user.fullName
                        androidxDatabindingViewDataBindingSafeUnboxUserFullName = user.getFullName();
                    }
            }
        }
        // View writes follow the same masks as the reads, so only the views of changed variables
        // are touched.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        // The message and the divider line take the same visibility value, so the line is hidden
        // exactly when the message is.
        if ((dirtyFlags & 0x12L) != 0) {

            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, formattedDataUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedMessageTextView, androidxDatabindingViewDataBindingSafeUnboxFormattedDataTitle);
            this.feedMessageTextView.setVisibility(formattedDataTitleIsEmptyViewGONEViewVISIBLE);
            this.line.setVisibility(formattedDataTitleIsEmptyViewGONEViewVISIBLE);
        }
        // Listeners are attached only when 0x10 is set, which happens only through invalidateAll,
        // including the call in the constructor; the variable setters never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback1);
            this.imgProfile.setOnClickListener(mCallback2);
            this.profileNameLayout.setOnClickListener(mCallback3);
        }
        // Bit 0x14 means the user changed, or a full rebind was requested.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, androidxDatabindingViewDataBindingSafeUnboxUserFullName);
            com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, androidxDatabindingViewDataBindingSafeUnboxUserProfilePicUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id handed to each OnClickListener in the constructor: 1 is imgProfile, 2
        // is profileNameLayout and 3 is feedLikeLinearLayout.
        switch(sourceId) {
            case 1: {
                // user
                com.obveNix.app.model.User user = this.user;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // user != null
                boolean userJavaLangObjectNull = false;



                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                // A click that arrives while the listener or the user is still unset is dropped
                // without any call.
                if ((androidxDatabindingViewDataBindingSafeUnboxActionListener) && (userJavaLangObjectNull)) {



                    actionListener.openIntent(user.getId());
                }
                break;
            }
            case 3: {
                // result
                com.obveNix.app.model.Results result = this.result;
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // result != null
                boolean resultJavaLangObjectNull = false;



                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                resultJavaLangObjectNull = (result) != (null);
                if ((androidxDatabindingViewDataBindingSafeUnboxActionListener) && (resultJavaLangObjectNull)) {




                    // rateFeed receives the result's own rating as read at click time, not the
                    // value from the last bind.
                    actionListener.rateFeed(result.getMyRating());
                }
                break;
            }
            case 2: {
                // actionListener != null
                boolean androidxDatabindingViewDataBindingSafeUnboxActionListener = false;
                // user
                com.obveNix.app.model.User user = this.user;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = this.actionListener;
                // user != null
                boolean userJavaLangObjectNull = false;



                androidxDatabindingViewDataBindingSafeUnboxActionListener = (actionListener) != (null);
                userJavaLangObjectNull = (user) != (null);
                // This is the same check as source 1, so the name layout and the profile picture
                // lead to the same openIntent call.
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
