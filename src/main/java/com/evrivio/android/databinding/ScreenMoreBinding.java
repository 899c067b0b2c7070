/*
 * Binds the screen_more layout: inflate builds the LinearLayout tree and calls bind, which finds
 * the RecyclerView and the top bar, wraps the top bar as a nested TopBarSlideBinding, and returns
 * an instance holding both with the root.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMore;

  /**
   * Wrapped from the top_bar view, so its inner views come from TopBarSlideBinding rather than
   * from this class.
   */
  @NonNull
  public final TopBarSlideBinding topBar;

  private ScreenMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerMore,
      @NonNull TopBarSlideBinding topBar) {
    this.rootView = rootView;
    this.recyclerMore = recyclerMore;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMoreBinding bind(@NonNull View rootView) {
    int id;
    // recycler_more is checked first, then top_bar; whichever is missing first leaves its ID in id
    // for the message below.
    missingId: {
      id = R.id.recycler_more;
      RecyclerView recyclerMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMore == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarSlideBinding binding_topBar = TopBarSlideBinding.bind(topBar);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ScreenMoreBinding((LinearLayout) rootView, recyclerMore, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
