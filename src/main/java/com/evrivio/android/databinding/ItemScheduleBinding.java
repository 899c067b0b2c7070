/*
 * Wraps one inflated item_schedule layout and keeps typed references to its ten child views, among
 * them a RoundImageView for movie_poster and a plain View for radian. The inflate overloads create
 * the tree and hand the root to bind. bind checks ids in the order firstImage, lastImage,
 * movie_name, movie_poster, movie_tag, movie_visibility, premier, progress_bar, radian,
 * secondImage. Construction happens only when all ten are present; otherwise the first missing id
 * in that order is thrown by name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.RoundImageView;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final TextView movieName;

  /**
   * Typed as RoundImageView, so the view declared under movie_poster must be that class or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView moviePoster;

  @NonNull
  public final TextView movieTag;

  @NonNull
  public final ImageView movieVisibility;

  @NonNull
  public final ImageView premier;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so only View methods are available through this field, whatever type
   * the layout uses.
   */
  @NonNull
  public final View radian;

  @NonNull
  public final ImageView secondImage;

  /**
   * Called only from bind. The parameter order must match the argument list there, because several
   * parameters share the ImageView type and a swap would still compile.
   */
  private ItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView lastImage, @NonNull TextView movieName,
      @NonNull RoundImageView moviePoster, @NonNull TextView movieTag,
      @NonNull ImageView movieVisibility, @NonNull ImageView premier,
      @NonNull ProgressBar progressBar, @NonNull View radian, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.lastImage = lastImage;
    this.movieName = movieName;
    this.moviePoster = moviePoster;
    this.movieTag = movieTag;
    this.movieVisibility = movieVisibility;
    this.premier = premier;
    this.progressBar = progressBar;
    this.radian = radian;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that bind receives the layout root. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.lastImage;
      ImageView lastImage = ViewBindings.findChildViewById(rootView, id);
      if (lastImage == null) {
        break missingId;
      }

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

      id = R.id.movie_visibility;
      ImageView movieVisibility = ViewBindings.findChildViewById(rootView, id);
      if (movieVisibility == null) {
        break missingId;
      }

      id = R.id.premier;
      ImageView premier = ViewBindings.findChildViewById(rootView, id);
      if (premier == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so only this tree is searched even though other
      // item layouts use the same id name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radian;
      View radian = ViewBindings.findChildViewById(rootView, id);
      if (radian == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ItemScheduleBinding((ConstraintLayout) rootView, firstImage, lastImage, movieName,
          moviePoster, movieTag, movieVisibility, premier, progressBar, radian, secondImage);
    }
    // For example, with movie_tag absent, the first four lookups succeed and this names movie_tag,
    // even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
