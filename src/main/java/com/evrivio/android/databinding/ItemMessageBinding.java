/*
 * Binds the item_message layout, whose root is a SwipeRevealLayout, to thirteen typed view fields
 * for one message row: wrappers, text views, images, two progress bars and an indicator. inflate
 * builds the view tree and hands the root to bind. bind looks up each child by ID in a fixed
 * order, stops at the first one that is absent and throws; otherwise it passes every reference to
 * the private constructor. Callers then read the public final fields, and the binding keeps no
 * other state.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivio.android.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout bottomWrapper;

  @NonNull
  public final TextView contentMessage;

  @NonNull
  public final TextView dateTime;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView logoTrash;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final ImageView openArrow;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDeleteMessage;

  /**
   * Holds the root itself rather than a child, so it is always identical to rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView typeMessage;

  private ItemMessageBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomWrapper, @NonNull TextView contentMessage,
      @NonNull TextView dateTime, @NonNull View indicator, @NonNull ImageView logoTrash,
      @NonNull LinearLayout mainContent, @NonNull LinearLayout messageContent,
      @NonNull ImageView openArrow, @NonNull ImageView poster, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDeleteMessage, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView typeMessage) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.contentMessage = contentMessage;
    this.dateTime = dateTime;
    this.indicator = indicator;
    this.logoTrash = logoTrash;
    this.mainContent = mainContent;
    this.messageContent = messageContent;
    this.openArrow = openArrow;
    this.poster = poster;
    this.progressBar = progressBar;
    this.progressBarDeleteMessage = progressBarDeleteMessage;
    this.swipeLayout = swipeLayout;
    this.typeMessage = typeMessage;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which is the form to use when the caller
    // adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The parent only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // When attachToParent is true with a null parent, parent.addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this block. id still holds the ID that failed,
    // and the code after the block uses it for the error.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest: bottom_wrapper is reported before content_message.
      id = R.id.bottom_wrapper;
      FrameLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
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

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.logo_trash;
      ImageView logoTrash = ViewBindings.findChildViewById(rootView, id);
      if (logoTrash == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.open_arrow;
      ImageView openArrow = ViewBindings.findChildViewById(rootView, id);
      if (openArrow == null) {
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

      id = R.id.progress_bar_delete_message;
      ProgressBar progressBarDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDeleteMessage == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root cannot be
      // found by ID and is cast instead. A root that is not a SwipeRevealLayout throws
      // ClassCastException here.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.type_message;
      TextView typeMessage = ViewBindings.findChildViewById(rootView, id);
      if (typeMessage == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed as the same object, and the constructor stores both.
      return new ItemMessageBinding((SwipeRevealLayout) rootView, bottomWrapper, contentMessage,
          dateTime, indicator, logoTrash, mainContent, messageContent, openArrow, poster,
          progressBar, progressBarDeleteMessage, swipeLayout, typeMessage);
    }
    // getResourceName maps the failed numeric ID back to its resource name, so the exception text
    // identifies the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
