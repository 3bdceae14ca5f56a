/*
 * Exposes the ten views of fragment_signup as public final fields (three EditTexts, a CheckBox and
 * six TextViews) and provides static factories for the binding. The inflate overloads hand this
 * layout's id to ViewDataBinding.inflateInternal, the bind overloads wrap an existing tree, and
 * forms without a component use DataBindingUtil's default. The fields are set once by the
 * generated subclass.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

/**
 * Data-binding base for fragment_signup: the signup form with its error labels.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  /**
   * Taken from slot 7; the only CheckBox in the binding.
   */
  @NonNull
  public final CheckBox cbaccept;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final EditText etfullname;

  @NonNull
  public final EditText etphone;

  @NonNull
  public final TextView tvaccept;

  @NonNull
  public final TextView tvemail;

  @NonNull
  public final TextView tvfullname;

  @NonNull
  public final TextView tvphonenumber;

  @NonNull
  public final TextView tvsjoinnow;

  @NonNull
  public final TextView tvtermcondition;

  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbaccept, EditText etemail, EditText etfullname, EditText etphone,
      TextView tvaccept, TextView tvemail, TextView tvfullname, TextView tvphonenumber,
      TextView tvsjoinnow, TextView tvtermcondition) {
    // The subclass passes 0 local fields. The ten views are stored as given, so the three
    // EditTexts could be swapped at the call site without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbaccept = cbaccept;
    this.etemail = etemail;
    this.etfullname = etfullname;
    this.etphone = etphone;
    this.tvaccept = tvaccept;
    this.tvemail = tvemail;
    this.tvfullname = tvfullname;
    this.tvphonenumber = tvphonenumber;
    this.tvsjoinnow = tvsjoinnow;
    this.tvtermcondition = tvtermcondition;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and attachToRoot true also adds the
    // view to root.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a fragment_signup root; the cast narrows the base result.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
