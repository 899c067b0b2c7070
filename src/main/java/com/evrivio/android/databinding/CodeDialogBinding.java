/*
 * Binds the code dialog layout, a ConstraintLayout root holding a cancel text, a code entry field,
 * a progress bar and a restore text. inflate reads the layout and passes its root to bind. bind
 * finds the four children in order and builds the binding through the private constructor. A
 * missing child ends bind with an exception naming its resource, so all four fields are always
 * set.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class CodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restore;

  /**
   * Private, so instances come only from bind; it stores the views without checking them.
   */
  private CodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editCode, @NonNull ProgressBar progressBar, @NonNull TextView restore) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editCode = editCode;
    this.progressBar = progressBar;
    this.restore = restore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a failed lookup still leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Checks cancel, edit_code, progress_bar, then restore. For example, with both progress_bar and
   * restore missing, the message names progress_bar only.
   */
  @NonNull
  public static CodeDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // The EditText type is inferred from the assignment, so an edit_code id placed on another
      // widget type fails with a ClassCastException here rather than returning null.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // The root cast is reached only after all four lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new CodeDialogBinding((ConstraintLayout) rootView, cancel, editCode, progressBar,
          restore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
