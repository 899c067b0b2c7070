/*
 * Binds the larger legend layout: four rows, bought, free, non-free and selected, each a
 * LinearLayout with two TextViews, under a LinearLayout root. Both inflate overloads load
 * R.layout.top_places_legend_non_dbox and pass the root to bind, which runs twelve ID lookups in
 * field order and builds the binding through the private constructor only when all succeed. The
 * free and non-free rows use the same IDs as TopPlacesLegendDboxBinding, so the two classes look
 * those six views up the same way. Every field is final and non-null once a binding is returned.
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

public final class TopPlacesLegendNonDboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bought;

  @NonNull
  public final TextView boughtPlace;

  @NonNull
  public final TextView boughtPlaceText;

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

  @NonNull
  public final LinearLayout selected;

  @NonNull
  public final TextView selectedPlace;

  @NonNull
  public final TextView selectedPlaceText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private TopPlacesLegendNonDboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bought, @NonNull TextView boughtPlace,
      @NonNull TextView boughtPlaceText, @NonNull LinearLayout free, @NonNull TextView freePlace,
      @NonNull TextView freePlaceText, @NonNull LinearLayout nonFree,
      @NonNull TextView nonFreePlace, @NonNull TextView nonFreePlaceText,
      @NonNull LinearLayout selected, @NonNull TextView selectedPlace,
      @NonNull TextView selectedPlaceText) {
    this.rootView = rootView;
    this.bought = bought;
    this.boughtPlace = boughtPlace;
    this.boughtPlaceText = boughtPlaceText;
    this.free = free;
    this.freePlace = freePlace;
    this.freePlaceText = freePlaceText;
    this.nonFree = nonFree;
    this.nonFreePlace = nonFreePlace;
    this.nonFreePlaceText = nonFreePlaceText;
    this.selected = selected;
    this.selectedPlace = selectedPlace;
    this.selectedPlaceText = selectedPlaceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPlacesLegendNonDboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPlacesLegendNonDboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root that parent's layout params;
    // attaching is done below, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.top_places_legend_non_dbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPlacesLegendNonDboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check jumps past the return with id holding the ID just tried; e.g. if bought
    // and its two texts are found but free is missing, id is R.id.free, the message names it, and
    // the eight later lookups are skipped.
    missingId: {
      id = R.id.bought;
      LinearLayout bought = ViewBindings.findChildViewById(rootView, id);
      if (bought == null) {
        break missingId;
      }

      id = R.id.bought_place;
      TextView boughtPlace = ViewBindings.findChildViewById(rootView, id);
      if (boughtPlace == null) {
        break missingId;
      }

      id = R.id.bought_place_text;
      TextView boughtPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (boughtPlaceText == null) {
        break missingId;
      }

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

      id = R.id.selected;
      LinearLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selected_place;
      TextView selectedPlace = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlace == null) {
        break missingId;
      }

      id = R.id.selected_place_text;
      TextView selectedPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaceText == null) {
        break missingId;
      }

      // Thirteen arguments in parameter order; eight are TextViews and four are LinearLayouts
      // besides the root, so two of the same type swapped here would compile and silently bind the
      // wrong view.
      return new TopPlacesLegendNonDboxBinding((LinearLayout) rootView, bought, boughtPlace,
          boughtPlaceText, free, freePlace, freePlaceText, nonFree, nonFreePlace, nonFreePlaceText,
          selected, selectedPlace, selectedPlaceText);
    }
    // getResourceName turns the last tried ID into a package:type/entry string, so the
    // NullPointerException text points at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
