/*
 * Exposes nine views of the fragment_dtbm_bank_summary layout as final fields: one Button and
 * eight TextViews. Static inflate and bind overloads create a binding or attach one to an inflated
 * view. Overloads without a component fill in DataBindingUtil's default component and defer to
 * deprecated overloads, which pass this layout id to ViewDataBinding. The concrete subclass
 * supplies the views to the protected constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_dtbm_bank_summary: the bank payout summary.
 */
public abstract class FragmentDtbmBankSummaryBinding extends ViewDataBinding {
  /**
   * A Button here, although the payout layout's view of the same name is a RelativeLayout; code
   * shared between the two must not assume a single type.
   */
  @NonNull
  public final Button btnrequestPayout;

  @NonNull
  public final TextView discountAdminFee;

  /**
   * A separate view from discountAdminFee, filled from slot 7 while discountAdminFee comes from
   * slot 6.
   */
  @NonNull
  public final TextView discountAdminFeeTv;

  @NonNull
  public final TextView selectedBank;

  /**
   * Likewise distinct from selectedBank: slot 3 against slot 2.
   */
  @NonNull
  public final TextView selectedBankTv;

  @NonNull
  public final TextView totalDeduction;

  @NonNull
  public final TextView transactionFee;

  /**
   * Filled from slot 1, the first view after the root.
   */
  @NonNull
  public final TextView tvgetdtbmamount;

  @NonNull
  public final TextView withdrawAmount;

  protected FragmentDtbmBankSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnrequestPayout, TextView discountAdminFee,
      TextView discountAdminFeeTv, TextView selectedBank, TextView selectedBankTv,
      TextView totalDeduction, TextView transactionFee, TextView tvgetdtbmamount,
      TextView withdrawAmount) {
    // The superclass must record the component, root and observed-field count before the nine view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnrequestPayout = btnrequestPayout;
    this.discountAdminFee = discountAdminFee;
    this.discountAdminFeeTv = discountAdminFeeTv;
    this.selectedBank = selectedBank;
    this.selectedBankTv = selectedBankTv;
    this.totalDeduction = totalDeduction;
    this.transactionFee = transactionFee;
    this.tvgetdtbmamount = tvgetdtbmamount;
    this.withdrawAmount = withdrawAmount;
  }

  /**
   * root gives the inflated tree its layout params; the tree is added to root only if attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentDtbmBankSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentDtbmBankSummaryBinding>inflateInternal(inflater, R.layout.fragment_dtbm_bank_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtbmBankSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentDtbmBankSummaryBinding>inflateInternal(inflater, R.layout.fragment_dtbm_bank_summary, null, false, component);
  }

  @NonNull
  public static FragmentDtbmBankSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_dtbm_bank_summary inflation for the binding found to
    // be this type.
    return (FragmentDtbmBankSummaryBinding)bind(component, view, R.layout.fragment_dtbm_bank_summary);
  }
}
