/*
 * Gives typed access to a top bar that combines the left icon with date controls: two TextViews, a
 * ProgressBar and a plain View, all under a RelativeLayout root. The inflate overloads load
 * R.layout.top_bar_slide_icon_and_date and hand the root to bind, which checks five children by ID
 * in a fixed order before calling the private constructor. A binding exists only once all five are
 * found, so callers can use every field without a null check.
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

public final class TopBarSlideIconAndDateBinding implements ViewBinding {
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
   * Kept as a plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View triangleDates;

  private TopBarSlideIconAndDateBinding(@NonNull RelativeLayout rootView,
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
  public static TopBarSlideIconAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarSlideIconAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar_slide_icon_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarSlideIconAndDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block, skipping the return, with id still set to the ID
    // just tried; e.g. if available_dates and choice_date are found but left_icon is not, id is
    // R.id.left_icon, the exception names it, and progress_bar_date is never searched.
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
      ProgressBar progressBarDate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDate == null) {
        break missingId;
      }

      id = R.id.triangle_dates;
      View triangleDates = ViewBindings.findChildViewById(rootView, id);
      if (triangleDates == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if bind was given a RelativeLayout root; other root
      // types throw ClassCastException here.
      return new TopBarSlideIconAndDateBinding((RelativeLayout) rootView, availableDates, choiceDate,
          leftIcon, progressBarDate, triangleDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
