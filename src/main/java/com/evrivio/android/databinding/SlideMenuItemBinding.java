/*
 * Binds the slide_menu_item layout: inflate builds the LinearLayout tree and calls bind, which
 * finds the icon ImageView and the label TextView under the root and returns an instance holding
 * them with it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class SlideMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSlideMenuItem;

  @NonNull
  public final TextView textSlideMenuItem;

  private SlideMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSlideMenuItem,
      @NonNull TextView textSlideMenuItem) {
    this.rootView = rootView;
    this.iconSlideMenuItem = iconSlideMenuItem;
    this.textSlideMenuItem = textSlideMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slide_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups, so breaking out leaves it on the missing view; if
    // the icon is absent, the text view is never looked up.
    missingId: {
      id = R.id.icon_slide_menu_item;
      ImageView iconSlideMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (iconSlideMenuItem == null) {
        break missingId;
      }

      id = R.id.text_slide_menu_item;
      TextView textSlideMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textSlideMenuItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SlideMenuItemBinding((LinearLayout) rootView, iconSlideMenuItem,
          textSlideMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the message readable, for example ending in id/text_slide_menu_item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
