/*
 * Wraps one inflated item_pretenzia_organization layout and keeps typed references to its four
 * AppCompatTextView children. The inflate overloads create the tree and pass its root to bind.
 * bind resolves address, email, organizationName and presentName in that order and builds the
 * object only when all four exist. A missing id ends the search at once and is thrown as a
 * NullPointerException carrying its resource name.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemPretenziaOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView organizationName;

  @NonNull
  public final AppCompatTextView presentName;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private ItemPretenziaOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView email,
      @NonNull AppCompatTextView organizationName, @NonNull AppCompatTextView presentName) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.organizationName = organizationName;
    this.presentName = presentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPretenziaOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPretenziaOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // the parent must then be non-null, and it receives the root through addView.
    View root = inflater.inflate(R.layout.item_pretenzia_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPretenziaOrganizationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.organizationName;
      AppCompatTextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.presentName;
      AppCompatTextView presentName = ViewBindings.findChildViewById(rootView, id);
      if (presentName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all four children were found.
      return new ItemPretenziaOrganizationBinding((ConstraintLayout) rootView, address, email,
          organizationName, presentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
