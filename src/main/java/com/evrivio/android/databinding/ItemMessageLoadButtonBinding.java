/*
 * Binds the item_message_load_button layout, pairing its FrameLayout root with the TextView
 * button_load_more. inflate creates the view and delegates to bind, which finds that single child,
 * throws if it is absent and otherwise builds the binding.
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

public final class ItemMessageLoadButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonLoadMore;

  private ItemMessageLoadButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonLoadMore) {
    this.rootView = rootView;
    this.buttonLoadMore = buttonLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLoadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLoadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below controls attaching. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_load_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLoadButtonBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure here can only name button_load_more.
    missingId: {
      id = R.id.button_load_more;
      TextView buttonLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new ItemMessageLoadButtonBinding((FrameLayout) rootView, buttonLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
