/*
 * Binds the screen_art_schedule layout: its app bar, collapsing toolbar, refreshable performance
 * list, empty-list text, logo, a WheelPicker and an included top bar. Views are reached through
 * final public fields that the private constructor fills. bind checks that every required child
 * exists before calling that constructor, and the inflate methods inflate the layout and then hand
 * the root to bind.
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

public final class ScreenArtScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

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
   * Wraps the included top_bar view in a TopBarBackAndDateBinding, so the top bar's children are
   * reached through this object.
   */
  @NonNull
  public final TopBarBackAndDateBinding topBar;

  /**
   * Holds the project's own picker type; bind assigns it straight from the lookup, so a different
   * view class under this ID throws ClassCastException.
   */
  @NonNull
  public final WheelPicker wheelDatePicker;

  /**
   * Takes binding_topBar before wheelDatePicker, so the argument order in bind has to match this
   * list exactly.
   */
  private ScreenArtScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View clickableArea,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView emptyListSchedule, @NonNull ImageView logo,
      @NonNull RecyclerView performancesListView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleMovies, @NonNull TopBarBackAndDateBinding topBar,
      @NonNull WheelPicker wheelDatePicker) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clickableArea = clickableArea;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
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
  public static ScreenArtScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenArtScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_art_schedule, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenArtScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block goes straight to the exception, and id still holds the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.appBar;
      // The search runs below rootView only, so sharing the appBar ID with other layouts does not
      // cause a clash.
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
      // The top bar is wrapped before the wheel_date_picker lookup runs, so a missing picker still
      // throws, but only after this nested binding has been built.
      TopBarBackAndDateBinding binding_topBar = TopBarBackAndDateBinding.bind(topBar);

      id = R.id.wheel_date_picker;
      WheelPicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ScreenArtScheduleBinding((CoordinatorLayout) rootView, appBar, clickableArea,
          collapsingToolbarLayout, emptyListSchedule, logo, performancesListView, swipeRefresh,
          titleMovies, binding_topBar, wheelDatePicker);
    }
    // Gives the resource name of the last ID tried; if wheel_date_picker is missing, the message
    // ends in ":id/wheel_date_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
