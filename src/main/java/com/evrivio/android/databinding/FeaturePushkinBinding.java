/*
 * Holds typed references into the feature_pushkin layout: a FrameLayout root and one ImageView
 * with id feature. Both inflate paths end in bind, which can also be called on a tree inflated
 * elsewhere. bind throws when the image view is absent, so any returned binding holds both views.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FeaturePushkinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView feature;

  private FeaturePushkinBinding(@NonNull FrameLayout rootView, @NonNull ImageView feature) {
    this.rootView = rootView;
    this.feature = feature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturePushkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturePushkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.feature_pushkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturePushkinBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.feature;
      // Assigning to ImageView casts the generic result, so a child of another type with this id
      // throws ClassCastException.
      ImageView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root class throws ClassCastException here.
      return new FeaturePushkinBinding((FrameLayout) rootView, feature);
    }
    // The only lookup is feature, so this message always carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
