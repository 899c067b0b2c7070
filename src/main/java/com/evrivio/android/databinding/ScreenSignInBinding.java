/*
 * Binds the screen_sign_in layout, a ConstraintLayout root, to typed final fields. The fields are
 * an enter button, forgot-password and registration texts, three social icons, a logo, two
 * CustomEditText inputs, a progress bar and a social-networks caption. Both inflate overloads
 * build the tree and pass it to bind. bind finds eleven IDs in a fixed order, and the first
 * missing one is reported through a NullPointerException. Unlike the other screen bindings here,
 * this layout has no included top bar, so every field is a direct view.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.CustomEditText;

public final class ScreenSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView iconFb;

  @NonNull
  public final ImageView iconTwitter;

  @NonNull
  public final ImageView iconVk;

  /**
   * loginEdit and passwordEdit use the CustomEditText type; a view with these IDs of any other
   * class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomEditText loginEdit;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomEditText passwordEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registrationText;

  @NonNull
  public final TextView textSocialNetworks;

  private ScreenSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonEnter,
      @NonNull TextView forgotPasswordText, @NonNull ImageView iconFb,
      @NonNull ImageView iconTwitter, @NonNull ImageView iconVk, @NonNull CustomEditText loginEdit,
      @NonNull ImageView logo, @NonNull CustomEditText passwordEdit,
      @NonNull ProgressBar progressBar, @NonNull TextView registrationText,
      @NonNull TextView textSocialNetworks) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.forgotPasswordText = forgotPasswordText;
    this.iconFb = iconFb;
    this.iconTwitter = iconTwitter;
    this.iconVk = iconVk;
    this.loginEdit = loginEdit;
    this.logo = logo;
    this.passwordEdit = passwordEdit;
    this.progressBar = progressBar;
    this.registrationText = registrationText;
    this.textSocialNetworks = textSocialNetworks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached, and addView below attaches when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the absent view. Lookups run in
    // the order written, so if iconTwitter and passwordEdit are both missing, only icon_twitter is
    // reported and the later IDs are not searched.
    missingId: {
      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.icon_fb;
      ImageView iconFb = ViewBindings.findChildViewById(rootView, id);
      if (iconFb == null) {
        break missingId;
      }

      id = R.id.icon_twitter;
      ImageView iconTwitter = ViewBindings.findChildViewById(rootView, id);
      if (iconTwitter == null) {
        break missingId;
      }

      id = R.id.icon_vk;
      ImageView iconVk = ViewBindings.findChildViewById(rootView, id);
      if (iconVk == null) {
        break missingId;
      }

      // These two IDs are camel case while the others are snake case; each must match the layout's
      // android:id exactly or the lookup comes back null.
      id = R.id.loginEdit;
      CustomEditText loginEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEdit == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      CustomEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registration_text;
      TextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      id = R.id.text_social_networks;
      TextView textSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (textSocialNetworks == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups pass and throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ScreenSignInBinding((ConstraintLayout) rootView, buttonEnter, forgotPasswordText,
          iconFb, iconTwitter, iconVk, loginEdit, logo, passwordEdit, progressBar,
          registrationText, textSocialNetworks);
    }
    // The numeric ID becomes its package:type/entry resource name, for example ending in
    // id/button_enter, and is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
