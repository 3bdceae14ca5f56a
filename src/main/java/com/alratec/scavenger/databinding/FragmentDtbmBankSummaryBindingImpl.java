/*
 * Concrete binding for fragment_dtbm_bank_summary. One walk of the view tree places the root
 * LinearLayout and nine views found by id into a ten-slot array. The private constructor casts
 * each slot and passes it to the base class in parameter order. No variables or observed fields
 * exist, so the rebinding cycle only sets a dirty bit; requestRebind schedules executeBindings,
 * which clears it.
 */
package com.alratec.scavenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public class FragmentDtbmBankSummaryBindingImpl extends FragmentDtbmBankSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed for them to mapBindings.
        sIncludes = null;
        // Slots follow the order of the views in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so id slots start at 1.
        sViewsWithIds.put(R.id.tvgetdtbmamount, 1);
        sViewsWithIds.put(R.id.selectedBank, 2);
        sViewsWithIds.put(R.id.selectedBankTv, 3);
        sViewsWithIds.put(R.id.withdrawAmount, 4);
        sViewsWithIds.put(R.id.transactionFee, 5);
        sViewsWithIds.put(R.id.discountAdminFee, 6);
        sViewsWithIds.put(R.id.discountAdminFeeTv, 7);
        sViewsWithIds.put(R.id.totalDeduction, 8);
        // Slot 9 is the highest, so the array needs 10 entries.
        sViewsWithIds.put(R.id.btnrequestPayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDtbmBankSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDtbmBankSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[9] holds the Button and goes first, to btnrequestPayout; bindings[6]
        // goes second, to discountAdminFee. A view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping has read it; setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one dirty bit, meaning a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables in this layout, nothing is stored and any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no expressions are bound to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
