/*
 * Keeps the back image and description text of fragment_partner_ship_agreement as public final
 * fields and offers static factories to inflate the layout or bind an inflated root. The overloads
 * without a component supply DataBindingUtil's default component and call the deprecated forms.
 * Those give ViewDataBinding the layout id, and it returns the subclass built for this layout. The
 * class keeps no state beyond the two view references.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_partner_ship_agreement: the partnership agreement screen.
 */
public abstract class FragmentPartnerShipAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivpartnerback;

  @NonNull
  public final TextView tvpartnershipdescription;

  /**
   * Subclasses pass the ImageView first and the TextView second; the fields are final after this.
   */
  protected FragmentPartnerShipAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivpartnerback, TextView tvpartnershipdescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivpartnerback = ivpartnerback;
    this.tvpartnershipdescription = tvpartnershipdescription;
  }

  /**
   * When attachToRoot is true the new root is added to root; when false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentPartnerShipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This forwards the caller's component unchanged, unlike the overloads that fetch the default.
   */
  @Deprecated
  @NonNull
  public static FragmentPartnerShipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPartnerShipAgreementBinding>inflateInternal(inflater, R.layout.fragment_partner_ship_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerShipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root arrives unattached and without parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentPartnerShipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPartnerShipAgreementBinding>inflateInternal(inflater, R.layout.fragment_partner_ship_agreement, null, false, component);
  }

  @NonNull
  public static FragmentPartnerShipAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view inflated from fragment_partner_ship_agreement fits the cast to this binding.
   */
  @Deprecated
  @NonNull
  public static FragmentPartnerShipAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPartnerShipAgreementBinding)bind(component, view, R.layout.fragment_partner_ship_agreement);
  }
}
