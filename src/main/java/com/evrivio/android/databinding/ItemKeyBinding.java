/*
 * Binds the item_key layout, whose root view is itself a Button, so rootView and key hold the same
 * object and bind performs no child lookup.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivio.android.R;

public final class ItemKeyBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button key;

  private ItemKeyBinding(@NonNull Button rootView, @NonNull Button key) {
    this.rootView = rootView;
    this.key = key;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only validation bind does.
    // A root that is not a Button fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button key = (Button) rootView;

    return new ItemKeyBinding((Button) rootView, key);
  }
}
