/*
 * Switches a collapsing toolbar between scrolling away with the content and staying fixed,
 * depending on whether the list or scroll view below it has room to scroll.
 * setCollapseSpaceChecker runs a first check after pending layout via post, then checks again on
 * every scroll unless the static lockScroll flag is set. turnOffToolbarScrollingLock sets that
 * flag and turnOnToolbarScrollingLock clears it, and the one flag is shared by every screen using
 * this class.
 */
package com.evrivio.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrivio.android.R;

public class ToolbarUtils {

	/**
	 * While true, both scroll listeners skip checkSpace, so a toolbar pinned by
	 * turnOffToolbarScrollingLock stays fixed; starts false.
	 */
	static boolean lockScroll;

	/**
	 * Scrolling is turned on if the RecyclerView can scroll in either direction, and off when all
	 * its content fits.
	 */
	public static void checkSpace(RecyclerView recyclerView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar) {
		boolean haveEnoughSpace = recyclerView.canScrollVertically(1);//down
		haveEnoughSpace |= recyclerView.canScrollVertically(-1);//up

		new StringBuilder()
				.append("recyclerView.canScrollVertically(1): ")
				.append(haveEnoughSpace);

		if (haveEnoughSpace) {
			turnOnToolbarScrolling(appBarLayout, collapsingToolbar);
		} else {
			turnOffToolbarScrolling(appBarLayout, collapsingToolbar);
		}
	}

	public static void setCollapseSpaceChecker(RecyclerView recyclerView, AppBarLayout appBarLayout,
	                                           CollapsingToolbarLayout collapsingToolbar) {
		// post defers the first check until the view has been laid out, so canScrollVertically
		// reflects the real content. Each call adds another scroll listener, so calling this twice
		// for one view runs checkSpace twice per scroll.
		recyclerView.post(
				new Runnable() {
					@Override
					public void run() {
						checkSpace(recyclerView, appBarLayout, collapsingToolbar);

						recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
							@Override
							public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
								super.onScrolled(recyclerView, dx, dy);
								if (!lockScroll) checkSpace(recyclerView, appBarLayout, collapsingToolbar);
							}
						});
					}
				}
		);
	}

	public static void turnOffToolbarScrolling(AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar) {
		// Turn OFF scrolling
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
		// Scroll flags of 0 plus a null AppBarLayout behavior pin the toolbar; when the flags are
		// already 0, nothing is changed, and setLayoutParams is called again so the edited params
		// take effect.
		if (params.getScrollFlags() != 0) {
			params.setScrollFlags(0);
			collapsingToolbar.setLayoutParams(params);

			CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
			coordinatorParams.setBehavior(null);
			appBarLayout.setLayoutParams(coordinatorParams);
		}
	}

	/**
	 * Pins the toolbar and keeps the scroll listeners from re-enabling it until
	 * turnOnToolbarScrollingLock runs.
	 */
	public static void turnOffToolbarScrollingLock(AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar) {
		lockScroll = true;
		turnOffToolbarScrolling(appBarLayout, collapsingToolbar);
	}

	public static void turnOnToolbarScrolling(AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar) {
		// Turn ON scrolling
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
		// Scroll plus enter-always lets the toolbar hide on scroll and come back on any upward
		// scroll; a fresh Behavior is attached, and any other flag combination already set is
		// replaced.
		if (params.getScrollFlags() != (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)) {
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
			collapsingToolbar.setLayoutParams(params);

			CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
			coordinatorParams.setBehavior(new AppBarLayout.Behavior());
			appBarLayout.setLayoutParams(coordinatorParams);
		}
	}

	public static void turnOnToolbarScrollingLock(AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar) {
		lockScroll = false;
		turnOnToolbarScrolling(appBarLayout, collapsingToolbar);
	}

	public static void setCollapseSpaceChecker(NestedScrollView nestedScrollView, AppBarLayout appBarLayout,
	                                           CollapsingToolbarLayout collapsingToolbar, ConstraintLayout constraintLayout, Context context) {
		nestedScrollView.post(
				new Runnable() {
					@Override
					public void run() {
						checkSpace(nestedScrollView, appBarLayout, collapsingToolbar, constraintLayout, context);

						// setOnScrollChangeListener replaces any earlier listener on this view,
						// whereas the RecyclerView overload adds one.
						nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
							@Override
							public void onScrollChange(@androidx.annotation.NonNull NestedScrollView v, int scrollX,
							                           int scrollY, int oldScrollX, int oldScrollY) {
								if (!lockScroll) checkSpace(nestedScrollView, appBarLayout, collapsingToolbar, constraintLayout, context);
							}
						});
					}
				}
		);
	}

	/**
	 * Decides by height: scrolling is on only when the content layout's measured height exceeds
	 * the scroll view's measured height minus the bottom menu height. Example: content 1500,
	 * scroll view 1800, menu 200 gives 1500 > 1600, which is false, so the toolbar stays fixed.
	 */
	public static void checkSpace(NestedScrollView nestedScrollView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
	                              ConstraintLayout constraintLayout, Context context) {
		boolean layoutHeightIsMoreThanVisibleNestedScrollViewHeight =
				constraintLayout.getMeasuredHeight() >
						nestedScrollView.getMeasuredHeight() - (int) context.getResources().getDimension(R.dimen.bottom_menu_height);

		new StringBuilder()
				.append("checkSpace : ")
				.append(layoutHeightIsMoreThanVisibleNestedScrollViewHeight);

		boolean haveEnoughSpace = nestedScrollView.canScrollVertically(1);//down
		haveEnoughSpace |= nestedScrollView.canScrollVertically(-1);//up

		new StringBuilder()
				.append("nestedScrollView.canScrollVertically(1): ")
				.append(haveEnoughSpace);

		if (layoutHeightIsMoreThanVisibleNestedScrollViewHeight) {
			turnOnToolbarScrolling(appBarLayout, collapsingToolbar);
		} else {
			turnOffToolbarScrolling(appBarLayout, collapsingToolbar);
		}
	}
}
