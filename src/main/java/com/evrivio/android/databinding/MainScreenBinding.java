/*
 * Binds the main_screen layout, whose root is a SlideDrawerLayout, to a content FrameLayout, a
 * progress bar, a shadow view and two nested bindings for included menu layouts. bind finds each
 * child by ID in order. For bottom_menu and slide_navigation_menu it passes the found view to that
 * layout's own binding class, so their children are resolved in the same call. A view missing here
 * ends the lookup and raises NullPointerException naming its ID.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.slidedrawer.SlideDrawerLayout;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final SlideDrawerLayout rootView;

  /**
   * A nested binding rather than a view. Its root is the child found under bottom_menu.
   */
  @NonNull
  public final BottomNavigationMenuBinding bottomMenu;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The root itself, so it is always the same object as rootView.
   */
  @NonNull
  public final SlideDrawerLayout drawerSlideLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final SlideNavigationMenuBinding slideNavigationMenu;

  private MainScreenBinding(@NonNull SlideDrawerLayout rootView,
      @NonNull BottomNavigationMenuBinding bottomMenu, @NonNull FrameLayout contentFrame,
      @NonNull SlideDrawerLayout drawerSlideLayout, @NonNull ProgressBar progressBar,
      @NonNull View shadow, @NonNull SlideNavigationMenuBinding slideNavigationMenu) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.contentFrame = contentFrame;
    this.drawerSlideLayout = drawerSlideLayout;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.slideNavigationMenu = slideNavigationMenu;
  }

  @Override
  @NonNull
  public SlideDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and the parent is used only for layout params. Attaching happens below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out with id set to that ID. The order here decides which missing
      // view is reported first.
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Runs right after the check, so any exception from the nested bind propagates before
      // content_frame is searched.
      BottomNavigationMenuBinding binding_bottomMenu = BottomNavigationMenuBinding.bind(bottomMenu);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast. A root that is not a SlideDrawerLayout throws ClassCastException here.
      SlideDrawerLayout drawerSlideLayout = (SlideDrawerLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.slide_navigation_menu;
      View slideNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (slideNavigationMenu == null) {
        break missingId;
      }
      // The included menu is bound only after every other child of this layout has been found.
      SlideNavigationMenuBinding binding_slideNavigationMenu = SlideNavigationMenuBinding.bind(slideNavigationMenu);

      return new MainScreenBinding((SlideDrawerLayout) rootView, binding_bottomMenu, contentFrame,
          drawerSlideLayout, progressBar, shadow, binding_slideNavigationMenu);
    }
    // Only IDs checked directly in this method reach here. getResourceName supplies the readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
