/*
 * Wraps the inflated bottom navigation menu layout and exposes its child views as public final
 * fields, so callers use each view without repeated lookups. Both inflate overloads read the
 * layout resource and pass the resulting root to bind. bind looks up every required child by id in
 * a fixed order and hands all of them to the private constructor. Any absent child ends bind with
 * an exception instead of yielding a partly filled object. The root is a ConstraintLayout, and
 * bottomNavigation refers to that same root object rather than to a child; no other state is held.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

/**
 * Five menu entries (movies, soon, orders or sign in, messages or settings, more) each get a
 * matching item container, icon, title and spacer field. Every field is set only through bind, so
 * all of them are non-null once an instance exists.
 */
public final class BottomNavigationMenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the same object is also exposed publicly as
   * bottomNavigation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind assigns it the cast root view, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bottomNavigation;

  @NonNull
  public final FrameLayout bottomSelectedItemNext;

  /**
   * Typed as plain View, like leftBoard and rightBoard, so callers get only the base View methods
   * without a cast.
   */
  @NonNull
  public final View fading;

  @NonNull
  public final ImageView iconMessagesOrSettings;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconMovies;

  @NonNull
  public final ImageView iconOrdersOrSignIn;

  @NonNull
  public final ImageView iconSoon;

  @NonNull
  public final ImageView imageBottomNavigationSelectedItemNext;

  @NonNull
  public final LinearLayout itemMessagesOrSettings;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final LinearLayout itemMovies;

  @NonNull
  public final LinearLayout itemOrdersOrSignIn;

  @NonNull
  public final LinearLayout itemSoon;

  @NonNull
  public final View leftBoard;

  @NonNull
  public final ImageView pit;

  @NonNull
  public final View rightBoard;

  @NonNull
  public final Space spacerMessagesOrSettings;

  @NonNull
  public final Space spacerMore;

  @NonNull
  public final Space spacerMovies;

  /**
   * Spelled with "Of" to match its resource id spacer_orders_of_sign_in, unlike the other
   * orders-or-sign-in fields; renaming one without the other breaks the lookup.
   */
  @NonNull
  public final Space spacerOrdersOfSignIn;

  @NonNull
  public final Space spacerSoon;

  @NonNull
  public final TextView titleMessagesOrSettings;

  @NonNull
  public final TextView titleMore;

  @NonNull
  public final TextView titleMovies;

  @NonNull
  public final TextView titleOrdersOrSignIn;

  @NonNull
  public final TextView titleSoon;

  /**
   * Private, so instances come only from bind, directly or through inflate. It only stores
   * references and does no checking of its own, relying on bind to pass views that are all
   * non-null.
   */
  private BottomNavigationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavigation, @NonNull FrameLayout bottomSelectedItemNext,
      @NonNull View fading, @NonNull ImageView iconMessagesOrSettings, @NonNull ImageView iconMore,
      @NonNull ImageView iconMovies, @NonNull ImageView iconOrdersOrSignIn,
      @NonNull ImageView iconSoon, @NonNull ImageView imageBottomNavigationSelectedItemNext,
      @NonNull LinearLayout itemMessagesOrSettings, @NonNull LinearLayout itemMore,
      @NonNull LinearLayout itemMovies, @NonNull LinearLayout itemOrdersOrSignIn,
      @NonNull LinearLayout itemSoon, @NonNull View leftBoard, @NonNull ImageView pit,
      @NonNull View rightBoard, @NonNull Space spacerMessagesOrSettings, @NonNull Space spacerMore,
      @NonNull Space spacerMovies, @NonNull Space spacerOrdersOfSignIn, @NonNull Space spacerSoon,
      @NonNull TextView titleMessagesOrSettings, @NonNull TextView titleMore,
      @NonNull TextView titleMovies, @NonNull TextView titleOrdersOrSignIn,
      @NonNull TextView titleSoon) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomSelectedItemNext = bottomSelectedItemNext;
    this.fading = fading;
    this.iconMessagesOrSettings = iconMessagesOrSettings;
    this.iconMore = iconMore;
    this.iconMovies = iconMovies;
    this.iconOrdersOrSignIn = iconOrdersOrSignIn;
    this.iconSoon = iconSoon;
    this.imageBottomNavigationSelectedItemNext = imageBottomNavigationSelectedItemNext;
    this.itemMessagesOrSettings = itemMessagesOrSettings;
    this.itemMore = itemMore;
    this.itemMovies = itemMovies;
    this.itemOrdersOrSignIn = itemOrdersOrSignIn;
    this.itemSoon = itemSoon;
    this.leftBoard = leftBoard;
    this.pit = pit;
    this.rightBoard = rightBoard;
    this.spacerMessagesOrSettings = spacerMessagesOrSettings;
    this.spacerMore = spacerMore;
    this.spacerMovies = spacerMovies;
    this.spacerOrdersOfSignIn = spacerOrdersOfSignIn;
    this.spacerSoon = spacerSoon;
    this.titleMessagesOrSettings = titleMessagesOrSettings;
    this.titleMore = titleMore;
    this.titleMovies = titleMovies;
    this.titleOrdersOrSignIn = titleOrdersOrSignIn;
    this.titleSoon = titleSoon;
  }

  /**
   * With the single-argument inflate, this root is not attached anywhere until the caller adds it
   * to a hierarchy or sets it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent until a
   * caller adds it somewhere.
   */
  @NonNull
  public static BottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it keeps the
    // return value as this layout's root. With true, LayoutInflater would return parent instead,
    // and bind would receive the parent rather than the menu root.
    View root = inflater.inflate(R.layout.bottom_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after it has been added. A failed lookup therefore still leaves the
    // root attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in field order, so when
   * several children are missing, only the first one in that order is named. For example, with
   * both fading and pit absent, the message names fading.
   */
  @NonNull
  public static BottomNavigationMenuBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast is the first statement, so a root of another type fails here with a
      // ClassCastException before any child is checked, not with the missing-view message.
      ConstraintLayout bottomNavigation = (ConstraintLayout) rootView;

      id = R.id.bottom_selected_item_next;
      // The result type is inferred from the assignment, so an id that sits on a different widget
      // type fails with a ClassCastException at this line rather than returning null.
      FrameLayout bottomSelectedItemNext = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectedItemNext == null) {
        break missingId;
      }

      id = R.id.fading;
      View fading = ViewBindings.findChildViewById(rootView, id);
      if (fading == null) {
        break missingId;
      }

      id = R.id.icon_messages_or_settings;
      ImageView iconMessagesOrSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconMessagesOrSettings == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_movies;
      ImageView iconMovies = ViewBindings.findChildViewById(rootView, id);
      if (iconMovies == null) {
        break missingId;
      }

      id = R.id.icon_orders_or_sign_in;
      ImageView iconOrdersOrSignIn = ViewBindings.findChildViewById(rootView, id);
      if (iconOrdersOrSignIn == null) {
        break missingId;
      }

      id = R.id.icon_soon;
      ImageView iconSoon = ViewBindings.findChildViewById(rootView, id);
      if (iconSoon == null) {
        break missingId;
      }

      id = R.id.image_bottom_navigation_selected_item_next;
      ImageView imageBottomNavigationSelectedItemNext = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomNavigationSelectedItemNext == null) {
        break missingId;
      }

      id = R.id.item_messages_or_settings;
      LinearLayout itemMessagesOrSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemMessagesOrSettings == null) {
        break missingId;
      }

      id = R.id.item_more;
      LinearLayout itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_movies;
      LinearLayout itemMovies = ViewBindings.findChildViewById(rootView, id);
      if (itemMovies == null) {
        break missingId;
      }

      id = R.id.item_orders_or_sign_in;
      LinearLayout itemOrdersOrSignIn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersOrSignIn == null) {
        break missingId;
      }

      id = R.id.item_soon;
      LinearLayout itemSoon = ViewBindings.findChildViewById(rootView, id);
      if (itemSoon == null) {
        break missingId;
      }

      id = R.id.left_board;
      View leftBoard = ViewBindings.findChildViewById(rootView, id);
      if (leftBoard == null) {
        break missingId;
      }

      id = R.id.pit;
      ImageView pit = ViewBindings.findChildViewById(rootView, id);
      if (pit == null) {
        break missingId;
      }

      id = R.id.right_board;
      View rightBoard = ViewBindings.findChildViewById(rootView, id);
      if (rightBoard == null) {
        break missingId;
      }

      id = R.id.spacer_messages_or_settings;
      Space spacerMessagesOrSettings = ViewBindings.findChildViewById(rootView, id);
      if (spacerMessagesOrSettings == null) {
        break missingId;
      }

      id = R.id.spacer_more;
      Space spacerMore = ViewBindings.findChildViewById(rootView, id);
      if (spacerMore == null) {
        break missingId;
      }

      id = R.id.spacer_movies;
      Space spacerMovies = ViewBindings.findChildViewById(rootView, id);
      if (spacerMovies == null) {
        break missingId;
      }

      id = R.id.spacer_orders_of_sign_in;
      Space spacerOrdersOfSignIn = ViewBindings.findChildViewById(rootView, id);
      if (spacerOrdersOfSignIn == null) {
        break missingId;
      }

      id = R.id.spacer_soon;
      Space spacerSoon = ViewBindings.findChildViewById(rootView, id);
      if (spacerSoon == null) {
        break missingId;
      }

      id = R.id.title_messages_or_settings;
      TextView titleMessagesOrSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleMessagesOrSettings == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.title_movies;
      TextView titleMovies = ViewBindings.findChildViewById(rootView, id);
      if (titleMovies == null) {
        break missingId;
      }

      id = R.id.title_orders_or_sign_in;
      TextView titleOrdersOrSignIn = ViewBindings.findChildViewById(rootView, id);
      if (titleOrdersOrSignIn == null) {
        break missingId;
      }

      id = R.id.title_soon;
      TextView titleSoon = ViewBindings.findChildViewById(rootView, id);
      if (titleSoon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the private
      // field, giving the same object as bottomNavigation.
      return new BottomNavigationMenuBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomSelectedItemNext, fading, iconMessagesOrSettings, iconMore, iconMovies,
          iconOrdersOrSignIn, iconSoon, imageBottomNavigationSelectedItemNext,
          itemMessagesOrSettings, itemMore, itemMovies, itemOrdersOrSignIn, itemSoon, leftBoard,
          pit, rightBoard, spacerMessagesOrSettings, spacerMore, spacerMovies, spacerOrdersOfSignIn,
          spacerSoon, titleMessagesOrSettings, titleMore, titleMovies, titleOrdersOrSignIn,
          titleSoon);
    }
    // getResourceName turns the failed id into its full resource name for the message. It runs
    // only on this path, after a break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never yields a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
