/*
 * Binds the popup_dialog layout, whose LinearLayout root is also exposed as mainLinearLayout,
 * together with a title TextView. bind casts the root, finds the title by ID and throws if it is
 * missing.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class PopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root itself, so it is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView title;

  private PopupDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLinearLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.mainLinearLayout = mainLinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after an unattached inflate. attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the labeled block but does not set id. A ClassCastException from it
      // is not caught by the block and propagates directly.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLinearLayout.
      return new PopupDialogBinding((LinearLayout) rootView, mainLinearLayout, title);
    }
    // Only the title lookup can reach here, so the message always names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
