/*
 * Holds typed references to the views of the item_settled_order layout: a RelativeLayout root,
 * seven TextViews and one ImageView. inflate builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order and throws on the first one that is absent, so a returned
 * object has every field set. Callers show the view from getRoot() and fill it through the public
 * fields; the object keeps no other state.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class ItemSettledOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancelSettlement;

  @NonNull
  public final TextView btnpickup3wastebank;

  @NonNull
  public final ImageView qrCodeIV;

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

  private ItemSettledOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancelSettlement, @NonNull TextView btnpickup3wastebank,
      @NonNull ImageView qrCodeIV, @NonNull TextView tvaddress, @NonNull TextView tvamount,
      @NonNull TextView tvorderid, @NonNull TextView tvorderidnumber, @NonNull TextView tvtime) {
    this.rootView = rootView;
    this.btnCancelSettlement = btnCancelSettlement;
    this.btnpickup3wastebank = btnpickup3wastebank;
    this.qrCodeIV = qrCodeIV;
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
  public static ItemSettledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, and the inflater gives it
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which means bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.item_settled_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettledOrderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancelSettlement;
      TextView btnCancelSettlement = rootView.findViewById(id);
      if (btnCancelSettlement == null) {
        break missingId;
      }

      id = R.id.btnpickup3wastebank;
      TextView btnpickup3wastebank = rootView.findViewById(id);
      if (btnpickup3wastebank == null) {
        break missingId;
      }

      id = R.id.qrCodeIV;
      ImageView qrCodeIV = rootView.findViewById(id);
      if (qrCodeIV == null) {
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

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemSettledOrderBinding((RelativeLayout) rootView, btnCancelSettlement,
          btnpickup3wastebank, qrCodeIV, tvaddress, tvamount, tvorderid, tvorderidnumber, tvtime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
