/*
 * Draws the top half of a ticket as a rounded rectangle of a configurable colour with semicircular
 * notches cut from both bottom corners, mirroring the bottom-part views, then draws the children.
 * The colour defaults to white and is replaced by the ticketColor attribute in the constructors
 * that take attributes.
 */
package com.evrivio.android.order.TicketDrawable;

import android.content.Context;
import android.content.res.TypedArray;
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
 * Верхняя часть билета: фон заданного цвета со скруглёнными углами и вырезами снизу по краям
 */

public class TopPartTicket extends ConstraintLayout {

    private Path mPath;
    RectF rect;
    int color = Color.WHITE;
    float cornerRadius;

    public TopPartTicket(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPath = new Path();
        setBackgroundResource(R.color.transparent);
        cornerRadius = Utils.dpToPx(getContext(), 8);
        rect = new RectF(0, 0, 0, 0);
    }

    /**
     * Reads ticketColor from the TopPartTicket styleable, keeping white when it is absent, and
     * recycles the TypedArray afterwards.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.TopPartTicket, 0, 0);
        color = a.getColor(R.styleable.TopPartTicket_ticketColor, Color.WHITE);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The notch circles are centred on the two bottom corners with the corner radius of 8 dp
        // and excluded from the clip. The clip is then narrowed to the rounded rectangle, whose
        // right and bottom track the current size.
        mPath.reset();
        rect.right = getWidth();
        rect.bottom = getHeight();
        mPath.addCircle(0, getHeight(), cornerRadius, Path.Direction.CW);
        mPath.addCircle(getWidth(), getHeight(), cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        mPath.reset();
        mPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        canvas.drawColor(color);
        mPath.close();
        super.onDraw(canvas);
    }

    public TopPartTicket(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttr(context, attrs);
    }

    public TopPartTicket(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initAttr(context, attrs);
    }
}
