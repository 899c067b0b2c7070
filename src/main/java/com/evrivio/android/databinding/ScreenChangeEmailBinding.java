/*
 * Gives typed access to the screen_change_email layout: the save button, the CustomEditText for
 * the email, a progress bar and the top bar. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind called on a root the caller already has. bind
 * resolves the four children in order and throws if any is absent, so the returned object never
 * carries a null view.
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

public final class ScreenChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final CustomEditText editEmail;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Wraps the top_bar subtree in its own binding, built by TopBarBackBinding.bind, so that
   * subtree's children are reached through topBar and not as fields of this class.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSave,
      @NonNull CustomEditText editEmail, @NonNull ProgressBar progressBar,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editEmail = editEmail;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root: there is no parent and no attachment, so the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block on the first null lookup. If both edit_email and
    // progress_bar are absent, only edit_email is reported, because the checks stop at the first
    // one.
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_email;
      CustomEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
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
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      return new ScreenChangeEmailBinding((LinearLayout) rootView, buttonSave, editEmail,
          progressBar, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
