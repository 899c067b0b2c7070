/*
 * Wraps a slide-style top bar: a FrameLayout root with a single required ImageView, loaded from
 * R.layout.top_bar_slide. The inflate overloads and bind follow one path, inflate then bind then
 * the private constructor, and bind alone decides whether a binding can exist. Apart from the
 * layout it loads, its shape matches TopBarCloseBinding.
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

public final class TopBarSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  private TopBarSlideBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from it; the view is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.top_bar_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarSlideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      return new TopBarSlideBinding((FrameLayout) rootView, leftIcon);
    }
    // With only one lookup, id here is always R.id.left_icon; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
