/*
 * Gives direct references to the views of the screen_advertising layout, so callers need no
 * findViewById calls of their own. Both inflate methods end in bind, and bind can also be called
 * on a root that is already inflated. bind looks up each required child by ID in a fixed order and
 * stops at the first one that is absent. Only when all are found does it call the private
 * constructor, so every field of a returned instance is non-null and never changes.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenAdvertisingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutAdvertising;

  @NonNull
  public final TextView aboutAdvertisingAbility;

  @NonNull
  public final TextView aboutDepartmentAdvertising;

  /**
   * Typed as plain View, so only the View API is available without a cast; first, second, fourth
   * and thrid have the same type.
   */
  @NonNull
  public final View fifth;

  @NonNull
  public final View first;

  @NonNull
  public final View fourth;

  @NonNull
  public final TextView marketer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View second;

  @NonNull
  public final View thrid;

  @NonNull
  public final TextView titleAdvertising;

  @NonNull
  public final TextView titleAdvertisingAbility;

  @NonNull
  public final TextView titleDepartmentAdvertising;

  @NonNull
  public final TextView titleMarketer;

  /**
   * Holds the nested binding that bind builds from the included top_bar view, not the view itself,
   * so its children are reached through this object.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments without checking
   * them and relies on bind having found every view first.
   */
  private ScreenAdvertisingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutAdvertising, @NonNull TextView aboutAdvertisingAbility,
      @NonNull TextView aboutDepartmentAdvertising, @NonNull View fifth, @NonNull View first,
      @NonNull View fourth, @NonNull TextView marketer, @NonNull RecyclerView recycler,
      @NonNull View second, @NonNull View thrid, @NonNull TextView titleAdvertising,
      @NonNull TextView titleAdvertisingAbility, @NonNull TextView titleDepartmentAdvertising,
      @NonNull TextView titleMarketer, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.aboutAdvertising = aboutAdvertising;
    this.aboutAdvertisingAbility = aboutAdvertisingAbility;
    this.aboutDepartmentAdvertising = aboutDepartmentAdvertising;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.marketer = marketer;
    this.recycler = recycler;
    this.second = second;
    this.thrid = thrid;
    this.titleAdvertising = titleAdvertising;
    this.titleAdvertisingAbility = titleAdvertisingAbility;
    this.titleDepartmentAdvertising = titleDepartmentAdvertising;
    this.titleMarketer = titleMarketer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere, and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root can still get layout
    // params from it while the attach is done explicitly below.
    View root = inflater.inflate(R.layout.screen_advertising, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAdvertisingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the ID of the
    // view that was not found.
    int id;
    // Every break skips the constructor and falls to the error path after the block; the return at
    // its end is the only way to succeed.
    missingId: {
      id = R.id.about_advertising;
      // The result is assigned without a check, so a view of another type under this ID fails with
      // ClassCastException rather than the missing-view error.
      TextView aboutAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (aboutAdvertising == null) {
        break missingId;
      }

      id = R.id.about_advertising_ability;
      TextView aboutAdvertisingAbility = ViewBindings.findChildViewById(rootView, id);
      if (aboutAdvertisingAbility == null) {
        break missingId;
      }

      id = R.id.about_department_advertising;
      TextView aboutDepartmentAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (aboutDepartmentAdvertising == null) {
        break missingId;
      }

      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.marketer;
      TextView marketer = ViewBindings.findChildViewById(rootView, id);
      if (marketer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.thrid;
      View thrid = ViewBindings.findChildViewById(rootView, id);
      if (thrid == null) {
        break missingId;
      }

      id = R.id.title_advertising;
      TextView titleAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvertising == null) {
        break missingId;
      }

      id = R.id.title_advertising_ability;
      TextView titleAdvertisingAbility = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvertisingAbility == null) {
        break missingId;
      }

      id = R.id.title_department_advertising;
      TextView titleDepartmentAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (titleDepartmentAdvertising == null) {
        break missingId;
      }

      id = R.id.title_marketer;
      TextView titleMarketer = ViewBindings.findChildViewById(rootView, id);
      if (titleMarketer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The cast requires the root to be a CoordinatorLayout; any other root throws
      // ClassCastException here even when every child was found.
      return new ScreenAdvertisingBinding((CoordinatorLayout) rootView, aboutAdvertising,
          aboutAdvertisingAbility, aboutDepartmentAdvertising, fifth, first, fourth, marketer,
          recycler, second, thrid, titleAdvertising, titleAdvertisingAbility,
          titleDepartmentAdvertising, titleMarketer, binding_topBar);
    }
    // Converts the numeric ID into its resource name, so a missing recycler produces a message
    // ending in ":id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if marketer and recycler are both absent, the
    // lookup order means the message names marketer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
