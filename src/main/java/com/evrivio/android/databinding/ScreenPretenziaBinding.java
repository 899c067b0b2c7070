/*
 * Binds the screen_pretenzia layout, whose root is a CoordinatorLayout, into six typed fields.
 * Bind checks each child id in order and wraps the included top bar in a TopBarBackBinding. It
 * constructs the binding only when all six lookups succeed, and otherwise throws with the missing
 * view's resource name.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenPretenziaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView organizationList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Holds a nested binding for the included top bar rather than a view. This is distinct from
   * toolBar, which is found under its own id as a plain ConstraintLayout.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenPretenziaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView organizationList,
      @NonNull TextView title, @NonNull TextView titleCategory, @NonNull ConstraintLayout toolBar,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.description = description;
    this.organizationList = organizationList;
    this.title = title;
    this.titleCategory = titleCategory;
    this.toolBar = toolBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPretenziaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPretenziaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the layout's own root is returned. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.screen_pretenzia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPretenziaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Id is assigned before each lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.organizationList;
      RecyclerView organizationList = ViewBindings.findChildViewById(rootView, id);
      if (organizationList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Nested bind runs only after top_bar itself was found; its result, not the raw view, goes
      // into the binding.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // Rootview is cast to CoordinatorLayout at runtime, so a root of another type fails with a
      // ClassCastException.
      return new ScreenPretenziaBinding((CoordinatorLayout) rootView, description, organizationList,
          title, titleCategory, toolBar, binding_topBar);
    }
    // Only reached through a break. If title and tool_bar are both missing, title is reported
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
