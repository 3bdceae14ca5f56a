/*
 * Holds typed references to the views of the plastic2design layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout unattached, add it to the parent
 * only when asked, and pass the root to bind. bind resolves each child by ID and builds the
 * immutable holder. The root LinearLayout is also stored as llplastic2design, so that field and
 * getRoot return the same view.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class Plastic2designBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llplastic2design;

  @NonNull
  public final TextView tvItemQty;

  @NonNull
  public final TextView tvtip2;

  @NonNull
  public final TextView tvtipnumber2;

  private Plastic2designBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llplastic2design, @NonNull TextView tvItemQty,
      @NonNull TextView tvtip2, @NonNull TextView tvtipnumber2) {
    this.rootView = rootView;
    this.llplastic2design = llplastic2design;
    this.tvItemQty = tvItemQty;
    this.tvtip2 = tvtip2;
    this.tvtipnumber2 = tvtipnumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Plastic2designBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Plastic2designBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.plastic2design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Plastic2designBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID check.
      LinearLayout llplastic2design = (LinearLayout) rootView;

      id = R.id.tvItemQty;
      TextView tvItemQty = rootView.findViewById(id);
      if (tvItemQty == null) {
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

      return new Plastic2designBinding((LinearLayout) rootView, llplastic2design, tvItemQty,
          tvtip2, tvtipnumber2);
    }
    // id still holds the last ID tried: if tvtip2 is absent, id is R.id.tvtip2 and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
