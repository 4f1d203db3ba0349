/*
 * Binds the fragment_home layout to its menu card and toolbar. inflate inflates the layout,
 * optionally adds it to the parent, and passes the root to bind. bind builds the binding or throws
 * with the resource name of the missing view.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.fenriro.controlleria.view.CustomToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The menu card that opens the scanner.
   */
  @NonNull
  public final MaterialCardView first;

  /**
   * The toolbar.
   */
  @NonNull
  public final CustomToolbar toolbar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView first,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.first = first;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only contributes layout params; attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each failed lookup leaves its own id in id, so the error names the first absent view.
    missingId: {
      id = R.id.first;
      MaterialCardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, first, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
