/*
 * Binds the city choice dialog layout, whose root is a LinearLayout holding three text views named
 * cityBarnaul, cityBiysk and cityNovosibirsk. inflate reads the layout resource and passes its
 * root to bind. bind finds the three children in that order and passes them with the root to the
 * private constructor. The first child not found ends bind with an exception naming its resource,
 * so a binding always carries all three views.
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

/**
 * Unlike the ConstraintLayout-rooted bindings, getRoot here is typed LinearLayout, so callers can
 * use LinearLayout methods on the root without a cast.
 */
public final class ChoiceCityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityBarnaul;

  @NonNull
  public final TextView cityBiysk;

  @NonNull
  public final TextView cityNovosibirsk;

  private ChoiceCityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cityBarnaul,
      @NonNull TextView cityBiysk, @NonNull TextView cityNovosibirsk) {
    this.rootView = rootView;
    this.cityBarnaul = cityBarnaul;
    this.cityBiysk = cityBiysk;
    this.cityNovosibirsk = cityNovosibirsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static ChoiceCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.choice_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with cityBiysk and cityNovosibirsk both missing, the message
   * names city_biysk's resource.
   */
  @NonNull
  public static ChoiceCityDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.city_barnaul;
      TextView cityBarnaul = ViewBindings.findChildViewById(rootView, id);
      if (cityBarnaul == null) {
        break missingId;
      }

      id = R.id.city_biysk;
      TextView cityBiysk = ViewBindings.findChildViewById(rootView, id);
      if (cityBiysk == null) {
        break missingId;
      }

      id = R.id.city_novosibirsk;
      TextView cityNovosibirsk = ViewBindings.findChildViewById(rootView, id);
      if (cityNovosibirsk == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a root of another type
      // throws a ClassCastException here.
      return new ChoiceCityDialogBinding((LinearLayout) rootView, cityBarnaul, cityBiysk,
          cityNovosibirsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
