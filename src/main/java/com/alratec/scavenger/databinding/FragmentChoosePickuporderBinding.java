/*
 * Exposes the two id-bearing views of the fragment_choose_pickuporder layout as final fields, and
 * offers static ways to get a binding: inflate the layout, or attach to a view already inflated
 * from it. Each overload without a component argument fills in DataBindingUtil's default component
 * and passes to a deprecated overload. That overload hands the layout id to ViewDataBinding, which
 * builds the concrete subclass that supplies the views.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Holds the nearest waste-bank list and its empty text.
 */
public abstract class FragmentChoosePickuporderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's slot 1; the layout must contain a RecyclerView
   * with this id, or the subclass's cast fails.
   */
  @NonNull
  public final RecyclerView pickuprecyclerview2;

  @NonNull
  public final TextView tvnorecordsChoosePickup;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected FragmentChoosePickuporderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pickuprecyclerview2, TextView tvnorecordsChoosePickup) {
    // The superclass must record the component, root and observed-field count before any view
    // field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.pickuprecyclerview2 = pickuprecyclerview2;
    this.tvnorecordsChoosePickup = tvnorecordsChoosePickup;
  }

  /**
   * root supplies the layout params for the inflated tree; only when attachToRoot is true is the
   * tree also added to root.
   */
  @NonNull
  public static FragmentChoosePickuporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePickuporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentChoosePickuporderBinding>inflateInternal(inflater, R.layout.fragment_choose_pickuporder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePickuporderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePickuporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without parent layout params;
    // the caller must add it to a parent itself.
    return ViewDataBinding.<FragmentChoosePickuporderBinding>inflateInternal(inflater, R.layout.fragment_choose_pickuporder, null, false, component);
  }

  @NonNull
  public static FragmentChoosePickuporderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePickuporderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_choose_pickuporder inflation so that the binding
    // found for it is this type.
    return (FragmentChoosePickuporderBinding)bind(component, view, R.layout.fragment_choose_pickuporder);
  }
}
