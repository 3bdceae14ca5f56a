/*
 * Exposes three views of the fragment_dtbm_offline_payout layout, a Button, an EditText and a
 * TextView, as final fields. Static inflate and bind overloads create or attach the binding. Those
 * without a component use DataBindingUtil's default component and defer to deprecated overloads,
 * which pass this layout id to ViewDataBinding.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_dtbm_offline_payout: the offline payout form.
 */
public abstract class FragmentDtbmOfflinePayoutBinding extends ViewDataBinding {
  /**
   * A Button in this layout, filled from the subclass's slot 3.
   */
  @NonNull
  public final Button btnrequestPayout;

  /**
   * The only EditText here, filled from slot 2.
   */
  @NonNull
  public final EditText etdtbm;

  @NonNull
  public final TextView tvgetdtbmamount;

  protected FragmentDtbmOfflinePayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnrequestPayout, EditText etdtbm, TextView tvgetdtbmamount) {
    // The superclass must record the component, root and observed-field count before the three
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnrequestPayout = btnrequestPayout;
    this.etdtbm = etdtbm;
    this.tvgetdtbmamount = tvgetdtbmamount;
  }

  /**
   * root provides layout params; the inflated tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDtbmOfflinePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmOfflinePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentDtbmOfflinePayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_offline_payout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtbmOfflinePayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmOfflinePayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree without parent layout params.
    return ViewDataBinding.<FragmentDtbmOfflinePayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_offline_payout, null, false, component);
  }

  @NonNull
  public static FragmentDtbmOfflinePayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDtbmOfflinePayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout's inflation for the binding found to be of this
    // type.
    return (FragmentDtbmOfflinePayoutBinding)bind(component, view, R.layout.fragment_dtbm_offline_payout);
  }
}
