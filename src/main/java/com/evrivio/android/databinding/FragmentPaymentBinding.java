/*
 * Binds the fragment_payment layout: a progress bar, a web view and an included top bar under a
 * ConstraintLayout root. bind finds the children by id in the order progress bar, top bar, web
 * view. It wraps the top bar view in its own TopBarBackWithTimerBinding, so that bar's inner views
 * are reached through the topBar field.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view; its getRoot is the included view found under top_bar.
   */
  @NonNull
  public final TopBarBackWithTimerBinding topBar;

  @NonNull
  public final WebView wvPayment;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TopBarBackWithTimerBinding topBar,
      @NonNull WebView wvPayment) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.wvPayment = wvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Typed as View because the include's root is handed on to TopBarBackWithTimerBinding.bind
      // rather than stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Binding the include can throw on its own missing views before wv_payment is ever looked
      // up.
      TopBarBackWithTimerBinding binding_topBar = TopBarBackWithTimerBinding.bind(topBar);

      id = R.id.wv_payment;
      WebView wvPayment = ViewBindings.findChildViewById(rootView, id);
      if (wvPayment == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((ConstraintLayout) rootView, progressBar, binding_topBar,
          wvPayment);
    }
    // Reports the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
