/*
 * Wraps one inflated item_performance layout and holds typed references to its nine views, so
 * callers can reach them without searching again. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required id in a fixed order and constructs the object
 * only once every view has been found. The first absent id stops the lookups and is reported by
 * resource name in a NullPointerException. The fields never change after construction, and the
 * ConstraintLayout root also appears as itemPerformanceArea.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemPerformanceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as itemPerformanceArea, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cinemaNameHallCost;

  @NonNull
  public final TextView countTickets;

  @NonNull
  public final RecyclerView features;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemPerformanceArea;

  @NonNull
  public final ImageView itemViewArrow;

  @NonNull
  public final ImageView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView startTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ItemPerformanceBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView cinemaNameHallCost, @NonNull TextView countTickets,
      @NonNull RecyclerView features, @NonNull ConstraintLayout itemPerformanceArea,
      @NonNull ImageView itemViewArrow, @NonNull ImageView percentage,
      @NonNull ProgressBar progressBar, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cinemaNameHallCost = cinemaNameHallCost;
    this.countTickets = countTickets;
    this.features = features;
    this.itemPerformanceArea = itemPerformanceArea;
    this.itemViewArrow = itemViewArrow;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so bind always receives the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_performance, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cinema_name_hall_cost;
      TextView cinemaNameHallCost = ViewBindings.findChildViewById(rootView, id);
      if (cinemaNameHallCost == null) {
        break missingId;
      }

      id = R.id.count_tickets;
      TextView countTickets = ViewBindings.findChildViewById(rootView, id);
      if (countTickets == null) {
        break missingId;
      }

      id = R.id.features;
      RecyclerView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      // The root view itself is the item_performance_area view, so it is cast rather than searched
      // for. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining four ids are checked.
      ConstraintLayout itemPerformanceArea = (ConstraintLayout) rootView;

      id = R.id.item_view_arrow;
      ImageView itemViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemViewArrow == null) {
        break missingId;
      }

      id = R.id.percentage;
      ImageView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new ItemPerformanceBinding((ConstraintLayout) rootView, barrier, cinemaNameHallCost,
          countTickets, features, itemPerformanceArea, itemViewArrow, percentage, progressBar,
          startTime);
    }
    // getResourceName gives the full name, of the form package:id/start_time when the last lookup
    // failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
