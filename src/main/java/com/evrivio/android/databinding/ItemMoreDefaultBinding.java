/*
 * Binds the item_more_default layout by pairing its ConstraintLayout root with an ImageView
 * icon_more, a TextView item_title and a separator view. inflate produces the view tree and calls
 * bind. bind looks the three children up in order and either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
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

public final class ItemMoreDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View separator;

  private ItemMoreDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconMore,
      @NonNull TextView itemTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.itemTitle = itemTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to addView, so a
    // null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_more_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block. id keeps the failed ID, so if icon_more
    // and item_title are both absent, icon_more is reported.
    missingId: {
      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemMoreDefaultBinding((ConstraintLayout) rootView, iconMore, itemTitle,
          separator);
    }
    // Converts the failed numeric ID to its resource name so the exception text identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
