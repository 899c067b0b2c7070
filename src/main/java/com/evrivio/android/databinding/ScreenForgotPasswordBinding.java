/*
 * Binds the screen_forgot_password layout: the inflate overloads build the tree and call bind,
 * which resolves the restore button, the CustomEditText for the login field, the progress bar and
 * the top bar, then returns them with the root. The top bar is exposed as a nested
 * TopBarBackBinding rather than a plain view, and the views inside it are looked up by that
 * class's bind.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;
import com.evrivio.android.drawer.CustomEditText;

public final class ScreenForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRestore;

  @NonNull
  public final CustomEditText editLoginEmailPhone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding built from the view with ID top_bar; the top bar's inner views are reached
   * through this field.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRestore, @NonNull CustomEditText editLoginEmailPhone,
      @NonNull ProgressBar progressBar, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.buttonRestore = buttonRestore;
    this.editLoginEmailPhone = editLoginEmailPhone;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent only as the source of layout params; addView then attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first view found missing ends the block with id
    // still holding its ID.
    missingId: {
      id = R.id.button_restore;
      TextView buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      id = R.id.edit_login_email_phone;
      CustomEditText editLoginEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginEmailPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Only reached once top_bar exists; TopBarBackBinding.bind then resolves the views inside
      // it.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenForgotPasswordBinding((LinearLayout) rootView, buttonRestore,
          editLoginEmailPhone, progressBar, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
