/*
 * Wraps the screen_payment layout, whose root view is itself the FrameLayout exposed as
 * fragmentContainer. inflate builds the tree and bind wraps the root directly, with no child
 * lookups.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivio.android.R;

public final class ScreenPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ScreenPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done explicitly, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentBinding bind(@NonNull View rootView) {
    // Neither cast below throws on null, so without this check a null root would give a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the container itself; a root of another class throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ScreenPaymentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
