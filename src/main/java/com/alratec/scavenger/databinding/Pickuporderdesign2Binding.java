/*
 * Holds typed references to the pickuporderdesign2 layout: a LinearLayout root, the
 * btnselectpickuporder Button, and six TextViews for two address lines, distance, uuid, online and
 * status. inflate builds the tree without attaching it through the inflater, adds it to the parent
 * when asked, and passes it to bind. bind looks up the seven children in declaration order and
 * throws NullPointerException naming the first missing id, so a returned binding has no null
 * fields.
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

public final class Pickuporderdesign2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnselectpickuporder;

  @NonNull
  public final TextView pickupaddress1;

  @NonNull
  public final TextView pickupaddress2;

  @NonNull
  public final TextView pickupdistance;

  @NonNull
  public final TextView tvUuid;

  @NonNull
  public final TextView tvonline;

  @NonNull
  public final TextView tvstatus;

  private Pickuporderdesign2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnselectpickuporder, @NonNull TextView pickupaddress1,
      @NonNull TextView pickupaddress2, @NonNull TextView pickupdistance,
      @NonNull TextView tvUuid, @NonNull TextView tvonline, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.btnselectpickuporder = btnselectpickuporder;
    this.pickupaddress1 = pickupaddress1;
    this.pickupaddress2 = pickupaddress2;
    this.pickupdistance = pickupdistance;
    this.tvUuid = tvUuid;
    this.tvonline = tvonline;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pickuporderdesign2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pickuporderdesign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.pickuporderdesign2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pickuporderdesign2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnselectpickuporder;
      Button btnselectpickuporder = rootView.findViewById(id);
      if (btnselectpickuporder == null) {
        break missingId;
      }

      id = R.id.pickupaddress1;
      TextView pickupaddress1 = rootView.findViewById(id);
      if (pickupaddress1 == null) {
        break missingId;
      }

      id = R.id.pickupaddress2;
      TextView pickupaddress2 = rootView.findViewById(id);
      if (pickupaddress2 == null) {
        break missingId;
      }

      id = R.id.pickupdistance;
      TextView pickupdistance = rootView.findViewById(id);
      if (pickupdistance == null) {
        break missingId;
      }

      // The resource id is tv_uuid while the field is tvUuid, so searching the layout for tvUuid
      // will not find this view.
      id = R.id.tv_uuid;
      TextView tvUuid = rootView.findViewById(id);
      if (tvUuid == null) {
        break missingId;
      }

      id = R.id.tvonline;
      TextView tvonline = rootView.findViewById(id);
      if (tvonline == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = rootView.findViewById(id);
      if (tvstatus == null) {
        break missingId;
      }

      // Reached only when all seven views exist. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new Pickuporderdesign2Binding((LinearLayout) rootView, btnselectpickuporder,
          pickupaddress1, pickupaddress2, pickupdistance, tvUuid, tvonline, tvstatus);
    }
    // id still holds the failed lookup, for example R.id.pickupdistance if the first three lookups
    // succeeded, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
