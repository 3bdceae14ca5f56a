/*
 * Concrete binding for the fragment_pickup_screen_fragment2 layout: it finds the layout's views
 * once and passes them to the abstract class's constructor. mapBindings walks the root's hierarchy
 * into a 31-slot array. Slot 0 holds the root and slots 1 to 30 hold the ids listed in
 * sViewsWithIds. The remaining methods keep a dirty flag under this object's lock. With no
 * variables or observed fields, a rebind only clears that flag.
 */
package com.alratec.scavenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alratec.scavenger.R;

public class FragmentPickupScreenFragment2BindingImpl extends FragmentPickupScreenFragment2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 30
     * entries fill slots 1 to 30 and mapBindings is asked for 31. Adding an id needs a new slot, a
     * larger count and a matching constructor argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.mapLayout, 2);
        sViewsWithIds.put(R.id.touch_map, 3);
        sViewsWithIds.put(R.id.customerInfoLayout, 4);
        sViewsWithIds.put(R.id.userDetail, 5);
        sViewsWithIds.put(R.id.janename, 6);
        sViewsWithIds.put(R.id.orderid, 7);
        sViewsWithIds.put(R.id.tvorderidpickuprequest, 8);
        sViewsWithIds.put(R.id.rl2, 9);
        sViewsWithIds.put(R.id.btncancel, 10);
        // Field names do not follow these ids. relative_layout_ goes to slot 11, which the
        // constructor passes as relativeLayout. relative_layout in slot 12 becomes
        // relativeLayout1, and relative_layout_2 in slot 16 becomes relativeLayout2.
        sViewsWithIds.put(R.id.relative_layout_, 11);
        sViewsWithIds.put(R.id.relative_layout, 12);
        sViewsWithIds.put(R.id.btnchat, 13);
        sViewsWithIds.put(R.id.chat_count_badge, 14);
        sViewsWithIds.put(R.id.callBt, 15);
        sViewsWithIds.put(R.id.relative_layout_2, 16);
        sViewsWithIds.put(R.id.btncall, 17);
        sViewsWithIds.put(R.id.customerAddressLayout, 18);
        sViewsWithIds.put(R.id.tvaddresspickuprequest, 19);
        sViewsWithIds.put(R.id.customerAddressDetailLayout, 20);
        sViewsWithIds.put(R.id.recyclerviewPlastics, 21);
        sViewsWithIds.put(R.id.tvnorecordPickupScreen2, 22);
        sViewsWithIds.put(R.id.containerDtbm, 23);
        sViewsWithIds.put(R.id.totalQuantity, 24);
        sViewsWithIds.put(R.id.tvtotalpickuprequest, 25);
        sViewsWithIds.put(R.id.btnpickup1, 26);
        sViewsWithIds.put(R.id.btnpickup2, 27);
        sViewsWithIds.put(R.id.btnpickup3, 28);
        sViewsWithIds.put(R.id.arrivingBtn, 29);
        sViewsWithIds.put(R.id.pickingUpBtn, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings runs inside the this(...) call because the views must exist before the private
     * constructor can hand them to super.
     */
    public FragmentPickupScreenFragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPickupScreenFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared type in the abstract constructor's parameter order,
        // not slot order. For example, the first argument, arrivingBtn, is slot 29, and btncall is
        // slot 17. The 0 is the observed-field count, consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (com.ebanx.swipebtn.SwipeButton) bindings[29]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.ebanx.swipebtn.SwipeButton) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Slot 0 is the layout's root RelativeLayout and is kept only here. Clearing its tag
        // removes the marker mapBindings used to find it, and setRootTag then records this binding
        // on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with the single bit 0x1 and requests a rebind;
     * hasPendingBindings reports true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use; any non-zero value, including the
     * initial all-ones, counts as pending.
     */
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
     * Nothing is stored; true is returned whatever id and value are passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields there is nothing to watch, so no change notice calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; there are no expressions to evaluate, so a rebind leaves the
     * views untouched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
