/*
 * Binds a legend layout with two rows, free and non-free, each a LinearLayout holding two
 * TextViews, under a LinearLayout root. inflate loads R.layout.top_places_legend_dbox and passes
 * the root to bind, which looks up all six children by ID and calls the private constructor only
 * when none is missing. The result exposes each row container and both of its text views as final
 * fields for the lifetime of the view tree.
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

public final class TopPlacesLegendDboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row container for the free entry; freePlace and freePlaceText are found by a search from the
   * root view, not from this container.
   */
  @NonNull
  public final LinearLayout free;

  @NonNull
  public final TextView freePlace;

  @NonNull
  public final TextView freePlaceText;

  @NonNull
  public final LinearLayout nonFree;

  @NonNull
  public final TextView nonFreePlace;

  @NonNull
  public final TextView nonFreePlaceText;

  private TopPlacesLegendDboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout free,
      @NonNull TextView freePlace, @NonNull TextView freePlaceText, @NonNull LinearLayout nonFree,
      @NonNull TextView nonFreePlace, @NonNull TextView nonFreePlaceText) {
    this.rootView = rootView;
    this.free = free;
    this.freePlace = freePlace;
    this.freePlaceText = freePlaceText;
    this.nonFree = nonFree;
    this.nonFreePlace = nonFreePlace;
    this.nonFreePlaceText = nonFreePlaceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPlacesLegendDboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPlacesLegendDboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_places_legend_dbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPlacesLegendDboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run free, free_place, free_place_text, then the non_free trio; if only
    // non_free_place is absent, id ends as R.id.non_free_place, its name goes into the message,
    // and non_free_place_text is never checked.
    missingId: {
      id = R.id.free;
      LinearLayout free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.free_place;
      TextView freePlace = ViewBindings.findChildViewById(rootView, id);
      if (freePlace == null) {
        break missingId;
      }

      id = R.id.free_place_text;
      TextView freePlaceText = ViewBindings.findChildViewById(rootView, id);
      if (freePlaceText == null) {
        break missingId;
      }

      id = R.id.non_free;
      LinearLayout nonFree = ViewBindings.findChildViewById(rootView, id);
      if (nonFree == null) {
        break missingId;
      }

      id = R.id.non_free_place;
      TextView nonFreePlace = ViewBindings.findChildViewById(rootView, id);
      if (nonFreePlace == null) {
        break missingId;
      }

      id = R.id.non_free_place_text;
      TextView nonFreePlaceText = ViewBindings.findChildViewById(rootView, id);
      if (nonFreePlaceText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the four TextViews share a type,
      // so swapping two would still compile but bind the wrong views.
      return new TopPlacesLegendDboxBinding((LinearLayout) rootView, free, freePlace, freePlaceText,
          nonFree, nonFreePlace, nonFreePlaceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
