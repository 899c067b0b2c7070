/*
 * Binds the screen_discount_program layout, a LinearLayout root holding a description text and the
 * top bar. inflate creates the tree and passes its root to bind. bind checks both ids in order and
 * throws naming the first one that is absent.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenDiscountProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * The constructor is private, so instances come only from bind, after both children have been
   * found.
   */
  private ScreenDiscountProgramBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.description = description;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDiscountProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDiscountProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_discount_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDiscountProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is checked before top_bar, so when both are absent the error names
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenDiscountProgramBinding((LinearLayout) rootView, description, binding_topBar);
    }
    // Control reaches this line only through break, and id then holds the id that returned null,
    // expanded to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
