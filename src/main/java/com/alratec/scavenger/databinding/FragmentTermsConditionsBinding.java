/*
 * Binds the fragment_terms_conditions layout and exposes its back-arrow image and two text views
 * as final fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_terms_conditions. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. The fields are set once, by the
 * constructor that subclasses call.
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
 * Data-binding base for fragment_terms_conditions: the terms screen.
 */
public abstract class FragmentTermsConditionsBinding extends ViewDataBinding {
  /**
   * LoginActivityTest clicks this arrow and expects SignupFragment to be shown again.
   */
  @NonNull
  public final ImageView ivarrowleft;

  @NonNull
  public final TextView tvintroduction;

  /**
   * LoginActivityTest waits for this view to show the server's title text.
   */
  @NonNull
  public final TextView tvtermscondition;

  /**
   * The view order here is arrow, introduction, title, which differs from the slot order in the
   * implementation's id table. A caller must match views to these parameters by name, not by slot.
   */
  protected FragmentTermsConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivarrowleft, TextView tvintroduction,
      TextView tvtermscondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivarrowleft = ivarrowleft;
    this.tvintroduction = tvintroduction;
    this.tvtermscondition = tvtermscondition;
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a view with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentTermsConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions, null, false, component);
  }

  @NonNull
  public static FragmentTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (FragmentTermsConditionsBinding)bind(component, view, R.layout.fragment_terms_conditions);
  }
}
