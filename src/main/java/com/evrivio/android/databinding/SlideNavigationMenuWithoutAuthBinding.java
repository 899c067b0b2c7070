/*
 * Binds the slide_navigation_menu_without_auth layout: a ConstraintLayout root holding a city
 * TextView and an ImageView. The header field is the root itself, not a child. inflate creates the
 * hierarchy and passes it to bind, which verifies the two child ids in order and throws naming the
 * first one missing.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class SlideNavigationMenuWithoutAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Refers to the same object as rootView, so header and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  private SlideNavigationMenuWithoutAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull ConstraintLayout header, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideNavigationMenuWithoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideNavigationMenuWithoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag after inflating against parent for layout params; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.slide_navigation_menu_without_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideNavigationMenuWithoutAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // header takes the root directly, with no lookup or null check, because it is the root view;
      // for that reason header can never be the name reported in the exception.
      ConstraintLayout header = (ConstraintLayout) rootView;

      // id moves straight from city_name to icon, so a failure here reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast a second time here; either cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SlideNavigationMenuWithoutAuthBinding((ConstraintLayout) rootView, cityName,
          header, icon);
    }
    // Only a break reaches here; id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
