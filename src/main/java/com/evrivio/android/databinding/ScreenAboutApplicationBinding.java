/*
 * Binds the screen_about_application layout, rooted at a CoordinatorLayout, to seventeen typed
 * fields. These are an AppBarLayout, a CollapsingToolbarLayout, a NestedScrollView, five
 * ConstraintLayout containers, five text views, three image views and a TopBarBackBinding for the
 * top bar. The inflate overloads feed bind, which looks up the seventeen ids in alphabetical order
 * and wraps the top bar view as soon as it is found. bind constructs the object only once every id
 * has produced a view. The first missing id aborts the search with a NullPointerException naming
 * that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;

public final class ScreenAboutApplicationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An AppBarLayout; bind fails unless it is present in the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView description;

  /**
   * Field names are the ids in camelCase, so esystemArea comes from esystem_area, and likewise for
   * the other snake_case ids.
   */
  @NonNull
  public final ConstraintLayout esystemArea;

  @NonNull
  public final ImageView esystemLogo;

  @NonNull
  public final TextView esystemText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout nestedConstruct;

  /**
   * A NestedScrollView found under the root; bind fails unless it is present.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout pyrobyteArea;

  @NonNull
  public final ImageView pyrobyteLogo;

  @NonNull
  public final TextView pyrobyteText;

  @NonNull
  public final TextView titleEvrivio;

  /**
   * Holds the binding built from the view with id top_bar, not that view itself.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  @NonNull
  public final TextView versionApplication;

  @NonNull
  public final ConstraintLayout versionApplicationArea;

  @NonNull
  public final ConstraintLayout versionArea;

  /**
   * Private, so an instance exists only after bind has found all seventeen views and built the top
   * bar binding.
   */
  private ScreenAboutApplicationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView description, @NonNull ConstraintLayout esystemArea,
      @NonNull ImageView esystemLogo, @NonNull TextView esystemText, @NonNull ImageView logo,
      @NonNull ConstraintLayout nestedConstruct, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout pyrobyteArea, @NonNull ImageView pyrobyteLogo,
      @NonNull TextView pyrobyteText, @NonNull TextView titleEvrivio,
      @NonNull TopBarBackBinding topBar, @NonNull TextView versionApplication,
      @NonNull ConstraintLayout versionApplicationArea, @NonNull ConstraintLayout versionArea) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.description = description;
    this.esystemArea = esystemArea;
    this.esystemLogo = esystemLogo;
    this.esystemText = esystemText;
    this.logo = logo;
    this.nestedConstruct = nestedConstruct;
    this.nestedScrollView = nestedScrollView;
    this.pyrobyteArea = pyrobyteArea;
    this.pyrobyteLogo = pyrobyteLogo;
    this.pyrobyteText = pyrobyteText;
    this.titleEvrivio = titleEvrivio;
    this.topBar = topBar;
    this.versionApplication = versionApplication;
    this.versionApplicationArea = versionApplicationArea;
    this.versionArea = versionArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams, so its layout_*
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_about_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked alphabetically and the search stops at the first null. If logo and
    // version_area are both absent, only logo is reported and the ids after it are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // appBar, collapsingToolbarLayout, nestedConstruct and nestedScrollView are already
      // camelCase ids, so their fields carry the same names; a failure shows them unchanged.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.esystem_area;
      ConstraintLayout esystemArea = ViewBindings.findChildViewById(rootView, id);
      if (esystemArea == null) {
        break missingId;
      }

      id = R.id.esystem_logo;
      ImageView esystemLogo = ViewBindings.findChildViewById(rootView, id);
      if (esystemLogo == null) {
        break missingId;
      }

      id = R.id.esystem_text;
      TextView esystemText = ViewBindings.findChildViewById(rootView, id);
      if (esystemText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedConstruct;
      ConstraintLayout nestedConstruct = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstruct == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pyrobyte_area;
      ConstraintLayout pyrobyteArea = ViewBindings.findChildViewById(rootView, id);
      if (pyrobyteArea == null) {
        break missingId;
      }

      id = R.id.pyrobyte_logo;
      ImageView pyrobyteLogo = ViewBindings.findChildViewById(rootView, id);
      if (pyrobyteLogo == null) {
        break missingId;
      }

      id = R.id.pyrobyte_text;
      TextView pyrobyteText = ViewBindings.findChildViewById(rootView, id);
      if (pyrobyteText == null) {
        break missingId;
      }

      id = R.id.title_evrivio;
      TextView titleEvrivio = ViewBindings.findChildViewById(rootView, id);
      if (titleEvrivio == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is wrapped in the middle of the sequence. TopBarBackBinding.bind therefore
      // runs before version_application, version_application_area and version_area are checked,
      // and anything it throws ends bind before those three lookups.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      id = R.id.version_application;
      TextView versionApplication = ViewBindings.findChildViewById(rootView, id);
      if (versionApplication == null) {
        break missingId;
      }

      id = R.id.version_application_area;
      ConstraintLayout versionApplicationArea = ViewBindings.findChildViewById(rootView, id);
      if (versionApplicationArea == null) {
        break missingId;
      }

      id = R.id.version_area;
      ConstraintLayout versionArea = ViewBindings.findChildViewById(rootView, id);
      if (versionArea == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new ScreenAboutApplicationBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, description, esystemArea, esystemLogo, esystemText, logo,
          nestedConstruct, nestedScrollView, pyrobyteArea, pyrobyteLogo, pyrobyteText, titleEvrivio,
          binding_topBar, versionApplication, versionApplicationArea, versionArea);
    }
    // id holds the value set just before the break, so a missing version_area yields "Missing
    // required view with ID: com.evrivio.android:id/version_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
