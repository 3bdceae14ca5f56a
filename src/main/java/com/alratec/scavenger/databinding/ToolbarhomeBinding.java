/*
 * Declares the data-binding holder for the toolbarhome layout, a Toolbar root whose images, labels
 * and toggle buttons are exposed as final fields. Each inflate and bind overload delegates to
 * ViewDataBinding with R.layout.toolbarhome. The overloads without a component argument use
 * DataBindingUtil's default one. A subclass constructs the holder, passing the located views in
 * the order of the protected constructor's parameters.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ToolbarhomeBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton isOnlineSwitch;

  @NonNull
  public final TextView isOnlineTV;

  @NonNull
  public final CircleImageView maintoolbarimage;

  @NonNull
  public final ImageView maintoolbarimage2;

  @NonNull
  public final TextView maintoolbartext1;

  @NonNull
  public final TextView maintoolbartext2;

  @NonNull
  public final TextView maintoolbartext3;

  @NonNull
  public final ToggleButton maintoolimage3;

  @NonNull
  public final ImageView maintoolimage4;

  /**
   * The layout's root view; ToolbarhomeBindingImpl fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final Toolbar toolMain;

  /**
   * Parameters follow the field order, so a subclass must pass views in this exact sequence.
   * Swapping two views of the same type would compile but bind the wrong view.
   */
  protected ToolbarhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton isOnlineSwitch, TextView isOnlineTV, CircleImageView maintoolbarimage,
      ImageView maintoolbarimage2, TextView maintoolbartext1, TextView maintoolbartext2,
      TextView maintoolbartext3, ToggleButton maintoolimage3, ImageView maintoolimage4,
      Toolbar toolMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isOnlineSwitch = isOnlineSwitch;
    this.isOnlineTV = isOnlineTV;
    this.maintoolbarimage = maintoolbarimage;
    this.maintoolbarimage2 = maintoolbarimage2;
    this.maintoolbartext1 = maintoolbartext1;
    this.maintoolbartext2 = maintoolbartext2;
    this.maintoolbartext3 = maintoolbartext3;
    this.maintoolimage3 = maintoolimage3;
    this.maintoolimage4 = maintoolimage4;
    this.toolMain = toolMain;
  }

  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.toolbarhome into root, attaching it when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ToolbarhomeBinding>inflateInternal(inflater, R.layout.toolbarhome, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated Toolbar is not attached and gets no parent layout params.
    return ViewDataBinding.<ToolbarhomeBinding>inflateInternal(inflater, R.layout.toolbarhome, null, false, component);
  }

  @NonNull
  public static ToolbarhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for view using the layout ID passed here, and the
    // result is cast to this type.
    return (ToolbarhomeBinding)bind(component, view, R.layout.toolbarhome);
  }
}
