/*
 * Exposes the six views of the fragment_phone_verification layout as public final fields and
 * provides static factories for the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Each bind overload ends in the base bind,
 * which wraps a view tree that is already inflated. The overloads without a component just add
 * DataBindingUtil's default one.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_phone_verification: the one-time code form.
 */
public abstract class FragmentPhoneVerificationBinding extends ViewDataBinding {
  /**
   * Taken from mapped slot 1; the one editable view of the form, the rest being TextViews.
   */
  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final TextView tvotpvalid;

  @NonNull
  public final TextView tvresendotp;

  @NonNull
  public final TextView tvsend;

  protected FragmentPhoneVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextCode, TextView resend, TextView tvcount,
      TextView tvotpvalid, TextView tvresendotp, TextView tvsend) {
    // The subclass passes 0 for _localFieldCount because it observes nothing. The view arguments
    // are stored exactly as given, so two TextViews passed in swapped order would still compile
    // but wire the wrong widgets.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextCode = editTextCode;
    this.resend = resend;
    this.tvcount = tvcount;
    this.tvotpvalid = tvotpvalid;
    this.tvresendotp = tvresendotp;
    this.tvsend = tvsend;
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root view, and attachToRoot true also adds
    // that view to root, as LayoutInflater does.
    return ViewDataBinding.<FragmentPhoneVerificationBinding>inflateInternal(inflater, R.layout.fragment_phone_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentPhoneVerificationBinding>inflateInternal(inflater, R.layout.fragment_phone_verification, null, false, component);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_phone_verification; the cast narrows the base result to
    // this type.
    return (FragmentPhoneVerificationBinding)bind(component, view, R.layout.fragment_phone_verification);
  }
}
