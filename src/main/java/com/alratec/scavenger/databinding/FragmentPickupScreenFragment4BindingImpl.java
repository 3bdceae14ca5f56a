/*
 * Concrete binding for fragment_pickup_screen_fragment4, whose root view is a ScrollView.
 * mapBindings puts the root into slot 0 and the eight views with ids into slots 1 to 8 of a 9-slot
 * array. The private constructor passes them to the abstract class in field order. A dirty flag
 * under this object's lock records whether a rebind is pending; since nothing is bound,
 * executeBindings only clears it.
 */
package com.alratec.scavenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alratec.scavenger.R;

public class FragmentPickupScreenFragment4BindingImpl extends FragmentPickupScreenFragment4Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id takes one slot from 1 upward; slot 0 stays for the root, which is why mapBindings is
     * asked for 9 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivcross, 1);
        sViewsWithIds.put(R.id.tvbanknamedisplaypickup, 2);
        sViewsWithIds.put(R.id.tvaddressdisplaypickup, 3);
        sViewsWithIds.put(R.id.tvtotaldisplaypickup, 4);
        // callBt, relative_layout_2 and btncall take slots 5, 6 and 7. The constructor passes slot
        // 7 first as btncall and slot 6 as relativeLayout2.
        sViewsWithIds.put(R.id.callBt, 5);
        sViewsWithIds.put(R.id.relative_layout_2, 6);
        sViewsWithIds.put(R.id.btncall, 7);
        sViewsWithIds.put(R.id.ivqrcodedisplaypickup, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPickupScreenFragment4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the abstract constructor's parameter order; for instance, ivcross is slot
     * 1 and tvaddressdisplaypickup slot 3. The 0 says no fields are observed.
     */
    private FragmentPickupScreenFragment4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on root. invalidateAll then
        // schedules the first rebind once every field is set.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, overwriting the initial all-ones value, then requests the rebind.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields, so no change ever calls for a rebind.
     */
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
