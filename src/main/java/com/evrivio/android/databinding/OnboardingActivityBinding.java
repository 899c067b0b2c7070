/*
 * Binds the onboarding_activity layout by pairing its ConstraintLayout root with a close icon, a
 * ViewPager and five progress bars. inflate creates the view tree and calls bind. bind finds each
 * child by ID in sequence and throws NullPointerException naming the first missing ID; otherwise
 * it passes all seven references to the private constructor. The bindings keep no state beyond
 * these final fields.
 */
package com.evrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrivio.android.R;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  /**
   * A ViewPager found among the root's descendants, not the root itself.
   */
  @NonNull
  public final ViewPager onboardingViewPager;

  /**
   * Fields are declared and looked up in the order five, four, one, three, two, not in numeric
   * order. A missing bar is reported in that order: if one and five are both absent, five is
   * named.
   */
  @NonNull
  public final ProgressBar progressBarFive;

  @NonNull
  public final ProgressBar progressBarFour;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarThree;

  @NonNull
  public final ProgressBar progressBarTwo;

  private OnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClose, @NonNull ViewPager onboardingViewPager,
      @NonNull ProgressBar progressBarFive, @NonNull ProgressBar progressBarFour,
      @NonNull ProgressBar progressBarOne, @NonNull ProgressBar progressBarThree,
      @NonNull ProgressBar progressBarTwo) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.onboardingViewPager = onboardingViewPager;
    this.progressBarFive = progressBarFive;
    this.progressBarFour = progressBarFour;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is left to addView below,
    // so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, and id keeps the ID that failed for the message
    // below.
    missingId: {
      // icon_close is checked first, so it is named whenever it is missing, even if other views
      // are missing too.
      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.progress_bar_five;
      ProgressBar progressBarFive = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFive == null) {
        break missingId;
      }

      id = R.id.progress_bar_four;
      ProgressBar progressBarFour = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFour == null) {
        break missingId;
      }

      id = R.id.progress_bar_one;
      ProgressBar progressBarOne = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOne == null) {
        break missingId;
      }

      id = R.id.progress_bar_three;
      ProgressBar progressBarThree = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThree == null) {
        break missingId;
      }

      id = R.id.progress_bar_two;
      ProgressBar progressBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: five, four, one, three, two. All five
      // are ProgressBar, so swapping two would still compile but bind the wrong bar.
      return new OnboardingActivityBinding((ConstraintLayout) rootView, iconClose,
          onboardingViewPager, progressBarFive, progressBarFour, progressBarOne, progressBarThree,
          progressBarTwo);
    }
    // getResourceName maps the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
