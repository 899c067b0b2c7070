/*
 * Wraps one inflated item_rules layout, whose root is a FrameLayout, and exposes its two text
 * views for rule number and content. bind checks content_of_rule before number_of_rule, so a
 * layout missing both reports content_of_rule. The object is built only after both lookups and the
 * root cast succeed.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemRulesBinding implements ViewBinding {
  /**
   * A FrameLayout rather than a ConstraintLayout, matching the cast in bind; getRoot narrows its
   * return type to this class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentOfRule;

  @NonNull
  public final TextView numberOfRule;

  private ItemRulesBinding(@NonNull FrameLayout rootView, @NonNull TextView contentOfRule,
      @NonNull TextView numberOfRule) {
    this.rootView = rootView;
    this.contentOfRule = contentOfRule;
    this.numberOfRule = numberOfRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must add the root to a container itself.
   */
  @NonNull
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRulesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content_of_rule;
      TextView contentOfRule = ViewBindings.findChildViewById(rootView, id);
      if (contentOfRule == null) {
        break missingId;
      }

      id = R.id.number_of_rule;
      TextView numberOfRule = ViewBindings.findChildViewById(rootView, id);
      if (numberOfRule == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ItemRulesBinding((FrameLayout) rootView, contentOfRule, numberOfRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
