/*
 * Binds the switch_item_default layout: a ConstraintLayout root with a TextView label, a
 * SwitchCompat and a plain View used as the underline. inflate produces the hierarchy and passes
 * it to bind. bind looks up the three ids in order and builds the binding only when all exist,
 * throwing otherwise with the missing id's name. Callers change the switch or label through the
 * public fields.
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

public final class SwitchItemDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchCompat itemSwitch;

  /**
   * Typed as plain View, so any widget with the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private SwitchItemDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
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
  public static SwitchItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches the view when asked and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is item_name, item_switch, underline; the first absent id ends the block and is the
    // one reported.
    missingId: {
      id = R.id.item_name;
      // The generic lookup casts to the assigned type, so a non-TextView under item_name fails
      // here with ClassCastException rather than returning null.
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_switch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SwitchItemDefaultBinding((ConstraintLayout) rootView, itemName, itemSwitch,
          underline);
    }
    // id still holds the failing lookup's resource id, which getResourceName renders as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
