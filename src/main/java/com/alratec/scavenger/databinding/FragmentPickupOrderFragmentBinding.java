/*
 * Exposes the four views of fragment_pickup_order_fragment as public final fields: a scroll
 * container, a RecyclerView, a TextView and a Button. Static inflate overloads pass this layout's
 * id to ViewDataBinding.inflateInternal, and bind overloads wrap a view tree that already exists.
 * The forms without a component use DataBindingUtil's default one. Field values are fixed once by
 * the generated subclass.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Holds the picked-up order list, its empty text and the waste-bank button.
 */
public abstract class FragmentPickupOrderFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 4, the last mapped view, even though it is the first view parameter.
   */
  @NonNull
  public final Button btngotowastebank;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pickuporderrecyclerview;

  @NonNull
  public final TextView tvnorecordsPickupOrder;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected FragmentPickupOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btngotowastebank, NestedScrollView nestedScrollView, RecyclerView pickuporderrecyclerview, TextView tvnorecordsPickupOrder) {
    // The subclass passes 0 here, as it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btngotowastebank = btngotowastebank;
    this.nestedScrollView = nestedScrollView;
    this.pickuporderrecyclerview = pickuporderrecyclerview;
    this.tvnorecordsPickupOrder = tvnorecordsPickupOrder;
  }

  @NonNull
  public static FragmentPickupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupOrderFragmentBinding>inflateInternal(inflater, R.layout.fragment_pickup_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentPickupOrderFragmentBinding>inflateInternal(inflater, R.layout.fragment_pickup_order_fragment, null, false, component);
  }

  @NonNull
  public static FragmentPickupOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_pickup_order_fragment; the cast narrows the base
    // result to this type.
    return (FragmentPickupOrderFragmentBinding)bind(component, view, R.layout.fragment_pickup_order_fragment);
  }
}
