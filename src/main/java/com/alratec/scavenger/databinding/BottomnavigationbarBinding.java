/*
 * Declares the base binding type for the bottom-navigation layout, exposing five LinearLayout
 * items and a plain View badge as public final fields. The subclass maps the layout and passes the
 * six views into the constructor, which stores each once. The static inflate and bind overloads
 * wrap R.layout.bottomnavigationbar, and the shorter forms supply DataBindingUtil's default
 * component. ActivityMainBinding reaches these views through its bottomNav field.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for bottomnavigationbar: the five items and the ongoing-order badge.
 */
public abstract class BottomnavigationbarBinding extends ViewDataBinding {
  @NonNull
  public final View isOnGoingBadge;

  @NonNull
  public final LinearLayout llDTBM;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSettle;

  @NonNull
  public final LinearLayout llhome;

  protected BottomnavigationbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View isOnGoingBadge, LinearLayout llDTBM, LinearLayout llOrders, LinearLayout llProfile,
      LinearLayout llSettle, LinearLayout llhome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isOnGoingBadge = isOnGoingBadge;
    this.llDTBM = llDTBM;
    this.llOrders = llOrders;
    this.llProfile = llProfile;
    this.llSettle = llSettle;
    this.llhome = llhome;
  }

  @NonNull
  public static BottomnavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomnavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomnavigationbarBinding>inflateInternal(inflater, R.layout.bottomnavigationbar, root, attachToRoot, component);
  }

  @NonNull
  public static BottomnavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomnavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<BottomnavigationbarBinding>inflateInternal(inflater, R.layout.bottomnavigationbar, null, false, component);
  }

  @NonNull
  public static BottomnavigationbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomnavigationbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomnavigationbarBinding)bind(component, view, R.layout.bottomnavigationbar);
  }
}
