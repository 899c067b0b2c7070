/*
 * Binds the item_show_video layout by pairing its ConstraintLayout root with a ProgressBar
 * progress_bar and an ImageView screen_shot_image. inflate creates the views and calls bind, which
 * finds both children by ID and throws if either is absent.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView screenShotImage;

  private ItemShowVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView screenShotImage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.screenShotImage = screenShotImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the parent is used only for layout params. The addView below
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error code below with id still set. If
    // progress_bar is missing, screen_shot_image is never searched.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_shot_image;
      ImageView screenShotImage = ViewBindings.findChildViewById(rootView, id);
      if (screenShotImage == null) {
        break missingId;
      }

      // Both children were found. A root that is not a ConstraintLayout throws ClassCastException
      // on the cast.
      return new ItemShowVideoBinding((ConstraintLayout) rootView, progressBar, screenShotImage);
    }
    // Only one of the two IDs above can reach here, and getResourceName gives its readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
