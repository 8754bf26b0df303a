/*
 * Concrete binding for complete_profile_fragment. mapBindings walks the inflated tree into a
 * 19-slot array, using the static table for the 18 views with ids and slot 0 for the root
 * ScrollView. The constructor casts each slot to the field type the parent expects. No variables
 * or observable fields exist, so the binding cycle only sets and clears one dirty bit.
 */
package com.obveNix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public class CompleteProfileFragmentBindingImpl extends CompleteProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the ConstraintLayout has an id and takes slot 1, so only the root is found through
        // a binding tag.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.proceedTalent, 2);
        sViewsWithIds.put(R.id.proceedAudience, 3);
        sViewsWithIds.put(R.id.proceed, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.gradientTalent, 6);
        sViewsWithIds.put(R.id.gradientAudience, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
        sViewsWithIds.put(R.id.gradientBackground, 9);
        sViewsWithIds.put(R.id.headingTalent, 10);
        sViewsWithIds.put(R.id.headingTalentTwo, 11);
        sViewsWithIds.put(R.id.descriptionTalent, 12);
        sViewsWithIds.put(R.id.headingAudience, 13);
        sViewsWithIds.put(R.id.headingAudienceTwo, 14);
        sViewsWithIds.put(R.id.descriptionAudience, 15);
        sViewsWithIds.put(R.id.headingProducer, 16);
        sViewsWithIds.put(R.id.descriptionProducer, 17);
        sViewsWithIds.put(R.id.whatIsIt, 18);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CompleteProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 = 18 id slots + the root at slot 0. Every table value must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    private CompleteProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot numbers. For example,
        // proceedTalent is slot 2 but is passed last among the three buttons, and container1 is
        // the root at slot 0.
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[1]
              , (ScrollView) bindings[0]
              , (AppCompatTextView) bindings[15]
              , (AppCompatTextView) bindings[17]
              , (AppCompatTextView) bindings[12]
              , (AppCompatImageView) bindings[7]
              , (AppCompatImageView) bindings[9]
              , (AppCompatImageView) bindings[6]
              , (AppCompatTextView) bindings[13]
              , (AppCompatTextView) bindings[14]
              , (AppCompatTextView) bindings[16]
              , (AppCompatTextView) bindings[10]
              , (AppCompatTextView) bindings[11]
              , (AppCompatImageView) bindings[8]
              , (AppCompatImageView) bindings[5]
              , (AppCompatButton) bindings[4]
              , (AppCompatButton) bindings[3]
              , (AppCompatButton) bindings[2]
              , (AppCompatTextView) bindings[18]
              );
        // Only the root carried a binding tag to clear, since every other view was found by id.
        this.container1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction, or after invalidateAll, until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
