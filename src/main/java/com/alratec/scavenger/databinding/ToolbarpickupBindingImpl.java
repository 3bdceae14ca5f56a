/*
 * Binds the pickup toolbar layout to fixed view references and has no bound variables. The
 * constructor sorts the inflated view tree into eight slots: slot 0 is the root Toolbar and slots
 * 1 to 7 come from the static id table. It passes the seven child views to the parent class in the
 * order that class expects. Marking the binding dirty only schedules a rebind, and running that
 * rebind just clears the flag; the flag is read and written under this object's lock.
 */
package com.alratec.scavenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alratec.scavenger.R;

public class ToolbarpickupBindingImpl extends ToolbarpickupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot index in the bindings array that mapBindings fills. The
        // constructor casts slots by these same numbers, so changing one entry means changing the
        // matching cast.
        sViewsWithIds.put(R.id.ivcan, 1);
        sViewsWithIds.put(R.id.ivtoobarback2, 2);
        sViewsWithIds.put(R.id.tvpickuprequest, 3);
        sViewsWithIds.put(R.id.tvchattoolbar, 4);
        sViewsWithIds.put(R.id.btnreject, 5);
        sViewsWithIds.put(R.id.isOnlineSwitch, 6);
        sViewsWithIds.put(R.id.isOnlineTV, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;

    public ToolbarpickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at index 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarpickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit counts as dirty, so hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id and value is accepted and reported as set, although nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
