/*
 * Binds layout_alert_dialog_negative to the same four fields as LayoutAlertDialogBinding, with the
 * same ids and types. Only the inflated layout and the class differ, so code written against one
 * type cannot take the other. inflate builds the tree without letting the inflater attach it, adds
 * it to the parent on request, and hands it to bind. bind resolves cancelBT, confirmBT,
 * descriptionTV and headerTV in that order and throws on the first one absent.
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

public final class LayoutAlertDialogNegativeBinding implements ViewBinding {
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

  private LayoutAlertDialogNegativeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBT,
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
  public static LayoutAlertDialogNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_dialog_negative, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogNegativeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path below can name it after a break.
    int id;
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
      return new LayoutAlertDialogNegativeBinding((LinearLayout) rootView, cancelBT, confirmBT,
          descriptionTV, headerTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable name such as package:id/headerTV, so the
    // message points to the layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
