/*
 * Gives typed access to the custom_edit_text layout: its root ConstraintLayout, an EditText, two
 * TextViews, an ImageView and three plain View children. inflate creates the tree and forwards its
 * root to bind, and bind can also wrap a root inflated elsewhere. Unlike the other children,
 * customEditText is not looked up; it is the root itself, so it and getRoot refer to the same
 * object.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout customEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView topSign;

  /**
   * The three underline fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final View underlineEnabled;

  @NonNull
  public final View underlineError;

  private CustomEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customEditText, @NonNull EditText editText,
      @NonNull TextView error, @NonNull ImageView rightIcon, @NonNull TextView topSign,
      @NonNull View underline, @NonNull View underlineEnabled, @NonNull View underlineError) {
    this.rootView = rootView;
    this.customEditText = customEditText;
    this.editText = editText;
    this.error = error;
    this.rightIcon = rightIcon;
    this.topSign = topSign;
    this.underline = underline;
    this.underlineEnabled = underlineEnabled;
    this.underlineError = underlineError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container layout params.
   */
  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind needs both as the root and as
    // customEditText; parent only supplies layout params. If attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup and is not null-checked, so a root that is not a
      // ConstraintLayout throws ClassCastException at once, before id is ever set.
      ConstraintLayout customEditText = (ConstraintLayout) rootView;

      // From here each child is looked up in field order, and the first null result breaks out
      // with id holding that view's id.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.top_sign;
      TextView topSign = ViewBindings.findChildViewById(rootView, id);
      if (topSign == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline_enabled;
      View underlineEnabled = ViewBindings.findChildViewById(rootView, id);
      if (underlineEnabled == null) {
        break missingId;
      }

      id = R.id.underline_error;
      View underlineError = ViewBindings.findChildViewById(rootView, id);
      if (underlineError == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as customEditText, which keeps the two
      // fields pointing at one view.
      return new CustomEditTextBinding((ConstraintLayout) rootView, customEditText, editText, error,
          rightIcon, topSign, underline, underlineEnabled, underlineError);
    }
    // Reached only after a break, when id is always assigned; a missing underline_error view, for
    // example, is reported by its full name ending in id/underline_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
