/*
 * Binds the screen_social_networks layout, rooted in a CoordinatorLayout. inflate builds the tree
 * and passes it to bind, which finds the app bar, the collapsing toolbar, a ConstraintLayout named
 * nestedConstruct, the NestedScrollView, the progress bar, the RecyclerView named recyclerMore and
 * the top bar. It returns an instance holding them, with the top bar exposed as a nested
 * TopBarBackBinding. Both inflate overloads end in bind, so a missing view fails the same way from
 * either.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout nestedConstruct;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field has the same name and view ID, recycler_more, as the one in ScreenMoreBinding; each
   * binding looks it up only under its own root.
   */
  @NonNull
  public final RecyclerView recyclerMore;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenSocialNetworksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout nestedConstruct, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerMore,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.nestedConstruct = nestedConstruct;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerMore = recyclerMore;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below attaches when asked
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSocialNetworksBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, with id set before each; the first null result breaks out,
    // so views after it are not looked up at all.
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

      id = R.id.nested_construct;
      ConstraintLayout nestedConstruct = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstruct == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_more;
      RecyclerView recyclerMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Only reached when top_bar was found; TopBarBackBinding.bind resolves the views inside that
      // included layout.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // Every lookup has passed by here, but the root must still be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new ScreenSocialNetworksBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, nestedConstruct, nestedScrollView, progressBar, recyclerMore,
          binding_topBar);
    }
    // id names the first missing view, for example nested_scroll_view, so the message ends in that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
