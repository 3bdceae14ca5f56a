/*
 * Data-binding class for the settled-order display layout, holding final references to its call
 * button, close and QR images, and address, bank and total texts. The inflate overloads load that
 * layout and bind it, while bind attaches to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default binding component.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for activity_display_settled_order: the bank, total, call button and QR code.
 */
public abstract class ActivityDisplaySettledOrderBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and is set once in the constructor.
   */
  @NonNull
  public final Button btncall;

  @NonNull
  public final ImageView ivcross;

  @NonNull
  public final ImageView ivqrcodedisplaypickup;

  @NonNull
  public final TextView tvaddressdisplaypickup;

  @NonNull
  public final TextView tvbanknamedisplaypickup;

  @NonNull
  public final TextView tvtotaldisplaypickup;

  /**
   * Protected, so only a subclass constructs it, passing in each view it found in the layout;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityDisplaySettledOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btncall, ImageView ivcross, ImageView ivqrcodedisplaypickup,
      TextView tvaddressdisplaypickup, TextView tvbanknamedisplaypickup,
      TextView tvtotaldisplaypickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btncall = btncall;
    this.ivcross = ivcross;
    this.ivqrcodedisplaypickup = ivqrcodedisplaypickup;
    this.tvaddressdisplaypickup = tvaddressdisplaypickup;
    this.tvbanknamedisplaypickup = tvbanknamedisplaypickup;
    this.tvtotaldisplaypickup = tvtotaldisplaypickup;
  }

  @NonNull
  public static ActivityDisplaySettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component, and callers are pointed to the
   * forms that use the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityDisplaySettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params, and the caller adds the view itself.
    return ViewDataBinding.<ActivityDisplaySettledOrderBinding>inflateInternal(inflater, R.layout.activity_display_settled_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplaySettledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplaySettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityDisplaySettledOrderBinding>inflateInternal(inflater, R.layout.activity_display_settled_order, null, false, component);
  }

  @NonNull
  public static ActivityDisplaySettledOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplaySettledOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id to this class; the view should come from
    // activity_display_settled_order.
    return (ActivityDisplaySettledOrderBinding)bind(component, view, R.layout.activity_display_settled_order);
  }
}
