/*
 * Concrete binding for fragment_dtbm_bank_payout. One walk of the view tree places the root
 * ScrollView and fifteen views found by id into a sixteen-slot array. The private constructor
 * casts each slot and hands it to the base class in parameter order. The layout has no variables
 * or observed fields, so rebinding only sets a dirty bit that executeBindings clears after
 * requestRebind schedules it.
 */
package com.alratec.scavenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public class FragmentDtbmBankPayoutBindingImpl extends FragmentDtbmBankPayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null for them.
        sIncludes = null;
        // Slots follow the order of the views in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root ScrollView, so numbering starts at 1.
        sViewsWithIds.put(R.id.tvgetdtbmamount, 1);
        sViewsWithIds.put(R.id.bankInquiryView, 2);
        sViewsWithIds.put(R.id.bankSpinner, 3);
        sViewsWithIds.put(R.id.etaccountnumber, 4);
        sViewsWithIds.put(R.id.tvaccountnumber, 5);
        // Example: checkBT is put in slot 6, and bindings[6] is passed fifth to the base
        // constructor, matching its checkBT parameter.
        sViewsWithIds.put(R.id.checkBT, 6);
        sViewsWithIds.put(R.id.accountInfoLayout, 7);
        sViewsWithIds.put(R.id.statusIconIV, 8);
        sViewsWithIds.put(R.id.etaccountstatus, 9);
        sViewsWithIds.put(R.id.etbankaccountname, 10);
        sViewsWithIds.put(R.id.enterAmountView, 11);
        sViewsWithIds.put(R.id.requestedDTBM, 12);
        sViewsWithIds.put(R.id.tvdtbm, 13);
        sViewsWithIds.put(R.id.btnrequestPayout, 14);
        // 15 is the highest slot, so the array needs 16 entries.
        sViewsWithIds.put(R.id.requestPayoutTV, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDtbmBankPayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus fifteen id slots; any id missing from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDtbmBankPayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters: bindings[7] goes to
        // accountInfoLayout. A view whose type differs from its cast throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // The root is a ScrollView here, unlike the LinearLayout roots of the sibling layouts.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's plain tag is cleared after mapping has read it; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one dirty bit used, meaning "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored and any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
