/*
 * Maps the screen_change_name layout onto typed fields for a save button, separate first-name and
 * last-name CustomEditText inputs, a progress bar and the top bar. Callers use inflate to create
 * the view tree, or bind when a root already exists. Both routes end in bind, which walks the five
 * ids in a fixed order. bind either returns a fully populated binding or throws naming the first
 * id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.CustomEditText;

public final class ScreenChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final CustomEditText editFirstName;

  @NonNull
  public final CustomEditText editLastName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * The constructor is private, so instances come only from bind, after every view has passed its
   * null check.
   */
  private ScreenChangeNameBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSave,
      @NonNull CustomEditText editFirstName, @NonNull CustomEditText editLastName,
      @NonNull ProgressBar progressBar, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. A null
    // parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.screen_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      CustomEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      // The first and last names are separate required views. If either id is removed from the
      // layout, bind throws at its step in this sequence.
      id = R.id.edit_last_name;
      CustomEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is found as a plain View and then turned into its own binding, so this class
      // needs no knowledge of that subtree's children.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenChangeNameBinding((LinearLayout) rootView, buttonSave, editFirstName,
          editLastName, progressBar, binding_topBar);
    }
    // id holds the id of the failed lookup, for example edit_last_name when only that view is
    // absent. It is resolved to a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
