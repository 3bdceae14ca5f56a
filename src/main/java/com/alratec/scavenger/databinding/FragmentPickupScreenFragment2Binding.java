/*
 * Holds typed references to the views of the fragment_pickup_screen_fragment2 layout, so callers
 * reach them as fields instead of looking them up by id. The static inflate methods create views
 * from that layout, and the bind methods attach to a view already inflated from it. Both routes go
 * through ViewDataBinding, which builds a concrete subclass whose constructor sets every final
 * field once. Overloads without a component argument forward to the fuller versions with
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared, so these fields are
 * the whole of the public state.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ebanx.swipebtn.SwipeButton;
import com.alratec.scavenger.R;

public abstract class FragmentPickupScreenFragment2Binding extends ViewDataBinding {
  /**
   * arrivingBtn and pickingUpBtn are the two SwipeButton fields, so code using them needs that
   * widget's API rather than Button's.
   */
  @NonNull
  public final SwipeButton arrivingBtn;

  @NonNull
  public final Button btncall;

  @NonNull
  public final Button btncancel;

  @NonNull
  public final Button btnchat;

  @NonNull
  public final Button btnpickup1;

  /**
   * Unlike btnpickup1 and btnpickup3, which are Buttons, this is a LinearLayout, so Button-only
   * methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout btnpickup2;

  @NonNull
  public final Button btnpickup3;

  @NonNull
  public final RelativeLayout callBt;

  /**
   * The badge is a TextView, so any count shown in it has to be set as text by the code using this
   * binding.
   */
  @NonNull
  public final TextView chatCountBadge;

  @NonNull
  public final RelativeLayout containerDtbm;

  @NonNull
  public final LinearLayout customerAddressDetailLayout;

  @NonNull
  public final LinearLayout customerAddressLayout;

  @NonNull
  public final RelativeLayout customerInfoLayout;

  @NonNull
  public final TextView janename;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final SwipeButton pickingUpBtn;

  /**
   * This binding sets no adapter or layout manager on the list; both must be supplied by whoever
   * uses it.
   */
  @NonNull
  public final RecyclerView recyclerviewPlastics;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView totalQuantity;

  /**
   * Typed as a bare View, so only View methods are available without a cast that matches the
   * layout.
   */
  @NonNull
  public final View touchMap;

  @NonNull
  public final TextView tvaddresspickuprequest;

  @NonNull
  public final TextView tvnorecordPickupScreen2;

  @NonNull
  public final TextView tvorderidpickuprequest;

  @NonNull
  public final TextView tvtotalpickuprequest;

  @NonNull
  public final RelativeLayout userDetail;

  /**
   * Only subclasses call this. It hands the component, root and observed-field count to
   * ViewDataBinding, then stores each view in the field of the same name. Parameters follow field
   * declaration order. Swapping two of the same type, such as relativeLayout and relativeLayout1,
   * would still compile but bind the wrong views.
   */
  protected FragmentPickupScreenFragment2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeButton arrivingBtn, Button btncall, Button btncancel,
      Button btnchat, Button btnpickup1, LinearLayout btnpickup2, Button btnpickup3,
      RelativeLayout callBt, TextView chatCountBadge, RelativeLayout containerDtbm,
      LinearLayout customerAddressDetailLayout, LinearLayout customerAddressLayout,
      RelativeLayout customerInfoLayout, TextView janename, FrameLayout mapLayout,
      NestedScrollView nestedScrollView, TextView orderid, SwipeButton pickingUpBtn,
      RecyclerView recyclerviewPlastics, RelativeLayout relativeLayout,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout rl2,
      TextView totalQuantity, View touchMap, TextView tvaddresspickuprequest,
      TextView tvnorecordPickupScreen2, TextView tvorderidpickuprequest,
      TextView tvtotalpickuprequest, RelativeLayout userDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivingBtn = arrivingBtn;
    this.btncall = btncall;
    this.btncancel = btncancel;
    this.btnchat = btnchat;
    this.btnpickup1 = btnpickup1;
    this.btnpickup2 = btnpickup2;
    this.btnpickup3 = btnpickup3;
    this.callBt = callBt;
    this.chatCountBadge = chatCountBadge;
    this.containerDtbm = containerDtbm;
    this.customerAddressDetailLayout = customerAddressDetailLayout;
    this.customerAddressLayout = customerAddressLayout;
    this.customerInfoLayout = customerInfoLayout;
    this.janename = janename;
    this.mapLayout = mapLayout;
    this.nestedScrollView = nestedScrollView;
    this.orderid = orderid;
    this.pickingUpBtn = pickingUpBtn;
    this.recyclerviewPlastics = recyclerviewPlastics;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.rl2 = rl2;
    this.totalQuantity = totalQuantity;
    this.touchMap = touchMap;
    this.tvaddresspickuprequest = tvaddresspickuprequest;
    this.tvnorecordPickupScreen2 = tvnorecordPickupScreen2;
    this.tvorderidpickuprequest = tvorderidpickuprequest;
    this.tvtotalpickuprequest = tvtotalpickuprequest;
    this.userDetail = userDetail;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPickupScreenFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment2,
   *     root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates the layout and returns the
    // binding, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentPickupScreenFragment2Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment2, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument form, which inflates with no parent and attachToRoot false, so
   * the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentPickupScreenFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment2,
   *     null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPickupScreenFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupScreenFragment2Binding>inflateInternal(inflater, R.layout.fragment_pickup_screen_fragment2, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component; unlike
   * inflate, it creates no views.
   */
  public static FragmentPickupScreenFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPickupScreenFragment2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast narrows it; the layout id
    // tells the lookup which binding to build for view.
    return (FragmentPickupScreenFragment2Binding)bind(component, view, R.layout.fragment_pickup_screen_fragment2);
  }
}
