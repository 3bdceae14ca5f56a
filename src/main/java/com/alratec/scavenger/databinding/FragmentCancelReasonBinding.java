/*
 * Declares the base binding type for the cancel-reason fragment layout, exposing its RecyclerView
 * as a public final field. The subclass maps the layout, takes the RecyclerView from slot 1 and
 * passes it to the constructor. The static inflate and bind overloads wrap
 * R.layout.fragment_cancel_reason. The forms without a component use DataBindingUtil's default one
 * and forward to the deprecated forms, which call ViewDataBinding.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;

/**
 * Holds the list of cancel reasons.
 */
public abstract class FragmentCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected FragmentCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_cancel_reason, null, false, component);
  }

  @NonNull
  public static FragmentCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fragment_cancel_reason layout id.
    return (FragmentCancelReasonBinding)bind(component, view, R.layout.fragment_cancel_reason);
  }
}
