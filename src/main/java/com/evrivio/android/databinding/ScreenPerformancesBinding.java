/*
 * Binds the views of the screen_performances layout into one object, so callers get typed,
 * non-null references instead of repeated id lookups. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. Bind finds every required child by id,
 * wraps the included top bar in its own nested binding, and calls the private constructor only
 * when all lookups succeed. If any child is missing, bind throws before an instance exists, so a
 * returned binding always has every field set. getRoot hands back the RelativeLayout root for
 * attaching or setting as content.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;
import com.evrivio.android.picker.WheelPicker;

public final class ScreenPerformancesBinding implements ViewBinding {
  /**
   * Root of the bound tree. Bind casts the view it receives to RelativeLayout, so a layout whose
   * top element is another type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ageLimit;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView chooseAnotherDay;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView contentAgeLimit;

  @NonNull
  public final TextView contentDuration;

  @NonNull
  public final ConstraintLayout contentMovieInfo;

  @NonNull
  public final TextView contentProduction;

  @NonNull
  public final TextView contentUntil;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView datePerformances;

  @NonNull
  public final TextView genres;

  @NonNull
  public final ConstraintLayout infoMovie;

  @NonNull
  public final ImageView logoEvrivio;

  @NonNull
  public final AppCompatTextView nameMovieBack;

  @NonNull
  public final TextView noPerformances;

  @NonNull
  public final ConstraintLayout noPerformancesArea;

  @NonNull
  public final RecyclerView performancesRecyclerView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleProduction;

  @NonNull
  public final TextView titleUntil;

  @NonNull
  public final View toInfoMovie;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Bind finds the
   * included top bar's root by id and hands it to TopBarBackAndDateBinding.bind, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final TopBarBackAndDateBinding topBar;

  @NonNull
  public final View triangle;

  @NonNull
  public final TextView typeSort;

  /**
   * Typed as the app's WheelPicker. A view with this id that is not a WheelPicker makes the typed
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final WheelPicker wheelDatePicker;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor only stores references
   * that bind has already checked for null. Many parameters share a type (sixteen are TextView or
   * View), so arguments must stay in exactly this order: swapping two of them would still compile
   * but would bind the wrong views.
   */
  private ScreenPerformancesBinding(@NonNull RelativeLayout rootView, @NonNull View ageLimit,
      @NonNull AppBarLayout appBar, @NonNull TextView chooseAnotherDay,
      @NonNull View clickableArea, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView contentAgeLimit, @NonNull TextView contentDuration,
      @NonNull ConstraintLayout contentMovieInfo, @NonNull TextView contentProduction,
      @NonNull TextView contentUntil, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView datePerformances, @NonNull TextView genres,
      @NonNull ConstraintLayout infoMovie, @NonNull ImageView logoEvrivio,
      @NonNull AppCompatTextView nameMovieBack, @NonNull TextView noPerformances,
      @NonNull ConstraintLayout noPerformancesArea,
      @NonNull RecyclerView performancesRecyclerView, @NonNull ImageView poster,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleDuration, @NonNull TextView titleProduction,
      @NonNull TextView titleUntil, @NonNull View toInfoMovie,
      @NonNull TopBarBackAndDateBinding topBar, @NonNull View triangle,
      @NonNull TextView typeSort, @NonNull WheelPicker wheelDatePicker) {
    this.rootView = rootView;
    this.ageLimit = ageLimit;
    this.appBar = appBar;
    this.chooseAnotherDay = chooseAnotherDay;
    this.clickableArea = clickableArea;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentAgeLimit = contentAgeLimit;
    this.contentDuration = contentDuration;
    this.contentMovieInfo = contentMovieInfo;
    this.contentProduction = contentProduction;
    this.contentUntil = contentUntil;
    this.coordinatorLayout = coordinatorLayout;
    this.datePerformances = datePerformances;
    this.genres = genres;
    this.infoMovie = infoMovie;
    this.logoEvrivio = logoEvrivio;
    this.nameMovieBack = nameMovieBack;
    this.noPerformances = noPerformances;
    this.noPerformancesArea = noPerformancesArea;
    this.performancesRecyclerView = performancesRecyclerView;
    this.poster = poster;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.titleDuration = titleDuration;
    this.titleProduction = titleProduction;
    this.titleUntil = titleUntil;
    this.toInfoMovie = toInfoMovie;
    this.topBar = topBar;
    this.triangle = triangle;
    this.typeSort = typeSort;
    this.wheelDatePicker = wheelDatePicker;
  }

  /**
   * Returns the same RelativeLayout on every call; every view held in the fields lives beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the layout's own root
   * layout_ attributes get no parent to build layout params from, and the caller must add the
   * returned root somewhere itself.
   */
  @NonNull
  public static ScreenPerformancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPerformancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, is still used to build layout params. Attaching happens
    // separately through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.screen_performances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A missing child therefore still makes this throw even though
    // the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ScreenPerformancesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup break to the single error path after it. Id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.age_limit;
      // Returns null when no view with this id sits under rootView. The result is cast to the
      // local's declared type at this assignment, so a view of the wrong type fails here rather
      // than later.
      View ageLimit = ViewBindings.findChildViewById(rootView, id);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.choose_another_day;
      TextView chooseAnotherDay = ViewBindings.findChildViewById(rootView, id);
      if (chooseAnotherDay == null) {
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

      id = R.id.content_age_limit;
      TextView contentAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (contentAgeLimit == null) {
        break missingId;
      }

      id = R.id.content_duration;
      TextView contentDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDuration == null) {
        break missingId;
      }

      id = R.id.content_movie_info;
      ConstraintLayout contentMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentMovieInfo == null) {
        break missingId;
      }

      id = R.id.content_production;
      TextView contentProduction = ViewBindings.findChildViewById(rootView, id);
      if (contentProduction == null) {
        break missingId;
      }

      id = R.id.content_until;
      TextView contentUntil = ViewBindings.findChildViewById(rootView, id);
      if (contentUntil == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.datePerformances;
      TextView datePerformances = ViewBindings.findChildViewById(rootView, id);
      if (datePerformances == null) {
        break missingId;
      }

      id = R.id.genres;
      TextView genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }

      id = R.id.info_movie;
      ConstraintLayout infoMovie = ViewBindings.findChildViewById(rootView, id);
      if (infoMovie == null) {
        break missingId;
      }

      id = R.id.logo_evrivio;
      ImageView logoEvrivio = ViewBindings.findChildViewById(rootView, id);
      if (logoEvrivio == null) {
        break missingId;
      }

      id = R.id.name_movie_back;
      AppCompatTextView nameMovieBack = ViewBindings.findChildViewById(rootView, id);
      if (nameMovieBack == null) {
        break missingId;
      }

      id = R.id.no_performances;
      TextView noPerformances = ViewBindings.findChildViewById(rootView, id);
      if (noPerformances == null) {
        break missingId;
      }

      id = R.id.no_performances_area;
      ConstraintLayout noPerformancesArea = ViewBindings.findChildViewById(rootView, id);
      if (noPerformancesArea == null) {
        break missingId;
      }

      id = R.id.performances_recycler_view;
      RecyclerView performancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (performancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleDuration;
      TextView titleDuration = ViewBindings.findChildViewById(rootView, id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.titleProduction;
      TextView titleProduction = ViewBindings.findChildViewById(rootView, id);
      if (titleProduction == null) {
        break missingId;
      }

      id = R.id.titleUntil;
      TextView titleUntil = ViewBindings.findChildViewById(rootView, id);
      if (titleUntil == null) {
        break missingId;
      }

      id = R.id.to_info_movie;
      View toInfoMovie = ViewBindings.findChildViewById(rootView, id);
      if (toInfoMovie == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because only the include's root is needed here; the nested bind
      // on the following line resolves the views inside it.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs right after the null check and before triangle, type_sort and wheel_date_picker are
      // looked up, so any failure inside the nested binding surfaces ahead of those checks.
      TopBarBackAndDateBinding binding_topBar = TopBarBackAndDateBinding.bind(topBar);

      id = R.id.triangle;
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.type_sort;
      TextView typeSort = ViewBindings.findChildViewById(rootView, id);
      if (typeSort == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker;
      // Last of the 30 child lookups. Reaching the return below means every one of them found a
      // view.
      WheelPicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      // Here rootView is only a View, so this cast is checked at runtime. Arguments follow the
      // constructor's order, and the top bar slot takes the nested binding, not the raw view found
      // for top_bar.
      return new ScreenPerformancesBinding((RelativeLayout) rootView, ageLimit, appBar,
          chooseAnotherDay, clickableArea, collapsingToolbarLayout, contentAgeLimit,
          contentDuration, contentMovieInfo, contentProduction, contentUntil, coordinatorLayout,
          datePerformances, genres, infoMovie, logoEvrivio, nameMovieBack, noPerformances,
          noPerformancesArea, performancesRecyclerView, poster, progressBar, swipeRefresh,
          titleDuration, titleProduction, titleUntil, toInfoMovie, binding_topBar, triangle,
          typeSort, wheelDatePicker);
    }
    // Converts the numeric id into its full resource name. For example, a missing poster is
    // reported as "com.evrivio.android:id/poster".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if both poster and triangle are absent, poster is the one reported. The failure is always
    // thrown, never returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
