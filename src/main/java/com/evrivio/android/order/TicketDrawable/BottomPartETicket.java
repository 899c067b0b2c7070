/*
 * Draws the bottom half of a ticket as a white rounded rectangle with semicircular notches cut
 * from its two top corners, then lets ConstraintLayout draw the children over it. Each constructor
 * calls init, which prepares the reused path and rectangle and sets a transparent background
 * resource.
 */
package com.evrivio.android.order.TicketDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrivio.android.R;
import com.evrivio.android.utils.Utils;

/**
 * нижняя часть электронного билета: белый фон со скруглёнными углами и вырезами сверху по краям
 */

public class BottomPartETicket extends ConstraintLayout {

    private Path mPath;
    RectF rect;
    float cornerRadius;

    public BottomPartETicket(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPath = new Path();
        setBackgroundResource(R.color.transparent);
        rect = new RectF(0, 0, 0, 0);
        cornerRadius = Utils.dpToPx(getContext(), 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The two circles centred on the top corners, with radius 8 dp, are first excluded from
        // the clip. The clip is then intersected with the rounded rectangle, whose left and top
        // stay 0, so the white fill covers only what lies in both.
        mPath.reset();
        rect.bottom = getHeight();
        rect.right = getWidth();
        mPath.addCircle(0, 0, cornerRadius, Path.Direction.CW);
        mPath.addCircle(getWidth(), 0, cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        mPath.reset();
        mPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        canvas.drawColor(Color.WHITE);
        mPath.close();
        super.onDraw(canvas);
    }

    public BottomPartETicket(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomPartETicket(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
