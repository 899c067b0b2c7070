/*
 * Wraps the content_ogni layout so its root ConstraintLayout and six children can be reached
 * through typed final fields. inflate creates the layout and hands its root to bind, and bind also
 * accepts a root inflated elsewhere. bind throws rather than return a binding with any child
 * missing.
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

public final class ContentOgniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final TextView adressContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView rulesOgni;

  @NonNull
  public final TextView title;

  private ContentOgniBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adress,
      @NonNull TextView adressContent, @NonNull TextView content, @NonNull ImageView image,
      @NonNull TextView rulesOgni, @NonNull TextView title) {
    this.rootView = rootView;
    this.adress = adress;
    this.adressContent = adressContent;
    this.content = content;
    this.image = image;
    this.rulesOgni = rulesOgni;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ContentOgniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOgniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, the view bind must
    // search; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_ogni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOgniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits at the first null lookup, leaving id set to that view's id so the message
    // below names it; views after it are not checked.
    missingId: {
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.adress_content;
      TextView adressContent = ViewBindings.findChildViewById(rootView, id);
      if (adressContent == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rules_ogni;
      TextView rulesOgni = ViewBindings.findChildViewById(rootView, id);
      if (rulesOgni == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all six views are found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ContentOgniBinding((ConstraintLayout) rootView, adress, adressContent, content,
          image, rulesOgni, title);
    }
    // The id becomes a package-qualified resource name, so a missing rules_ogni view yields a
    // message ending in id/rules_ogni.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
