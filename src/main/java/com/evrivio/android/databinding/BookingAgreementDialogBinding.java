/*
 * Binds booking_agreement_dialog: a ConstraintLayout root holding the agree, cancel and message
 * TextViews. Both inflate overloads end in bind(), which resolves the three views by ID in a fixed
 * order and builds the binding only when all of them exist.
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

public final class BookingAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  private BookingAgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull TextView cancel, @NonNull TextView message) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true; a null parent
    // with true throws.
    View root = inflater.inflate(R.layout.booking_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked as agree, then cancel, then message. id is updated before each lookup,
    // so if several are missing the exception names the first one in that order, for example agree
    // when all three are absent.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new BookingAgreementDialogBinding((ConstraintLayout) rootView, agree, cancel,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
