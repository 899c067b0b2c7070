/*
 * Binds the screen_schedule layout, rooted in a CoordinatorLayout, to typed fields. The fields
 * cover an app bar with a collapsing toolbar, a clickable area, an empty-list text, a logo, a
 * RecyclerView inside a SwipeRefreshLayout, a title, a WheelPicker date picker and an included top
 * bar. Both inflate overloads build the tree and pass it to bind. bind checks ten IDs in order and
 * wraps the include in TopBarSlideIconAndDateBinding, and it reuses the root itself for the
 * coordinatorLayout field. A missing ID ends the lookup with a NullPointerException naming it.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;
import com.evrivio.android.picker.WheelPicker;

public final class ScreenScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This is the very same object that getRoot returns, not a separate child found by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyListSchedule;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView performancesListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleMovies;

  /**
   * Unlike the other screen bindings here, this include is wrapped in
   * TopBarSlideIconAndDateBinding, so its children are reached through that type's fields.
   */
  @NonNull
  public final TopBarSlideIconAndDateBinding topBar;

  @NonNull
  public final WheelPicker wheelDatePicker;

  private ScreenScheduleBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View clickableArea, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyListSchedule,
      @NonNull ImageView logo, @NonNull RecyclerView performancesListView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleMovies,
      @NonNull TopBarSlideIconAndDateBinding topBar, @NonNull WheelPicker wheelDatePicker) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clickableArea = clickableArea;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyListSchedule = emptyListSchedule;
    this.logo = logo;
    this.performancesListView = performancesListView;
    this.swipeRefresh = swipeRefresh;
    this.titleMovies = titleMovies;
    this.topBar = topBar;
    this.wheelDatePicker = wheelDatePicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so after a break id names the missing view. For
    // example, if appBar and clickable_area are found but collapsingToolbarLayout is not, the
    // message ends in id/collapsingToolbarLayout.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup is done here because the root is this view. id is left unchanged, so this step
      // can never be the one reported as missing. A non-CoordinatorLayout root throws
      // ClassCastException here, before empty_list_schedule and the later IDs are searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_list_schedule;
      TextView emptyListSchedule = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSchedule == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.performancesListView;
      RecyclerView performancesListView = ViewBindings.findChildViewById(rootView, id);
      if (performancesListView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_movies;
      TextView titleMovies = ViewBindings.findChildViewById(rootView, id);
      if (titleMovies == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The include is bound right after it is found, so its nested binding exists before
      // wheel_date_picker is checked.
      TopBarSlideIconAndDateBinding binding_topBar = TopBarSlideIconAndDateBinding.bind(topBar);

      id = R.id.wheel_date_picker;
      // A view with this ID that is not a WheelPicker fails with ClassCastException on assignment
      // rather than with the missing-view exception.
      WheelPicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout, because both
      // fields refer to the same view.
      return new ScreenScheduleBinding((CoordinatorLayout) rootView, appBar, clickableArea,
          collapsingToolbarLayout, coordinatorLayout, emptyListSchedule, logo,
          performancesListView, swipeRefresh, titleMovies, binding_topBar, wheelDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
