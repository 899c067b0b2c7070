/*
 * Binds the top_bar_back_and_date layout: a RelativeLayout root with two TextViews, an ImageView,
 * a ProgressBar and a plain View, each required. inflate creates the hierarchy and passes it to
 * bind. bind checks the five ids in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. The binding then exposes the live views, so callers can, for
 * example, toggle the progress bar or change the date text through the fields.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class TopBarBackAndDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableDates;

  @NonNull
  public final TextView choiceDate;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar progressBarDate;

  /**
   * Declared as plain View, so the lookup accepts any view class with the triangle_dates id.
   */
  @NonNull
  public final View triangleDates;

  /**
   * Arguments arrive in the same order bind collects them, matching the field declarations.
   */
  private TopBarBackAndDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableDates, @NonNull TextView choiceDate, @NonNull ImageView leftIcon,
      @NonNull ProgressBar progressBarDate, @NonNull View triangleDates) {
    this.rootView = rootView;
    this.availableDates = availableDates;
    this.choiceDate = choiceDate;
    this.leftIcon = leftIcon;
    this.progressBarDate = progressBarDate;
    this.triangleDates = triangleDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBackAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBackAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment under the flag's control; the inflater
    // still reads layout params from parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_back_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBackAndDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run available_dates, choice_date, left_icon, progress_bar_date, triangle_dates; e.g.
    // if only the last two are missing, the message names progress_bar_date.
    missingId: {
      id = R.id.available_dates;
      TextView availableDates = ViewBindings.findChildViewById(rootView, id);
      if (availableDates == null) {
        break missingId;
      }

      id = R.id.choice_date;
      TextView choiceDate = ViewBindings.findChildViewById(rootView, id);
      if (choiceDate == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_date;
      // The lookup result is cast to ProgressBar on assignment, so a view of another class here
      // throws ClassCastException.
      ProgressBar progressBarDate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDate == null) {
        break missingId;
      }

      id = R.id.triangle_dates;
      View triangleDates = ViewBindings.findChildViewById(rootView, id);
      if (triangleDates == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TopBarBackAndDateBinding((RelativeLayout) rootView, availableDates, choiceDate,
          leftIcon, progressBarDate, triangleDates);
    }
    // Only a break reaches this point, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
