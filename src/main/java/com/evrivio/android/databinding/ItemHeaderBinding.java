/*
 * Binds the item_header layout, a FrameLayout holding a cinema name label. inflate creates the
 * tree, and bind finds the label by id, returning the binding or throwing with the label's
 * resource name when it is absent.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child the binding exposes; it is found under the id cinema_name anywhere below the
   * root.
   */
  @NonNull
  public final TextView cinemaName;

  private ItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView cinemaName) {
    this.rootView = rootView;
    this.cinemaName = cinemaName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only shapes the layout parameters until
    // addView below.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cinema_name;
      TextView cinemaName = ViewBindings.findChildViewById(rootView, id);
      if (cinemaName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemHeaderBinding((FrameLayout) rootView, cinemaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
