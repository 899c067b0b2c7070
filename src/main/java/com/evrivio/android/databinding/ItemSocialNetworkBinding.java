/*
 * Binds the item_social_network layout by pairing its ConstraintLayout root with an icon, a name
 * label, a progress bar and an underline view. inflate builds the view tree and calls bind. bind
 * searches the four children in a fixed order and throws NullPointerException with the name of the
 * first missing one; otherwise it hands all references to the private constructor.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSocial;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View underline;

  private ItemSocialNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconSocial, @NonNull TextView itemName, @NonNull ProgressBar progressBar,
      @NonNull View underline) {
    this.rootView = rootView;
    this.iconSocial = iconSocial;
    this.itemName = itemName;
    this.progressBar = progressBar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failed ID, which the code after
    // the block reports.
    missingId: {
      // Search order sets which ID is reported when several are missing: if icon_social and
      // underline are both absent, icon_social is named.
      id = R.id.icon_social;
      ImageView iconSocial = ViewBindings.findChildViewById(rootView, id);
      if (iconSocial == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSocialNetworkBinding((ConstraintLayout) rootView, iconSocial, itemName,
          progressBar, underline);
    }
    // getResourceName turns the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
