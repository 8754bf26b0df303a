/*
 * Binds one feed row to a Results, a FormattedData, a User and an ActionListeners value, writing
 * rating, comment count, creation date and message text, a divider's visibility and an image URL
 * into the views held by the base class. setResult, setFormattedData and setActionListener store
 * their value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the view groups whose bit, or the
 * invalidate-all bit 0x10, is set. The like container's click listener calls
 * _internalCallbackOnClick, which passes the result's own rating to the action listener.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeedContestMovieUpdateBindingImpl extends ItemFeedContestMovieUpdateBinding implements com.obveNix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no bound expression to slots 8 to 17 of the bindings
     * array; slots 0 to 7 hold the views found through the layout's binding tags, and the
     * constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obveNix.R.id.imgProfile, 8);
        sViewsWithIds.put(com.obveNix.R.id.profileNameLayout, 9);
        sViewsWithIds.put(com.obveNix.R.id.feedNameTextView, 10);
        sViewsWithIds.put(com.obveNix.R.id.image_container, 11);
        sViewsWithIds.put(com.obveNix.R.id.action_container, 12);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeImageView, 13);
        sViewsWithIds.put(com.obveNix.R.id.feedLikeTextView, 14);
        sViewsWithIds.put(com.obveNix.R.id.feedCommentLinearLayout, 15);
        sViewsWithIds.put(com.obveNix.R.id.feedShareLinearLayout, 16);
        sViewsWithIds.put(com.obveNix.R.id.average_container, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and reused; it routes clicks to
     * _internalCallbackOnClick and is attached only when the invalidate-all bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the root view into an 18-slot array, indexes 0 to 17, which the private
     * constructor then casts slot by slot.
     */
    public ItemFeedContestMovieUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFeedContestMovieUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings slot is cast to the type expected at that argument position, so the slot
        // order here and the parameter order of the base constructor must stay in step or a cast
        // fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.obveNix.helper.ExpandableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Only the views taken from binding tags, slots 0 to 7, have their tags reset here.
        this.avgRating.setTag(null);
        this.comments.setTag(null);
        this.createdDate.setTag(null);
        this.feedImageView.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.feedMessageTextView.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners
        mCallback14 = new com.obveNix.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones, but invalidateAll overwrites it with just 0x10; every
        // mask in executeBindings includes 0x10, so the first pass still fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any single-variable bits already pending;
                // nothing is lost because 0x10 alone matches every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Snapshots and zeroes the flags in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obveNix.app.model.Results result = mResult;
        com.obveNix.app.model.FormattedData formattedData = mFormattedData;
        java.lang.String createdResultsCreatedString = null;
        java.lang.String formattedDataUrl = null;
        java.lang.String resultCommentsCountString = null;
        int messageIsEmptyViewGONEViewVISIBLE = 0;
        boolean messageIsEmpty = false;
        java.lang.String resultAverageRatingString = null;
        java.lang.String resultMessage = null;

        // Taken for bit 0x1 or a full invalidation; if result is null, all four strings stay null
        // and the text views are given null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (result != null) {
                    // read result.created
                    createdResultsCreatedString = result.getCreated();
                    // read result.averageRatingString
                    resultAverageRatingString = result.getAverageRatingString();
                    // read result.message
                    resultMessage = result.getMessage();
                    // read result.commentsCountString
                    resultCommentsCountString = result.getCommentsCountString();
                }


                // A null message leaves messageIsEmpty false, so the divider stays visible; only
                // an empty string hides it.
                if (resultMessage != null) {
                    // read result.message.isEmpty()
                    messageIsEmpty = resultMessage.isEmpty();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(messageIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: a message of "" gives isEmpty() true and the line becomes GONE, while
                // "Great film" keeps it VISIBLE.
                if (messageIsEmpty) {
                    messageIsEmptyViewGONEViewVISIBLE = View.GONE;
                } else {
                    messageIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
        }
        // Taken for bit 0x2 or a full invalidation; only the url is read, and it stays null when
        // formattedData is null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (formattedData != null) {
                    // read formattedData.url
                    formattedDataUrl = formattedData.getUrl();
                }
        }

        // Writes use the same masks as the reads. A lone setResult leaves dirtyFlags at 0x1: 0x1 &
        // 0x11 is nonzero, so these five views update, but 0x1 & 0x12 and 0x1 & 0x10 are 0, so the
        // image and the listener are left alone.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgRating, resultAverageRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comments, resultCommentsCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, createdResultsCreatedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedMessageTextView, resultMessage);
            this.line.setVisibility(messageIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The url, which may be null, is handed to the app's setGlide adapter for the feed
            // image.
            com.obveNix.app.binding.BindingAdapters.setGlide(this.feedImageView, formattedDataUrl);
        }
        // Attached only on a full invalidation, because the listener object never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.feedLikeLinearLayout.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // result
        com.obveNix.app.model.Results result = mResult;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;
        // actionListener
        com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
        // result != null
        boolean resultJavaLangObjectNull = false;



        // sourceId is not checked because this row has only one listener, with id 1. A click does
        // nothing unless both the action listener and the result are set at the moment of the
        // click.
        actionListenerJavaLangObjectNull = (actionListener) != (null);
        resultJavaLangObjectNull = (result) != (null);
        if (actionListenerJavaLangObjectNull) {
            if (resultJavaLangObjectNull) {



                // Sends the rating stored on the result to rateFeed; nothing from the clicked view
                // is passed along.
                actionListener.rateFeed(result.getMyRating());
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
        flag 5 (0x20L): result.message.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): result.message.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
