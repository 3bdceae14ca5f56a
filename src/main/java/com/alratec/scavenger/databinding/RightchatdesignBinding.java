/*
 * Declares the data-binding holder for the rightchatdesign layout, exposing a circular image, a
 * LinearLayout and a message TextView as final fields. Every inflate and bind overload funnels
 * into ViewDataBinding, passing R.layout.rightchatdesign so the library builds the concrete
 * subclass. The shorter overloads fill in DataBindingUtil's default component. The class is
 * abstract, so instances are obtained through these factories.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RightchatdesignBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imagebubble;

  @NonNull
  public final LinearLayout linearLayoutBubble;

  @NonNull
  public final TextView txtMsg;

  /**
   * Subclasses pass the views they have located; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected RightchatdesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imagebubble, LinearLayout linearLayoutBubble, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagebubble = imagebubble;
    this.linearLayoutBubble = linearLayoutBubble;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static RightchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rightchatdesign into root, attaching only when
    // attachToRoot is true, and returns the binding the library creates for it.
    return ViewDataBinding.<RightchatdesignBinding>inflateInternal(inflater, R.layout.rightchatdesign, root, attachToRoot, component);
  }

  @NonNull
  public static RightchatdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied and the view is left unattached.
    return ViewDataBinding.<RightchatdesignBinding>inflateInternal(inflater, R.layout.rightchatdesign, null, false, component);
  }

  @NonNull
  public static RightchatdesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightchatdesignBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for view using the layout ID passed here, and the
    // result is cast to this type.
    return (RightchatdesignBinding)bind(component, view, R.layout.rightchatdesign);
  }
}
