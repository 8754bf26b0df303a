/*
 * Fills an item_feed row from its variables and routes clicks on it. Construction maps 24 views
 * into slots, keeps the five that need binding work, creates three click callbacks and marks a
 * full rebind. Setters store a variable, set its dirty bit and request a rebind. executeBindings
 * later takes and clears the bits, sets the created date text when the result changed, and
 * attaches the click listeners only on a full rebind. Clicks arrive through
 * _internalCallbackOnClick with each callback's source id and use the user, result and listener
 * current at that moment.
 */
package com.obveNix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obveNix.R;
import com.obveNix.app.landing.ActionListeners;
import com.obveNix.app.model.FormattedData;
import com.obveNix.app.model.Results;
import com.obveNix.app.model.User;
import com.obveNix.generated.callback.OnClickListener;
import com.obveNix.helper.ExpandableTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ItemFeedBindingImpl extends ItemFeedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because item_feed includes no other layouts.
        sIncludes = null;
        // Views with ids take slots 5 to 23. Slots 0 to 4 are the root and the four views that
        // carry bindings, which are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedNameTextView, 5);
        sViewsWithIds.put(R.id.feedMenuImageView, 6);
        sViewsWithIds.put(R.id.image_container, 7);
        sViewsWithIds.put(R.id.feedImageView, 8);
        sViewsWithIds.put(R.id.contest_item, 9);
        sViewsWithIds.put(R.id.contest_name, 10);
        sViewsWithIds.put(R.id.action_container, 11);
        sViewsWithIds.put(R.id.feedLikeImageView, 12);
        sViewsWithIds.put(R.id.feedLikeTextView, 13);
        sViewsWithIds.put(R.id.feedCommentLinearLayout, 14);
        sViewsWithIds.put(R.id.feedShareLinearLayout, 15);
        sViewsWithIds.put(R.id.average_container, 16);
        sViewsWithIds.put(R.id.avg_rating, 17);
        sViewsWithIds.put(R.id.comments, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.feedMessageTextView, 20);
        sViewsWithIds.put(R.id.feedContentTextView, 21);
        sViewsWithIds.put(R.id.feedSeeMoreTextView, 22);
        sViewsWithIds.put(R.id.videoPlayImageView, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ItemFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the five tagged views at 0 to 4 plus the 19 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable object is watched, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[14]
            , (ExpandableTextView) bindings[21]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (ImageView) bindings[6]
            , (ExpandableTextView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[22]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (CircularImageView) bindings[1]
            , (View) bindings[19]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[23]
            );
        // The tags that located slots 0 to 4 are cleared once the views are held in fields.
        this.createdDate.setTag(null);
        this.feedLikeLinearLayout.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileNameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        // Source ids choose the branch in _internalCallbackOnClick: 1 is the profile image, 2 the
        // profile name layout and 3 the like area.
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Marks the full-rebind flag, so the first executeBindings sets the date text and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no variable behind it. It selects the listener block and, through the
                // 0x11 mask, the date text too.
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
        // Ids follow the binding's variable numbering: 1 actionListener, 2 formattedData, 3
        // result, 4 user. The setters pass the same numbers to notifyPropertyChanged.
        if (3 == variableId) {
            setResult((Results) variable);
        }
        else if (2 == variableId) {
            setFormattedData((FormattedData) variable);
        }
        else if (4 == variableId) {
            setUser((User) variable);
        }
        else if (1 == variableId) {
            setActionListener((ActionListeners) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell this layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable Results Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x1 is what executeBindings tests, through the 0x11 mask, before rewriting the
            // date.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFormattedData(@Nullable FormattedData FormattedData) {
        // Only stored: executeBindings reads nothing from it, so no dirty bit or rebind is needed.
        this.mFormattedData = FormattedData;
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // executeBindings tests neither 0x4 nor 0x8. The click branches read mUser and
            // mActionListener when a click happens, so the rebind these setters request only
            // clears their bits.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable ActionListeners ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultCreated = null;
        // Read once into a local, so the null check and the use below see the same object.
        com.obveNix.app.model.Results result = mResult;

        // 0x11 covers result (0x1) or a full rebind (0x10). For example, after only setResult,
        // dirtyFlags is 0x1, so the date is set and the listener block, which needs 0x10, is
        // skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                if (result != null) {
                    // read result.created
                    resultCreated = result.getCreated();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null result leaves resultCreated null, and that null is what is passed as the
            // text.
            TextViewBindingAdapter.setText(this.createdDate, resultCreated);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind. They never need replacing, because
            // each callback reads the variables at click time.
            this.feedLikeLinearLayout.setOnClickListener(mCallback17);
            this.imgProfile.setOnClickListener(mCallback15);
            this.profileNameLayout.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // profile image and profile name open the user
            case 1:
            case 2: {
                // localize variables for thread safety
                // user
                com.obveNix.app.model.User user = mUser;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // user != null
                boolean userJavaLangObjectNull = false;

                // Nothing happens unless both the listener and the user are set when the click
                // arrives.
                actionListenerJavaLangObjectNull = (actionListener) != (null);
                if (actionListenerJavaLangObjectNull) {

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {

                        actionListener.openIntent(user.getId());
                    }
                }
                break;
            }
            // like area rates the feed item
            case 3: {
                // localize variables for thread safety
                // result
                com.obveNix.app.model.Results result = mResult;
                // actionListener
                com.obveNix.app.landing.ActionListeners actionListener = mActionListener;
                // actionListener != null
                boolean actionListenerJavaLangObjectNull = false;
                // result != null
                boolean resultJavaLangObjectNull = false;

                actionListenerJavaLangObjectNull = (actionListener) != (null);
                // Requires both a listener and a result; otherwise the click is ignored.
                if (actionListenerJavaLangObjectNull) {

                    resultJavaLangObjectNull = (result) != (null);
                    if (resultJavaLangObjectNull) {

                        // The current result's own rating is what the listener receives.
                        com.obveNix.app.model.RateModel result_Rating = result.getMyRating();

                        actionListener.rateFeed(result_Rating);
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
