/*
 * Holds typed references into the filter_item_last layout: a ConstraintLayout root, a TextView
 * itemName and a SwitchCompat itemSwitch, with no underline view, unlike the default and first
 * bindings. Both inflate overloads delegate to bind, which also wraps a tree inflated elsewhere.
 * bind throws at the first child it cannot find, so a returned instance always holds every view.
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

public final class FilterItemLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchCompat itemSwitch;

  private FilterItemLastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull SwitchCompat itemSwitch) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so the flag alone governs addView.
    View root = inflater.inflate(R.layout.filter_item_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLastBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the missing view.
    int id;
    // item_name is checked before item_switch, so if both are missing the message names item_name.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_switch;
      // Assigning to SwitchCompat casts the found view; a child of another type with this id
      // throws ClassCastException.
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new FilterItemLastBinding((ConstraintLayout) rootView, itemName, itemSwitch);
    }
    // id holds whichever lookup failed first, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
