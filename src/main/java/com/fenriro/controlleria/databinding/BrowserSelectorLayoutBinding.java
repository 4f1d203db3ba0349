/*
 * Binds the browser_selector_layout, whose LinearLayout root holds an icon view and a label view,
 * and both must be present. inflate creates the tree, optionally adds it to a parent, and hands
 * the root to bind. bind finds the two children by id and builds the binding, or throws naming the
 * first one it could not find.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

public final class BrowserSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView browserIcon;

  @NonNull
  public final TextView browserLabel;

  private BrowserSelectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView browserIcon, @NonNull TextView browserLabel) {
    this.rootView = rootView;
    this.browserIcon = browserIcon;
    this.browserLabel = browserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is always the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.browser_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserSelectorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // browser_icon is checked first, so if both children are missing the message names
    // browser_icon only.
    missingId: {
      id = R.id.browser_icon;
      ImageView browserIcon = ViewBindings.findChildViewById(rootView, id);
      if (browserIcon == null) {
        break missingId;
      }

      id = R.id.browser_label;
      TextView browserLabel = ViewBindings.findChildViewById(rootView, id);
      if (browserLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after both
      // lookups succeed.
      return new BrowserSelectorLayoutBinding((LinearLayout) rootView, browserIcon, browserLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
