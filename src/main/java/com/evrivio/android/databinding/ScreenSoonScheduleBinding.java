/*
 * Binds the screen_soon_schedule layout, rooted in a CoordinatorLayout. inflate builds the tree
 * and calls bind, which resolves the app bar, the collapsing toolbar, the text views
 * emptyListSchedule and titleMovies, the RecyclerView performancesListView, the SwipeRefreshLayout
 * and the top bar. It returns an instance holding them, with the top bar as a nested
 * TopBarSlideBinding. If any of these views is missing, bind throws a NullPointerException naming
 * it instead of returning.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenSoonScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView emptyListSchedule;

  @NonNull
  public final RecyclerView performancesListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleMovies;

  @NonNull
  public final TopBarSlideBinding topBar;

  private ScreenSoonScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView emptyListSchedule, @NonNull RecyclerView performancesListView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleMovies,
      @NonNull TopBarSlideBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyListSchedule = emptyListSchedule;
    this.performancesListView = performancesListView;
    this.swipeRefresh = swipeRefresh;
    this.titleMovies = titleMovies;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ScreenSoonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSoonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout params; addView attaches
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_soon_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSoonScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the first missing
    // view. For example, if only title_movies is absent, the five views before it are found and
    // the message names title_movies.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_schedule;
      TextView emptyListSchedule = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSchedule == null) {
        break missingId;
      }

      id = R.id.performances_list_view;
      RecyclerView performancesListView = ViewBindings.findChildViewById(rootView, id);
      if (performancesListView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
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
      // top_bar is looked up last; TopBarSlideBinding.bind then resolves the views inside it.
      TopBarSlideBinding binding_topBar = TopBarSlideBinding.bind(topBar);

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException after
      // all lookups succeeded.
      return new ScreenSoonScheduleBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, emptyListSchedule, performancesListView, swipeRefresh,
          titleMovies, binding_topBar);
    }
    // getResourceName maps the stored ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
