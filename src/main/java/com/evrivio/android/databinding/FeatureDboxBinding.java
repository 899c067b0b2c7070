/*
 * Holds typed references into the feature_dbox layout: a FrameLayout root and one TextView with id
 * feature. inflate creates the tree and delegates to bind, and bind alone serves trees inflated by
 * other code. A missing child makes bind throw, so every returned instance holds both views.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FeatureDboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView feature;

  private FeatureDboxBinding(@NonNull FrameLayout rootView, @NonNull TextView feature) {
    this.rootView = rootView;
    this.feature = feature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureDboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and remains detached from any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureDboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so addView below is the only step that adds the root
    // to parent.
    View root = inflater.inflate(R.layout.feature_dbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureDboxBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException on this
      // cast.
      return new FeatureDboxBinding((FrameLayout) rootView, feature);
    }
    // Only the feature lookup can fail, so this message always names R.id.feature by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
