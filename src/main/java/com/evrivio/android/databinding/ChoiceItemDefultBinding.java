/*
 * Binds the choice_item_defult layout, whose ConstraintLayout root holds a name text, an icon view
 * and an underline view. inflate reads the layout and passes its root to bind. bind finds the
 * three children in order and passes them with the root to the private constructor. A missing
 * child ends bind with an exception naming its resource, so no binding is ever created with an
 * absent view.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ChoiceItemDefultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as plain View rather than an image widget, so only base View methods are available
   * without a cast.
   */
  @NonNull
  public final View itemViewIcon;

  /**
   * This is the only field beyond what ChoiceItemSingleBinding holds. Code that handles both
   * bindings has to treat the underline separately.
   */
  @NonNull
  public final View underline;

  private ChoiceItemDefultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull View itemViewIcon, @NonNull View underline) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemViewIcon = itemViewIcon;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemDefultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ChoiceItemDefultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, while parent can still
    // supply layout params.
    View root = inflater.inflate(R.layout.choice_item_defult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_name, item_view_icon, then underline. The first one not found is the only one
   * reported.
   */
  @NonNull
  public static ChoiceItemDefultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_view_icon;
      View itemViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewIcon == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all lookups succeed, so a root of another
      // type fails here with a ClassCastException.
      return new ChoiceItemDefultBinding((ConstraintLayout) rootView, itemName, itemViewIcon,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
