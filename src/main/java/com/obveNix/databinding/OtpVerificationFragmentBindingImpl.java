/*
 * Builds the concrete binding for the OTP layout by walking the inflated view tree once and
 * keeping the views whose ids appear in a fixed table. The static block maps each id to a slot.
 * The public constructor asks mapBindings for a 21-slot array, and the private constructor casts
 * each slot into the matching base-constructor parameter. No variables or observed fields are
 * bound, so rebinding reduces to a dirty flag: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the object's lock.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.R;

public class OtpVerificationFragmentBindingImpl extends OtpVerificationFragmentBinding {

    /**
     * Null, so include_top and include_bottom are mapped below as plain views rather than as
     * nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // 20 ids take slots 1 to 20 and the array needs 21 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_top, 1);
        sViewsWithIds.put(R.id.include_bottom, 2);
        sViewsWithIds.put(R.id.enterOtpText, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.otpContainerOne, 5);
        sViewsWithIds.put(R.id.otpTextOne, 6);
        sViewsWithIds.put(R.id.otpContainerTwo, 7);
        sViewsWithIds.put(R.id.otpTextTwo, 8);
        sViewsWithIds.put(R.id.otpContainerThree, 9);
        sViewsWithIds.put(R.id.otpTextThree, 10);
        sViewsWithIds.put(R.id.otpContainerFour, 11);
        sViewsWithIds.put(R.id.otpTextFour, 12);
        sViewsWithIds.put(R.id.otpContainerFive, 13);
        sViewsWithIds.put(R.id.otpTextFive, 14);
        sViewsWithIds.put(R.id.otpContainerSix, 15);
        sViewsWithIds.put(R.id.otpTextSix, 16);
        sViewsWithIds.put(R.id.resendOtp, 17);
        sViewsWithIds.put(R.id.next_button, 18);
        sViewsWithIds.put(R.id.skipButton, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }

    public OtpVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must exceed the largest slot. For example, R.id.otpTextOne maps to 6, so the
        // view found with that id lands in bindings[6] and becomes otpTextOne.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OtpVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast must match the view's real
        // type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tag on the slot-0 view; setRootTag then stores this binding on root so a
        // later lookup on that view finds it.
        this.container.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already run, since it executes right after super
        // returns. This call then lowers the all-ones value to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so scheduling does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked, since sIncludes is null and there are no nested bindings
            // whose pending state would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; no field here holds a bound
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. There are no variables, so there are no view properties to
            // set, and a rebind leaves the views as inflated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
