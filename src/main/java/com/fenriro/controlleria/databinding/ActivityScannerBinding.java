/*
 * Holds typed references to the thirteen required child views of the activity_scanner layout, with
 * the ConstraintLayout root returned by getRoot. Both inflate methods create the view tree and
 * hand its root to bind; bind can also be called directly on a tree that already exists. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that id. A built instance therefore has every field filled. Instances
 * come only from bind, since the constructor is private.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCloseScanResultInfo;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout mainProgressLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CodeScannerView scannerCamera;

  @NonNull
  public final MaterialCardView scannerResultInfo;

  @NonNull
  public final LinearLayout scannerResultInfoIcon;

  @NonNull
  public final NestedScrollView scannerResultInfoScrollView;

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

  /**
   * Reached only from bind, which passes each view in the same order as the field list; every
   * argument has already passed a null check.
   */
  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCloseScanResultInfo, @NonNull TextView loadingText,
      @NonNull RelativeLayout mainProgressLayout,
      @NonNull CircularProgressIndicator progress, @NonNull CodeScannerView scannerCamera,
      @NonNull MaterialCardView scannerResultInfo,
      @NonNull LinearLayout scannerResultInfoIcon,
      @NonNull NestedScrollView scannerResultInfoScrollView,
      @NonNull TextView scannerResultInfoTicketPrice,
      @NonNull TextView scannerResultInfoTicketType,
      @NonNull TextView scannerResultInfoVisitDateTime,
      @NonNull TextView scannerResultInfoVisitType,
      @NonNull TextView scannerResultInfoVisitorName) {
    this.rootView = rootView;
    this.btnCloseScanResultInfo = btnCloseScanResultInfo;
    this.loadingText = loadingText;
    this.mainProgressLayout = mainProgressLayout;
    this.progress = progress;
    this.scannerCamera = scannerCamera;
    this.scannerResultInfo = scannerResultInfo;
    this.scannerResultInfoIcon = scannerResultInfoIcon;
    this.scannerResultInfoScrollView = scannerResultInfoScrollView;
    this.scannerResultInfoTicketPrice = scannerResultInfoTicketPrice;
    this.scannerResultInfoTicketType = scannerResultInfoTicketType;
    this.scannerResultInfoVisitDateTime = scannerResultInfoVisitDateTime;
    this.scannerResultInfoVisitType = scannerResultInfoVisitType;
    this.scannerResultInfoVisitorName = scannerResultInfoVisitorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so layout params declared on the root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below, so bind receives the inflated root itself rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent; this runs before bind, so a bind
      // failure still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order written, and only the first missing view is reported: if both
    // progress and scannerCamera were absent, id would still equal R.id.progress at the break, and
    // the message would name only progress.
    missingId: {
      id = R.id.btnCloseScanResultInfo;
      // findChildViewById returns null when no view below rootView carries the id, and that null
      // check is what routes control to the throw.
      Button btnCloseScanResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseScanResultInfo == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.mainProgressLayout;
      RelativeLayout mainProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scannerCamera;
      CodeScannerView scannerCamera = ViewBindings.findChildViewById(rootView, id);
      if (scannerCamera == null) {
        break missingId;
      }

      id = R.id.scannerResultInfo;
      MaterialCardView scannerResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfo == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoIcon;
      LinearLayout scannerResultInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoIcon == null) {
        break missingId;
      }

      id = R.id.scannerResultInfoScrollView;
      NestedScrollView scannerResultInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scannerResultInfoScrollView == null) {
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

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it comes after every lookup, so a missing view is
      // reported ahead of a wrong root type.
      return new ActivityScannerBinding((ConstraintLayout) rootView, btnCloseScanResultInfo,
          loadingText, mainProgressLayout, progress, scannerCamera, scannerResultInfo,
          scannerResultInfoIcon, scannerResultInfoScrollView, scannerResultInfoTicketPrice,
          scannerResultInfoTicketType, scannerResultInfoVisitDateTime, scannerResultInfoVisitType,
          scannerResultInfoVisitorName);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/scannerCamera" and points to the layout entry that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
