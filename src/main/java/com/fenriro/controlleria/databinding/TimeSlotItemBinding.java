/*
 * Binds a time slot item layout, a LinearLayout root with four text views: end date, name, start
 * date and timeSlotStartId. inflate builds the tree, using the parent only for layout parameters
 * unless attachToParent is set, and passes the root to bind. bind resolves the four texts in turn
 * and reports the first one missing. The binding holds references only and writes nothing to the
 * views, so callers fill the texts through the public fields.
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

/**
 * A view binding for the time_slot_item layout.
 */
public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The time slot end date.
   */
  @NonNull
  public final TextView timeSlotEndDate;

  /**
   * The time slot name.
   */
  @NonNull
  public final TextView timeSlotName;

  /**
   * The time slot start date.
   */
  @NonNull
  public final TextView timeSlotStartDate;

  /**
   * The time slot start id.
   */
  @NonNull
  public final TextView timeSlotStartId;

  /**
   * Parameters follow alphabetical field order, which is also the order bind looks the views up
   * in.
   */
  private TimeSlotItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeSlotEndDate,
      @NonNull TextView timeSlotName, @NonNull TextView timeSlotStartDate,
      @NonNull TextView timeSlotStartId) {
    this.rootView = rootView;
    this.timeSlotEndDate = timeSlotEndDate;
    this.timeSlotName = timeSlotName;
    this.timeSlotStartDate = timeSlotStartDate;
    this.timeSlotStartId = timeSlotStartId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added only by the explicit addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Layout IDs are snake_case while the fields are camelCase, so a failure reports, for
      // example, time_slot_name rather than timeSlotName. If time_slot_end_date is missing, the
      // three later IDs are not searched at all.
      id = R.id.time_slot_end_date;
      TextView timeSlotEndDate = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotEndDate == null) {
        break missingId;
      }

      id = R.id.time_slot_name;
      TextView timeSlotName = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotName == null) {
        break missingId;
      }

      id = R.id.time_slot_start_date;
      TextView timeSlotStartDate = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotStartDate == null) {
        break missingId;
      }

      id = R.id.time_slot_start_id;
      TextView timeSlotStartId = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotStartId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four texts are found, so a root of another
      // type fails with ClassCastException here.
      return new TimeSlotItemBinding((LinearLayout) rootView, timeSlotEndDate, timeSlotName,
          timeSlotStartDate, timeSlotStartId);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
