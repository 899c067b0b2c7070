/*
 * Draws the bottom half of a ticket in history as a #F7F7F7 fill with 8 dp notches cut from the
 * top corners and a row of 4 dp circles cut along the bottom edge, giving a scalloped border, then
 * draws the children.
 */
package com.evrivio.android.order.TicketDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrivio.android.R;
import com.evrivio.android.utils.Utils;

/**
 * нижняя часть билета в истории: вырезы сверху по краям и ряд полукругов по нижнему краю
 */

public class BottomPartTicketHistory extends ConstraintLayout {

    private Path mPath;
    float radius;

    public BottomPartTicketHistory(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundResource(R.color.transparent);
        mPath = new Path();
        radius = Utils.dpToPx(getContext(), 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addCircle(0, 0, Utils.dpToPx(getContext(), 8), Path.Direction.CW);
        mPath.addCircle(getWidth(), 0, Utils.dpToPx(getContext(), 8), Path.Direction.CW);
        // countCircle is how many 3r slots fit into the width minus r, and space works out to
        // (width − countCircle·2r)/(countCircle+1). With r=8 px and a width of 200, countCircle=8
        // and space=8, so the loop draws 9 circles whose centres start at 16 px and step by 24 px,
        // each centred 1 dp below the bottom edge.
        int countCircle = (int) ((getWidth() - radius) / (3 * radius));
        float space = ((countCircle) * 2 * radius - getWidth()) / (0 - countCircle - 1);
        for (int i = 0; i <= countCircle; i++) {
            mPath.addCircle(radius + space + i * (radius * 2 + space), getHeight() + Utils.dpToPx(getContext(), 1),
                radius, Path.Direction.CW);
        }
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#F7F7F7"));
        mPath.close();
        super.onDraw(canvas);
    }

    public BottomPartTicketHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomPartTicketHistory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
