/*
 * Binds the plastic2anotherparentdesign layout: a LinearLayout root holding a RecyclerView and a
 * TextView. inflate builds the tree without letting the inflater attach it, adds it to the parent
 * on request, and passes it to bind. bind finds the RecyclerView and then the TextView, and throws
 * on whichever is missing first.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class Plastic2anotherparentdesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as found; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewParentPlasticschoosebank;

  @NonNull
  public final TextView tvPlastic2another;

  private Plastic2anotherparentdesignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewParentPlasticschoosebank,
      @NonNull TextView tvPlastic2another) {
    this.rootView = rootView;
    this.recyclerviewParentPlasticschoosebank = recyclerviewParentPlasticschoosebank;
    this.tvPlastic2another = tvPlastic2another;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Plastic2anotherparentdesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Plastic2anotherparentdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.plastic2anotherparentdesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Plastic2anotherparentdesignBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so after a break it identifies the absent view for the
    // message below.
    missingId: {
      id = R.id.recyclerviewParentPlasticschoosebank;
      RecyclerView recyclerviewParentPlasticschoosebank = rootView.findViewById(id);
      if (recyclerviewParentPlasticschoosebank == null) {
        break missingId;
      }

      id = R.id.tvPlastic2another;
      TextView tvPlastic2another = rootView.findViewById(id);
      if (tvPlastic2another == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new Plastic2anotherparentdesignBinding((LinearLayout) rootView,
          recyclerviewParentPlasticschoosebank, tvPlastic2another);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
