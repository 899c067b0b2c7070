/*
 * Binds the new_password_dialog layout by pairing its ConstraintLayout root with three TextViews:
 * cancel, copy and new_password. inflate builds the view tree and passes it to bind. bind looks up
 * the three children in order and either constructs the binding or throws NullPointerException
 * naming the first ID it could not find.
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

public final class NewPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView newPassword;

  private NewPasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView copy, @NonNull TextView newPassword) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.newPassword = newPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the view, since inflation uses the parent just for layout
    // params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.new_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this block with id still set to that ID. If cancel
    // and copy are both absent, cancel is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new NewPasswordDialogBinding((ConstraintLayout) rootView, cancel, copy, newPassword);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
