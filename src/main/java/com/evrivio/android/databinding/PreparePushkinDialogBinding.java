/*
 * Binds the twelve views of the prepare_pushkin_dialog layout to typed public final fields: six
 * CustomEditText inputs, three text views, a Barrier, a ProgressBar and an inner ConstraintLayout
 * named scroll. Either inflate overload reads the layout and passes its root to bind. bind checks
 * each id in turn and either builds the object with all twelve views present or throws
 * NullPointerException naming the first id it could not find. Because the fields are final,
 * callers can read and update the views but cannot replace them.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.CustomEditText;

public final class PreparePushkinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views rather than showing content; bind still
   * fails if it is missing from the layout.
   */
  @NonNull
  public final Barrier buttonArea;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CustomEditText firstName;

  @NonNull
  public final CustomEditText lastName;

  @NonNull
  public final CustomEditText number;

  @NonNull
  public final TextView passportTitle;

  @NonNull
  public final CustomEditText patronymic;

  @NonNull
  public final TextView pay;

  @NonNull
  public final CustomEditText phone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout found under the root; it is a different object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final CustomEditText series;

  /**
   * Private, so an instance exists only after bind has found every view; each field is assigned
   * once here.
   */
  private PreparePushkinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonArea, @NonNull TextView cancel, @NonNull CustomEditText firstName,
      @NonNull CustomEditText lastName, @NonNull CustomEditText number,
      @NonNull TextView passportTitle, @NonNull CustomEditText patronymic, @NonNull TextView pay,
      @NonNull CustomEditText phone, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout scroll, @NonNull CustomEditText series) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cancel = cancel;
    this.firstName = firstName;
    this.lastName = lastName;
    this.number = number;
    this.passportTitle = passportTitle;
    this.patronymic = patronymic;
    this.pay = pay;
    this.phone = phone;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.series = series;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparePushkinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparePushkinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the LayoutParams source during inflation. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.prepare_pushkin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparePushkinDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical field order and stop at the first null. For example, if phone
    // and series are both missing, the message ends in "com.evrivio.android:id/phone" and series
    // is never looked up.
    missingId: {
      id = R.id.buttonArea;
      Barrier buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstName;
      CustomEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      CustomEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.number;
      CustomEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.passportTitle;
      TextView passportTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportTitle == null) {
        break missingId;
      }

      id = R.id.patronymic;
      CustomEditText patronymic = ViewBindings.findChildViewById(rootView, id);
      if (patronymic == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The layout id progress_bar becomes the field progressBar. A failure message uses the
      // layout name, as in "com.evrivio.android:id/progress_bar".
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ConstraintLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.series;
      CustomEditText series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException after all lookups succeeded.
      return new PreparePushkinDialogBinding((ConstraintLayout) rootView, buttonArea, cancel,
          firstName, lastName, number, passportTitle, patronymic, pay, phone, progressBar, scroll,
          series);
    }
    // Reached only by a break, so id still holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
