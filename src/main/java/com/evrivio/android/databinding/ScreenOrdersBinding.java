/*
 * Maps the views of the screen_orders layout onto typed, final fields. inflate builds the view
 * tree from R.layout.screen_orders and passes its root to bind. bind looks up each required child
 * by id, in the order its code lists them, and throws with the resource name of the first one it
 * cannot find. The root must be a CoordinatorLayout, and it is kept twice: once as the private
 * root returned by getRoot and once as the public coordinator field. The top_bar child is wrapped
 * in its own TopBarSlideBinding rather than kept as a raw view, so one binding always reflects a
 * single inflated tree.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;

/**
 * Implementing ViewBinding lets callers reach the layout's root through getRoot without knowing
 * the concrete binding type.
 */
public final class ScreenOrdersBinding implements ViewBinding {
  /**
   * This is the same object as coordinator; it is kept separately to back getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backgroundCurrent;

  @NonNull
  public final View backgroundHistory;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyCurrentOrders;

  @NonNull
  public final TextView emptyHistoryOrders;

  @NonNull
  public final View fader;

  @NonNull
  public final FrameLayout historyFrame;

  @NonNull
  public final FrameLayout insideSwipeRefreshCurrent;

  @NonNull
  public final ConstraintLayout ordersArea;

  @NonNull
  public final RecyclerView ordersCurrentList;

  @NonNull
  public final RecyclerView ordersHistoryList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCurrent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHistory;

  @NonNull
  public final TextView titleCurrent;

  @NonNull
  public final TextView titleNextSwipe;

  @NonNull
  public final TextView titleSwipe;

  /**
   * Holds the nested binding built from the top_bar view, not the view itself, so the top bar's
   * own children are reached through it.
   */
  @NonNull
  public final TopBarSlideBinding topBar;

  /**
   * The constructor is private so that instances come only from bind, which supplies a found,
   * non-null view for every argument.
   */
  private ScreenOrdersBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backgroundCurrent, @NonNull View backgroundHistory,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView emptyCurrentOrders,
      @NonNull TextView emptyHistoryOrders, @NonNull View fader, @NonNull FrameLayout historyFrame,
      @NonNull FrameLayout insideSwipeRefreshCurrent, @NonNull ConstraintLayout ordersArea,
      @NonNull RecyclerView ordersCurrentList, @NonNull RecyclerView ordersHistoryList,
      @NonNull ProgressBar progressBar, @NonNull View shadow,
      @NonNull SwipeRefreshLayout swipeRefreshCurrent,
      @NonNull SwipeRefreshLayout swipeRefreshHistory, @NonNull TextView titleCurrent,
      @NonNull TextView titleNextSwipe, @NonNull TextView titleSwipe,
      @NonNull TopBarSlideBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backgroundCurrent = backgroundCurrent;
    this.backgroundHistory = backgroundHistory;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.emptyCurrentOrders = emptyCurrentOrders;
    this.emptyHistoryOrders = emptyHistoryOrders;
    this.fader = fader;
    this.historyFrame = historyFrame;
    this.insideSwipeRefreshCurrent = insideSwipeRefreshCurrent;
    this.ordersArea = ordersArea;
    this.ordersCurrentList = ordersCurrentList;
    this.ordersHistoryList = ordersHistoryList;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.swipeRefreshCurrent = swipeRefreshCurrent;
    this.swipeRefreshHistory = swipeRefreshHistory;
    this.titleCurrent = titleCurrent;
    this.titleNextSwipe = titleNextSwipe;
    this.titleSwipe = titleSwipe;
    this.topBar = topBar;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ScreenOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to that container, but
    // attachToRoot stays false and attaching happens below; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.screen_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * A binding is returned only when every child is found; there is never a partly filled one. For
   * example, if progress_bar is absent, id still holds R.id.progress_bar when the block is left,
   * and the exception message ends with that id's resource name.
   */
  @NonNull
  public static ScreenOrdersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // A successful run returns from inside the block, so falling out of it can only mean a break
    // on a missing view.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when nothing matches the id; its generic result is cast to
      // the declared type on assignment, so a view of the wrong class throws ClassCastException
      // instead of being skipped.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background_current;
      ImageView backgroundCurrent = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCurrent == null) {
        break missingId;
      }

      id = R.id.background_history;
      View backgroundHistory = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHistory == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a child lookup; a root of any other class throws
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_current_orders;
      TextView emptyCurrentOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyCurrentOrders == null) {
        break missingId;
      }

      id = R.id.empty_history_orders;
      TextView emptyHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryOrders == null) {
        break missingId;
      }

      id = R.id.fader;
      View fader = ViewBindings.findChildViewById(rootView, id);
      if (fader == null) {
        break missingId;
      }

      id = R.id.history_frame;
      FrameLayout historyFrame = ViewBindings.findChildViewById(rootView, id);
      if (historyFrame == null) {
        break missingId;
      }

      id = R.id.inside_swipe_refresh_current;
      FrameLayout insideSwipeRefreshCurrent = ViewBindings.findChildViewById(rootView, id);
      if (insideSwipeRefreshCurrent == null) {
        break missingId;
      }

      id = R.id.orders_area;
      ConstraintLayout ordersArea = ViewBindings.findChildViewById(rootView, id);
      if (ordersArea == null) {
        break missingId;
      }

      id = R.id.orders_current_list;
      RecyclerView ordersCurrentList = ViewBindings.findChildViewById(rootView, id);
      if (ordersCurrentList == null) {
        break missingId;
      }

      id = R.id.orders_history_list;
      RecyclerView ordersHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryList == null) {
        break missingId;
      }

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

      id = R.id.swipe_refresh_current;
      SwipeRefreshLayout swipeRefreshCurrent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCurrent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_history;
      SwipeRefreshLayout swipeRefreshHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHistory == null) {
        break missingId;
      }

      id = R.id.title_current;
      TextView titleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrent == null) {
        break missingId;
      }

      id = R.id.title_next_swipe;
      TextView titleNextSwipe = ViewBindings.findChildViewById(rootView, id);
      if (titleNextSwipe == null) {
        break missingId;
      }

      id = R.id.title_swipe;
      TextView titleSwipe = ViewBindings.findChildViewById(rootView, id);
      if (titleSwipe == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because it is only handed on to the nested binding below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs only after the top_bar view is confirmed present.
      TopBarSlideBinding binding_topBar = TopBarSlideBinding.bind(topBar);

      // The root is cast again for the private field; it is the same instance already stored as
      // coordinator.
      return new ScreenOrdersBinding((CoordinatorLayout) rootView, appBar, backgroundCurrent,
          backgroundHistory, collapsingToolbarLayout, coordinator, emptyCurrentOrders,
          emptyHistoryOrders, fader, historyFrame, insideSwipeRefreshCurrent, ordersArea,
          ordersCurrentList, ordersHistoryList, progressBar, shadow, swipeRefreshCurrent,
          swipeRefreshHistory, titleCurrent, titleNextSwipe, titleSwipe, binding_topBar);
    }
    // Reached only through a break, so id is the last id tried; getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract that a missing required view breaks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
