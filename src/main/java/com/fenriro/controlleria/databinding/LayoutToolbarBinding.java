/*
 * Binds the shared toolbar layout: a LinearLayout root holding a back button, a right-side button,
 * a title text and a subtitle row with its own text. inflate builds the tree and passes its root
 * to bind. bind looks up the children in a fixed order and stops at the first one that is absent,
 * so only that one is reported. All fields are final and set once in the private constructor, so
 * bind is the only way to get an instance.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the layout_toolbar layout.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button to navigate back.
   */
  @NonNull
  public final MaterialButton back;

  /**
   * The button shown on the right of the toolbar.
   */
  @NonNull
  public final MaterialButton rightAction;

  /**
   * The toolbar layout.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * The toolbar subtitle.
   */
  @NonNull
  public final LinearLayout toolbarSubTitle;

  /**
   * The toolbar subtitle text.
   */
  @NonNull
  public final TextView toolbarSubTitleText;

  /**
   * The toolbar title text.
   */
  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
      @NonNull MaterialButton rightAction, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout toolbarSubTitle, @NonNull TextView toolbarSubTitleText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rightAction = rightAction;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarSubTitleText = toolbarSubTitleText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is forced to false. With
    // attachToParent true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order back, rightAction, toolbarSubTitle, toolbarSubTitleText,
      // toolbarTitle, and id holds the one tried last. For example, if back is present but
      // rightAction is not, the message names rightAction's resource and the three later IDs are
      // never searched.
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightAction;
      MaterialButton rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      // The toolbar field is the root view itself, not a child, so it is taken by cast instead of
      // by lookup and is the same object as rootView.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.toolbarSubTitle;
      LinearLayout toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbarSubTitleText;
      TextView toolbarSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((LinearLayout) rootView, back, rightAction, toolbar,
          toolbarSubTitle, toolbarSubTitleText, toolbarTitle);
    }
    // getResourceName gives the qualified package:type/entry name, so the error names the layout
    // ID rather than the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
