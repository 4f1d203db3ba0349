/*
 * Binds the dialog_login_503_error layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the close and force-retry buttons under it and wraps them with
 * the root. The tree stays detached unless attachToParent is true and a parent is given, and bind
 * throws when either button is absent.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

public final class DialogLogin503ErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnForceRetry;

  private DialogLogin503ErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnForceRetry) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnForceRetry = btnForceRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogin503ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogin503ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login_503_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogin503ErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Example: with btnCloseDialog found but btnForceRetry absent, id holds R.id.btnForceRetry at
    // the break, so the error names that button.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnForceRetry;
      Button btnForceRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnForceRetry == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogLogin503ErrorBinding((LinearLayout) rootView, btnCloseDialog, btnForceRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
