/*
 * Binds the choice_item_single layout, whose ConstraintLayout root holds a name text and an icon
 * view. inflate reads the layout and passes its root to bind. bind finds both children in order
 * and builds the binding through the private constructor. A missing child ends bind with an
 * exception naming its resource.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ChoiceItemSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View itemViewIcon;

  private ChoiceItemSingleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull View itemViewIcon) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemViewIcon = itemViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ChoiceItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.choice_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If item_name is missing, item_view_icon is never looked up, and only item_name is named in the
   * error.
   */
  @NonNull
  public static ChoiceItemSingleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_view_icon;
      View itemViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewIcon == null) {
        break missingId;
      }

      // The root cast runs only once both children are found, so a root of another type throws a
      // ClassCastException here instead of the missing-view message.
      return new ChoiceItemSingleBinding((ConstraintLayout) rootView, itemName, itemViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
