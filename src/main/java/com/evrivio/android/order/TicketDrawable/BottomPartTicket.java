/*
 * Draws the bottom half of a ticket as a rounded rectangle of a configurable colour with
 * semicircular notches cut from both top corners, then draws the children on top. The colour comes
 * from the ticketColor XML attribute, read by initAttr after init in the constructors that take
 * attributes, or from setColor; without either it stays 0xFFF0F0F0.
 */
package com.evrivio.android.order.TicketDrawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrivio.android.R;
import com.evrivio.android.utils.Utils;

/**
 * нижняя часть билета: фон заданного цвета со скруглёнными углами и вырезами сверху по краям
 */

public class BottomPartTicket extends ConstraintLayout {

    private Path mPath;
    RectF rect;
    float cornerRadius;
    int color = 0xFFF0F0F0;

    public BottomPartTicket(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPath = new Path();
        rect = new RectF(0, 0, 0, 0);
        setBackgroundResource(R.color.transparent);
        cornerRadius = Utils.dpToPx(getContext(), 8);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.BottomPartTicket, 0, 0);
        // Falls back to the same light grey as the field default when the attribute is absent;
        // recycle releases the TypedArray once the value has been read.
        color = a.getColor(R.styleable.BottomPartTicket_ticketColor, 0xFFF0F0F0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only right and bottom are updated because left and top stay 0. The notch circles are
        // removed from the clip before it is intersected with the rounded rectangle.
        mPath.reset();
        rect.right = getWidth();
        rect.bottom = getHeight();
        mPath.addCircle(0, 0, cornerRadius, Path.Direction.CW);
        mPath.addCircle(getWidth(), 0, cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        mPath.reset();
        mPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        canvas.drawColor(color);
        mPath.close();
        super.onDraw(canvas);
    }

    public BottomPartTicket(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttr(context, attrs);
    }

    public BottomPartTicket(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initAttr(context, attrs);
    }

    /**
     * Only stores the value; onDraw reads it the next time the view is drawn.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
