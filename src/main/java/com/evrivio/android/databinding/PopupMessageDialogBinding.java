/*
 * Binds the four views of the popup_message_dialog layout, a check box and three text views, to
 * typed final fields. Both inflate overloads read the layout and pass its root to bind. bind looks
 * up each view by id under that root and throws on the first one that is absent, so a returned
 * instance never holds a null view.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class PopupMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView okTextView;

  /**
   * Private, so instances come only from bind, and only after every lookup has found its view.
   */
  private PopupMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView cancelTextView,
      @NonNull TextView infoTextView, @NonNull TextView okTextView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.cancelTextView = cancelTextView;
    this.infoTextView = infoTextView;
    this.okTextView = okTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from a parent, so its layout_*
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies LayoutParams here. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException; the
    // view goes in as the parent's last child.
    View root = inflater.inflate(R.layout.popup_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical field order and stop at the first null. If cancelTextView and
    // okTextView are both absent, only cancelTextView is reported and okTextView is never
    // searched.
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.okTextView;
      TextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new PopupMessageDialogBinding((ConstraintLayout) rootView, agreementCheckBox,
          cancelTextView, infoTextView, okTextView);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.evrivio.android:id/okTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
