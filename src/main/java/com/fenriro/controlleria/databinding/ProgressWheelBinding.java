/*
 * Binds the progress_wheel layout, a RelativeLayout root holding a loading text and a circular
 * progress indicator. It can be inflated on its own, or bound to an existing view as
 * NewlandNft10PilotProScannerBinding does for its included wheel. In that case, a failure here
 * comes out of that outer bind call.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A view binding for the progress_wheel layout.
 */
public final class ProgressWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The text displayed while loading.
   */
  @NonNull
  public final TextView loadingText;

  /**
   * The main layout of the progress wheel.
   */
  @NonNull
  public final RelativeLayout mainProgressLayout;

  /**
   * The progress indicator.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * bind passes the same object as rootView and mainProgressLayout, so both fields refer to the
   * root.
   */
  private ProgressWheelBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText,
      @NonNull RelativeLayout mainProgressLayout, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.mainProgressLayout = mainProgressLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attach is forced to false.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWheelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // If loadingText is missing, id still holds its ID at the break, so the message names
      // loadingText and the cast and progress lookup below are skipped.
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups. A root of another type fails with
      // ClassCastException before progress is searched.
      RelativeLayout mainProgressLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ProgressWheelBinding((RelativeLayout) rootView, loadingText, mainProgressLayout,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
