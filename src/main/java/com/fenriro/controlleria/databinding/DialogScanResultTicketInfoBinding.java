/*
 * Binds the dialog_scan_result_ticket_info layout to typed fields. These are two buttons, the
 * genericOkField text view, a NestedScrollView, three LinearLayout containers and eight
 * ticket-detail text views covering day, name, offer, surname, ticket type, time slot, time-slot
 * title and validation history. inflate builds the tree from the layout and passes its root to
 * bind, which looks up all fifteen views in declaration order and builds the binding only when
 * each one is found. Lookups stop at the first absent view and bind throws with its resource name,
 * so a partly filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

/**
 * Holds the root plus fifteen child references. Each is final and set once by bind through the
 * private constructor.
 */
public final class DialogScanResultTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnForceCheckIn;

  @NonNull
  public final TextView genericOkField;

  /**
   * Typed as NestedScrollView rather than a plain View, so callers can use its scrolling methods
   * without casting.
   */
  @NonNull
  public final NestedScrollView scannerResultInfoScrollView;

  /**
   * ticketContainer, ticketDialogInfoValidationHistoryContainer and timeSlotsContainer are
   * LinearLayouts, so callers can add or remove child views in them directly.
   */
  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final TextView ticketDialogInfoDay;

  @NonNull
  public final TextView ticketDialogInfoName;

  @NonNull
  public final TextView ticketDialogInfoOffer;

  @NonNull
  public final TextView ticketDialogInfoSurname;

  @NonNull
  public final TextView ticketDialogInfoTicketType;

  @NonNull
  public final TextView ticketDialogInfoTimeSlot;

  @NonNull
  public final TextView ticketDialogInfoTimeSlotsTitle;

  @NonNull
  public final LinearLayout ticketDialogInfoValidationHistoryContainer;

  @NonNull
  public final TextView ticketDialogInfoValidationHistoryData;

  @NonNull
  public final LinearLayout timeSlotsContainer;

  /**
   * Only bind calls this, after all fifteen lookups succeed. Argument order matches field order
   * and must stay in step with the call in bind.
   */
  private DialogScanResultTicketInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnForceCheckIn,
      @NonNull TextView genericOkField, @NonNull NestedScrollView scannerResultInfoScrollView,
      @NonNull LinearLayout ticketContainer, @NonNull TextView ticketDialogInfoDay,
      @NonNull TextView ticketDialogInfoName, @NonNull TextView ticketDialogInfoOffer,
      @NonNull TextView ticketDialogInfoSurname, @NonNull TextView ticketDialogInfoTicketType,
      @NonNull TextView ticketDialogInfoTimeSlot,
      @NonNull TextView ticketDialogInfoTimeSlotsTitle,
      @NonNull LinearLayout ticketDialogInfoValidationHistoryContainer,
      @NonNull TextView ticketDialogInfoValidationHistoryData,
      @NonNull LinearLayout timeSlotsContainer) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnForceCheckIn = btnForceCheckIn;
    this.genericOkField = genericOkField;
    this.scannerResultInfoScrollView = scannerResultInfoScrollView;
    this.ticketContainer = ticketContainer;
    this.ticketDialogInfoDay = ticketDialogInfoDay;
    this.ticketDialogInfoName = ticketDialogInfoName;
    this.ticketDialogInfoOffer = ticketDialogInfoOffer;
    this.ticketDialogInfoSurname = ticketDialogInfoSurname;
    this.ticketDialogInfoTicketType = ticketDialogInfoTicketType;
    this.ticketDialogInfoTimeSlot = ticketDialogInfoTimeSlot;
    this.ticketDialogInfoTimeSlotsTitle = ticketDialogInfoTimeSlotsTitle;
    this.ticketDialogInfoValidationHistoryContainer = ticketDialogInfoValidationHistoryContainer;
    this.ticketDialogInfoValidationHistoryData = ticketDialogInfoValidationHistoryData;
    this.timeSlotsContainer = timeSlotsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The root is added to parent below when asked,
    // which fails with a null parent.
    View root = inflater.inflate(R.layout.dialog_scan_result_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultTicketInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Example: if btnCloseDialog, btnForceCheckIn and generic_ok_field are found but
    // scannerResultInfoScrollView is not, id holds R.id.scannerResultInfoScrollView at the break.
    // The remaining eleven lookups are skipped and the message names that view.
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

      id = R.id.generic_ok_field;
      TextView genericOkField = ViewBindings.findChildViewById(rootView, id);
      if (genericOkField == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoScrollView;
      // findChildViewById is generic, so a view of another class under this id fails at this
      // assignment with ClassCastException rather than returning null.
      NestedScrollView scannerResultInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoScrollView == null) {
        break missingId;
      }

      id = R.id.ticket_container;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_day;
      TextView ticketDialogInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoDay == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_name;
      TextView ticketDialogInfoName = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoName == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_offer;
      TextView ticketDialogInfoOffer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoOffer == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_surname;
      TextView ticketDialogInfoSurname = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoSurname == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_ticket_type;
      TextView ticketDialogInfoTicketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoTicketType == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_time_slot;
      TextView ticketDialogInfoTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoTimeSlot == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_time_slots_title;
      TextView ticketDialogInfoTimeSlotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoTimeSlotsTitle == null) {
        break missingId;
      }

      // Each id is searched from rootView, not from the view found before it, so nesting in the
      // layout does not change the lookup.
      id = R.id.ticket_dialog_info_validation_history_container;
      LinearLayout ticketDialogInfoValidationHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoValidationHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_info_validation_history_data;
      TextView ticketDialogInfoValidationHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogInfoValidationHistoryData == null) {
        break missingId;
      }

      id = R.id.time_slots_container;
      // time_slots_container is the last lookup, so reaching the constructor call means all
      // fifteen views were found.
      LinearLayout timeSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new DialogScanResultTicketInfoBinding((LinearLayout) rootView, btnCloseDialog,
          btnForceCheckIn, genericOkField, scannerResultInfoScrollView, ticketContainer,
          ticketDialogInfoDay, ticketDialogInfoName, ticketDialogInfoOffer, ticketDialogInfoSurname,
          ticketDialogInfoTicketType, ticketDialogInfoTimeSlot, ticketDialogInfoTimeSlotsTitle,
          ticketDialogInfoValidationHistoryContainer, ticketDialogInfoValidationHistoryData,
          timeSlotsContainer);
    }
    // getResourceName turns the int id into its package:type/name form so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
