/*
 * Wraps the activity_login_legacy layout so callers reach its views through typed fields. Callers
 * either inflate the layout, which runs bind on the new root, or pass an existing root straight to
 * bind. bind requires one child, splash_app_image, before the private constructor stores the
 * references. The root is cast to CoordinatorLayout and exposed both through getRoot and the
 * coordinator field.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

public final class ActivityLoginLegacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView splashAppImage;

  private ActivityLoginLegacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView splashAppImage) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.splashAppImage = splashAppImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so any layout params the root declares for a container are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLegacyBinding bind(@NonNull View rootView) {
    // The root view itself is the coordinator layout.
    CoordinatorLayout _rootView = (CoordinatorLayout) rootView;

    ImageView splashAppImage = ViewBindings.findChildViewById(rootView, R.id.splash_app_image);
    if (splashAppImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.splash_app_image)));
    }

    // rootView and coordinator receive the same object, so both fields act on one view.
    return new ActivityLoginLegacyBinding((CoordinatorLayout) rootView, _rootView, splashAppImage);
  }
}
