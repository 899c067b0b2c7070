/*
 * Binds the top_bar_back layout, a FrameLayout root with one required ImageView, leftIcon. inflate
 * builds the hierarchy and bind verifies that the icon exists before returning the binding; if it
 * is absent, bind throws a NullPointerException naming left_icon.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class TopBarBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  private TopBarBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so it follows the flag; the inflater uses parent only for layout
    // params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.top_bar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // left_icon is also used by the other top-bar bindings; the search is confined to this
      // rootView, so each binding finds the icon in its own hierarchy.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TopBarBackBinding((FrameLayout) rootView, leftIcon);
    }
    // Reached only when left_icon was not found; getResourceName renders that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
