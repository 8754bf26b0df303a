/*
 * Concrete binding for bootom_sheet_toolbar. It fills a three-slot array by walking the view tree
 * and passes those views to the parent. Slot 0 is the root app bar, found by its binding tag,
 * while the back button and title come from the id table. There are no variables or expressions,
 * so the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.obveNix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public class BootomSheetToolbarBindingImpl extends BootomSheetToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 1 and 2 are keyed by id. Slot 0 belongs to the root, which is why 3 is the
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.tv_title_appbar, 2);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BootomSheetToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private BootomSheetToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[0]
              , (ImageView) bindings[1]
              , (TextView) bindings[2]
              );
        // appBar is the root, so this clears the binding tag that located it before setRootTag
        // stores the binding on the same view.
        this.appBar.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first binding pass.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
