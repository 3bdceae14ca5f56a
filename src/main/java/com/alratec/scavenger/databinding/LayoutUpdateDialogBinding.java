/*
 * Wraps the layout_update_dialog tree: a LinearLayout root and a single updateBT button. inflate
 * creates the tree and passes it to bind. bind throws if updateBT cannot be found and otherwise
 * returns a binding that holds both views.
 */
package com.alratec.scavenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.scavenger.R;

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateBT;

  private LayoutUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button updateBT) {
    this.rootView = rootView;
    this.updateBT = updateBT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so root is the layout's own top view; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single lookup but keeps the same break-to-error shape: a missing
    // updateBT skips the return and reaches the throw below.
    missingId: {
      id = R.id.updateBT;
      Button updateBT = rootView.findViewById(id);
      if (updateBT == null) {
        break missingId;
      }

      return new LayoutUpdateDialogBinding((LinearLayout) rootView, updateBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id, which is always updateBT for this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
