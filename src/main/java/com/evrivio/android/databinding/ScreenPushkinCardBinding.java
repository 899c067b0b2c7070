/*
 * Binds the screen_pushkin_card layout to typed final fields: three text views, a ConstraintLayout
 * tool bar and an included top bar wrapped in TopBarBackBinding, under a CoordinatorLayout root.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by ID and throws a NullPointerException naming the first ID it cannot find. Callers then reach
 * the views through the public fields and the whole tree through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenPushkinCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * The included bar is held as its own binding rather than as a raw view, so its children are
   * reached through topBar's fields.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenPushkinCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull TextView title, @NonNull TextView titleCategory,
      @NonNull ConstraintLayout toolBar, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.description = description;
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
  public static ScreenPushkinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPushkinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params here.
    // Attaching happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.screen_pushkin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPushkinCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the missing view. For example, if description is found but title is absent,
    // the message is the fixed prefix followed by the full resource name ending in id/title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The cast throws ClassCastException if the layout root is ever changed from a
      // CoordinatorLayout.
      return new ScreenPushkinCardBinding((CoordinatorLayout) rootView, description, title,
          titleCategory, toolBar, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
