/*
 * Binds the slide_menu_item_bottom layout, whose root is a LinearLayout holding a required
 * ImageView and TextView, to typed final fields. Both inflate overloads end in bind. bind looks up
 * each child by id and either returns a binding holding all of them or throws, naming the first
 * one it could not find. Callers then reach the views through the public fields and the root
 * through getRoot.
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

public final class SlideMenuItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSlideMenuItem;

  @NonNull
  public final TextView textSlideMenuItem;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SlideMenuItemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSlideMenuItem, @NonNull TextView textSlideMenuItem) {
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
  public static SlideMenuItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets the inflater build layout params from
    // parent while the flag alone decides attachment; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.slide_menu_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuItemBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out with id still holding
    // the id that failed, so the message below can name it.
    missingId: {
      id = R.id.icon_slide_menu_item;
      ImageView iconSlideMenuItem = ViewBindings.findChildViewById(rootView, id);
      // The icon is checked before the text, so if both are absent the error names
      // icon_slide_menu_item.
      if (iconSlideMenuItem == null) {
        break missingId;
      }

      id = R.id.text_slide_menu_item;
      TextView textSlideMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textSlideMenuItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new SlideMenuItemBottomBinding((LinearLayout) rootView, iconSlideMenuItem,
          textSlideMenuItem);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
