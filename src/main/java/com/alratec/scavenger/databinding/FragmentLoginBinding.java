/*
 * Holds the phone field and the three text views of fragment_login as public final fields and
 * supplies static factories to inflate the layout or bind an existing root. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones. Those hand
 * R.layout.fragment_login to ViewDataBinding, which returns this layout's subclass typed as this
 * base. The class keeps only these view references.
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
 * Data-binding base for fragment_login: the phone login form.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etlphone;

  @NonNull
  public final TextView tvjoinnow;

  @NonNull
  public final TextView tvlogin;

  @NonNull
  public final TextView tvlphone;

  /**
   * The parameter order is etlphone, tvjoinnow, tvlogin, tvlphone, which differs from the layout
   * order, so subclasses must pick array slots to match it.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etlphone, TextView tvjoinnow, TextView tvlogin, TextView tvlphone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etlphone = etlphone;
    this.tvjoinnow = tvjoinnow;
    this.tvlogin = tvlogin;
    this.tvlphone = tvlphone;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the new root to root only when attachToRoot is true; otherwise root, if given, just
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Leaves the root unattached with no parent, so the caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from fragment_login, since the result is cast to this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
