/*
 * Binds the item_header_pushkin layout by pairing its ConstraintLayout root with a TextView
 * cinema_name and an ImageView icon_info, held in final fields. Both inflate overloads end in
 * bind, the one place where child lookups happen and where a missing view is reported.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ItemHeaderPushkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cinemaName;

  @NonNull
  public final ImageView iconInfo;

  private ItemHeaderPushkinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cinemaName,
      @NonNull ImageView iconInfo) {
    this.rootView = rootView;
    this.cinemaName = cinemaName;
    this.iconInfo = iconInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderPushkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderPushkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false because attaching is done below with addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_header_pushkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderPushkinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the ID being searched, so the message names the first missing view: if both are
    // absent, it reports cinema_name.
    missingId: {
      id = R.id.cinema_name;
      TextView cinemaName = ViewBindings.findChildViewById(rootView, id);
      if (cinemaName == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHeaderPushkinBinding((ConstraintLayout) rootView, cinemaName, iconInfo);
    }
    // Reached only through break. getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
