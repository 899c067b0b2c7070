/*
 * Binds the single_item_choice_default layout, rooted in a ConstraintLayout: inflate builds the
 * tree and calls bind, which finds the item name text, the ToggleButton and a plain View named
 * underline, then returns an instance holding them with the root.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class SingleItemChoiceDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Typed only as View, so any view class with the ID underline satisfies bind.
   */
  @NonNull
  public final View underline;

  private SingleItemChoiceDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemName, @NonNull ToggleButton toggleButton, @NonNull View underline) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.toggleButton = toggleButton;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemChoiceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemChoiceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, it only supplies layout params here; addView attaches when asked and needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.single_item_choice_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemChoiceDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_name, toggle_button, underline; the first missing one leaves
    // its ID in id, and the exception below names it.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new SingleItemChoiceDefaultBinding((ConstraintLayout) rootView, itemName, toggleButton,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
