/*
 * Binds the dialog_scan_result_generic_error layout to a close button and an error text view.
 * inflate builds the tree and passes its root to bind, which looks up both views under it in order
 * and wraps them with the root. bind throws with the resource name of the first view it cannot
 * find.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

public final class DialogScanResultGenericErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final TextView errorField;

  private DialogScanResultGenericErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull TextView errorField) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.errorField = errorField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added to parent by hand, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_scan_result_generic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultGenericErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Example: if btnCloseDialog is found and error_field is not, id is R.id.error_field at the
    // break and the message names it.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.error_field;
      TextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogScanResultGenericErrorBinding((LinearLayout) rootView, btnCloseDialog,
          errorField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
