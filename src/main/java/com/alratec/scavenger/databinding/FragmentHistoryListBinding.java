/*
 * Exposes the scroll view, list and text view of fragment_history_list as public final fields and
 * provides static factories that create or attach the binding. The three overloads that take no
 * component look up DataBindingUtil's default component and delegate. The deprecated overloads do
 * the real work by naming R.layout.fragment_history_list to ViewDataBinding, which returns the
 * subclass for that layout. After inflation the caller uses the fields directly; the base class
 * holds no other data.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_history_list: the finished-order history list.
 */
public abstract class FragmentHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pickuporderrecyclerview;

  @NonNull
  public final TextView tvnorecordsPickupOrder;

  /**
   * Subclasses pass the views in the order NestedScrollView, RecyclerView, TextView; a different
   * order would put the wrong object in a field.
   */
  protected FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, RecyclerView pickuporderrecyclerview,
      TextView tvnorecordsPickupOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.pickuporderrecyclerview = pickuporderrecyclerview;
    this.tvnorecordsPickupOrder = tvnorecordsPickupOrder;
  }

  /**
   * Whether the new root joins root is decided by attachToRoot; false with a parent still uses
   * that parent's layout parameters.
   */
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects which concrete binding ViewDataBinding creates.
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so no container's layout parameters are applied.
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding over a view already inflated elsewhere; the view must come from
   * fragment_history_list for the cast to hold.
   */
  @Deprecated
  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHistoryListBinding)bind(component, view, R.layout.fragment_history_list);
  }
}
