/*
 * Binds the screen_news layout. Inflate builds the hierarchy and passes its root to bind, which
 * looks up the news list, progress bar, title and top bar by id, wraps top_bar in its own binding,
 * and returns a binding only if all four are found; otherwise it throws, naming the first missing
 * id.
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

public final class ScreenNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView news;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final TopBarBackBinding topBar;

  private ScreenNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView news,
      @NonNull ProgressBar progressBar, @NonNull TextView titleNews,
      @NonNull TopBarBackBinding topBar) {
    this.rootView = rootView;
    this.news = news;
    this.progressBar = progressBar;
    this.titleNews = titleNews;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned and bound; parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order news, progress_bar, title_news, top_bar. A break leaves id at the
    // failed one, so a layout lacking both news and top_bar reports news.
    missingId: {
      id = R.id.news;
      RecyclerView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_news;
      TextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBackBinding binding_topBar = TopBarBackBinding.bind(topBar);

      // The layout root must be a CoordinatorLayout for this cast to succeed.
      return new ScreenNewsBinding((CoordinatorLayout) rootView, news, progressBar, titleNews,
          binding_topBar);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
