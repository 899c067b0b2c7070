/*
 * Binds the activity_web layout, a FrameLayout root holding one required WebView. The inflate
 * overloads build the view tree and pass it to bind(), which looks up the WebView by ID before
 * constructing the binding, and fails if it is absent.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView evrivioWebview;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull WebView evrivioWebview) {
    this.rootView = rootView;
    this.evrivioWebview = evrivioWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout's root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand rather than by the inflater, which would return the parent;
    // calling with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // If the WebView is missing, control leaves the block. The NullPointerException names
    // R.id.evrivio_webview.
    missingId: {
      id = R.id.evrivio_webview;
      WebView evrivioWebview = ViewBindings.findChildViewById(rootView, id);
      if (evrivioWebview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((FrameLayout) rootView, evrivioWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
