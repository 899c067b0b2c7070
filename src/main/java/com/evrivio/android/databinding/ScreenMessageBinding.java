/*
 * Binds the screen_message layout, whose root is a ConstraintLayout. inflate builds the tree and
 * calls bind, which resolves buttonAnnul, the text views contentMessage, dateTime and typeMessage,
 * the poster image, the progress bar and the top bar. It returns an instance holding them, with
 * the top bar wrapped as a nested TopBarBackBinding. Both inflate overloads end in bind, so a
 * missing view fails with the same NullPointerException either way.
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

public final class ScreenMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAnnul;

  @NonNull
  public final TextView contentMessage;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBarBackBinding topBar;

  @NonNull
  public final TextView typeMessage;

  private ScreenMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonAnnul,
      @NonNull TextView contentMessage, @NonNull TextView dateTime, @NonNull ImageView poster,
      @NonNull ProgressBar progressBar, @NonNull TopBarBackBinding topBar,
      @NonNull TextView typeMessage) {
    this.rootView = rootView;
    this.buttonAnnul = buttonAnnul;
    this.contentMessage = contentMessage;
    this.dateTime = dateTime;
    this.poster = poster;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.typeMessage = typeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, and a null result breaks out with id naming it. For
    // example, a layout lacking date_time fails after buttonAnnul and contentMessage were found,
    // and the message reports date_time.
    missingId: {
      id = R.id.button_annul;
      TextView buttonAnnul = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnul == null) {
        break missingId;
      }

      id = R.id.content_message;
      TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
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
      // The nested binding is built here, before type_message is looked up, so anything
      // TopBarBackBinding.bind does happens before that last check.
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      id = R.id.type_message;
      TextView typeMessage = ViewBindings.findChildViewById(rootView, id);
      if (typeMessage == null) {
        break missingId;
      }

      return new ScreenMessageBinding((ConstraintLayout) rootView, buttonAnnul, contentMessage,
          dateTime, poster, progressBar, binding_topBar, typeMessage);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads like
    // Missing required view with ID: <package>:id/date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
