/*
 * Binds the image_dialog layout: a bottom text, a close icon, a share icon and a ScrollGalleryView
 * under a ConstraintLayout root. inflate produces the tree and passes its root to bind, which
 * resolves the four children by id in turn. The binding is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView iconClose;

  /**
   * The generic lookup casts to this type on assignment, so a view of another class under
   * scroll_gallery_view throws ClassCastException.
   */
  @NonNull
  public final ScrollGalleryView scrollGalleryView;

  @NonNull
  public final ImageView shareImage;

  private ImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView iconClose, @NonNull ScrollGalleryView scrollGalleryView,
      @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.iconClose = iconClose;
    this.scrollGalleryView = scrollGalleryView;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; with attachToParent true it is added to parent
    // afterwards, which must then not be null.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable outlives the block so the failure message below can name the lookup that
    // broke out.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.scroll_gallery_view;
      ScrollGalleryView scrollGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (scrollGalleryView == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Fields are passed in id order; the root must be a ConstraintLayout for the cast.
      return new ImageDialogBinding((ConstraintLayout) rootView, bottomText, iconClose,
          scrollGalleryView, shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
