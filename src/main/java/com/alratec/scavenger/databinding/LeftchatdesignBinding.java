/*
 * Declares the data-binding type for the leftchatdesign layout. It exposes a CircleImageView, a
 * LinearLayout and a TextView as final fields, which a subclass sets through the protected
 * constructor. The static inflate and bind methods delegate to ViewDataBinding, which produces the
 * concrete binding for R.layout.leftchatdesign. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LeftchatdesignBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circler;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtMsg;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observable local fields;
   * LeftchatdesignBindingImpl passes 0.
   */
  protected LeftchatdesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circler, LinearLayout linearLayout, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circler = circler;
    this.linearLayout = linearLayout;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static LeftchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and obtains the matching binding through the
    // data-binding machinery, rather than calling a constructor here.
    return ViewDataBinding.<LeftchatdesignBinding>inflateInternal(inflater, R.layout.leftchatdesign, root, attachToRoot, component);
  }

  @NonNull
  public static LeftchatdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftchatdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false, so the root is
    // left detached.
    return ViewDataBinding.<LeftchatdesignBinding>inflateInternal(inflater, R.layout.leftchatdesign, null, false, component);
  }

  public static LeftchatdesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftchatdesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for this layout id. The cast relies on
    // that binding being of this type for R.layout.leftchatdesign.
    return (LeftchatdesignBinding)bind(component, view, R.layout.leftchatdesign);
  }
}
