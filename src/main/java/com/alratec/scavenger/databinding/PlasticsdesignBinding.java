/*
 * Holds typed references to the plasticsdesign layout: a RelativeLayout root containing two nested
 * RelativeLayouts, an image, a quantity EditText, four TextViews and a Button. Callers can use the
 * inflate overloads, which inflate unattached, optionally add the root to the parent, and then
 * call bind. Callers can also call bind directly on an existing view. bind resolves the children
 * by ID and either returns an immutable holder or throws, naming the first missing ID. The root is
 * stored twice, as rootView and as flbackground.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class PlasticsdesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout decreaseParent;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it by ID.
   */
  @NonNull
  public final RelativeLayout flbackground;

  @NonNull
  public final RelativeLayout increaseParent;

  @NonNull
  public final ImageView itemImageIV;

  /**
   * Assigned from a generic findViewById result, so a view of another type under this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText itemQuantityET;

  @NonNull
  public final TextView minusbutton;

  @NonNull
  public final TextView plusbutton;

  @NonNull
  public final TextView tv5dtbm;

  @NonNull
  public final TextView tvtip;

  @NonNull
  public final TextView tvtipnumber;

  @NonNull
  public final Button typeInfoBT;

  private PlasticsdesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout decreaseParent, @NonNull RelativeLayout flbackground,
      @NonNull RelativeLayout increaseParent, @NonNull ImageView itemImageIV,
      @NonNull EditText itemQuantityET, @NonNull TextView minusbutton,
      @NonNull TextView plusbutton, @NonNull TextView tv5dtbm, @NonNull TextView tvtip,
      @NonNull TextView tvtipnumber, @NonNull Button typeInfoBT) {
    this.rootView = rootView;
    this.decreaseParent = decreaseParent;
    this.flbackground = flbackground;
    this.increaseParent = increaseParent;
    this.itemImageIV = itemImageIV;
    this.itemQuantityET = itemQuantityET;
    this.minusbutton = minusbutton;
    this.plusbutton = plusbutton;
    this.tv5dtbm = tv5dtbm;
    this.tvtip = tvtip;
    this.tvtipnumber = tvtipnumber;
    this.typeInfoBT = typeInfoBT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlasticsdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlasticsdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and adding the view afterwards keeps the inflated root as the
    // return value. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.plasticsdesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlasticsdesignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.decreaseParent;
      RelativeLayout decreaseParent = rootView.findViewById(id);
      if (decreaseParent == null) {
        break missingId;
      }

      // The root is taken as flbackground only after decreaseParent is found. A missing
      // decreaseParent is therefore reported before a wrong root type can cause
      // ClassCastException.
      RelativeLayout flbackground = (RelativeLayout) rootView;

      id = R.id.increaseParent;
      RelativeLayout increaseParent = rootView.findViewById(id);
      if (increaseParent == null) {
        break missingId;
      }

      id = R.id.itemImageIV;
      ImageView itemImageIV = rootView.findViewById(id);
      if (itemImageIV == null) {
        break missingId;
      }

      id = R.id.itemQuantityET;
      EditText itemQuantityET = rootView.findViewById(id);
      if (itemQuantityET == null) {
        break missingId;
      }

      id = R.id.minusbutton;
      TextView minusbutton = rootView.findViewById(id);
      if (minusbutton == null) {
        break missingId;
      }

      id = R.id.plusbutton;
      TextView plusbutton = rootView.findViewById(id);
      if (plusbutton == null) {
        break missingId;
      }

      id = R.id.tv5dtbm;
      TextView tv5dtbm = rootView.findViewById(id);
      if (tv5dtbm == null) {
        break missingId;
      }

      id = R.id.tvtip;
      TextView tvtip = rootView.findViewById(id);
      if (tvtip == null) {
        break missingId;
      }

      id = R.id.tvtipnumber;
      TextView tvtipnumber = rootView.findViewById(id);
      if (tvtipnumber == null) {
        break missingId;
      }

      id = R.id.typeInfoBT;
      Button typeInfoBT = rootView.findViewById(id);
      if (typeInfoBT == null) {
        break missingId;
      }

      // All ten child lookups have succeeded here; the root is cast a second time for the rootView
      // argument.
      return new PlasticsdesignBinding((RelativeLayout) rootView, decreaseParent, flbackground,
          increaseParent, itemImageIV, itemQuantityET, minusbutton, plusbutton, tv5dtbm, tvtip,
          tvtipnumber, typeInfoBT);
    }
    // getResourceName turns the failed ID into its package:type/entry name. For example, if
    // tv5dtbm is missing after the first six lookups succeed, id is R.id.tv5dtbm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
