/*
 * Gives typed access to a top bar layout with a RelativeLayout root, a left icon and a timer text.
 * Both inflate overloads load R.layout.top_bar_back_with_timer and pass the root to bind, which
 * can also wrap a tree inflated elsewhere. bind looks up each child by ID and only then calls the
 * private constructor, so every instance holds non-null views. The fields are final, so one
 * binding stays tied to the single view tree it was built from.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class TopBarBackWithTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView timerTextView;

  private TopBarBackWithTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftIcon, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBackWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBackWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // happens in the next step instead, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_back_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBackWithTimerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      return new TopBarBackWithTimerBinding((RelativeLayout) rootView, leftIcon, timerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
