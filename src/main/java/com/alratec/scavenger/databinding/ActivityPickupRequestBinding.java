/*
 * Declares the base binding type for the pickup-request layout, exposing a RelativeLayout and the
 * binding of an included pickup toolbar as public final fields. The subclass maps the layout and
 * passes both into the constructor. The static overloads create or attach a binding for
 * R.layout.activity_pickup_request, filling in DataBindingUtil's default component where none is
 * given.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Holds the pickup host screen: the included pickup toolbar and the container of its fragments.
 */
public abstract class ActivityPickupRequestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final ToolbarpickupBinding toolbar;

  /**
   * The view parameters are in name order; the subclass reads each from its slot.
   */
  protected ActivityPickupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativelayout, ToolbarpickupBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativelayout = relativelayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickupRequestBinding>inflateInternal(inflater, R.layout.activity_pickup_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<ActivityPickupRequestBinding>inflateInternal(inflater, R.layout.activity_pickup_request, null, false, component);
  }

  @NonNull
  public static ActivityPickupRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickupRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component through unchanged, null included.
    return (ActivityPickupRequestBinding)bind(component, view, R.layout.activity_pickup_request);
  }
}
