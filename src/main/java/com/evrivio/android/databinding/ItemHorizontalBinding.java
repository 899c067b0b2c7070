/*
 * Binds the item_horizontal layout, a ConstraintLayout root holding two TextViews, count and
 * name_element. inflate builds the tree unattached, optionally adds it to the parent, and calls
 * bind. bind finds count first and then name_element, and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView nameElement;

  private ItemHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView nameElement) {
    this.rootView = rootView;
    this.count = count;
    this.nameElement = nameElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.name_element;
      TextView nameElement = ViewBindings.findChildViewById(rootView, id);
      if (nameElement == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another class throws
      // ClassCastException here.
      return new ItemHorizontalBinding((ConstraintLayout) rootView, count, nameElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
