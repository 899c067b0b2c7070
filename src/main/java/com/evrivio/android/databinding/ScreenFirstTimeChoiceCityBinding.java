/*
 * Binds the screen_first_time_choice_city layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the save button and the city RecyclerView under
 * that root and returns an instance that holds them along with the root.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenFirstTimeChoiceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final RecyclerView choiceCityRecycler;

  private ScreenFirstTimeChoiceCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSave, @NonNull RecyclerView choiceCityRecycler) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.choiceCityRecycler = choiceCityRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFirstTimeChoiceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFirstTimeChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_first_time_choice_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFirstTimeChoiceCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first view not found, and the
    // exception below names that view's resource.
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.choice_city_recycler;
      RecyclerView choiceCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (choiceCityRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScreenFirstTimeChoiceCityBinding((LinearLayout) rootView, buttonSave,
          choiceCityRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
