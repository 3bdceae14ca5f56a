/*
 * Gives typed access to three views of the fragment_pickup_screen_fragment3 layout: one Button and
 * two TextViews. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentPickupScreenFragment3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnpickup3wastebank;

  @NonNull
  public final TextView tvpickupanotherorder;

  @NonNull
  public final TextView tvtotalcheck;

  /**
   * Called only by subclasses. ViewDataBinding first records the component, root and field count,
   * then the views are stored as given, in field order with btnpickup3wastebank first.
   */
  protected FragmentPickupScreenFragment3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnpickup3wastebank, TextView tvpickupanotherorder,
      TextView tvtotalcheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnpickup3wastebank = btnpickup3wastebank;
    this.tvpickupanotherorder = tvpickupanotherorder;
    this.tvtotalcheck = tvtotalcheck;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPickupScreenFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment3,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads; the generic argument fixes the returned type.
    return ViewDataBinding.<FragmentPickupScreenFragment3Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment3, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentPickupScreenFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment3,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupScreenFragment3Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment3, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static FragmentPickupScreenFragment3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPickupScreenFragment3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build for view, and the cast narrows the general
    // result.
    return (FragmentPickupScreenFragment3Binding)bind(component, view, R.layout.fragment_pickup_screen_fragment3);
  }
}
