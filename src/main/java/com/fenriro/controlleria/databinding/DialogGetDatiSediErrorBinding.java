/*
 * Binds the dialog_get_dati_sedi_error layout: a LinearLayout root, a Button with the id
 * btnCloseDialog and a TextView with the id dialog_error_dati_sedi_error_message, both required.
 * inflate builds the view and calls bind. bind looks up the button and then the text view, and
 * throws, naming the first absent id, if either is missing.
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

public final class DialogGetDatiSediErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final TextView dialogErrorDatiSediErrorMessage;

  private DialogGetDatiSediErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull TextView dialogErrorDatiSediErrorMessage) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.dialogErrorDatiSediErrorMessage = dialogErrorDatiSediErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetDatiSediErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetDatiSediErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back directly; parent only contributes layout
    // params, and attaching, when asked for, is done with addView before bind.
    View root = inflater.inflate(R.layout.dialog_get_dati_sedi_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetDatiSediErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The button is checked first; if both views are missing, the message names btnCloseDialog and
    // the text view is never looked up.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.dialog_error_dati_sedi_error_message;
      TextView dialogErrorDatiSediErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorDatiSediErrorMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new DialogGetDatiSediErrorBinding((LinearLayout) rootView, btnCloseDialog,
          dialogErrorDatiSediErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
