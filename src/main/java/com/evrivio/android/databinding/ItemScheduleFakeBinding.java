/*
 * Wraps one inflated item_schedule_fake layout, which holds a subset of the schedule item views: a
 * movie name, a poster typed as RoundImageView and a tag. bind resolves movie_name, movie_poster
 * and movie_tag in that order. It returns an instance only when all three exist, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.RoundImageView;

public final class ItemScheduleFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView movieName;

  /**
   * The view under movie_poster must be a RoundImageView or a subclass; otherwise the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView moviePoster;

  @NonNull
  public final TextView movieTag;

  private ItemScheduleFakeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView movieName,
      @NonNull RoundImageView moviePoster, @NonNull TextView movieTag) {
    this.rootView = rootView;
    this.movieName = movieName;
    this.moviePoster = moviePoster;
    this.movieTag = movieTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params, while attachToRoot false keeps the root as
    // the returned view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleFakeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movie_poster;
      RoundImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster == null) {
        break missingId;
      }

      id = R.id.movie_tag;
      TextView movieTag = ViewBindings.findChildViewById(rootView, id);
      if (movieTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemScheduleFakeBinding((ConstraintLayout) rootView, movieName, moviePoster,
          movieTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
