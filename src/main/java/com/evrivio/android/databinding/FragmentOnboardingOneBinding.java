/*
 * Binds the fragment_onboarding_one layout: a centre image, a logo, a title and a message under a
 * ConstraintLayout root. Both inflate overloads end in bind, so every instance comes from a view
 * tree that passed the same id checks. bind returns only once all four children are found;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FragmentOnboardingOneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are views found below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCenter;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private FragmentOnboardingOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCenter, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCenter = imageViewCenter;
    this.imageViewLogo = imageViewLogo;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if more than one view is missing, only the first is reported.
    missingId: {
      id = R.id.image_view_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new FragmentOnboardingOneBinding((ConstraintLayout) rootView, imageViewCenter,
          imageViewLogo, textViewMessage, textViewTitle);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
