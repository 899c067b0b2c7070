/*
 * Binds the screen_certificates layout: an app bar with a collapsing toolbar, a nested scroll view
 * around a constraint layout, a certificate image, a button, several text views, a progress bar
 * and an included top bar. inflate creates the views from the layout and passes the root to bind.
 * bind finds each of the thirteen children by ID in turn and fails on the first one missing. It
 * then passes them, with the top bar wrapped in its own binding, to a private constructor that
 * stores them in final fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;

public final class ScreenCertificatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button buttonCertificates;

  @NonNull
  public final ImageView certificateImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as ConstraintLayout, so a view with this ID of any other class throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ConstraintLayout nestedConstruct;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView personText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCertificates;

  @NonNull
  public final TextView textCertificatesNext;

  @NonNull
  public final TextView titleCertificates;

  /**
   * Holds the nested binding that bind creates from the included top_bar view, not the raw view.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  /**
   * Stores what bind found and checks nothing, so bind has to run every lookup before calling it.
   */
  private ScreenCertificatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView bodyText,
      @NonNull Button buttonCertificates, @NonNull ImageView certificateImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout nestedConstruct, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView personText, @NonNull ProgressBar progressBar,
      @NonNull TextView textCertificates, @NonNull TextView textCertificatesNext,
      @NonNull TextView titleCertificates, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bodyText = bodyText;
    this.buttonCertificates = buttonCertificates;
    this.certificateImage = certificateImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.nestedConstruct = nestedConstruct;
    this.nestedScrollView = nestedScrollView;
    this.personText = personText;
    this.progressBar = progressBar;
    this.textCertificates = textCertificates;
    this.textCertificatesNext = textCertificatesNext;
    this.titleCertificates = titleCertificates;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ScreenCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller has to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while the addView below decides whether to attach.
    View root = inflater.inflate(R.layout.screen_certificates, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when bind runs, so a missing view throws with the root
    // still attached.
    return bind(root);
  }

  @NonNull
  public static ScreenCertificatesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first, so when a break leaves this block the error path can name
    // the view that was not found.
    missingId: {
      id = R.id.appBar;
      // The search covers only views below rootView, so layouts that reuse the appBar and
      // progress_bar IDs do not affect it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button_certificates;
      Button buttonCertificates = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertificates == null) {
        break missingId;
      }

      id = R.id.certificate_image;
      ImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // findChildViewById is generic, so the assignment narrows the result to
      // CollapsingToolbarLayout, and a mismatched view class throws ClassCastException here.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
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

      id = R.id.person_text;
      TextView personText = ViewBindings.findChildViewById(rootView, id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_certificates;
      TextView textCertificates = ViewBindings.findChildViewById(rootView, id);
      if (textCertificates == null) {
        break missingId;
      }

      id = R.id.text_certificates_next;
      TextView textCertificatesNext = ViewBindings.findChildViewById(rootView, id);
      if (textCertificatesNext == null) {
        break missingId;
      }

      id = R.id.title_certificates;
      TextView titleCertificates = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificates == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Only the included root is checked here; its own children are resolved by
      // TopBarBackBinding.bind.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // Casting to CoordinatorLayout means a root of any other type throws ClassCastException
      // here, after all thirteen lookups have passed.
      return new ScreenCertificatesBinding((CoordinatorLayout) rootView, appBar, bodyText,
          buttonCertificates, certificateImage, collapsingToolbarLayout, nestedConstruct,
          nestedScrollView, personText, progressBar, textCertificates, textCertificatesNext,
          titleCertificates, binding_topBar);
    }
    // Turns the stored ID into a resource name, so a missing button_certificates produces a
    // message ending in ":id/button_certificates".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view: if body_text and person_text are both absent, the
    // message names body_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
