/*
 * Binds the screen_messages layout, rooted in a CoordinatorLayout. inflate builds the tree and
 * hands the root to bind, which resolves the app bar, the collapsing toolbar, the empty-list text,
 * the messages RecyclerView, the SwipeRefreshLayout and the top bar. It returns an instance
 * holding them, with the top bar wrapped as a nested TopBarSlideBinding.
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

public final class ScreenMessagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The forgot-password and message screens use TopBarBackBinding, but this top bar is bound as a
   * TopBarSlideBinding.
   */
  @NonNull
  public final TopBarSlideBinding topBar;

  private ScreenMessagesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView emptyMessage,
      @NonNull RecyclerView recyclerMessages, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TopBarSlideBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyMessage = emptyMessage;
    this.recyclerMessages = recyclerMessages;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false leaves attaching to addView below, so when asked the
    // root is already in the parent before bind runs.
    View root = inflater.inflate(R.layout.screen_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and id always holds the one in progress, so a break reports
    // exactly the first missing view.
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

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler_messages;
      RecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only when top_bar was found; TopBarSlideBinding.bind resolves the views inside it.
      TopBarSlideBinding binding_topBar = TopBarSlideBinding.bind(topBar);

      // The root must be a CoordinatorLayout; binding a different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ScreenMessagesBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, emptyMessage, recyclerMessages, swipeRefresh, binding_topBar);
    }
    // For a layout without swipe_refresh, id still holds that ID here, so the message ends with
    // its resource name such as <package>:id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
