/*
 * Concrete binding for fragment_choose_waste_bank_fragmentt. In one walk of the view tree it
 * collects the root LinearLayout and eleven views by id into a twelve-slot array, then casts and
 * passes each one to the base class. There are no variables or observed fields, so the binding
 * cycle only sets a dirty bit in the constructor; requestRebind schedules executeBindings, which
 * clears the bit.
 */
package com.alratec.scavenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alratec.scavenger.R;

public class FragmentChooseWasteBankFragmenttBindingImpl extends FragmentChooseWasteBankFragmenttBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the views in the layout; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the NestedScrollView lands in bindings[1] and is passed fourth to the base
        // constructor, which assigns it to nestedScrollView.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.touch_map, 2);
        sViewsWithIds.put(R.id.wastebankaddress1, 3);
        sViewsWithIds.put(R.id.wastebankaddress2, 4);
        sViewsWithIds.put(R.id.wastebankdistance, 5);
        sViewsWithIds.put(R.id.callBt, 6);
        sViewsWithIds.put(R.id.btncall, 7);
        sViewsWithIds.put(R.id.recyclerviewPlasticschoosebank, 8);
        sViewsWithIds.put(R.id.tvnorecordChooseWasteBank, 9);
        sViewsWithIds.put(R.id.tvtotalchoosewastebank, 10);
        // Slot 11 is the highest number, so the array passed to mapBindings needs at least 12
        // entries.
        sViewsWithIds.put(R.id.btnpickup1, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseWasteBankFragmenttBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChooseWasteBankFragmenttBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not slot numbers:
        // bindings[7] goes first to btncall. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping has read it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L stands for a full rebind; no variable bits exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, and nothing is stored, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no expressions are bound to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
