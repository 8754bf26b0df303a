/*
 * Concrete binding for basic_info_fragment that finds the layout's views once and hands them to
 * the abstract parent. mapBindings walks the inflated tree and fills a 19-slot array, using the
 * static id table for 17 views. Slot 0, the root ScrollView, and slot 1, an inner
 * ConstraintLayout, have no table entry and are found through their binding tags. The layout has
 * no variables or expressions, so one dirty bit is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.obveNix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.google.android.material.card.MaterialCardView;

public class BasicInfoFragmentBindingImpl extends BasicInfoFragmentBinding {

    /**
     * Null because no included layouts are tracked, which is why include_top and include_bottom
     * come back as plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array and must stay below 19, the size passed to
        // mapBindings. For example, R.id.nextButton maps to 18, the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_top, 2);
        sViewsWithIds.put(R.id.include_bottom, 3);
        sViewsWithIds.put(R.id.yourEmailText, 4);
        sViewsWithIds.put(R.id.emailContainer, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.nickNameText, 7);
        sViewsWithIds.put(R.id.nickNameContainer, 8);
        sViewsWithIds.put(R.id.nickName, 9);
        sViewsWithIds.put(R.id.firstNameText, 10);
        sViewsWithIds.put(R.id.firstNameContainer, 11);
        sViewsWithIds.put(R.id.firstName, 12);
        sViewsWithIds.put(R.id.lastNameText, 13);
        sViewsWithIds.put(R.id.lastNameContainer, 14);
        sViewsWithIds.put(R.id.fullName, 15);
        sViewsWithIds.put(R.id.checkBox, 16);
        sViewsWithIds.put(R.id.checkboxText, 17);
        sViewsWithIds.put(R.id.nextButton, 18);
    }

    /**
     * Stored only so its binding tag can be cleared. No public field exposes it.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BasicInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 = 17 id-mapped views + the root at slot 0 + the inner ConstraintLayout at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    private BasicInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are watched. The arguments follow the
        // parent's parameter order, not slot order; for example, checkBox is slot 16 and container
        // is slot 0.
        super(bindingComponent, root, 0
              , (AppCompatCheckBox) bindings[16]
              , (AppCompatTextView) bindings[17]
              , (ScrollView) bindings[0]
              , (AppCompatEditText) bindings[6]
              , (MaterialCardView) bindings[5]
              , (AppCompatEditText) bindings[12]
              , (MaterialCardView) bindings[11]
              , (AppCompatTextView) bindings[10]
              , (AppCompatEditText) bindings[15]
              , (View) bindings[3]
              , (View) bindings[2]
              , (MaterialCardView) bindings[14]
              , (AppCompatTextView) bindings[13]
              , (AppCompatButton) bindings[18]
              , (AppCompatEditText) bindings[9]
              , (MaterialCardView) bindings[8]
              , (AppCompatTextView) bindings[7]
              , (AppCompatTextView) bindings[4]
              );
        // Clears the binding tags that mapBindings used to find the two views that have no id
        // entry.
        this.container.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on the same view can return
        // this instance instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag, which hasPendingBindings reads under the same lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
