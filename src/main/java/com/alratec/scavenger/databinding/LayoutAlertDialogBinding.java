/*
 * Gives typed access to the layout_alert_dialog views: a LinearLayout root, the cancel and confirm
 * buttons, and the header and description text views. inflate creates the tree, optionally adds it
 * to the parent, then calls bind. bind finds the four children in order and throws on the first
 * missing one, so a returned binding never has a null field. getRoot returns the view to display,
 * and the public fields are the only handles on its children.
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

public final class LayoutAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBT;

  @NonNull
  public final Button confirmBT;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextView headerTV;

  private LayoutAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBT,
      @NonNull Button confirmBT, @NonNull TextView descriptionTV, @NonNull TextView headerTV) {
    this.rootView = rootView;
    this.cancelBT = cancelBT;
    this.confirmBT = confirmBT;
    this.descriptionTV = descriptionTV;
    this.headerTV = headerTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's top view and not the
    // parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error path, with id naming the view that
    // failed.
    missingId: {
      id = R.id.cancelBT;
      Button cancelBT = rootView.findViewById(id);
      if (cancelBT == null) {
        break missingId;
      }

      id = R.id.confirmBT;
      Button confirmBT = rootView.findViewById(id);
      if (confirmBT == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = rootView.findViewById(id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = rootView.findViewById(id);
      if (headerTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAlertDialogBinding((LinearLayout) rootView, cancelBT, confirmBT,
          descriptionTV, headerTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
