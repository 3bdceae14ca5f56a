/*
 * Wraps the plasticparentdesign layout, whose root is a LinearLayout holding a RecyclerView and
 * two TextViews, in a typed holder. inflate inflates the layout without attaching it, optionally
 * adds it to the parent, then calls bind. bind finds the three children by ID in a fixed order and
 * fails on the first one that is absent. The root itself is never looked up and is only cast when
 * the holder is built.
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

public final class PlasticparentdesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewPlasticsParent;

  @NonNull
  public final TextView tvId2;

  @NonNull
  public final TextView tvPlasticParenttext;

  private PlasticparentdesignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewPlasticsParent, @NonNull TextView tvId2,
      @NonNull TextView tvPlasticParenttext) {
    this.rootView = rootView;
    this.recyclerviewPlasticsParent = recyclerviewPlasticsParent;
    this.tvId2 = tvId2;
    this.tvPlasticParenttext = tvPlasticParenttext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlasticparentdesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlasticparentdesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plasticparentdesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlasticparentdesignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.recyclerviewPlasticsParent;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children.
      RecyclerView recyclerviewPlasticsParent = rootView.findViewById(id);
      if (recyclerviewPlasticsParent == null) {
        break missingId;
      }

      id = R.id.tv_id2;
      TextView tvId2 = rootView.findViewById(id);
      if (tvId2 == null) {
        break missingId;
      }

      id = R.id.tvPlasticParenttext;
      TextView tvPlasticParenttext = rootView.findViewById(id);
      if (tvPlasticParenttext == null) {
        break missingId;
      }

      // The root is not checked like the children are. A root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new PlasticparentdesignBinding((LinearLayout) rootView, recyclerviewPlasticsParent,
          tvId2, tvPlasticParenttext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
