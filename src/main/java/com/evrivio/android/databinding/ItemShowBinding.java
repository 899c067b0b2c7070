/*
 * Wraps one inflated item_show layout and exposes a progress bar and a screen_shot_image image
 * view beneath a ConstraintLayout root. bind finds progress_bar before screen_shot_image and
 * builds the object only when both exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView screenShotImage;

  /**
   * Only bind calls this, once both lookups and the root cast have succeeded.
   */
  private ItemShowBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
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
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot false keeps the returned
    // view as the root itself. Attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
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

      return new ItemShowBinding((ConstraintLayout) rootView, progressBar, screenShotImage);
    }
    // If progress_bar is missing, this names it without checking screen_shot_image, so a layout
    // lacking both reports progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
