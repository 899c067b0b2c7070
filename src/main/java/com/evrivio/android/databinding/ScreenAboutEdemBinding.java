/*
 * Binds the screen_about_edem layout to the same six view ids and top bar binding as the Biysk
 * screen, under a CoordinatorLayout root. inflate builds the tree and passes it to bind, which
 * looks the ids up one at a time, stops at the first missing one and reports its resource name.
 * Only a complete set reaches the private constructor, so every field of a returned instance is
 * non-null.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenAboutEdemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adressContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView edemImage;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView titleEdem;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenAboutEdemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView adress,
      @NonNull TextView adressContent, @NonNull TextView content, @NonNull ImageView edemImage,
      @NonNull TextView rules, @NonNull TextView titleEdem, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.adress = adress;
    this.adressContent = adressContent;
    this.content = content;
    this.edemImage = edemImage;
    this.rules = rules;
    this.titleEdem = titleEdem;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutEdemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and the view stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutEdemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_about_edem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutEdemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.adress_content;
      TextView adressContent = ViewBindings.findChildViewById(rootView, id);
      if (adressContent == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The generic lookup casts to ImageView, so a view under edem_image that is not an ImageView
      // throws ClassCastException instead of being reported missing.
      id = R.id.edem_image;
      ImageView edemImage = ViewBindings.findChildViewById(rootView, id);
      if (edemImage == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title_edem;
      TextView titleEdem = ViewBindings.findChildViewById(rootView, id);
      if (titleEdem == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built only once the six plain views are found, so a missing one above is reported before
      // TopBarBackBinding.bind is called.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The root cast throws ClassCastException when the layout root is not a CoordinatorLayout.
      return new ScreenAboutEdemBinding((CoordinatorLayout) rootView, adress, adressContent,
          content, edemImage, rules, titleEdem, binding_topBar);
    }
    // For example, a layout without content stops here with id equal to R.id.content, so
    // edem_image and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
