/*
 * Concrete binding for toolbarhome with no variables or expressions. The public constructor has
 * mapBindings gather the Toolbar root and nine ID'd views into a ten-slot array. The private
 * constructor casts each slot to the superclass's parameter types. The dirty-flag overrides keep
 * ViewDataBinding's rebind cycle satisfied without updating views.
 */
package com.alratec.scavenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public class ToolbarhomeBindingImpl extends ToolbarhomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed per ID; slot 0 is reserved for the root Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maintoolbarimage, 1);
        sViewsWithIds.put(R.id.maintoolbarimage2, 2);
        sViewsWithIds.put(R.id.maintoolbartext1, 3);
        sViewsWithIds.put(R.id.maintoolbartext2, 4);
        sViewsWithIds.put(R.id.maintoolimage3, 5);
        sViewsWithIds.put(R.id.maintoolbartext3, 6);
        sViewsWithIds.put(R.id.maintoolimage4, 7);
        sViewsWithIds.put(R.id.isOnlineSwitch, 8);
        sViewsWithIds.put(R.id.isOnlineTV, 9);
    }

    public ToolbarhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by ID, not by position. isOnlineSwitch is bindings[8] even though it is
        // the first view parameter, and maintoolbartext3 is slot 6 while maintoolimage3 is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // toolMain is the root from slot 0; its layout tag is cleared before setRootTag stores
        // this binding on root.
        this.toolMain.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // True from construction until executeBindings runs, because the flags start at all
            // ones and invalidateAll sets them to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variableId as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no expressions whose results would be written to
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
