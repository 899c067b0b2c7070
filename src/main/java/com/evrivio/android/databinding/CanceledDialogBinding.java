/*
 * Binds the canceled dialog layout, a ConstraintLayout root holding a message text and two text
 * views, no and yes. inflate reads the layout and passes its root to bind, which finds the three
 * children in that order and builds the binding. A missing child ends bind with an exception
 * naming its resource.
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

public final class CanceledDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Private, so instances come only from bind; it stores the views without checking them.
   */
  private CanceledDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanceledDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static CanceledDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.canceled_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks message, then no, then yes. If both no and yes are absent, the error names no, the
   * first one reached.
   */
  @NonNull
  public static CanceledDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, and only when no child is
      // missing.
      return new CanceledDialogBinding((ConstraintLayout) rootView, message, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
