/*
 * Declares the data-binding holder for the toolbarpickup layout, exposing a reject button, an
 * online toggle with its label, two images and two text labels as final fields. All inflate and
 * bind overloads end in ViewDataBinding with R.layout.toolbarpickup. Those without a component
 * argument use DataBindingUtil's default one. A subclass supplies the located views through the
 * protected constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public abstract class ToolbarpickupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnreject;

  @NonNull
  public final ToggleButton isOnlineSwitch;

  @NonNull
  public final TextView isOnlineTV;

  @NonNull
  public final ImageView ivcan;

  @NonNull
  public final ImageView ivtoobarback2;

  @NonNull
  public final TextView tvchattoolbar;

  @NonNull
  public final TextView tvpickuprequest;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in this sequence. Several
   * parameters share a type, and a swap would still compile.
   */
  protected ToolbarpickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnreject, ToggleButton isOnlineSwitch, TextView isOnlineTV, ImageView ivcan,
      ImageView ivtoobarback2, TextView tvchattoolbar, TextView tvpickuprequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnreject = btnreject;
    this.isOnlineSwitch = isOnlineSwitch;
    this.isOnlineTV = isOnlineTV;
    this.ivcan = ivcan;
    this.ivtoobarback2 = ivtoobarback2;
    this.tvchattoolbar = tvchattoolbar;
    this.tvpickuprequest = tvpickuprequest;
  }

  @NonNull
  public static ToolbarpickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarpickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ToolbarpickupBinding>inflateInternal(inflater, R.layout.toolbarpickup, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarpickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarpickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout is inflated without parent layout params and left unattached.
    return ViewDataBinding.<ToolbarpickupBinding>inflateInternal(inflater, R.layout.toolbarpickup, null, false, component);
  }

  @NonNull
  public static ToolbarpickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarpickupBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for view is created from R.layout.toolbarpickup and cast to this type.
    return (ToolbarpickupBinding)bind(component, view, R.layout.toolbarpickup);
  }
}
