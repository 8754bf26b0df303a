/*
 * Binds a fragment layout whose root holds an included action bar, a web view, an action container
 * and skip and proceed buttons. The static tables tell mapBindings which of six slots each view
 * fills. The included action bar sits in slot 1 and is tracked as local field 0, so its changes
 * reach onFieldChange. No variables are bound here. Invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to the included binding, which does the view work.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWhatIsItBindingImpl extends FragmentWhatIsItBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the include at 1 and the four id-mapped views at 2 to 5. The
        // include is registered under its parent, the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"custom_action_bar"},
            new int[] {1},
            new int[] {com.obveNix.R.layout.custom_action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obveNix.R.id.web_view, 2);
        sViewsWithIds.put(com.obveNix.R.id.action_container, 3);
        sViewsWithIds.put(com.obveNix.R.id.skip_button, 4);
        sViewsWithIds.put(com.obveNix.R.id.proceed_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWhatIsItBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-element array indexed by the
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWhatIsItBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for watching the included action bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.obveNix.databinding.CustomActionBarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // Registers appBar as a child binding, so its changes mark this binding dirty and it is
        // rebound along with this one.
        setContainedBinding(this.appBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, meaning a full rebind; it replaces
                // the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, since executeBindings only reruns it and does
        // not mark it dirty.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the action bar counts as pending here as well, even when this
        // binding's own flags are clear.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.obveNix.databinding.CustomActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.obveNix.databinding.CustomActionBarBinding AppBar, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Flag 0x1 records the change; executeBindings later clears it and reruns
                        // the action bar's bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding shares this binding's lifecycle owner.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every flag is dropped at once because this binding sets no view values of its own.
            mDirtyFlags = 0;
        }
        // the included action bar runs its own bindings
        androidx.databinding.ViewDataBinding.executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
