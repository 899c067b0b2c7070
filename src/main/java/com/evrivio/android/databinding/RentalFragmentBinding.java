/*
 * Binds the rental_fragment layout, rooted at a CoordinatorLayout, to eighteen typed fields: ten
 * plain View fields, five text views, a RecyclerView named slider, a ConstraintLayout tool bar and
 * a TopBarBackBinding for the top bar. Either inflate overload reads the layout and passes its
 * root to bind. bind checks the eighteen ids in alphabetical order. Once the last one, top_bar, is
 * found, bind wraps that view with TopBarBackBinding.bind and then constructs the object. A
 * missing view stops the search and raises NullPointerException naming its id.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class RentalFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and the nine other View-typed fields expose only View methods; reaching anything more
   * specific requires a cast.
   */
  @NonNull
  public final View eight;

  @NonNull
  public final View fifth;

  @NonNull
  public final View first;

  @NonNull
  public final View fourth;

  @NonNull
  public final View nine;

  @NonNull
  public final TextView rentalForIndividuals;

  @NonNull
  public final TextView rentalForOrganizations;

  @NonNull
  public final View second;

  @NonNull
  public final View seven;

  @NonNull
  public final View six;

  /**
   * Typed RecyclerView, so callers attach an adapter and layout manager to it directly.
   */
  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final View ten;

  @NonNull
  public final View thrid;

  @NonNull
  public final TextView titleRental;

  @NonNull
  public final TextView titleRentalForIndividuals;

  @NonNull
  public final TextView titleRentalForOrganizations;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Holds the binding built from the view with id top_bar, not that view itself.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Private, so instances exist only once bind has found all eighteen views and built the top bar
   * binding.
   */
  private RentalFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull View eight,
      @NonNull View fifth, @NonNull View first, @NonNull View fourth, @NonNull View nine,
      @NonNull TextView rentalForIndividuals, @NonNull TextView rentalForOrganizations,
      @NonNull View second, @NonNull View seven, @NonNull View six, @NonNull RecyclerView slider,
      @NonNull View ten, @NonNull View thrid, @NonNull TextView titleRental,
      @NonNull TextView titleRentalForIndividuals, @NonNull TextView titleRentalForOrganizations,
      @NonNull ConstraintLayout toolBar, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.eight = eight;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.nine = nine;
    this.rentalForIndividuals = rentalForIndividuals;
    this.rentalForOrganizations = rentalForOrganizations;
    this.second = second;
    this.seven = seven;
    this.six = six;
    this.slider = slider;
    this.ten = ten;
    this.thrid = thrid;
    this.titleRental = titleRental;
    this.titleRentalForIndividuals = titleRentalForIndividuals;
    this.titleRentalForOrganizations = titleRentalForOrganizations;
    this.toolBar = toolBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams, so its layout_*
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies LayoutParams. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rental_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked alphabetically and the search stops at the first null. If nine and slider
    // are both absent, the message names "com.evrivio.android:id/nine" and slider is never
    // searched.
    missingId: {
      id = R.id.eight;
      View eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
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

      id = R.id.nine;
      View nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, so rental_for_individuals is held in
      // rentalForIndividuals; a failure message shows the snake_case form.
      id = R.id.rental_for_individuals;
      TextView rentalForIndividuals = ViewBindings.findChildViewById(rootView, id);
      if (rentalForIndividuals == null) {
        break missingId;
      }

      id = R.id.rental_for_organizations;
      TextView rentalForOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (rentalForOrganizations == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.seven;
      View seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      View six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.ten;
      View ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.thrid;
      View thrid = ViewBindings.findChildViewById(rootView, id);
      if (thrid == null) {
        break missingId;
      }

      id = R.id.title_rental;
      TextView titleRental = ViewBindings.findChildViewById(rootView, id);
      if (titleRental == null) {
        break missingId;
      }

      id = R.id.title_rental_for_individuals;
      TextView titleRentalForIndividuals = ViewBindings.findChildViewById(rootView, id);
      if (titleRentalForIndividuals == null) {
        break missingId;
      }

      id = R.id.title_rental_for_organizations;
      TextView titleRentalForOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (titleRentalForOrganizations == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // top_bar is the last id checked, so this wrapping runs only after every other view has been
      // found.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new RentalFragmentBinding((CoordinatorLayout) rootView, eight, fifth, first, fourth,
          nine, rentalForIndividuals, rentalForOrganizations, second, seven, six, slider, ten,
          thrid, titleRental, titleRentalForIndividuals, titleRentalForOrganizations, toolBar,
          binding_topBar);
    }
    // id still holds the value assigned just before the break, so the message names the view that
    // was null, for example "Missing required view with ID: com.evrivio.android:id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
