/*
 * Concrete binding for activity_contest_details2 that wires in the included custom_action_bar
 * binding and keeps it in step with this one. Invalidation, pending-binding checks, the lifecycle
 * owner and binding execution are each forwarded to appBars. A change reported by appBars sets a
 * dirty bit here. Dirty bit 0x1 records such a change, and 0x2 records a full invalidation.
 */
package com.obveNix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obveNix.R;

public class ActivityContestDetails2BindingImpl extends ActivityContestDetails2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root in 0, the include in 1, and the three id-mapped views in 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under the root, at index 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0
                , new String[]{"custom_action_bar"}
                , new int[]{1}
                , new int[]{R.layout.custom_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.participateContainer, 3);
        sViewsWithIds.put(R.id.participate_now, 4);
    }
    private long mDirtyFlags = -1;

    public ActivityContestDetails2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityContestDetails2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomActionBarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.webkit.WebView) bindings[2]
        );
        // Registers appBars as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.appBars);
        // The root is the container itself, so its tag is cleared and then set to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.appBars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding so both rebind.
        appBars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (appBars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBars((CustomActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBars(CustomActionBarBinding appBars, int fieldId) {
        // Only fieldId 0 marks a change. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after clearing this binding's flags.
        ViewDataBinding.executeBindingsOn(appBars);
    }
}
