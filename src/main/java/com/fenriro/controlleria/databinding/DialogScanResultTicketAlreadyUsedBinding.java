/*
 * Binds the dialog_scan_result_ticket_already_used layout to typed fields: a close button, a force
 * check-in button and five text views for ticket price, ticket type, visit date-time, visit type
 * and visitor name. inflate builds the tree from the layout and hands its root to bind, which
 * looks up the seven views in a fixed order. The binding is built only when all seven are present.
 * The first absent view stops the lookups and bind throws naming it; otherwise every field is set
 * once in the constructor and never changes.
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

/**
 * Holds the root and its seven child views. All fields are final and are set only by bind through
 * the private constructor.
 */
public final class DialogScanResultTicketAlreadyUsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnForceCheckIn;

  @NonNull
  public final TextView scannerResultInfoTicketPrice;

  @NonNull
  public final TextView scannerResultInfoTicketType;

  @NonNull
  public final TextView scannerResultInfoVisitDateTime;

  @NonNull
  public final TextView scannerResultInfoVisitType;

  @NonNull
  public final TextView scannerResultInfoVisitorName;

  private DialogScanResultTicketAlreadyUsedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnForceCheckIn,
      @NonNull TextView scannerResultInfoTicketPrice,
      @NonNull TextView scannerResultInfoTicketType,
      @NonNull TextView scannerResultInfoVisitDateTime,
      @NonNull TextView scannerResultInfoVisitType,
      @NonNull TextView scannerResultInfoVisitorName) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnForceCheckIn = btnForceCheckIn;
    this.scannerResultInfoTicketPrice = scannerResultInfoTicketPrice;
    this.scannerResultInfoTicketType = scannerResultInfoTicketType;
    this.scannerResultInfoVisitDateTime = scannerResultInfoVisitDateTime;
    this.scannerResultInfoVisitType = scannerResultInfoVisitType;
    this.scannerResultInfoVisitorName = scannerResultInfoVisitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultTicketAlreadyUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultTicketAlreadyUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater. Attaching happens below instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_result_ticket_already_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultTicketAlreadyUsedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Example: if the two buttons and the price field are found but scannerResultInfoTicketType is
    // absent, id holds R.id.scannerResultInfoTicketType at the break and the last three lookups
    // never run.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnForceCheckIn;
      Button btnForceCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnForceCheckIn == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoTicketPrice;
      TextView scannerResultInfoTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoTicketPrice == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoTicketType;
      TextView scannerResultInfoTicketType = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoTicketType == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoVisitDateTime;
      TextView scannerResultInfoVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoVisitDateTime == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoVisitType;
      TextView scannerResultInfoVisitType = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoVisitType == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoVisitorName;
      TextView scannerResultInfoVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoVisitorName == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogScanResultTicketAlreadyUsedBinding((LinearLayout) rootView, btnCloseDialog,
          btnForceCheckIn, scannerResultInfoTicketPrice, scannerResultInfoTicketType,
          scannerResultInfoVisitDateTime, scannerResultInfoVisitType, scannerResultInfoVisitorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
