/*
 * Binds the error_dialog layout, a RelativeLayout root with two TextViews, buttonOk and textError,
 * exposed as final fields. inflate creates the layout and passes its root to bind, or bind wraps
 * an existing root, and it succeeds only if both children are found.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so callers get no Button-specific API on it.
   */
  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView textError;

  private ErrorDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonOk,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.textError = textError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // buttonOk is checked before textError, so when both are absent only buttonOk is named.
    missingId: {
      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new ErrorDialogBinding((RelativeLayout) rootView, buttonOk, textError);
    }
    // getResourceName turns the id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
