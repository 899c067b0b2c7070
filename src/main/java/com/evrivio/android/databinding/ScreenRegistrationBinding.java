/*
 * Binds the screen_registration layout to typed final fields under a ConstraintLayout root. Those
 * fields are a button, a city-choice block with its text, error text and underlines, three
 * CustomEditText inputs, a logo, a progress bar, a LinearLayout area and an included top bar. Both
 * inflate overloads build the tree and hand it to bind. bind looks up fifteen IDs in a fixed order
 * and wraps the include in TopBarBackBinding. The first ID that is not found stops the lookup and
 * is reported in a NullPointerException. Only after every lookup succeeds are the fields assigned,
 * once, in the private constructor.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.CustomEditText;

public final class ScreenRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final ConstraintLayout choiceCity;

  @NonNull
  public final TextView conditionsUseService;

  /**
   * The three edit fields use the CustomEditText type from the drawer package. bind assigns each
   * found view to that type, so a view with this ID of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomEditText editConfirmPassword;

  @NonNull
  public final CustomEditText editLogin;

  @NonNull
  public final CustomEditText editPassword;

  @NonNull
  public final TextView errorCity;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout registrationArea;

  @NonNull
  public final TextView spinner;

  /**
   * The include is exposed as a nested binding, so its children are reached through topBar's own
   * fields.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  @NonNull
  public final TextView topSignChoiceCity;

  /**
   * The two underlines are typed as plain View, so any view class with these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View underlineCity;

  @NonNull
  public final View underlineErrorCity;

  private ScreenRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegistration, @NonNull ConstraintLayout choiceCity,
      @NonNull TextView conditionsUseService, @NonNull CustomEditText editConfirmPassword,
      @NonNull CustomEditText editLogin, @NonNull CustomEditText editPassword,
      @NonNull TextView errorCity, @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout registrationArea, @NonNull TextView spinner,
      @NonNull TopBarBackBinding topBar, @NonNull TextView topSignChoiceCity,
      @NonNull View underlineCity, @NonNull View underlineErrorCity) {
    this.rootView = rootView;
    this.buttonRegistration = buttonRegistration;
    this.choiceCity = choiceCity;
    this.conditionsUseService = conditionsUseService;
    this.editConfirmPassword = editConfirmPassword;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
    this.errorCity = errorCity;
    this.logo = logo;
    this.progressBar = progressBar;
    this.registrationArea = registrationArea;
    this.spinner = spinner;
    this.topBar = topBar;
    this.topSignChoiceCity = topSignChoiceCity;
    this.underlineCity = underlineCity;
    this.underlineErrorCity = underlineErrorCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params. When
    // attachToParent is true, addView below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.screen_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labeled block leaves it holding the
    // missing view's ID. Because lookups run in a fixed order, only the first missing view is
    // reported. If both logo and spinner are missing, the message names logo, the eighth lookup,
    // and spinner is never searched.
    missingId: {
      id = R.id.button_registration;
      Button buttonRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistration == null) {
        break missingId;
      }

      id = R.id.choice_city;
      ConstraintLayout choiceCity = ViewBindings.findChildViewById(rootView, id);
      if (choiceCity == null) {
        break missingId;
      }

      id = R.id.conditions_use_service;
      TextView conditionsUseService = ViewBindings.findChildViewById(rootView, id);
      if (conditionsUseService == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      CustomEditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_login;
      CustomEditText editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      CustomEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.error_city;
      TextView errorCity = ViewBindings.findChildViewById(rootView, id);
      if (errorCity == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registration_area;
      LinearLayout registrationArea = ViewBindings.findChildViewById(rootView, id);
      if (registrationArea == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This layout's include is looked up as R.id.topBar, a separate ID resource from the top_bar
      // used by the other screen bindings here. The layout and this lookup must keep the same
      // name.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so the nested binding is built before
      // top_sign_choice_city and the two underlines are checked.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      id = R.id.top_sign_choice_city;
      TextView topSignChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (topSignChoiceCity == null) {
        break missingId;
      }

      id = R.id.underline_city;
      View underlineCity = ViewBindings.findChildViewById(rootView, id);
      if (underlineCity == null) {
        break missingId;
      }

      id = R.id.underline_error_city;
      View underlineErrorCity = ViewBindings.findChildViewById(rootView, id);
      if (underlineErrorCity == null) {
        break missingId;
      }

      // The root is cast only once every lookup has passed, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ScreenRegistrationBinding((ConstraintLayout) rootView, buttonRegistration,
          choiceCity, conditionsUseService, editConfirmPassword, editLogin, editPassword, errorCity,
          logo, progressBar, registrationArea, spinner, binding_topBar, topSignChoiceCity,
          underlineCity, underlineErrorCity);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable, for example ending in id/edit_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
