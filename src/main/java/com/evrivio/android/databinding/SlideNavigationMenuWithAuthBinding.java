/*
 * Binds the slide_navigation_menu_with_auth layout, a ConstraintLayout root with TextViews for a
 * city and for first and last names, a LinearLayout and an ImageView. Construction runs inflate,
 * then bind, then the private constructor. bind checks the five ids one after another and stops at
 * the first miss with a NullPointerException that names it. The binding keeps references to the
 * live views, so setting text or images through its fields changes what the inflated hierarchy
 * shows.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class SlideNavigationMenuWithAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView headerFirstName;

  /**
   * Required like every other field: bind never returns a binding with this or any sibling unset.
   */
  @NonNull
  public final LinearLayout headerInfoUser;

  @NonNull
  public final TextView headerLastName;

  @NonNull
  public final ImageView headerUserIcon;

  /**
   * Argument order follows the field order, which is the alphabetical order of the view names;
   * bind passes the references in that same sequence.
   */
  private SlideNavigationMenuWithAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull TextView headerFirstName,
      @NonNull LinearLayout headerInfoUser, @NonNull TextView headerLastName,
      @NonNull ImageView headerUserIcon) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.headerFirstName = headerFirstName;
    this.headerInfoUser = headerInfoUser;
    this.headerLastName = headerLastName;
    this.headerUserIcon = headerUserIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideNavigationMenuWithAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideNavigationMenuWithAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the layout take params from parent without being
    // added twice; addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_navigation_menu_with_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideNavigationMenuWithAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run city_name, header_first_name, header_info_user, header_last_name,
    // header_user_icon; if city_name and header_user_icon are both missing, only city_name appears
    // in the message.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.header_first_name;
      TextView headerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstName == null) {
        break missingId;
      }

      id = R.id.header_info_user;
      LinearLayout headerInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoUser == null) {
        break missingId;
      }

      id = R.id.header_last_name;
      TextView headerLastName = ViewBindings.findChildViewById(rootView, id);
      if (headerLastName == null) {
        break missingId;
      }

      id = R.id.header_user_icon;
      ImageView headerUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerUserIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SlideNavigationMenuWithAuthBinding((ConstraintLayout) rootView, cityName,
          headerFirstName, headerInfoUser, headerLastName, headerUserIcon);
    }
    // The id is converted to its package:type/name string before being appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
