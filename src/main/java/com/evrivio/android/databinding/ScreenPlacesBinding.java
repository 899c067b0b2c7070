/*
 * Binds the views of the screen_places layout, whose root is a ConstraintLayout, into typed,
 * non-null fields. Inflate turns the layout into a view tree, and bind looks up each of the 17
 * required children by id in a fixed order. Bind also wraps the included top bar in a
 * TopBarBackBinding, and calls the private constructor only after every lookup succeeds. A missing
 * child makes bind throw with that child's resource name, so no partly filled binding is ever
 * returned.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.otaliastudios.zoom.ZoomLayout;

public final class ScreenPlacesBinding implements ViewBinding {
  /**
   * Root of the bound tree. Bind casts its argument to ConstraintLayout, so a layout whose top
   * element is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View block;

  @NonNull
  public final Button buttonBook;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final View hallProjection;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final RelativeLayout places;

  @NonNull
  public final FrameLayout placesLegend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rows;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final RelativeLayout seatsProjection;

  /**
   * Holds a nested binding for the included top bar rather than a view. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Typed as the zoom library's ZoomLayout. A view with this id of another type fails at the typed
   * assignment in bind.
   */
  @NonNull
  public final ZoomLayout zoomLayoutPlaces;

  @NonNull
  public final ZoomLayout zoomLayoutRows;

  @NonNull
  public final RelativeLayout zoomLayouts;

  /**
   * Only bind calls this constructor. Four parameters are RelativeLayout (places, rows,
   * seatsProjection, zoomLayouts), so swapping arguments would compile but bind the wrong views;
   * order must match the call in bind.
   */
  private ScreenPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View block, @NonNull Button buttonBook, @NonNull Button buttonPay,
      @NonNull TextView dateTime, @NonNull View hallProjection, @NonNull TextView movieName,
      @NonNull RelativeLayout places, @NonNull FrameLayout placesLegend,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rows, @NonNull ImageView screen,
      @NonNull RelativeLayout seatsProjection, @NonNull TopBarBackBinding topBar,
      @NonNull ZoomLayout zoomLayoutPlaces, @NonNull ZoomLayout zoomLayoutRows,
      @NonNull RelativeLayout zoomLayouts) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.block = block;
    this.buttonBook = buttonBook;
    this.buttonPay = buttonPay;
    this.dateTime = dateTime;
    this.hallProjection = hallProjection;
    this.movieName = movieName;
    this.places = places;
    this.placesLegend = placesLegend;
    this.progressBar = progressBar;
    this.rows = rows;
    this.screen = screen;
    this.seatsProjection = seatsProjection;
    this.topBar = topBar;
    this.zoomLayoutPlaces = zoomLayoutPlaces;
    this.zoomLayoutRows = zoomLayoutRows;
    this.zoomLayouts = zoomLayouts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root while still using the parent
    // for layout params. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.screen_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPlacesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.button_book;
      Button buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_pay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.hall_projection;
      View hallProjection = ViewBindings.findChildViewById(rootView, id);
      if (hallProjection == null) {
        break missingId;
      }

      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.places;
      RelativeLayout places = ViewBindings.findChildViewById(rootView, id);
      if (places == null) {
        break missingId;
      }

      id = R.id.places_legend;
      FrameLayout placesLegend = ViewBindings.findChildViewById(rootView, id);
      if (placesLegend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rows;
      RelativeLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.seats_projection;
      RelativeLayout seatsProjection = ViewBindings.findChildViewById(rootView, id);
      if (seatsProjection == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Nested bind runs before the three zoom-layout lookups that follow, so any failure inside
      // it surfaces first.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      id = R.id.zoom_layout_places;
      ZoomLayout zoomLayoutPlaces = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayoutPlaces == null) {
        break missingId;
      }

      id = R.id.zoom_layout_rows;
      ZoomLayout zoomLayoutRows = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayoutRows == null) {
        break missingId;
      }

      id = R.id.zoom_layouts;
      RelativeLayout zoomLayouts = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayouts == null) {
        break missingId;
      }

      // Rootview is cast at runtime here. The top bar slot receives the nested binding, not the
      // raw view.
      return new ScreenPlacesBinding((ConstraintLayout) rootView, barrier, block, buttonBook,
          buttonPay, dateTime, hallProjection, movieName, places, placesLegend, progressBar, rows,
          screen, seatsProjection, binding_topBar, zoomLayoutPlaces, zoomLayoutRows, zoomLayouts);
    }
    // Id is the first missing id in lookup order. If both button_book and button_pay are absent,
    // button_book is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
