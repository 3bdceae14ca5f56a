/*
 * Exposes eleven views of the fragment_choose_waste_bank_fragmentt layout as final fields:
 * buttons, a RelativeLayout, a NestedScrollView, a RecyclerView, a plain View and five TextViews.
 * Static inflate and bind overloads create or attach a binding. Overloads without a component use
 * DataBindingUtil's default component and defer to the deprecated ones, which pass this layout id
 * to ViewDataBinding. The concrete subclass supplies the views through the protected constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Holds the chosen waste bank: map overlay, bank details, call button, item list, total and the deliver button.
 */
public abstract class FragmentChooseWasteBankFragmenttBinding extends ViewDataBinding {
  /**
   * Filled from the subclass's slot 7; the field is a Button, so the layout's view with this id
   * must be one.
   */
  @NonNull
  public final Button btncall;

  @NonNull
  public final Button btnpickup1;

  /**
   * Typed as RelativeLayout, not Button, so only View and ViewGroup methods apply; it is a
   * separate view from btncall.
   */
  @NonNull
  public final RelativeLayout callBt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewPlasticschoosebank;

  /**
   * Declared as a plain View, so callers get only View methods from this field without a cast.
   */
  @NonNull
  public final View touchMap;

  @NonNull
  public final TextView tvnorecordChooseWasteBank;

  /**
   * Filled from slot 10 of the mapped array.
   */
  @NonNull
  public final TextView tvtotalchoosewastebank;

  @NonNull
  public final TextView wastebankaddress1;

  @NonNull
  public final TextView wastebankaddress2;

  @NonNull
  public final TextView wastebankdistance;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected FragmentChooseWasteBankFragmenttBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btncall, Button btnpickup1, RelativeLayout callBt, NestedScrollView nestedScrollView, RecyclerView recyclerviewPlasticschoosebank, View touchMap, TextView tvnorecordChooseWasteBank, TextView tvtotalchoosewastebank, TextView wastebankaddress1, TextView wastebankaddress2, TextView wastebankdistance) {
    // The superclass must record the component, root and observed-field count before the eleven
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btncall = btncall;
    this.btnpickup1 = btnpickup1;
    this.callBt = callBt;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewPlasticschoosebank = recyclerviewPlasticschoosebank;
    this.touchMap = touchMap;
    this.tvnorecordChooseWasteBank = tvnorecordChooseWasteBank;
    this.tvtotalchoosewastebank = tvtotalchoosewastebank;
    this.wastebankaddress1 = wastebankaddress1;
    this.wastebankaddress2 = wastebankaddress2;
    this.wastebankdistance = wastebankdistance;
  }

  /**
   * root gives the inflated tree its layout params; the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentChooseWasteBankFragmenttBinding>inflateInternal(inflater, R.layout.fragment_choose_waste_bank_fragmentt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root has no parent layout params until
    // the caller adds it to a parent.
    return ViewDataBinding.<FragmentChooseWasteBankFragmenttBinding>inflateInternal(inflater, R.layout.fragment_choose_waste_bank_fragmentt, null, false, component);
  }

  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseWasteBankFragmenttBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflation of this layout for the binding looked up for it to
    // be of this type.
    return (FragmentChooseWasteBankFragmenttBinding)bind(component, view, R.layout.fragment_choose_waste_bank_fragmentt);
  }
}
