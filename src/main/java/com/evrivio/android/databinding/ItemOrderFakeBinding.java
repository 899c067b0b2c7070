/*
 * Binds the item_order_fake layout, exposing only the ticket frame views top, middle and
 * separator, and none of the order details. inflate and bind follow the same path as the full
 * order binding: bind looks up each child id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.order.TicketDrawable.BottomPartTicket;
import com.evrivio.android.order.TicketDrawable.TopPartTicket;

/**
 * fullTicket and rootView refer to the same root ConstraintLayout.
 */
public final class ItemOrderFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullTicket;

  @NonNull
  public final BottomPartTicket middle;

  @NonNull
  public final View separator;

  @NonNull
  public final TopPartTicket top;

  private ItemOrderFakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullTicket, @NonNull BottomPartTicket middle,
      @NonNull View separator, @NonNull TopPartTicket top) {
    this.rootView = rootView;
    this.fullTicket = fullTicket;
    this.middle = middle;
    this.separator = separator;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout fullTicket = (ConstraintLayout) rootView;

      id = R.id.middle;
      BottomPartTicket middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top;
      TopPartTicket top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ItemOrderFakeBinding((ConstraintLayout) rootView, fullTicket, middle, separator,
          top);
    }
    // Only a break reaches here; id then holds the first of middle, separator and top that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
