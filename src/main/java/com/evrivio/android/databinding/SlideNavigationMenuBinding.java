/*
 * Wraps the slide_navigation_menu layout: a NestedScrollView root whose descendants include two
 * RecyclerViews, a FrameLayout and a LinearLayout, each exposed as a final field. inflate builds
 * the hierarchy and hands it to bind. bind resolves the four children in a fixed order and builds
 * the binding only once all are found. Nothing in this class sets adapters or content on the
 * RecyclerViews; callers do that through the fields.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class SlideNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout navigationMenu;

  /**
   * Private so that only bind creates instances, after every reference has passed its null check.
   */
  private SlideNavigationMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView content, @NonNull RecyclerView footer, @NonNull FrameLayout header,
      @NonNull LinearLayout navigationMenu) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.navigationMenu = navigationMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand so it follows the
    // flag, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.slide_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideNavigationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run content, footer, header, navigation_menu; when several are absent, the exception
    // names the earliest, e.g. a layout lacking both footer and header reports footer.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when the id is absent.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      RecyclerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navigation_menu;
      LinearLayout navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the root has another type.
      return new SlideNavigationMenuBinding((NestedScrollView) rootView, content, footer, header,
          navigationMenu);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
