/*
 * Wraps the item_message_loader layout, which exposes no child views, so the binding carries only
 * its FrameLayout root. inflate creates the view, and bind checks and casts it.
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

public final class ItemMessageLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMessageLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected here with its own
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemMessageLoaderBinding((FrameLayout) rootView);
  }
}
