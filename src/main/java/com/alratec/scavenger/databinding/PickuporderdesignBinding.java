/*
 * Gives typed access to the pickuporderdesign layout: a RelativeLayout root and seven TextViews.
 * Six field names match ItemSettledOrderBinding, but this layout has orderStatusTV where that one
 * has the cancel control and QR image, so the two bindings cannot stand in for each other. inflate
 * builds the tree unattached, optionally adds it to the parent, and calls bind. bind resolves the
 * children in order and throws on the first one absent.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class PickuporderdesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnpickup3wastebank;

  @NonNull
  public final TextView orderStatusTV;

  @NonNull
  public final TextView tvaddress;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvorderid;

  @NonNull
  public final TextView tvorderidnumber;

  @NonNull
  public final TextView tvtime;

  private PickuporderdesignBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnpickup3wastebank, @NonNull TextView orderStatusTV,
      @NonNull TextView tvaddress, @NonNull TextView tvamount, @NonNull TextView tvorderid,
      @NonNull TextView tvorderidnumber, @NonNull TextView tvtime) {
    this.rootView = rootView;
    this.btnpickup3wastebank = btnpickup3wastebank;
    this.orderStatusTV = orderStatusTV;
    this.tvaddress = tvaddress;
    this.tvamount = tvamount;
    this.tvorderid = tvorderid;
    this.tvorderidnumber = tvorderidnumber;
    this.tvtime = tvtime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickuporderdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickuporderdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root, and the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.pickuporderdesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickuporderdesignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btnpickup3wastebank;
      TextView btnpickup3wastebank = rootView.findViewById(id);
      if (btnpickup3wastebank == null) {
        break missingId;
      }

      // This view must exist in the layout even if a caller never uses it; a missing orderStatusTV
      // makes bind throw.
      id = R.id.orderStatusTV;
      TextView orderStatusTV = rootView.findViewById(id);
      if (orderStatusTV == null) {
        break missingId;
      }

      id = R.id.tvaddress;
      TextView tvaddress = rootView.findViewById(id);
      if (tvaddress == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = rootView.findViewById(id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvorderid;
      TextView tvorderid = rootView.findViewById(id);
      if (tvorderid == null) {
        break missingId;
      }

      id = R.id.tvorderidnumber;
      TextView tvorderidnumber = rootView.findViewById(id);
      if (tvorderidnumber == null) {
        break missingId;
      }

      id = R.id.tvtime;
      TextView tvtime = rootView.findViewById(id);
      if (tvtime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new PickuporderdesignBinding((RelativeLayout) rootView, btnpickup3wastebank,
          orderStatusTV, tvaddress, tvamount, tvorderid, tvorderidnumber, tvtime);
    }
    // For example, a layout lacking tvtime gets past six lookups and fails here, with that id's
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
