/*
 * Binds the scanner screen layout, whose root is a ConstraintLayout, to typed references for
 * twelve child views. These include the project's CustomToolbar, three check boxes, a button, an
 * editable text field and several containers and labels. An included progress wheel layout is
 * bound through ProgressWheelBinding, so that child is exposed as a nested binding rather than a
 * view. inflate creates the tree and forwards its root to bind, and bind resolves each child in
 * turn and throws on the first one missing.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.fenriro.controlleria.view.CustomToolbar;

/**
 * Holds final references to every child of the scanner layout. Instances come only from bind, so a
 * constructed binding always has all twelve children present.
 */
public final class NewlandNft10PilotProScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSimulateScanning;

  @NonNull
  public final CheckBox checkExecuteOnlyTicketValidation;

  @NonNull
  public final CheckBox checkSimulateAuthErrorOnTicketCheckin;

  @NonNull
  public final CheckBox checkSimulateAuthErrorOnTicketValidation;

  /**
   * This field holds the nested binding, not a View, so the included view itself is reached
   * through includedProgressWheel.getRoot().
   */
  @NonNull
  public final ProgressWheelBinding includedProgressWheel;

  @NonNull
  public final LinearLayout qrScannedCodeContainer;

  @NonNull
  public final LinearLayout simulationUIContainer;

  /**
   * This is typed as the project's CustomToolbar class, and bind locates it among the children
   * like the standard widgets.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView txtQrScannedCode;

  @NonNull
  public final EditText txtTestQrCode;

  @NonNull
  public final LinearLayout workingSiteContainer;

  @NonNull
  public final TextView workingSiteLabel;

  private NewlandNft10PilotProScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSimulateScanning, @NonNull CheckBox checkExecuteOnlyTicketValidation,
      @NonNull CheckBox checkSimulateAuthErrorOnTicketCheckin,
      @NonNull CheckBox checkSimulateAuthErrorOnTicketValidation,
      @NonNull ProgressWheelBinding includedProgressWheel,
      @NonNull LinearLayout qrScannedCodeContainer, @NonNull LinearLayout simulationUIContainer,
      @NonNull CustomToolbar toolbar, @NonNull TextView txtQrScannedCode,
      @NonNull EditText txtTestQrCode, @NonNull LinearLayout workingSiteContainer,
      @NonNull TextView workingSiteLabel) {
    this.rootView = rootView;
    this.btnSimulateScanning = btnSimulateScanning;
    this.checkExecuteOnlyTicketValidation = checkExecuteOnlyTicketValidation;
    this.checkSimulateAuthErrorOnTicketCheckin = checkSimulateAuthErrorOnTicketCheckin;
    this.checkSimulateAuthErrorOnTicketValidation = checkSimulateAuthErrorOnTicketValidation;
    this.includedProgressWheel = includedProgressWheel;
    this.qrScannedCodeContainer = qrScannedCodeContainer;
    this.simulationUIContainer = simulationUIContainer;
    this.toolbar = toolbar;
    this.txtQrScannedCode = txtQrScannedCode;
    this.txtTestQrCode = txtTestQrCode;
    this.workingSiteContainer = workingSiteContainer;
    this.workingSiteLabel = workingSiteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewlandNft10PilotProScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewlandNft10PilotProScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent only supplies
    // layout parameters. With attachToParent true the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.newland_nft10_pilot_pro_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlandNft10PilotProScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Children are resolved in alphabetical field order, and id always holds the one tried last.
      // If btnSimulateScanning is present but checkExecuteOnlyTicketValidation is missing, the
      // error names the second ID and the remaining ten are never searched.
      id = R.id.btnSimulateScanning;
      Button btnSimulateScanning = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateScanning == null) {
        break missingId;
      }

      id = R.id.checkExecuteOnlyTicketValidation;
      CheckBox checkExecuteOnlyTicketValidation = ViewBindings.findChildViewById(rootView, id);
      if (checkExecuteOnlyTicketValidation == null) {
        break missingId;
      }

      id = R.id.checkSimulateAuthErrorOnTicketCheckin;
      CheckBox checkSimulateAuthErrorOnTicketCheckin = ViewBindings.findChildViewById(rootView, id);
      if (checkSimulateAuthErrorOnTicketCheckin == null) {
        break missingId;
      }

      id = R.id.checkSimulateAuthErrorOnTicketValidation;
      CheckBox checkSimulateAuthErrorOnTicketValidation = ViewBindings.findChildViewById(rootView, id);
      if (checkSimulateAuthErrorOnTicketValidation == null) {
        break missingId;
      }

      // The include is found as a plain View first, so its absence goes through the same
      // missing-ID path as the other children. The ID is the snake_case include ID, so a failure
      // reports included_progress_wheel, not includedProgressWheel.
      id = R.id.included_progress_wheel;
      View includedProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressWheel == null) {
        break missingId;
      }
      // ProgressWheelBinding.bind runs its own lookups inside the included view. If loadingText or
      // progress is absent there, it throws its own NullPointerException rather than breaking out
      // of this block, and its cast requires the include's root to be a RelativeLayout.
      ProgressWheelBinding includedProgressWheelBinding = ProgressWheelBinding.bind(includedProgressWheel);

      id = R.id.qrScannedCodeContainer;
      LinearLayout qrScannedCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrScannedCodeContainer == null) {
        break missingId;
      }

      id = R.id.simulationUIContainer;
      LinearLayout simulationUIContainer = ViewBindings.findChildViewById(rootView, id);
      if (simulationUIContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtQrScannedCode;
      TextView txtQrScannedCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrScannedCode == null) {
        break missingId;
      }

      id = R.id.txtTestQrCode;
      EditText txtTestQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTestQrCode == null) {
        break missingId;
      }

      id = R.id.workingSiteContainer;
      LinearLayout workingSiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingSiteContainer == null) {
        break missingId;
      }

      id = R.id.workingSiteLabel;
      TextView workingSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingSiteLabel == null) {
        break missingId;
      }

      // The constructor gets the nested binding in place of the raw included view. The root cast
      // to ConstraintLayout throws ClassCastException for any other root type.
      return new NewlandNft10PilotProScannerBinding((ConstraintLayout) rootView,
          btnSimulateScanning, checkExecuteOnlyTicketValidation,
          checkSimulateAuthErrorOnTicketCheckin, checkSimulateAuthErrorOnTicketValidation,
          includedProgressWheelBinding, qrScannedCodeContainer, simulationUIContainer, toolbar,
          txtQrScannedCode, txtTestQrCode, workingSiteContainer, workingSiteLabel);
    }
    // Reached only by a break, so id names the first child not found, given as its qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
