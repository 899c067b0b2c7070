/*
 * Holds typed references into the filter_item_first layout: a ConstraintLayout root, a TextView
 * itemName, a SwitchCompat itemSwitch and a View underline, the same set as
 * FilterItemDefaultBinding. inflate builds the tree and passes it to bind, which can also take a
 * tree inflated elsewhere. bind looks up each child by id in turn and throws at the first missing
 * one, so a returned binding never lacks a view.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FilterItemFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchCompat itemSwitch;

  /**
   * A plain View field, so any widget type carrying this id passes the lookup.
   */
  @NonNull
  public final View underline;

  private FilterItemFirstBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull SwitchCompat itemSwitch, @NonNull View underline) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSwitch = itemSwitch;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below is the only path that adds the root to parent.
    View root = inflater.inflate(R.layout.filter_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemFirstBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the missing view.
    int id;
    // Order matters for the message: item_name, then item_switch, then underline. If only
    // underline is missing, the first two lookups pass and the message names R.id.underline.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_switch;
      // Assignment casts the generic result to SwitchCompat, so a child of another type here
      // throws ClassCastException.
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FilterItemFirstBinding((ConstraintLayout) rootView, itemName, itemSwitch,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
