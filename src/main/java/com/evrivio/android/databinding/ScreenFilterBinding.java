/*
 * Binds the screen_filter layout, a CoordinatorLayout root holding an app bar with a collapsing
 * toolbar, an empty-filter text, an info icon, a progress bar, a list and the top bar. inflate
 * builds the tree and delegates to bind, which can also take an existing root. bind runs seven
 * lookups in a fixed order and builds the binding only after all seven succeed. Otherwise it
 * throws naming the first absent id, so every field of a returned instance is non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenFilterBinding implements ViewBinding {
  /**
   * bind casts its root argument to CoordinatorLayout, so the layout's root element must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView emptyFilter;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView emptyFilter,
      @NonNull ImageView iconInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyFilter = emptyFilter;
    this.iconInfo = iconInfo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. The root joins parent
    // through addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFilterBinding bind(@NonNull View rootView) {
    int id;
    // The seven checks break to a single throw site. For example, if both icon_info and
    // recycler_view are absent, the lookups stop at icon_info, fifth in order counting from
    // app_bar, and only that id is reported.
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

      id = R.id.empty_filter;
      TextView emptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilter == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup's return type is inferred from this variable. A view with this id that is not a
      // RecyclerView fails here with a ClassCastException instead of triggering the missing-id
      // path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar view becomes a nested TopBarBackBinding, so its children are reached through
      // topBar and not as fields here.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenFilterBinding((CoordinatorLayout) rootView, appBar, collapsingToolbarLayout,
          emptyFilter, iconInfo, progressBar, recyclerView, binding_topBar);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a full name such as
    // com.evrivio.android:id/empty_filter for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
