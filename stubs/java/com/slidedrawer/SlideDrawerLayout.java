// Stand-in for the slide-drawer library behind MainScreenBinding.drawerSlideLayout (no registry here
// serves it): the first child is the menu, the second the content. When open, the content slides
// right by marginFactor of the width (scaled by clickToCloseScale) and the menu shows beside it;
// a click on the content closes the drawer.
package com.slidedrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlideDrawerLayout extends FrameLayout {
    private float marginFactor = 0.7f;
    private float clickToCloseScale = 1f;
    private boolean open;

    public SlideDrawerLayout(Context context) {
        super(context);
    }

    public SlideDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMenuView() {
        return getChildAt(0);
    }

    private View getContentView() {
        return getChildAt(1);
    }

    public void setMarginFactor(float marginFactor) {
        this.marginFactor = marginFactor;
    }

    public void setClickToCloseScale(float clickToCloseScale) {
        this.clickToCloseScale = clickToCloseScale;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getMenuView().setVisibility(INVISIBLE);
    }

    public void openDrawer() {
        open = true;
        getMenuView().setVisibility(VISIBLE);
        getContentView().animate().translationX(marginFactor * getWidth())
                .scaleX(clickToCloseScale).scaleY(clickToCloseScale);
    }

    public void closeDrawer() {
        open = false;
        getContentView().animate().translationX(0).scaleX(1f).scaleY(1f)
                .withEndAction(() -> {
                    if (!open) getMenuView().setVisibility(INVISIBLE);
                });
    }

    private boolean onContent(MotionEvent ev) {
        View content = getContentView();
        return ev.getX() >= content.getX() + content.getWidth() * (1 - content.getScaleX()) / 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return open && onContent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!open || !onContent(ev)) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeDrawer();
        return true;
    }
}
