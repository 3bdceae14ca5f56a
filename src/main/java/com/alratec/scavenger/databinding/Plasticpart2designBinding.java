/*
 * Gives typed access to the plasticpart2design layout: a LinearLayout root holding two Buttons and
 * three TextViews. The inflate overloads inflate the layout unattached and optionally add it to
 * the parent before calling bind. bind looks up the five children by ID in field order and stops
 * at the first missing one. The root is reused as llPlastic, so getRoot and llPlastic refer to the
 * same view.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class Plasticpart2designBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlastic;

  @NonNull
  public final Button minusbutton2;

  @NonNull
  public final Button plusbutton2;

  @NonNull
  public final TextView tvnumber2;

  @NonNull
  public final TextView tvtip2;

  @NonNull
  public final TextView tvtipnumber2;

  private Plasticpart2designBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlastic, @NonNull Button minusbutton2, @NonNull Button plusbutton2,
      @NonNull TextView tvnumber2, @NonNull TextView tvtip2, @NonNull TextView tvtipnumber2) {
    this.rootView = rootView;
    this.llPlastic = llPlastic;
    this.minusbutton2 = minusbutton2;
    this.plusbutton2 = plusbutton2;
    this.tvnumber2 = tvnumber2;
    this.tvtip2 = tvtip2;
    this.tvtipnumber2 = tvtipnumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Plasticpart2designBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Plasticpart2designBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is always the
    // inflated layout. A true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.plasticpart2design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Plasticpart2designBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Casting the root first means a non-LinearLayout root fails with ClassCastException before
      // any child lookup.
      LinearLayout llPlastic = (LinearLayout) rootView;

      id = R.id.minusbutton2;
      Button minusbutton2 = rootView.findViewById(id);
      if (minusbutton2 == null) {
        break missingId;
      }

      id = R.id.plusbutton2;
      Button plusbutton2 = rootView.findViewById(id);
      if (plusbutton2 == null) {
        break missingId;
      }

      id = R.id.tvnumber2;
      TextView tvnumber2 = rootView.findViewById(id);
      if (tvnumber2 == null) {
        break missingId;
      }

      id = R.id.tvtip2;
      TextView tvtip2 = rootView.findViewById(id);
      if (tvtip2 == null) {
        break missingId;
      }

      id = R.id.tvtipnumber2;
      TextView tvtipnumber2 = rootView.findViewById(id);
      if (tvtipnumber2 == null) {
        break missingId;
      }

      return new Plasticpart2designBinding((LinearLayout) rootView, llPlastic, minusbutton2,
          plusbutton2, tvnumber2, tvtip2, tvtipnumber2);
    }
    // The message names the ID of the first missing view, since id is updated before each lookup.
    // With minusbutton2 and tvnumber2 both absent, only minusbutton2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
