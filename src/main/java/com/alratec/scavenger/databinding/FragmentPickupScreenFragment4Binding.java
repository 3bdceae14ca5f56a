/*
 * Exposes as typed fields eight views of the fragment_pickup_screen_fragment4 layout: two
 * ImageViews, three TextViews, two RelativeLayouts and a Button. Callers get an instance from the
 * static inflate methods, which create the views, or from bind, which wraps views already
 * inflated. All routes go through ViewDataBinding, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.scavenger.R;

public abstract class FragmentPickupScreenFragment4Binding extends ViewDataBinding {
  @NonNull
  public final Button btncall;

  @NonNull
  public final RelativeLayout callBt;

  /**
   * ivcross and ivqrcodedisplaypickup are plain ImageViews; nothing in this binding sets their
   * content.
   */
  @NonNull
  public final ImageView ivcross;

  @NonNull
  public final ImageView ivqrcodedisplaypickup;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvaddressdisplaypickup;

  @NonNull
  public final TextView tvbanknamedisplaypickup;

  @NonNull
  public final TextView tvtotaldisplaypickup;

  /**
   * Only subclasses call this. Each view parameter is stored in the field of the same name, so a
   * subclass must pass them in this order, with btncall before callBt.
   */
  protected FragmentPickupScreenFragment4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btncall, RelativeLayout callBt, ImageView ivcross,
      ImageView ivqrcodedisplaypickup, RelativeLayout relativeLayout2,
      TextView tvaddressdisplaypickup, TextView tvbanknamedisplaypickup,
      TextView tvtotaldisplaypickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btncall = btncall;
    this.callBt = callBt;
    this.ivcross = ivcross;
    this.ivqrcodedisplaypickup = ivqrcodedisplaypickup;
    this.relativeLayout2 = relativeLayout2;
    this.tvaddressdisplaypickup = tvaddressdisplaypickup;
    this.tvbanknamedisplaypickup = tvbanknamedisplaypickup;
    this.tvtotaldisplaypickup = tvtotaldisplaypickup;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentPickupScreenFragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment4,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal does the inflation and returns the binding
    // typed by the generic argument.
    return ViewDataBinding.<FragmentPickupScreenFragment4Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment4, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static FragmentPickupScreenFragment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment4,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupScreenFragment4Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment4, null, false, component);
  }

  /**
   * Wraps existing views from this layout rather than inflating new ones.
   */
  public static FragmentPickupScreenFragment4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPickupScreenFragment4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the shared lookup pick this layout's binding; the cast narrows
    // the result.
    return (FragmentPickupScreenFragment4Binding)bind(component, view, R.layout.fragment_pickup_screen_fragment4);
  }
}
