/*
 * Binds the item_key_backspace layout, whose RelativeLayout root holds a single Button with the id
 * key. inflate builds the view unattached, adds it to the parent only when asked, and hands the
 * root to bind. bind fails with a NullPointerException naming key if that child is missing.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemKeyBackspaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button key;

  private ItemKeyBackspaceBinding(@NonNull RelativeLayout rootView, @NonNull Button key) {
    this.rootView = rootView;
    this.key = key;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_key_backspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBackspaceBinding bind(@NonNull View rootView) {
    // The lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.key;
      Button key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // The Button is a child of the root, so key and getRoot return different views, unlike the
      // item_key binding, whose root is the key itself.
      return new ItemKeyBackspaceBinding((RelativeLayout) rootView, key);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
