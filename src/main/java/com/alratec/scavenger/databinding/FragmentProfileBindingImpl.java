/*
 * Builds a binding over a layout with a root LinearLayout and thirteen id-tagged views, all
 * gathered by mapBindings into a fourteen-slot array. The private constructor passes those
 * thirteen, cast to image, layout, text and edit views, to the superclass. The binding holds no
 * variables and observes no fields, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags under the object's lock.
 */
package com.alratec.scavenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivprofileimage, 1);
        sViewsWithIds.put(R.id.ivProfileCamera, 2);
        sViewsWithIds.put(R.id.tvprofilename, 3);
        sViewsWithIds.put(R.id.ivprofileicon, 4);
        sViewsWithIds.put(R.id.tvsave, 5);
        sViewsWithIds.put(R.id.tvprofiledetail, 6);
        sViewsWithIds.put(R.id.tvprofilenumber, 7);
        sViewsWithIds.put(R.id.tvprofileemail, 8);
        sViewsWithIds.put(R.id.referralLayout, 9);
        sViewsWithIds.put(R.id.tvprofileicon2, 10);
        sViewsWithIds.put(R.id.userReferralCodeTV, 11);
        sViewsWithIds.put(R.id.tvprofileagreement, 12);
        sViewsWithIds.put(R.id.tvprofilelogout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: root at 0 plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: slot 2 goes first
        // and slot 1, the CircleImageView, third. Slot 3, the only EditText, goes tenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag on the root; setRootTag then records this binding on the root so
        // the view maps back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit replaces the initial all-ones value, keeping a rebind
                // pending until executeBindings clears it.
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
            // With no variables declared, any id is ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to refresh: only the flag is reset, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
