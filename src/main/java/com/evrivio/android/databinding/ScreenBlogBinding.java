/*
 * Binds the screen_blog layout: a recycler for blog entries, a progress bar, a title and an
 * included top bar. bind looks these up in turn and builds an instance only if all four exist; the
 * inflate methods inflate the layout and then call bind.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivio.android.R;

public final class ScreenBlogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView blogRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleBlog;

  /**
   * Holds the top bar as a nested TopBarBackBinding, which bind creates from the included view.
   */
  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenBlogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView blogRecycler, @NonNull ProgressBar progressBar,
      @NonNull TextView titleBlog, @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.blogRecycler = blogRecycler;
    this.progressBar = progressBar;
    this.titleBlog = titleBlog;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.screen_blog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view the error names: if blogRecycler and progress_bar are
      // both absent, only blogRecycler is reported.
      id = R.id.blogRecycler;
      RecyclerView blogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blogRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_blog;
      TextView titleBlog = ViewBindings.findChildViewById(rootView, id);
      if (titleBlog == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // Reached only after every lookup succeeds; the cast fails if the root is not a
      // CoordinatorLayout.
      return new ScreenBlogBinding((CoordinatorLayout) rootView, blogRecycler, progressBar,
          titleBlog, binding_topBar);
    }
    // The ID left in id belongs to the lookup that broke out of the block, so the message names
    // that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
