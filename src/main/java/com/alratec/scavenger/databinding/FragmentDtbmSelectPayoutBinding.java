/*
 * Keeps the three views of the payout layout as public final fields and offers static factories
 * that either inflate fragment_dtbm_select_payout or wrap a root that is already inflated. Each
 * overload that takes no component fetches DataBindingUtil's default component and hands off to a
 * deprecated overload. That overload gives ViewDataBinding the layout id, so the subclass built
 * for this layout is what comes back. Callers then reach the two buttons and the text view through
 * the fields; the class keeps no other state.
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

/**
 * Data-binding base for fragment_dtbm_select_payout: the balance and the two payout choices.
 */
public abstract class FragmentDtbmSelectPayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bankTransferBT;

  @NonNull
  public final Button offlinePayoutBT;

  @NonNull
  public final TextView tvgetdtbmamount;

  /**
   * Only a subclass can call this, and it must pass the views already cast and in this parameter
   * order; the fields never change afterwards.
   */
  protected FragmentDtbmSelectPayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bankTransferBT, Button offlinePayoutBT,
      TextView tvgetdtbmamount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTransferBT = bankTransferBT;
    this.offlinePayoutBT = offlinePayoutBT;
    this.tvgetdtbmamount = tvgetdtbmamount;
  }

  @NonNull
  public static FragmentDtbmSelectPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new root is added to root; with false, a non-null root only lends
   * its layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentDtbmSelectPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDtbmSelectPayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_select_payout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtbmSelectPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the four-argument form with no parent and no attaching, so the caller places the
   * returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentDtbmSelectPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDtbmSelectPayoutBinding>inflateInternal(inflater, R.layout.fragment_dtbm_select_payout, null, false, component);
  }

  @NonNull
  public static FragmentDtbmSelectPayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating one; the cast holds only when that view is the
   * root of fragment_dtbm_select_payout.
   */
  @Deprecated
  @NonNull
  public static FragmentDtbmSelectPayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDtbmSelectPayoutBinding)bind(component, view, R.layout.fragment_dtbm_select_payout);
  }
}
