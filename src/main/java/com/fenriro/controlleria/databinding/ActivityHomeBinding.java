/*
 * Binds the activity_home layout to typed fields. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up the five required views and builds the binding only when
 * all of them exist. Otherwise it throws with the resource name of the first view it could not
 * find. getRoot hands back the root view that bind was given.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the activity_home layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the given root to that type; a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container of the navigation host.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The text displayed while loading.
   */
  @NonNull
  public final TextView loadingText;

  /**
   * The layout of the progress wheel.
   */
  @NonNull
  public final RelativeLayout mainProgressLayout;

  /**
   * The settings button.
   */
  @NonNull
  public final MaterialButton settingsButton;

  /**
   * The working site text.
   */
  @NonNull
  public final TextView workingSiteText;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what keeps each
   * field non-null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView loadingText, @NonNull RelativeLayout mainProgressLayout,
      @NonNull MaterialButton settingsButton, @NonNull TextView workingSiteText) {
    this.rootView = rootView;
    this.container = container;
    this.loadingText = loadingText;
    this.mainProgressLayout = mainProgressLayout;
    this.settingsButton = settingsButton;
    this.workingSiteText = workingSiteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params; it is
    // added by hand afterwards. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last id tried, so leaving the block early reports exactly the view that
    // was missing, not a later one.
    missingId: {
      id = R.id.container;
      // ViewBindings searches the views beneath rootView, not rootView itself.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.workingSiteText;
      TextView workingSiteText = ViewBindings.findChildViewById(rootView, id);
      if (workingSiteText == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed.
      return new ActivityHomeBinding((ConstraintLayout) rootView, container, loadingText,
          mainProgressLayout, settingsButton, workingSiteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
