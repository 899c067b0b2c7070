/*
 * Binds the views of the screen_change_city layout to typed fields, so callers reach the save
 * button, progress bar, city list and top bar without their own lookups. Both inflate overloads
 * end in bind, and bind can also take a root that was inflated elsewhere. bind looks up each child
 * in a fixed order and stops at the first absent id, so any instance it returns holds non-null
 * views.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenChangeCityBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be a LinearLayout or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenChangeCityBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSave,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCities,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.progressBar = progressBar;
    this.recyclerCities = recyclerCities;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. A true attachToParent therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.screen_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangeCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_cities;
      RecyclerView recyclerCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCities == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenChangeCityBinding((LinearLayout) rootView, buttonSave, progressBar,
          recyclerCities, binding_topBar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name
    // such as com.evrivio.android:id/top_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
