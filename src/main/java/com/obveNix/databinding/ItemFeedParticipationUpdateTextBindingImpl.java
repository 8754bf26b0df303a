/*
 * Concrete binding for the text feed row: it locates the row's views once, tracks in a bitmask
 * which bound variables changed, and on each rebind writes only the affected values into the
 * views. Each setter stores its value, sets one dirty bit, notifies the property id and asks for a
 * rebind. executeBindings then takes and clears the mask under the lock and updates each view
 * group whose mask matches. Three click listeners built in the constructor send taps to
 * _internalCallbackOnClick, which reads the current user, result and listener at tap time and
 * forwards the call to ActionListeners.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.obveNix.app.landing.ActionListeners;
import com.obveNix.app.model.FormattedData;
import com.obveNix.app.model.Results;
import com.obveNix.app.model.User;

public class ItemFeedParticipationUpdateTextBindingImpl extends ItemFeedParticipationUpdateTextBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with only an id and no bound expression get fixed slots 9 to 15 in the bindings
        // array; slots 0 to 8 hold the root and the views that carry expressions or click
        // listeners.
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
    /**
     * Each listener carries a source id (mCallback4 is 1, mCallback5 is 2, mCallback6 is 3) that
     * _internalCallbackOnClick switches on to tell which view was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemFeedParticipationUpdateTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 16 slots, one per indexed
        // view, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedParticipationUpdateTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot. For example, bindings[10] is action_container as registered in
        // sViewsWithIds, and bindings[1] is the profile image. Zero local fields means no
        // observable field is watched.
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
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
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
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obveNix.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.obveNix.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to fill every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any setter or invalidateAll has run since the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 actionListener, 2 formattedData, 3 result, 4 user
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 to 4 map to actionListener, formattedData, result and user. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException in the cast.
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
    public void setResult(@Nullable Results Result) {
        // Sets bit 0x1. On the next pass only the 0x11 block runs, so rating, comment count and
        // date are refreshed while name, picture and description stay untouched.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFormattedData(@Nullable FormattedData FormattedData) {
        this.mFormattedData = FormattedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable ActionListeners ActionListener) {
        // Bit 0x8 appears in no mask in executeBindings, so no view is rewritten; the new listener
        // takes effect because clicks read mActionListener when they happen.
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change inside a bound object never triggers a
        // rebind; callers must call the setter again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock as the setters means a bit set during this
            // pass survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obveNix.app.model.Results result = mResult;
        java.lang.String resultCreated = null;
        com.obveNix.app.model.FormattedData formattedData = mFormattedData;
        java.lang.String formattedDataCompleteDescription = null;
        java.lang.String userProfilePicUrl = null;
        com.obveNix.app.model.User user = mUser;
        java.lang.String userFullName = null;
        java.lang.String resultAverageRatingString = null;
        java.lang.String resultCommentsCountString = null;

        // 0x11 means the result changed or everything was invalidated. With only setUser pending,
        // the mask is 0x4: 0x4 & 0x11 is 0 so this block is skipped, and 0x4 & 0x14 is 0x4 so the
        // user block runs.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null result leaves all three strings null, and those nulls are then written as
                // the text.
                if (result != null) {
                    // read result.created
                    resultCreated = result.getCreated();
                    // read result.averageRatingString
                    resultAverageRatingString = result.getAverageRatingString();
                    // read result.commentsCountString
                    resultCommentsCountString = result.getCommentsCountString();
                }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, so
        // later setters never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

                this.feedLikeLinearLayout.setOnClickListener(mCallback6);
                this.imgProfile.setOnClickListener(mCallback4);
                this.profileNameLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        // A null formattedData passes null text to the expandable description view.
        if ((dirtyFlags & 0x12L) != 0) {
                if (formattedData != null) {
                    // read formattedData.completeDescription
                    formattedDataCompleteDescription = formattedData.getCompleteDescription();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedContentTextView, formattedDataCompleteDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (user != null) {
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.fullName
                    userFullName = user.getFullName();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedNameTextView, userFullName);
                // The profile image receives the URL through BindingAdapters.setGlide, or null
                // when no user is set.
                com.obveNix.app.binding.BindingAdapters.setGlide(this.imgProfile, userProfilePicUrl);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        com.obveNix.app.model.User user = mUser;
        // result
        com.obveNix.app.model.Results result = mResult;
        // actionListener
        com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // result != null
        boolean resultJavaLangObjectNull = false;
        // user != null
        boolean userJavaLangObjectNull = false;



        // Without a listener every tap is ignored, whichever view it came from.
        actionListenerJavaLangObjectNull = (actionListener) != (null);
        if (actionListenerJavaLangObjectNull) {
            switch(sourceId) {
                // Source 3 is the like area and reports result.getMyRating(); the tap does nothing
                // while result is null.
                case 3: {

                    resultJavaLangObjectNull = (result) != (null);
                    if (resultJavaLangObjectNull) {




                        actionListener.rateFeed(result.getMyRating());
                    }
                    break;
                }
                // Sources 1 (profile image) and 2 (name layout) both open by user.getId(), so
                // tapping either gives the same action.
                case 1: {

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {




                        actionListener.openIntent(user.getId());
                    }
                    break;
                }
                case 2: {

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {




                        actionListener.openIntent(user.getId());
                    }
                    break;
                }
            }
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): formattedData
        flag 2 (0x4L): user
        flag 3 (0x8L): actionListener
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
