/*
 * Binds the item_article layout: author, date-time and text labels under a LinearLayout root.
 * inflate builds the tree, and bind resolves the three labels by id in that order. It constructs
 * the binding only when all three are present and otherwise throws a NullPointerException that
 * names the first missing id.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemArticleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView text;

  private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView dateTime, @NonNull TextView text) {
    this.rootView = rootView;
    this.author = author;
    this.dateTime = dateTime;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters at inflation; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run author, date_time, text; the first null one decides the reported id.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_article is not a LinearLayout.
      return new ItemArticleBinding((LinearLayout) rootView, author, dateTime, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
