/*
 * Binds the screen_rules layout, a CoordinatorLayout root, to four typed fields: a progress bar, a
 * RecyclerView, a title text and an included top bar wrapped in TopBarBackBinding. Either inflate
 * overload builds the tree and passes it to bind. bind checks the four IDs in order and throws a
 * NullPointerException naming the first one missing. If all four are found, it returns an
 * immutable holder of the views.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenRulesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the RecyclerView itself is found here; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rules;

  @NonNull
  public final TextView titleRules;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rules,
      @NonNull TextView titleRules, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rules = rules;
    this.titleRules = titleRules;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRulesBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves it naming the absent view. For example,
    // if progress_bar and rules are found but title_rules is not, the message ends in
    // id/title_rules and top_bar is never checked.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rules;
      RecyclerView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title_rules;
      TextView titleRules = ViewBindings.findChildViewById(rootView, id);
      if (titleRules == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // A layout root other than CoordinatorLayout makes this cast throw ClassCastException after
      // all lookups succeeded.
      return new ScreenRulesBinding((CoordinatorLayout) rootView, progressBar, rules, titleRules,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
