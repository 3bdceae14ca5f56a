/*
 * Exposes fifteen views of the fragment_dtbm_bank_payout layout as final fields, among them a bank
 * Spinner, account-number and amount EditTexts, status and name TextViews, and three LinearLayout
 * sections. Static inflate and bind overloads build or attach a binding. Overloads without a
 * component argument use DataBindingUtil's default component and pass on to deprecated overloads
 * that give this layout id to ViewDataBinding. The concrete subclass provides each view through
 * the protected constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_dtbm_bank_payout: the bank, account inquiry and amount form.
 */
public abstract class FragmentDtbmBankPayoutBinding extends ViewDataBinding {
  /**
   * One of three LinearLayout sections, with bankInquiryView and enterAmountView; all three are
   * filled from the subclass's mapped slots.
   */
  @NonNull
  public final LinearLayout accountInfoLayout;

  @NonNull
  public final LinearLayout bankInquiryView;

  @NonNull
  public final Spinner bankSpinner;

  /**
   * Typed as RelativeLayout rather than Button, so click handling goes through View methods; the
   * summary layout's view of the same name is a Button.
   */
  @NonNull
  public final RelativeLayout btnrequestPayout;

  @NonNull
  public final Button checkBT;

  @NonNull
  public final LinearLayout enterAmountView;

  /**
   * An EditText, unlike etaccountstatus and etbankaccountname, which are plain TextViews despite
   * the shared prefix.
   */
  @NonNull
  public final EditText etaccountnumber;

  @NonNull
  public final TextView etaccountstatus;

  @NonNull
  public final TextView etbankaccountname;

  @NonNull
  public final TextView requestPayoutTV;

  /**
   * The second EditText in this layout; it is filled from slot 12.
   */
  @NonNull
  public final EditText requestedDTBM;

  /**
   * Filled from slot 8; the layout's view with this id must be an ImageView.
   */
  @NonNull
  public final ImageView statusIconIV;

  @NonNull
  public final TextView tvaccountnumber;

  @NonNull
  public final TextView tvdtbm;

  @NonNull
  public final TextView tvgetdtbmamount;

  protected FragmentDtbmBankPayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountInfoLayout, LinearLayout bankInquiryView,
      Spinner bankSpinner, RelativeLayout btnrequestPayout, Button checkBT,
      LinearLayout enterAmountView, EditText etaccountnumber, TextView etaccountstatus,
      TextView etbankaccountname, TextView requestPayoutTV, EditText requestedDTBM,
      ImageView statusIconIV, TextView tvaccountnumber, TextView tvdtbm, TextView tvgetdtbmamount) {
    // The superclass must record the component, root and observed-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoLayout = accountInfoLayout;
    this.bankInquiryView = bankInquiryView;
    this.bankSpinner = bankSpinner;
    this.btnrequestPayout = btnrequestPayout;
    this.checkBT = checkBT;
    this.enterAmountView = enterAmountView;
    this.etaccountnumber = etaccountnumber;
    this.etaccountstatus = etaccountstatus;
    this.etbankaccountname = etbankaccountname;
    this.requestPayoutTV = requestPayoutTV;
    this.requestedDTBM = requestedDTBM;
    this.statusIconIV = statusIconIV;
    this.tvaccountnumber = tvaccountnumber;
    this.tvdtbm = tvdtbm;
    this.tvgetdtbmamount = tvgetdtbmamount;
  }

  /**
   * root sets the inflated tree's layout params; the tree is attached to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentDtbmBankPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentDtbmBankPayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_bank_payout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtbmBankPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree unattached and without parent
    // layout params.
    return ViewDataBinding.<FragmentDtbmBankPayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_bank_payout, null, false, component);
  }

  @NonNull
  public static FragmentDtbmBankPayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmBankPayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_dtbm_bank_payout inflation so that the binding found
    // for it is of this type.
    return (FragmentDtbmBankPayoutBinding)bind(component, view, R.layout.fragment_dtbm_bank_payout);
  }
}
