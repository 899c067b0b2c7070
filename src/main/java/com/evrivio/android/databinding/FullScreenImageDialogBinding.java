/*
 * Binds the full_screen_image_dialog layout: a poster image, a progress bar and a zoom-out image
 * under a FrameLayout root. inflate creates the tree and calls bind, which checks poster,
 * progress_bar and zoom_out in that order and returns the binding only when all three exist.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FullScreenImageDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the FrameLayout type, which narrows the View
   * return type declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView zoomOut;

  private FullScreenImageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView poster,
      @NonNull ProgressBar progressBar, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.poster = poster;
    this.progressBar = progressBar;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to its id, skipping the return.
    missingId: {
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new FullScreenImageDialogBinding((FrameLayout) rootView, poster, progressBar, zoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
