/*
 * Exposes nine views of fragment_pickup_request as public final fields (a ProgressBar, a
 * LinearLayout, a Button and six TextViews) and supplies static factories for the binding. The
 * inflate overloads hand this layout's id to ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that already exists. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Holds the views of the pickup request: countdown ring, order details and the accept button.
 */
public abstract class FragmentPickupRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnpickuporder;

  @NonNull
  public final ProgressBar circularProgressbar;

  /**
   * Taken from slot 1, the first id mapped after the root.
   */
  @NonNull
  public final LinearLayout llparent;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvaddresspickup;

  @NonNull
  public final TextView tvcustomerName;

  @NonNull
  public final TextView tvlocationdetails;

  /**
   * Taken from slot 9, the highest slot, though it is only the eighth view parameter.
   */
  @NonNull
  public final TextView tvnorecordsPickuprequest;

  @NonNull
  public final TextView tvorderid;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected FragmentPickupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnpickuporder, ProgressBar circularProgressbar, LinearLayout llparent, TextView tv, TextView tvaddresspickup, TextView tvcustomerName, TextView tvlocationdetails, TextView tvnorecordsPickuprequest, TextView tvorderid) {
    // The subclass passes 0, since it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnpickuporder = btnpickuporder;
    this.circularProgressbar = circularProgressbar;
    this.llparent = llparent;
    this.tv = tv;
    this.tvaddresspickup = tvaddresspickup;
    this.tvcustomerName = tvcustomerName;
    this.tvlocationdetails = tvlocationdetails;
    this.tvnorecordsPickuprequest = tvnorecordsPickuprequest;
    this.tvorderid = tvorderid;
  }

  @NonNull
  public static FragmentPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and otherwise behaves like the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters; attachToRoot true also adds the view to
    // root, as with LayoutInflater.
    return ViewDataBinding.<FragmentPickupRequestBinding>inflateInternal(inflater, R.layout.fragment_pickup_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<FragmentPickupRequestBinding>inflateInternal(inflater, R.layout.fragment_pickup_request, null, false, component);
  }

  @NonNull
  public static FragmentPickupRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_pickup_request tree; the cast narrows the base
    // result.
    return (FragmentPickupRequestBinding)bind(component, view, R.layout.fragment_pickup_request);
  }
}
